/*
 * Fills the gift detail layout from a Dorsania view model and a Game piece state that are held in
 * fields of PieceItemBinding. Each setter stores its object, ORs in a dirty bit and asks for a
 * rebind. executeBindings then takes and clears all bits in one step and recomputes only the
 * groups whose mask matches. View-model values go to HTML text, plain text, visibility and the
 * fragment's helper binders. The piece state feeds the included game icon binding, which is
 * flushed at the end of every pass. Every view comes from one 35-slot array, so the constructor's
 * indices and the static tables must agree slot for slot.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Game;
import app.model2.Dorsania;

import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.view.game.gamedetail.dorsania.DorsaniaDetailFragment;

/**
 * Binding for the gift detail screen, filling the layout from a Dorsania view model and a Game piece
 * state.
 */
public class DorsaniaDetailBinding extends PieceItemBinding  {

    /**
     * Built in the static block: it records that the view in slot 2 hosts an included layout whose
     * binding lands in slot 17.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 18 to 34 so mapBindings can place views that carry no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @NonNull
    private final android.widget.TextView titleText3;

    @NonNull
    private final android.widget.LinearLayout titleContainer;

    @NonNull
    private final android.widget.TextView subtitleText;

    @NonNull
    private final android.widget.LinearLayout infoContainer;

    @NonNull
    private final android.widget.TextView infoText;

    /**
     * Receives the start/end time pair through DorsaniaTextBinder.bindTimeRange, not a price.
     */
    @NonNull
    private final android.widget.TextView priceText2;

    /**
     * Shows the view model's name as plain text.
     */
    @NonNull
    private final android.widget.TextView dateText;

    /**
     * Shows the game name taken from the view model's game.
     */
    @NonNull
    private final android.widget.TextView timeText2;

    /**
     * Shows the game's version suffix and is hidden only when that suffix is a non-null empty
     * string.
     */
    @NonNull
    private final android.widget.TextView statusText2;

    /**
     * Filled by DorsaniaTextBinder.bindCodeRow from the audit mode and the status string.
     */
    @NonNull
    private final android.widget.LinearLayout tagContainer;

    @NonNull
    private final android.widget.TextView descText;

    /**
     * Its visibility follows the exchange content string, not the description that descText shows.
     */
    @NonNull
    private final android.widget.LinearLayout descContainer;

    // dirty bits: 0x2 viewModel, 0x4 pieceState, 0x8 icon radius
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the slot array that the private constructor then reads
     * by fixed index.
     */
    public DorsaniaDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 35 is the number of view slots; it must match the IncludedLayouts size and the highest
        // index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is drawn here: the new state waits in the field and bit 0x4 until executeBindings
     * runs on the rebind that requestRebind schedules.
     */
    @Override
    public void setPieceState(Game pieceState) {
        this.pieceState = pieceState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Announces the change under property id 13 to any registered observers before the rebind
        // is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Works like setPieceState but marks bit 0x2 and announces property id 36, so only the
     * view-model branch and the shared full-invalidation paths react.
     */
    @Override
    public void setViewModel(Dorsania viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once into locals so the whole pass works on one consistent pair
        // even if a setter replaces them meanwhile.
        app.model2.Dorsania viewModel = this.viewModel;
        app.model2.Game pieceState = this.pieceState;
        java.lang.String viewModelExchangeRule = null;
        boolean javaLangStringTagIsEmptyViewModelGameInfoTagIsEmpty = false;
        long viewModelStartTime = 0;
        java.lang.String viewModelGameInfoName = null;
        java.lang.String viewModelGameInfoTag = null;
        boolean viewModelAuditModeEqualsManual = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelCodeContent = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelAllowanceRule = null;
        java.lang.String viewModelAuditMode = null;
        java.lang.String viewModelDescription = null;
        app.model2.GameInfo viewModelGameInfo = null;
        long viewModelEndTime = 0;
        int androidVisibilityGONEViewModelAuditModeEqualsManual1ViewModelAuditModeEqualsManual0CodeCodeVisible = 0;
        int androidVisibilityGONEJavaLangStringTagIsEmptyViewModelGameInfoTagIsEmptyReceiveVisible8CodeVisible0 = 0;
        java.lang.String pieceStateIcon = null;
        java.lang.String pieceStateIconFrame = null;
        java.lang.String pieceStateId = null;
        java.lang.String pieceStateCornerIcon = null;

        // Mask 0xa means bit 0x2 (new view model) or 0x8 (full invalidation). With a null view
        // model every string stays null, both times stay 0 and both booleans stay false, so the
        // views are still handed these empty values.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    viewModelExchangeRule = viewModel.getExchangeContent();
                    viewModelCode = viewModel.getCode();
                    viewModelContent = viewModel.getContent();
                    viewModelDescription = viewModel.getNote();
                    viewModelGameInfo = viewModel.getGame();
                    viewModelAuditMode = viewModel.getAuditMode();
                    viewModelCodeContent = viewModel.getDorsaniaStatus();
                    viewModelAllowanceRule = viewModel.getReceiveCondition();
                    viewModelStartTime = viewModel.getStartTime();
                    viewModelEndTime = viewModel.getEndTime();
                    viewModelName = viewModel.getName();
                }

                // A null game leaves both its name and its version suffix null.
                if (viewModelGameInfo != null) {
                    // read viewModel.gameInfo.name
                    viewModelGameInfoName = viewModelGameInfo.getGameName();
                    // read viewModel.gameInfo.tag
                    viewModelGameInfoTag = viewModelGameInfo.getVersionSuffix();
                }
            // read viewModel.auditMode.equals("manual")
            if (viewModelAuditMode != null) {
                // Only the exact string "manual" sets the flag. A null audit mode or any other
                // value leaves it false, which later gives iconImage GONE.
                viewModelAuditModeEqualsManual = viewModelAuditMode.equals("manual");
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelAuditModeEqualsManual) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read viewModel.gameInfo.tag.isEmpty()
            if (viewModelGameInfoTag != null) {
                // A null suffix leaves the flag false, so statusText2 stays VISIBLE; only a
                // non-null empty suffix hides it. For example, "" gives true and GONE, and "v2"
                // gives false and VISIBLE.
                javaLangStringTagIsEmptyViewModelGameInfoTagIsEmpty = viewModelGameInfoTag.isEmpty();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(javaLangStringTagIsEmptyViewModelGameInfoTagIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.auditMode.equals("manual") ? View.VISIBLE : View.GONE
                androidVisibilityGONEViewModelAuditModeEqualsManual1ViewModelAuditModeEqualsManual0CodeCodeVisible = ((viewModelAuditModeEqualsManual) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // This is the inverse of the audit rule: true means the suffix is empty, so the view
            // is hidden.
            androidVisibilityGONEJavaLangStringTagIsEmptyViewModelGameInfoTagIsEmptyReceiveVisible8CodeVisible0 = ((javaLangStringTagIsEmptyViewModelGameInfoTagIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0xc means bit 0x4 (new piece state) or 0x8 (full invalidation). A null state leaves
        // all four values null.
        if ((dirtyFlags & 0xcL) != 0 && pieceState != null) {
            pieceStateIcon = pieceState.getIcon();
            pieceStateIconFrame = pieceState.getOriginalIcon();
            pieceStateId = pieceState.getId();
            pieceStateCornerIcon = pieceState.getCornerMark();
        }
        // This block also runs when pieceState is null, so contentLayout and the icon binding are
        // handed nulls rather than keeping the previous game's values; contentLayout's visibility
        // depends on the id string.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.contentLayout, pieceStateId);
            this.gameIconBinding.setIcon(pieceStateIcon);
            this.gameIconBinding.setIconFrame(pieceStateIconFrame);
            this.gameIconBinding.setCornerIcon(pieceStateCornerIcon);
        }
        // Only a full invalidation sets 0x8, so the icon radius is read from resources once per
        // invalidateAll and not on every state change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.gameIconBinding.setIconRadius(getRoot().getResources().getDimension(com.beieryouxi.zqyxh.R.dimen.game_icon_radius_9));
        }
    // Every view-model value is pushed here, including nulls, whenever bit 0x2 or 0x8 was set at
    // the start of the pass.
    if ((dirtyFlags & 0xaL) != 0) {
        // read viewModel.auditMode.equals("manual") ? View.VISIBLE : View.GONE
            this.iconImage.setVisibility(androidVisibilityGONEViewModelAuditModeEqualsManual1ViewModelAuditModeEqualsManual0CodeCodeVisible);
        // read viewModel.rule
        BindingAdapters.setHtmlText(this.titleText3, viewModelExchangeRule);
        // read viewModel.allowanceRule
            BindingAdapters.setVisibleIfNotEmpty(this.titleContainer, viewModelAllowanceRule);
        // The receive-condition string both fills subtitleText and decides whether titleContainer
        // is visible.
        BindingAdapters.setHtmlText(this.subtitleText, viewModelAllowanceRule);
        // read viewModel.code
            BindingAdapters.setVisibleIfNotEmpty(this.infoContainer, viewModelCode);
        // The code string is used twice: it decides infoContainer's visibility and fills infoText.
        BindingAdapters.setHtmlText(this.infoText, viewModelCode);
            // Both times come straight from the view model, or 0 when it is null, and go to the
            // fragment's binder.
            DorsaniaDetailFragment.DorsaniaTextBinder.bindTimeRange(this.priceText2, viewModelStartTime, viewModelEndTime);
        // read viewModel.name
            TextViewBindingAdapter.setText(this.dateText, viewModelName);
        // read viewModel.gameInfo.name
            TextViewBindingAdapter.setText(this.timeText2, viewModelGameInfoName);
        // read viewModel.gameInfo.tag
            TextViewBindingAdapter.setText(this.statusText2, viewModelGameInfoTag);
            // This applies the result computed at 177, so a null suffix shows an empty but visible
            // view.
            this.statusText2.setVisibility(androidVisibilityGONEJavaLangStringTagIsEmptyViewModelGameInfoTagIsEmptyReceiveVisible8CodeVisible0);
        // The raw audit mode, not the boolean "manual" result, goes to the binder together with
        // the status string.
        DorsaniaDetailFragment.DorsaniaTextBinder.bindCodeRow(this.tagContainer, viewModelAuditMode, viewModelCodeContent);
        // read viewModel.description
            BindingAdapters.setHtmlText(this.descText, viewModelDescription);
        // read viewModel.rule
            BindingAdapters.setVisibleIfNotEmpty(this.descContainer, viewModelExchangeRule);
        // read viewModel.content
        BindingAdapters.setHtmlText(this.timeText, viewModelContent);
    }
        // This runs outside every dirty check so that values set on the included icon binding
        // above take effect in this same pass.
        executeBindingsOn(this.gameIconBinding);
}
    /**
     * Reports pending work while any bit of this binding is set or while the included icon binding
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (this.gameIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The flags are set to exactly 0x8 rather than ORed. Because 0x8 falls inside both masks 0xa
     * and 0xc, every branch of executeBindings runs on the next pass. The included binding is
     * invalidated first.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        this.gameIconBinding.invalidateAll();
            requestRebind();
    }

    /**
     * The views shared with PieceItemBinding go to the superclass by slot index, with one local
     * field count, and then this layout's own views are kept. Each index must be the slot that
     * mapBindings gave that view; a wrong index binds the wrong view or fails the cast with
     * ClassCastException.
     */
    private DorsaniaDetailBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[24]
            , (ItemGameIconBinding2) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (com.gh.zqzs.common.widget.LoadingView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[22]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            );
        // Clears the layout tags that were used to locate each view, so those views start with
        // null tags.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registers the included icon binding as a child of this binding so the two stay linked.
        setContainedBinding(gameIconBinding);
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText3 = (android.widget.TextView) bindings[10];
        this.titleText3.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[11];
        this.titleContainer.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[13];
        this.infoContainer.setTag(null);
        this.infoText = (android.widget.TextView) bindings[14];
        this.infoText.setTag(null);
        this.priceText2 = (android.widget.TextView) bindings[15];
        this.priceText2.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.timeText2 = (android.widget.TextView) bindings[4];
        this.timeText2.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[5];
        this.statusText2.setTag(null);
        this.tagContainer = (android.widget.LinearLayout) bindings[6];
        this.tagContainer.setTag(null);
        this.descText = (android.widget.TextView) bindings[8];
        this.descText.setTag(null);
        this.descContainer = (android.widget.LinearLayout) bindings[9];
        this.descContainer.setTag(null);
        this.timeText.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Slot 2 is the view that holds the include. Its piece_game_icon binding goes into slot
        // 17, which the constructor casts to ItemGameIconBinding2.
        sIncludes.setIncludes(2, new String[]{"piece_game_icon"}, new int[]{17}, new int[]{com.beieryouxi.zqyxh.R.layout.piece_game_icon});
        // These views have ids but no bindings; their slots 18 to 34 still feed the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.toolbar, 18);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.navigation_icon, 19);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.navigation_title, 20);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.menu_text, 21);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.progress_view, 22);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.progress_gray_view, 23);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.divider, 24);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_dorsania_info, 25);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.btn_dorsania, 26);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_second_subject_title, 27);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.second_divider, 28);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.container_second_subject, 29);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.loading_view, 30);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_error, 31);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_dorsania_code, 32);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.container_download, 33);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.container_receive, 34);
    }
}
