/*
 * Binds a game card whose only data-driven part is the game's display name. Setting gameInfo marks
 * a dirty bit and requests a rebind, and executeBindings later copies getShowName into
 * descriptionView. Views are located once by mapBindings into an array of eight slots and then
 * passed to the ItemCommonGameBinding constructor. Dirty flags are read and cleared under the
 * object's lock, so a bit set after the snapshot is kept for the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Game;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameCardTagsBinding extends ItemCommonGameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1 have no entry here, and
     * the constructor clears the tags on the views it reads from them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.game_icon_view, 2);
        sViewsWithIds.put(R.id.tv_game_tags, 3);
        sViewsWithIds.put(R.id.ll_game_player_count, 4);
        sViewsWithIds.put(R.id.tv_game_player_count, 5);
        sViewsWithIds.put(R.id.ll_welfare_tags, 6);
        sViewsWithIds.put(R.id.discount_label_view, 7);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before any pass runs; the
     * constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameCardTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setGameInfo(Game gameInfo) {
        // The field is written before the lock is taken; the lock guards only the flag word.
        this.mGameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the fixed property id 13 so registered listeners are notified,
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String showName = null;
        Game gameInfo = mGameInfo;
        // Mask 0x3 takes bit 0 from setGameInfo and bit 1 from invalidateAll; either bit forces
        // the text to be rewritten.
        long gameInfoDirty = dirtyFlags & 0x3L;

        // With a null gameInfo the name stays null and the view is given null, so it does not keep
        // the old name.
        if (gameInfoDirty != 0L && gameInfo != null) {
            showName = gameInfo.getShowName();
        }

        if (gameInfoDirty != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, showName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private GameCardTagsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The casts follow the superclass parameter list rather than slot order; for example, slot
        // 7 (discount_label_view) is passed second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (DiscountTagView) bindings[7]
            , (GameIconView) bindings[2]
            , (LinearLayout) bindings[4]
            , (WelfareTagsLayout) bindings[6]
            , (SuperTextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
        );
        // Clears the view tags on container and descriptionView before the root tag is set.
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests the first pass, so the name is written even if setGameInfo is
        // never called.
        invalidateAll();
    }
}
