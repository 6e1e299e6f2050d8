/*
 * Binds one Dorsania and one optional Game to a detail layout. mapBindings finds the layout's
 * views once, and the binding then holds them in fields, some inherited and some private. The
 * setters and invalidateAll write to a shared mDirtyFlags word guarded by the instance lock.
 * executeBindings takes that word, clears it, and uses two masks to decide which view group to
 * update. Dorsania values reach the views through BindingUtils, TextViewBindingAdapter and the
 * component's DorsaniaBindingAdapter, while the Game supplies only its name, which drives
 * llContent. The constructor must end with invalidateAll so that the first pass binds every view.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.blogc.android.views.ExpandableTextView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.view.game.gameinfo.dorsania.DorsaniaDetailFragment;

/**
 * Binds a Dorsania and a Game to the gift-pack detail layout. Every setter marks a dirty bit and asks
 * for a rebind, and executeBindings then pushes only the groups whose bits are set.
 */
public class FragmentDorsaniaBindingImpl extends FragmentDorsaniaBinding {

    /**
     * No included layouts are declared, so mapBindings resolves only the views of this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places each view found by one of these ids at the paired slot, 13 to 23
        // here. Slots 0 to 12 are not in this table and are filled from the views' binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view, 13);
        sViewsWithIds.put(R.id.progress_gray_view, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.container_game_info, 16);
        sViewsWithIds.put(R.id.tv_dorsania_info, 17);
        sViewsWithIds.put(R.id.btn_dorsania, 18);
        sViewsWithIds.put(R.id.tv_second_subject_title, 19);
        sViewsWithIds.put(R.id.second_divider, 20);
        sViewsWithIds.put(R.id.container_second_subject, 21);
        sViewsWithIds.put(R.id.loading_view, 22);
        sViewsWithIds.put(R.id.tv_error, 23);
    }
    /**
     * These are views the superclass does not expose. The constructor reads each one from a fixed
     * slot of the bindings array.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ExpandableTextView noteText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final LinearLayout infoContainer;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView gameNameText;
    @NonNull
    private final LinearLayout auditContainer;
    @NonNull
    private final ExpandableTextView exchangeContentText;
    @NonNull
    private final LinearLayout noteContainer;

    /**
     * The slot count of 24 covers indices 0 to 23, the highest index any cast in the private
     * constructor reads, so every cast stays inside the array.
     */
    public FragmentDorsaniaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDorsaniaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of FragmentDorsaniaBinding's constructor, and
        // each index must point at a view of that type, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (View) bindings[15]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (LoadingView) bindings[22]
            , (TextView) bindings[14]
            , (ProgressView) bindings[13]
            , (View) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (ExpandableTextView) bindings[7]
            , (TextView) bindings[19]
            );
        // executeBindings calls getDorsaniaBindingAdapter() on the component, so this check fails at
        // construction rather than at the first bind if the component cannot supply that adapter.
        ensureBindingComponentIsNotNull(DorsaniaDetailFragment.DorsaniaBindingAdapter.class);
        // Each private view is read from its slot and then has its tag set to null, clearing the
        // tag mapBindings used to place it. The inherited views filled by the super call get the
        // same treatment.
        this.auditContainer = (LinearLayout) bindings[6];
        this.auditContainer.setTag(null);
        this.etvDescription.setTag(null);
        this.exchangeContentText = (ExpandableTextView) bindings[8];
        this.exchangeContentText.setTag(null);
        this.gameNameText = (TextView) bindings[5];
        this.gameNameText.setTag(null);
        this.infoContainer = (LinearLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.llContent.setTag(null);
        this.noteContainer = (LinearLayout) bindings[9];
        this.noteContainer.setTag(null);
        this.noteText = (ExpandableTextView) bindings[10];
        this.noteText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[11];
        this.timeText.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from the inflated
        // view later.
        setRootTag(root);
        // This must run last. It raises the full-refresh bit and schedules the first
        // executeBindings, which then finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit. Both masks used in executeBindings (0x5 and 0x6)
                // include it, so after this call both the dorsania group and the game group are
                // rebound.
                mDirtyFlags = 0x4L;
        }
        // The request is made after the lock is released. The view work happens later in
        // executeBindings, not in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment any setter or invalidateAll raises a bit until
        // executeBindings takes and clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 11 must match the ids passed to notifyPropertyChanged in setDorsania and setGame.
        // Any other id returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setDorsania((Dorsania) variable);
        }
        else if (11 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDorsania(@Nullable Dorsania dorsania) {
        this.dorsania = dorsania;
        synchronized(this) {
            // Bit 0x1 marks the dorsania group (mask 0x5), and bit 0x2 marks the game group (mask
            // 0x6).
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts for a
        // Dorsania. The view update itself waits for the rebind.
        notifyPropertyChanged(31);
        // Bits accumulate. Calling both setters before the next pass leaves 0x3 in mDirtyFlags,
        // and a single executeBindings then refreshes both groups.
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable Game game) {
        this.game = game;
        synchronized(this) {
            // A game change raises only 0x2, so setting a new game alone rebinds llContent and
            // leaves every dorsania view as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The super call passes 0 as the local field count, so no observed field exists and this
     * always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock. A setter running during this pass raises
        // its bit in the emptied word, and the next pass handles it instead of the bit being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String binGameDorsaniaAdapterIcon = null;
        String appReqDorsaniaDetailByIdDorsaniaAuditMode = null;
        boolean conditionsConditionIsManualIsManual = false;
        int conditionsConditionIsManualIsManual1 = 0;
        // Both variables are read once into locals, so this pass binds one consistent pair even if
        // a setter replaces dorsania or game meanwhile.
        Dorsania appReqDorsaniaDetailByIdDorsania = dorsania;
        String binGameDorsaniaAdapterGameName = null;
        int binGameDorsaniaAdapterDorsaniaUseCount = 0;
        int binGameDorsaniaAdapterDorsaniaCount = 0;
        String binGameDorsaniaAdapterStatus = null;
        String binGameDorsaniaAdapterNote = null;
        long binGameDorsaniaAdapterStart = 0;
        long binGameDorsaniaAdapterEnd = 0;
        String binGameDorsaniaAdapterName = null;
        String binGameDorsaniaAdapterDescription = null;
        String binGameDorsaniaAdapterExchangeContent = null;
        Game binApiReqDorsaniaDetailByIdGameAdapterGame = game;

        String binApiReqDorsaniaDetailByIdGameAdapterGameName = null;

        // For example, after only setGame the word is 0x2, and 0x2 & 0x5 is 0, so none of the
        // dorsania reads or view writes below run. After invalidateAll the word is 0x4, 0x4 & 0x5
        // is nonzero, and they all run.
        if ((dirtyFlags & 0x5L) != 0) {



                // When dorsania is null, the defaults above are bound: null strings, zero counts and
                // zero times. The views are cleared instead of keeping stale values.
                if (appReqDorsaniaDetailByIdDorsania != null) {
                    // read dorsania.icon
                    binGameDorsaniaAdapterIcon = appReqDorsaniaDetailByIdDorsania.getIcon();
                    // read dorsania.auditMode
                    appReqDorsaniaDetailByIdDorsaniaAuditMode = appReqDorsaniaDetailByIdDorsania.getAuditMode();
                    // read dorsania.gameName
                    binGameDorsaniaAdapterGameName = appReqDorsaniaDetailByIdDorsania.getGameName();
                    // read dorsania.usableCount
                    binGameDorsaniaAdapterDorsaniaUseCount = appReqDorsaniaDetailByIdDorsania.getUsableCount();
                    // read dorsania.count
                    binGameDorsaniaAdapterDorsaniaCount = appReqDorsaniaDetailByIdDorsania.getCount();
                    // read dorsania.dorsaniaStatus
                    binGameDorsaniaAdapterStatus = appReqDorsaniaDetailByIdDorsania.getDorsaniaStatus();
                    // read dorsania.note
                    binGameDorsaniaAdapterNote = appReqDorsaniaDetailByIdDorsania.getNote();
                    // read dorsania.content
                    binGameDorsaniaAdapterDescription = appReqDorsaniaDetailByIdDorsania.getContent();
                    // read dorsania.startTime
                    binGameDorsaniaAdapterStart = appReqDorsaniaDetailByIdDorsania.getStartTime();
                    // read dorsania.endTime
                    binGameDorsaniaAdapterEnd = appReqDorsaniaDetailByIdDorsania.getEndTime();
                    // read dorsania.name
                    binGameDorsaniaAdapterName = appReqDorsaniaDetailByIdDorsania.getName();
                    // read dorsania.exchangeContent
                    binGameDorsaniaAdapterExchangeContent = appReqDorsaniaDetailByIdDorsania.getExchangeContent();
                }


                // The comparison is exact and case-sensitive. A null auditMode, or any value other
                // than "manual", leaves the flag false, which hides ivArrow.
                if (appReqDorsaniaDetailByIdDorsaniaAuditMode != null) {
                    conditionsConditionIsManualIsManual = appReqDorsaniaDetailByIdDorsaniaAuditMode.equals("manual");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(conditionsConditionIsManualIsManual) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // VISIBLE for manual audit mode, GONE otherwise
                conditionsConditionIsManualIsManual1 = conditionsConditionIsManualIsManual ? View.VISIBLE : View.GONE;
        }

        // Mask 0x6 covers the game bit 0x2 and the full-refresh bit 0x4. With a null game, the
        // computed name stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                // read (game != null) ? (game.name) : (null)
                binApiReqDorsaniaDetailByIdGameAdapterGameName = ((binApiReqDorsaniaDetailByIdGameAdapterGame) != (null)) ? (binApiReqDorsaniaDetailByIdGameAdapterGame.getName()) : (null);
        }

        // llContent's visibility is derived from the Game's name, while gameNameText shows the
        // name read from the Dorsania, so the two sources can differ.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.bindVisibleIfExist(this.llContent, binApiReqDorsaniaDetailByIdGameAdapterGameName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtils.bindImage(this.ivIcon, binGameDorsaniaAdapterIcon);
            this.ivArrow.setVisibility(conditionsConditionIsManualIsManual1);
            BindingUtils.bindHtmlText(this.noteText, binGameDorsaniaAdapterNote);
            // With no dorsania, bindDorsaniaTime receives start 0 and end 0.
            mBindingComponent.getDorsaniaBindingAdapter().bindDorsaniaTime(this.timeText, binGameDorsaniaAdapterStart, binGameDorsaniaAdapterEnd);
            TextViewBindingAdapter.setText(this.nameText, binGameDorsaniaAdapterName);
            TextViewBindingAdapter.setText(this.gameNameText, binGameDorsaniaAdapterGameName);
            // With no dorsania, the adapter receives a null mode, a null status and counts of 0
            // and 0. With auditMode "manual", it receives the same mode string that made ivArrow
            // visible.
            mBindingComponent.getDorsaniaBindingAdapter().bindDorsaniaMode(this.auditContainer, appReqDorsaniaDetailByIdDorsaniaAuditMode, binGameDorsaniaAdapterStatus, binGameDorsaniaAdapterDorsaniaCount, binGameDorsaniaAdapterDorsaniaUseCount);
            BindingUtils.bindHtmlText(this.exchangeContentText, binGameDorsaniaAdapterExchangeContent);
            // noteText and noteContainer both take the same note, so the text and the container
            // around it change in the same pass.
            BindingUtils.bindVisibleIfExist(this.noteContainer, binGameDorsaniaAdapterNote);
            BindingUtils.bindHtmlText(this.etvDescription, binGameDorsaniaAdapterDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
