/*
 * Binds a foldable layout whose root holds an included piece_search_game layout plus six views
 * found by id, and drives the included binding's refreshes from its own. The static tables tell
 * mapBindings where each view lands in an eight-slot array, and the private constructor casts
 * those slots into the superclass fields. The overrides keep one dirty flag and forward execution,
 * pending checks and invalidation to pieceGame, so both bindings refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class FoldablePieceSearchBinding extends ContentPageBinding2 {

	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray viewIndexes;


	static {
		// Sized for eight slots: slot 0 is the root, which includes piece_search_game with its
		// binding placed in slot 1, and slots 2 to 7 are the id-mapped views below.
		includes = new ViewDataBinding.IncludedLayouts(8);
		includes.setIncludes(0, new String[]{"piece_search_game"}, new int[]{1}, new int[]{R.layout.piece_search_game});
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.fold_container, 2);
		viewIndexes.put(R.id.fold_close_container, 3);
		viewIndexes.put(R.id.fold_open_btn, 4);
		viewIndexes.put(R.id.fold_open_container, 5);
		viewIndexes.put(R.id.fold_content_container, 6);
		viewIndexes.put(R.id.fold_close_btn, 7);
	}

	public FoldablePieceSearchBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIndexes));
	}

	private FoldablePieceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[0]
				, (LinearLayout) bindings[7]
				, (LinearLayout) bindings[3]
				, (FrameLayout) bindings[2]
				, (LinearLayout) bindings[6]
				, (TextView) bindings[4]
				, (LinearLayout) bindings[5]
				, (PieceSearchGameBinding) bindings[1]
		);
		// Tag clearing and setContainedBinding come before invalidateAll, so the included binding
		// is registered before the first rebind is scheduled.
		this.mLayoutA.setTag(null);
		setContainedBinding(this.pieceGame);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// This binding has no variables of its own, so a pass only clears its flags and then runs
		// any pending work on the included binding at once.
		ViewDataBinding.executeBindingsOn(pieceGame);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included layout counts as pending here, even when this binding's own
		// flags are zero.
		if (pieceGame.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the only bit this class ever sets, and the included binding is invalidated
			// too, so one call refreshes both.
			dirtyFlags = 0x2L;
		}
		pieceGame.invalidateAll();
		requestRebind();
	}

	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;
}
