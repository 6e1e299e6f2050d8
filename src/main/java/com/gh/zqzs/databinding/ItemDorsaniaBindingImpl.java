package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

/**
 * Binds one Dorsania to an item row; the visibility of the code row, audit text and progress all
 * follow from its auditMode and type.
 */
public class ItemDorsaniaBindingImpl extends ItemDorsaniaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that carry an id but no binding expression get slots 7 to 9 of the bindings array;
        // slots 0 to 6 are bound views.
        sViewsWithIds.put(R.id.tv_commom_code, 7);
        sViewsWithIds.put(R.id.btn_dorsania, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView codeText;

    public ItemDorsaniaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the total number of view slots, 0 to 9; it has to cover every index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDorsaniaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early when no DataBindingComponent supplies the ItemDorsaniaBindAdapter, since the
        // remain text and progress bindings call it on every rebind.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.game.gameinfo.dorsania.GameDorsaniaListAdapter.ItemDorsaniaBindAdapter.class);
        this.commonCodeContainer.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.codeText = (android.widget.TextView) bindings[6];
        this.codeText.setTag(null);
        this.progressBar.setTag(null);
        this.auditText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag; it is a distinct bit so a full rebind runs even when
                // dorsania was never set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the dorsania variable; any other id returns false so the caller knows this
        // layout has no such variable.
        if (31 == variableId) {
            setDorsania((com.gh.zqzs.data.Dorsania) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDorsania(@Nullable com.gh.zqzs.data.Dorsania dorsania) {
        this.dorsania = dorsania;
        synchronized(this) {
            // Bit 0x1 marks dorsania as changed; together with 0x2 it makes up the 0x3 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during binding sets
        // them again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.Dorsania dorsania = this.dorsania;
        int dorsaniaCount = 0;
        boolean dorsaniaIsNormalMode = false;
        boolean dorsaniaIsNormalModeCOMPOUND_OPERATION_0 = false;
        int dorsaniaIsNormalModeCOMPOUND_OPERATION_0VISIBLEGONE = 0;
        boolean dorsaniaIsPublicType = false;
        boolean dorsaniaAuditModeNormalModelibaoTypePublic = false;
        int dorsaniaAuditModeNormalModelibaoTypePublicVISIBLEGONE = 0;
        java.lang.String dorsaniaContent = null;
        java.lang.String dorsaniaType = null;
        int dorsaniaUsableCount = 0;
        java.lang.String dorsaniaName = null;
        java.lang.String dorsaniaAuditMode = null;

        // A null dorsania leaves every read value at its default: null strings and zero counts, so
        // both visibility checks come out as hidden or shown by default.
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

        // Bit 0x8 is only set when auditMode is "normal", so type is read only in that case;
        // otherwise dorsaniaIsPublicType stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (dorsania != null) {
                    // read dorsania.type
                    dorsaniaType = dorsania.getType();
                }


                // read dorsania.type.equals("public")
                dorsaniaIsPublicType = (dorsaniaType) != null ? dorsaniaType.equals("public") : false;
        }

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
        if ((dirtyFlags & 0x3L) != 0) {

                this.commonCodeContainer.setVisibility(dorsaniaAuditModeNormalModelibaoTypePublicVISIBLEGONE);
                // The adapter gets the raw auditMode and both counts and decides the text itself;
                // null auditMode passes through as null.
                mBindingComponent.getItemDorsaniaBindAdapter().setDorsaniaRemainText(this.codeText, dorsaniaAuditMode, dorsaniaCount, dorsaniaUsableCount);
                mBindingComponent.getItemDorsaniaBindAdapter().setDorsaniaProgress(this.progressBar, dorsaniaAuditMode, dorsaniaCount, dorsaniaUsableCount);
                this.auditText.setVisibility(dorsaniaIsNormalModeCOMPOUND_OPERATION_0VISIBLEGONE);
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
