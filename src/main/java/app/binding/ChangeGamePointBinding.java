/*
 * Binds a GameInfo onto a layout with a game icon, name, tags, version suffix and score text, plus
 * an included list-error piece. The constructor maps the inflated view tree into a 19-slot array,
 * hands most slots to ChangePointBaseBinding, clears binding tags and registers the two included
 * child bindings. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, pushes the model's values
 * into the views and then runs both child bindings. hasPendingBindings reports work from this
 * binding or from either child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.GameInfo;
import app.model2.Tag;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.List;

public class ChangeGamePointBinding extends ChangePointBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 so every bit is set and hasPendingBindings reports work before the first pass;
     * bit 0x4 marks a new view model and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        // The slot count 19 covers the highest index used below (18); each slot holds one mapped
        // view or included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 includes piece_game_icon, whose binding lands in slot 8 and is handed
        // to the base class cast to ItemGameIconBinding2.
        sIncludes.setIncludes(1
                , new String[]{"piece_game_icon"}
                , new int[]{8}
                , new int[]{R.layout.piece_game_icon});
        // Slot 7, the FrameLayout kept below, includes piece_list_error, whose binding lands in
        // slot 9.
        sIncludes.setIncludes(7
                , new String[]{"piece_list_error"}
                , new int[]{9}
                , new int[]{R.layout.piece_list_error});
        // Views that carry an id but no binding tag; mapBindings puts each into the slot given
        // here, 10 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_game_point_label, 10);
        sViewsWithIds.put(R.id.tv_change_game_point_number, 11);
        sViewsWithIds.put(R.id.tv_exchange_change_game_point, 12);
        sViewsWithIds.put(R.id.ll_game_name, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.ll_game_desc, 15);
        sViewsWithIds.put(R.id.swiperefresh, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.pg_list_loading, 18);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final SuperTextView descView;
    private final TextView tvExchange;
    private final ImageView ivArrow;
    private final FrameLayout flContainer;

    public ChangeGamePointBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds
        ));
    }

    private ChangeGamePointBinding(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // Slots 0, 3, 4, 5 and 7 are kept as private fields of this class, and every other slot
        // goes to the base class together with the local field count 2.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[1]
                , (ItemGameIconBinding2) bindings[8]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[15]
                , (ShrinkWrapLinearLayout) bindings[13]
                , (LoadingView) bindings[18]
                , (PieceListErrorBinding) bindings[9]
                , (RecyclerView) bindings[17]
                , (SwipeRefreshLayout) bindings[16]
                , (TextView) bindings[10]
                , (CustomPainSizeTextView) bindings[11]
                , (TextView) bindings[6]
                , (CustomPainSizeTextView) bindings[12]
                , (CustomPainSizeTextView) bindings[2]
        );
        // Tags on bound views are cleared once mapping has read them.
        this.clGameInfo.setTag(null);
        // Registers the included binding as a child, so a rebind requested by the child is routed
        // through this binding.
        setContainedBinding(this.gameIcon);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descView = (SuperTextView) bindings[3];
        this.descView.setTag(null);
        this.ivArrow = (ImageView) bindings[4];
        this.ivArrow.setTag(null);
        this.tvExchange = (TextView) bindings[5];
        this.tvExchange.setTag(null);
        this.flContainer = (FrameLayout) bindings[7];
        this.flContainer.setTag(null);
        setContainedBinding(this.errorView);
        this.tvTags.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void setViewModel(GameInfo viewModel) {
        this.viewModel = viewModel;
        // Sets bit 0x4 under the same lock executeBindings uses to read and clear the flags;
        // several calls before the rebind collapse into one pass that uses the last model.
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a change flagged while the views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameInfo viewModel = this.viewModel;
        int vmVersionSuffixVisibility = 0;
        String vmIcon = null;
        String vmVersionSuffix = null;
        String vmShowName;
        String vmOriginalIcon;
        String vmOfficialScore;
        List<Tag> vmThemeTags;
        List<Tag> vmPlayTags;
        List<Tag> vmStyleTags;

        // 0xc is 0x4 | 0x8, a replaced model or a full invalidation; with neither bit set every
        // value stays null and the view updates below are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                vmThemeTags = viewModel.getThemeTags();
                vmIcon = viewModel.getIcon();
                vmVersionSuffix = viewModel.getVersionSuffix();
                vmShowName = viewModel.getShowName();
                vmOriginalIcon = viewModel.getOriginalIcon();
                vmOfficialScore = viewModel.getOfficialScore();
                vmPlayTags = viewModel.getPlayTags();
                vmStyleTags = viewModel.getStyleTags();
            } else {
                vmThemeTags = null;
                vmStyleTags = null;
                vmShowName = null;
                vmOriginalIcon = null;
                vmOfficialScore = null;
                vmPlayTags = null;
            }

            // hide the version suffix when it is empty
            boolean vmVersionSuffixEmpty;
            // Only a non-null empty suffix hides the view: "" gives GONE, while null leaves
            // visibility at 0 (View.VISIBLE) with no text, and any non-empty suffix stays visible.
            if (vmVersionSuffix != null) {
                vmVersionSuffixEmpty = vmVersionSuffix.isEmpty();
            } else {
                vmVersionSuffixEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (vmVersionSuffixEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (vmVersionSuffixEmpty) {
                vmVersionSuffixVisibility = View.GONE;
            }
        } else {
            vmOfficialScore = null;
            vmThemeTags = null;
            vmPlayTags = null;
            vmStyleTags = null;
            vmShowName = null;
            vmOriginalIcon = null;
        }
        // Same mask as above, so the views are written only in a pass that has just read the
        // values.
        if ((dirtyFlags & 0xcL) != 0) {
            gameIcon.setIcon(vmIcon);
            gameIcon.setOriginalIcon(vmOriginalIcon);
            TextViewBindingAdapter.setText(this.descView, vmVersionSuffix);
            this.descView.setVisibility(vmVersionSuffixVisibility);
            // The official score feeds both the arrow and the exchange text, so both go through
            // the same visibility adapter and the text then shows the score itself.
            BindingAdapters.setVisibleIfNotEmpty(this.ivArrow, vmOfficialScore);
            BindingAdapters.setVisibleIfNotEmpty(this.tvExchange, vmOfficialScore);
            TextViewBindingAdapter.setText(this.tvExchange, vmOfficialScore);
            BindingAdapters.setTagsText(this.tvTags, vmThemeTags, vmPlayTags, vmStyleTags);
            TextViewBindingAdapter.setText(this.tvGameName, vmShowName);
        }
        // The radius comes from resources, not from the model, so it is applied only on a full
        // invalidation (0x8) and not after setViewModel alone.
        if ((dirtyFlags & 0x8L) != 0) {
            gameIcon.setIconRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // The children run after this binding's values are pushed, so the icon binding sees the
        // new icon, original icon and radius in the same pass.
        ViewDataBinding.executeBindingsOn(this.gameIcon);
        ViewDataBinding.executeBindingsOn(this.errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first and then each included binding, so pending work in a
        // child alone still counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x4 bit; 0x8 also falls inside the 0xc
            // mask, so the model is still read in full.
            dirtyFlags = 0x8L;
        }
        // Both children are invalidated as well, so they re-run when executeBindingsOn reaches
        // them.
        gameIcon.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }
}
