/*
 * Implements the data-binding class for a ranked game card on top of ItemGameCardBinding. It maps
 * the layout's views into a 17-slot array and passes them to the base constructor. It tracks
 * pending changes in a bit mask: bit 0x1 is set when the view model changes and 0x2 by a full
 * invalidation. When a rebind runs, only the game's show name is pushed into badgeText. All other
 * views are merely referenced for callers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Game;

public class GameRankBinding extends ItemGameCardBinding  {

    /**
     * Null because this layout includes no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // they are the root and the bound text view, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_left, 2);
        sViewsWithIds.put(R.id.iv_rank, 3);
        sViewsWithIds.put(R.id.tv_rank, 4);
        sViewsWithIds.put(R.id.game_icon_view, 5);
        sViewsWithIds.put(R.id.ll_game_description, 6);
        sViewsWithIds.put(R.id.tv_game_player_count, 7);
        sViewsWithIds.put(R.id.view_divider_game_tags, 8);
        sViewsWithIds.put(R.id.tv_game_tags, 9);
        sViewsWithIds.put(R.id.ll_game_player_count, 10);
        sViewsWithIds.put(R.id.tv_game_player_count2, 11);
        sViewsWithIds.put(R.id.ll_welfare_tags, 12);
        sViewsWithIds.put(R.id.container_download, 13);
        sViewsWithIds.put(R.id.btn_download, 14);
        sViewsWithIds.put(R.id.btn_gray_download, 15);
        sViewsWithIds.put(R.id.btn_circle_download, 16);
    }

    // long
    private long mDirtyFlags = -1L;

    public GameRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, covering indices 0 through 16 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GameRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, slot 16 goes first as the CircleProgressView.
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[16]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.gh.zqzs.common.widget.game.WelfareTagsLayout) bindings[12]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings used to locate these views, so they are not mistaken for
        // unbound tagged views later.
        this.containerLayout.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Schedules the first binding so badgeText is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the mask, and again after each
            // setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Game ViewModel) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // reads the new game.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the mask under the lock. A setViewModel that arrives while
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.showName
        String viewModelShowName = null;
        // viewModel
        Game viewModel = this.viewModel;

        // For example, after setViewModel the mask is 0x1, and 0x1 & 0x3 is 1, so the text is
        // updated. With no pending bits nothing is written.
        long dirtyFlagsOrZero = dirtyFlags & 0x3L;
        // A null view model leaves the name null, and that null is still passed to setText.
        if ((dirtyFlagsOrZero != 0L) && (viewModel != null)) {
            viewModelShowName = viewModel.getShowName();
        }
        if (dirtyFlagsOrZero != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, viewModelShowName);
        }
    }
}
