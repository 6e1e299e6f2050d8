/*
 * Binds a Game to a row that shows a game icon, a dot image and two text views. setItem stores the
 * game, marks bit 0x1 dirty and schedules a rebind. executeBindings later takes and clears the
 * flags under the lock, reads the show name and relative time, trims the name, and pushes both
 * strings through BindingAdapters.setText. invalidateAll sets bit 0x2 instead, and because both
 * passes test the 0x3 mask, a new item and a full invalidation each refresh both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.util.BindingAdapters;

public class GameIconInfoBinding extends BaseGameBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIndexes;


	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.iv_dot, 3);
		viewIndexes.put(R.id.game_icon_view, 4);
	}

	private final RelativeLayout rootLayout;

	public GameIconInfoBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: 0 is the root, 1 and 2 are the text views, which are absent from viewIndexes
		// and so are filled from their binding tags, and 3 and 4 are the dot and icon from
		// viewIndexes.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIndexes));
	}

	@Override
	public void setItem(Game Item) {
		this.item = Item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Property observers are notified with id 13 before the rebind is queued.
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The item is read after the flags are taken. A setItem that lands after this point sets
		// 0x1 again, so the following pass picks it up.
		Game Item = this.item;
		String itemSecondaryText = null;
		String itemShowName = null;

		if ((dirtyFlags & 0x3L) != 0) {

			// With a null item, both strings stay null and setText receives null for both views.
			if (Item != null) {
				// read item.showName
				itemShowName = Item.getShowName();
				// read item.relativeTime
				itemSecondaryText = Item.getRelativeTime();
			}
			// Only the name is trimmed, so "  Foo " becomes "Foo" while the relative time is shown
			// as returned.
			if (itemShowName != null) {
				// read item.showName#trim()
				itemShowName = itemShowName.trim();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// primaryText receives the relative time and secondaryText receives the trimmed show
			// name.
			BindingAdapters.setText(this.primaryText, itemSecondaryText);
			BindingAdapters.setText(this.secondaryText, itemShowName);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	private GameIconInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.gh.zqzs.common.widget.game.GameIconView) bindings[4]
				, (ImageView) bindings[3]
				, (CustomPainSizeTextView) bindings[1]
				, (CustomPainSizeTextView) bindings[2]
		);
		// The root RelativeLayout is not among the superclass views, so it is kept here. Its tag
		// and those of the two text views are cleared once mapping is done.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
