/*
 * Implements the data-binding class for a search-result game row on top of PieceSearchGameBinding.
 * It maps the layout into a 10-slot array and hands most views to the base class. It keeps one
 * unnamed TextView, in slot 2, for itself. A rebind, triggered by setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2), writes the game's show name to priceText. It also writes the version
 * suffix to the private TextView, hiding that view when the suffix is an empty string.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Game;

public class GameSummaryBinding2 extends PieceSearchGameBinding  {

    /**
     * No included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1, and 2 are missing from this map. They are the root, priceText, and the
        // private suffix TextView, found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon_view, 3);
        sViewsWithIds.put(R.id.layout_game_name, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.discount_label_view, 6);
        sViewsWithIds.put(R.id.ll_game_player_count, 7);
        sViewsWithIds.put(R.id.tv_game_player_count, 8);
        sViewsWithIds.put(R.id.ll_welfare_tags, 9);
    }
    // views
    @NonNull
    private final TextView mboundView2;

    // long
    private long mDirtyFlags = -1L;

    public GameSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. Slot 1, the
        // CustomPainSizeTextView, comes last and becomes priceText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.gh.zqzs.common.widget.DiscountTagView) bindings[6]
            , (com.gh.zqzs.common.widget.game.GameIconView) bindings[3]
            , (com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.gh.zqzs.common.widget.game.WelfareTagsLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        // Clears the binding tags on the views this class updates.
        this.searchContainer.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and sets the suffix view's visibility even with no game set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing, leaving only 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Game ViewModel) {
        // Writes the field before raising the dirty bit so the next pass sees the new game.
        this.mViewModel = ViewModel;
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
            // Reads and resets the mask under the lock, so later changes are queued for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        Game viewModel = mViewModel;
        // Keeps only the two input bits: 0x1 for a new view model and 0x2 for a full invalidation.
        long dirtyFlagsOrZero = dirtyFlags & 0x3L;
        // viewModel.versionSuffix
        String viewModelVersionSuffix = null;
        // visibility of the version suffix, GONE (8) when it is empty
        int versionSuffixVisibility = 0;
        // viewModel.showName
        String viewModelShowName = null;

        if (dirtyFlagsOrZero != 0) {
            // With a null game, both strings stay null.
            if (viewModel != null) {
                viewModelShowName = viewModel.getShowName();
                viewModelVersionSuffix = viewModel.getVersionSuffix();
            }
            // viewModelVersionSuffix.isEmpty()
            boolean viewModelVersionSuffixIsEmpty = (viewModelVersionSuffix != null) ? viewModelVersionSuffix.isEmpty() : false;
            if (dirtyFlagsOrZero != 0) {
                // Records which visibility branch was taken in the local copy of the flags. The
                // update check below tests only the low two bits, so these bits do not decide
                // whether views are written.
                dirtyFlags |= viewModelVersionSuffixIsEmpty ? 0x8L : 0x4L;
            }
            if (viewModelVersionSuffixIsEmpty) {
                // For example, a suffix of "" hides the view, while a non-empty
                // suffix leaves visibility at 0, which is VISIBLE.
                versionSuffixVisibility = View.GONE;
            }
        }
        // For example, invalidateAll gives 0x2 & 0x3, which is 2, so all three view updates run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionSuffix);
            // Visibility is set after the text so an empty suffix is written and then hidden. A
            // null suffix is not treated as empty, so the view stays at 0, which is VISIBLE.
            this.mboundView2.setVisibility(versionSuffixVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelShowName);
        }
    }
}
