/*
 * Binds one Dorsania item to the game detail row: name and content text, the visibility of the
 * audit text and the common code container, and the progress bar and remain text, whose values
 * come from the ItemDorsaniaBindAdapter supplied by the binding component. setDorsania (or
 * setVariable with id 31) stores the item and sets dirty bit 0x1, and invalidateAll sets 0x2; each
 * then requests a rebind. executeBindings later takes and clears the flags under the lock, derives
 * every value from the one item and writes all views in a single pass. The audit text shows only
 * when auditMode is not "normal", and the container shows only when auditMode is "normal" and type
 * is "public".
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

/**
 * Same bindings as ItemDorsaniaBindingImpl for the game detail layout, with the remaining text in
 * remainText and an extra icon view.
 */
public class ItemDorsaniaForGameDetailBindingImpl extends ItemDorsaniaForGameDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no expressions of their own, each paired with its slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 7 to 9 sit after the root at 0 and the six bound views at 1 to 6.
        sViewsWithIds.put(R.id.iv_dorsania, 7);
        sViewsWithIds.put(R.id.tv_commom_code, 8);
        sViewsWithIds.put(R.id.btn_dorsania, 9);
    }
    /**
     * The root is slot 0; the base class constructor takes no argument for it, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDorsaniaForGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size: root, six bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDorsaniaForGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange never has anything to handle. The
        // argument order must match the base class constructor, and each cast throws
        // ClassCastException if the layout's view at that slot changes type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        // Requires a DataBindingComponent that supplies the ItemDorsaniaBindAdapter used for the
        // progress and remain text bindings.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListAdapter.ItemDorsaniaBindAdapter.class);
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.commonCodeContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.auditText.setTag(null);
        this.remainText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit 0x2 and asks for the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag, which forces the first full bind before dorsania is set.
                mDirtyFlags = 0x2L;
        }
        // Flags are ORed, so several changes made before executeBindings runs are merged into one
        // pass.
        requestRebind();
    }

    /**
     * True from any set or invalidate until executeBindings clears the flags.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the dorsania variable id; other ids are not handled and return false.
        if (31 == variableId) {
            setDorsania((com.gh.zqzs.data.Dorsania) variable);
        }
        else {
            variableSet = false;
        }
            // Only id 31 returns true.
            return variableSet;
    }

    @Override
    public void setDorsania(@Nullable com.gh.zqzs.data.Dorsania dorsania) {
        // A null item is accepted; executeBindings then works with null strings and zero counts.
        this.dorsania = dorsania;
        synchronized(this) {
            // Bit 0x1 flags dorsania as changed and falls inside the 0x3 mask checked during binding.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 31 changed, then schedules
        // the bind pass.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses the same item even if setDorsania runs meanwhile.
        com.gh.zqzs.data.Dorsania dorsania = this.dorsania;
        java.lang.String dorsaniaName = null;
        int dorsaniaUsableCount = 0;

        boolean dorsaniaIsNormalMode = false;
        boolean dorsaniaIsNormalModeCOMPOUND_OPERATION_0 = false;
        boolean dorsaniaAuditModeNormalModelibaoTypePublic = false;
        int dorsaniaAuditModeNormalModelibaoTypePublicVISIBLEGONE = 0;
        int dorsaniaCount = 0;

        boolean dorsaniaIsPublicType = false;

        java.lang.String dorsaniaContent = null;
        java.lang.String dorsaniaAuditMode = null;
        int dorsaniaIsNormalModeCOMPOUND_OPERATION_0VISIBLEGONE = 0;
        java.lang.String dorsaniaType = null;


        // Mask 0x3 is hit when the item changed or everything was invalidated; both cases reread
        // every field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dorsania != null) {
                    // read dorsania.auditMode
                    dorsaniaAuditMode = dorsania.getAuditMode();
                    // read dorsania.usableCount
                    dorsaniaUsableCount = dorsania.getUsableCount();
                    // read dorsania.count
                    dorsaniaCount = dorsania.getCount();
                    // read dorsania.content
                    dorsaniaContent = dorsania.getContent();
                    // read dorsania.name
                    dorsaniaName = dorsania.getName();
                }


                // read dorsania.auditMode.equals("normal")
                dorsaniaIsNormalMode = (dorsaniaAuditMode) != null ? dorsaniaAuditMode.equals("normal") : false;
            // Bit 0x8 is added only on the normal branch, and the type read below depends on it.
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaIsNormalMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !dorsania.auditMode.equals("normal")
                dorsaniaIsNormalModeCOMPOUND_OPERATION_0 = !dorsaniaIsNormalMode;
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaIsNormalModeCOMPOUND_OPERATION_0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !dorsania.auditMode.equals("normal") ? View.VISIBLE:View.GONE
                dorsaniaIsNormalModeCOMPOUND_OPERATION_0VISIBLEGONE = dorsaniaIsNormalModeCOMPOUND_OPERATION_0 ? View.VISIBLE : View.GONE;

        }

        // Because 0x8 is added only on the normal branch, type is fetched just when auditMode
        // equals "normal"; in any other case dorsaniaIsPublicType stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (dorsania != null) {
                    // read dorsania.type
                    dorsaniaType = dorsania.getType();
                }


                // read dorsania.type.equals("public")
                dorsaniaIsPublicType = (dorsaniaType) != null ? dorsaniaType.equals("public") : false;
        }

        // Examples: "normal" with "public" gives VISIBLE; "normal" with any other or null type
        // gives GONE; any other auditMode never reads type and gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read dorsania.auditMode.equals("normal") && dorsania.type.equals("public")
                dorsaniaAuditModeNormalModelibaoTypePublic = (dorsaniaIsPublicType) && (dorsaniaIsNormalMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaAuditModeNormalModelibaoTypePublic) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read dorsania.auditMode.equals("normal") && dorsania.type.equals("public") ? View.VISIBLE:View.GONE
                dorsaniaAuditModeNormalModelibaoTypePublicVISIBLEGONE = dorsaniaAuditModeNormalModelibaoTypePublic ? View.VISIBLE : View.GONE;
        }
        // Every view is written whenever mask 0x3 is hit, so values left at their defaults by a
        // null item are written too.
        if ((dirtyFlags & 0x3L) != 0) {

                this.commonCodeContainer.setVisibility(dorsaniaAuditModeNormalModelibaoTypePublicVISIBLEGONE);
                // The adapter gets the raw auditMode and both counts; how progress and remain text
                // are derived from them lives in the adapter.
                mBindingComponent.getItemDorsaniaBindAdapter().setDorsaniaProgress(this.progressBar, dorsaniaAuditMode, dorsaniaCount, dorsaniaUsableCount);
                this.auditText.setVisibility(dorsaniaIsNormalModeCOMPOUND_OPERATION_0VISIBLEGONE);
                mBindingComponent.getItemDorsaniaBindAdapter().setDorsaniaRemainText(this.remainText, dorsaniaAuditMode, dorsaniaCount, dorsaniaUsableCount);
                // TextViewBindingAdapter.setText leaves the view alone when the new text equals
                // the current one.
                TextViewBindingAdapter.setText(this.contentText, dorsaniaContent);
                TextViewBindingAdapter.setText(this.nameText, dorsaniaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dorsania
        flag 1 (0x2L): null
    flag mapping end*/
}
