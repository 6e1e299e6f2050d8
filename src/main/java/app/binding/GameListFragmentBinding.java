/*
 * Binds a GameInfo onto a screen layout that nests two included bindings, one built from
 * piece_game_icon and one from piece_list_error. The constructor maps fourteen slots, registers
 * both includes as contained bindings and invalidates everything. Dirty bits drive the passes: 0x4
 * when the view model changes and 0x8 on a full refresh. Bits 0x10 and 0x20 record the description
 * branch during a pass. Each pass writes the GameInfo strings into the icon include and two text
 * views, then runs both included bindings, so parent and children update together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.data.GameInfo;

public class GameListFragmentBinding extends ChangeGameRecordDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout in slot 1 hosts the piece_game_icon include at slot 5, and slot 4 hosts
        // piece_list_error at slot 6. The fourteen slots match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[] {"piece_game_icon"},
                new int[] {5},
                new int[] {R.layout.piece_game_icon});
        sIncludes.setIncludes(4,
                new String[] {"piece_list_error"},
                new int[] {6},
                new int[] {R.layout.piece_list_error});
        // Slots 7 to 13 hold views found only by id, which carry no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_arrow, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.swiperefresh, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.pg_list_loading, 13);
    }
    private final ConstraintLayout mboundView0;
    private final SuperTextView mboundView3;
    private final FrameLayout mboundView4;

    public GameListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GameListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ItemGameIconBinding2) bindings[5]
            , (ImageView) bindings[10]
            , (ShrinkWrapLinearLayout) bindings[7]
            , (LoadingView) bindings[13]
            , (PieceListErrorBinding) bindings[6]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CustomPainSizeTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Registering each include ties it to this binding, and executeBindings then runs it
        // through executeBindingsOn.
        setContainedBinding(this.includedEmpty);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (SuperTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.errorView);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full refresh. It also gates the aspect-ratio call, which
                // runs only on such passes.
                mDirtyFlags = 0x8L;
        }
        // The refresh cascades, so both includes rebind as well, not only this binding's own
        // views.
        includedEmpty.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since their passes are run from
        // this binding.
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GameInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x4 is set, so a new model refreshes the title, subtitle, description and
            // amount but does not reapply the aspect ratio.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameInfo viewModel = mViewModel;
        int descVisibility = 0;
        String viewModelSize = null;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        String viewModelDesc = null;

        // The mask 0xc combines 0x4 and 0x8, so either a new model or a full refresh reads all
        // four strings.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelSize = viewModel.getShowName();
                    viewModelSubtitle = viewModel.getOriginalIcon();
                    viewModelTitle = viewModel.getIcon();
                    viewModelDesc = viewModel.getVersionSuffix();
                }

                boolean viewModelDescIsEmpty = false;
                // A null description counts as non-empty. descVisibility then keeps its 0 default,
                // which is View.VISIBLE, and the view is given null text.
                if (viewModelDesc != null) {
                    viewModelDescIsEmpty = viewModelDesc.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // The branch bits 0x10 and 0x20 live only in the local copy and are not read again
                // in this method.
                if(viewModelDescIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // an empty description hides its view
                if (viewModelDescIsEmpty) {
                    descVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedEmpty.setTitle(viewModelTitle);
            this.includedEmpty.setSubtitle(viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDesc);
            this.mboundView3.setVisibility(descVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, viewModelSize);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // getDimension returns the resource value in pixels as a float. It is handed to the
            // include only on passes that carry the full-refresh bit.
            this.includedEmpty.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Both includes are flushed on every pass, even when this binding's own bits were all
        // clear, so their pending changes run now.
        ViewDataBinding.executeBindingsOn(includedEmpty);
        ViewDataBinding.executeBindingsOn(errorView);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
