/*
 * Data binding for a game change-outlay detail row that fills text views from a
 * ChangeGameIncomeOutlay view model and its game info. It also drives an included game-icon
 * binding held as toolbar. setViewModel stores the model, sets dirty bit 2 and requests a rebind,
 * while invalidateAll resets the flags to 4 and invalidates the included binding. executeBindings
 * snapshots and clears the flags under the lock, reads the model and game values, and pushes them
 * to the views. It applies the toolbar dimension only on bit 4, then runs the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.GameInfo;
import app.exchange.ChangeGameIncomeOutlay;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class PieceGameDetailBinding extends ChangeGameOutlayBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // Slot 7 receives the included piece_game_icon layout inside slot 0, the root;
        // IncludedLayouts(11) matches the eleven slots mapBindings fills.
        INCLUDES.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{7},
            new int[]{R.layout.piece_game_icon});
        VIEW_ID_MAP = new SparseIntArray();
        // Views without binding expressions are mapped to slots 8 to 10; mapBindings fills the
        // other slots from the layout itself.
        VIEW_ID_MAP.put(R.id.view_divider, 8);
        VIEW_ID_MAP.put(R.id.iv_type_icon, 9);
        VIEW_ID_MAP.put(R.id.tv_show_detail, 10);
    }

    /**
     * Starts with every bit set. invalidateAll() narrows it to 4 during construction, so the first rebind
     * still applies the one-time dimension.
     */
    private long dirtyFlags = -1L;

    public PieceGameDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_ID_MAP));
    }

    private PieceGameDetailBinding(DataBindingComponent bindingComponent,
        View view,
        Object[] bindings) {
        // Passes a local field count of 1 and the slotted views the superclass stores; slots 3 and
        // 4 become private fields of this class instead.
        super(bindingComponent, view, 1, (ItemGameIconBinding2) bindings[7],
            (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[2],
            (CustomPainSizeTextView) bindings[6], (TextView) bindings[10], (TextView) bindings[1],
            (View) bindings[8]);
        // Links the included icon binding to this one as its containing binding.
        setContainedBinding(toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText = (SuperTextView) bindings[3];
        this.detailText.setTag(null);
        this.nameText2 = (TextView) bindings[4];
        this.nameText2.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.priceText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private final ConstraintLayout rootLayout;
    private final SuperTextView detailText;
    private final TextView nameText2;


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setViewModel arriving
            // mid-bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String changeGameOutlayLabelMinus = null;
        java.lang.String gameVersionName = null;
        java.lang.String title = null;
        java.lang.String title1 = null;
        java.lang.String showName = null;
        int viewDetailVisibility = 0;
        java.lang.String originalName = null;
        int gamePoint = 0;
        ChangeGameIncomeOutlay viewModel = this.mViewModel;
        GameInfo gameInfo = null;
        java.lang.String gameName = null;
        long createdTime = 0;
        java.lang.String changeGamePoints = null;

        // Both bits 2 and 4 enter this block. After construction the flags are 4, so 4 & 6 = 4 and
        // the views are filled even before any model is set, with nulls, 0 points and time 0.
        if ((dirtyFlags & 6) != 0) {



            if (viewModel != null) {
                createdTime = viewModel.getCreatedTime();
                // read viewModel.changeGamePoint
                gamePoint = viewModel.getChangeGamePoint();
                // read viewModel.game
                gameInfo = viewModel.getGame();
                // read viewModel.title
                title = viewModel.getTitle();
                // read viewModel.subTitle
                title1 = viewModel.getSubTitle();
            }


            changeGameOutlayLabelMinus = priceText.getResources().getString(R.string.item_change_game_outlay_label_minus);
            // Concatenation appends the point count to the resource label; for example, 25 points
            // gives the label followed by 25, and no model gives the label followed by 0.
            changeGamePoints = changeGameOutlayLabelMinus + gamePoint;


            if (gameInfo != null) {
                // read viewModel.game.showName
                showName = gameInfo.getShowName();
                // read viewModel.game.versionSuffix
                gameVersionName = gameInfo.getVersionSuffix();
                // The two icon values read here feed the toolbar's subtitle and title below.
                originalName = gameInfo.getOriginalIcon();
                gameName = gameInfo.getIcon();
            }



            // read viewModel.game.versionSuffix.length()
            int gameVersionNameLength = 0;
            // A null or empty version suffix gives length 0 and hides detailText with GONE; a
            // suffix of length 3 makes it VISIBLE.
            if (gameVersionName != null) {
                gameVersionNameLength = gameVersionName.length();
            }

            // read viewModel.game.versionSuffix.length() > 0
            boolean gameVersionNameGt0 = gameVersionNameLength > 0;

            // Records the branch in the local flag copy: bit 16 for a non-empty suffix, bit 8 for
            // an empty one.
            if ((dirtyFlags & 6) != 0) {
                if (gameVersionNameGt0) {
                    dirtyFlags |= 16;
                }
                else {
                    dirtyFlags |= 8;
                }
            }


            // read viewModel.game.versionSuffix.length() > 0 ? View.VISIBLE : View.GONE
            viewDetailVisibility = gameVersionNameGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 6) != 0) {

            this.toolbar.setTitle(gameName);
            this.toolbar.setSubtitle(originalName);
            TextViewBindingAdapter.setText(this.detailText, gameVersionName);
            this.detailText.setVisibility(viewDetailVisibility);
            TextViewBindingAdapter.setText(this.nameText2, title);
            TextViewBindingAdapter.setText(this.nameText, title1);
            TextViewBindingAdapter.setText(this.sizeText, showName);
            TextViewBindingAdapter.setText(this.priceText, changeGamePoints);
            // createdTime goes through the project adapter setDurationText instead of being set as
            // raw text.
            BindingAdapters.setDurationText(this.valueText, createdTime);
        }
        // Bit 4 is set only by invalidateAll(), so the toolbar aspect ratio is read from resources once per
        // full invalidation, not on view-model changes.
        if ((dirtyFlags & 4) != 0) {

            android.view.View toolbarRoot = getRoot();
            android.content.res.Resources toolbarResources = toolbarRoot.getResources();
            float toolbarResourcesGetDimensionGameIconRadius5 = toolbarResources.getDimension(R.dimen.game_icon_radius_5);

            this.toolbar.setAspectRatio(toolbarResourcesGetDimensionGameIconRadius5);
        }
        // Runs the included icon binding's pending work synchronously, after this binding's own
        // view updates.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the row reports pending until both
        // bindings have executed.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidates the included binding as well, so a full rebind refreshes both layouts.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(ChangeGameIncomeOutlay viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR keeps any bit 4 still pending from an earlier invalidateAll, so the dimension is
            // still applied on the next pass.
            dirtyFlags |= 2;
        }
        // Notifies property listeners with id 18 before requesting the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }


}
