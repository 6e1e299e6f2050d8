/*
 * Binds a Mission row: icon, title and introduction come from the mission, the status label from
 * canClaim and the status visibility from hideState. Each setter sets its own dirty bit (hideState
 * 0x1, mission 0x2, canClaim 0x4), and invalidateAll sets 0x8. executeBindings tests masks 0x9,
 * 0xa and 0xc, each joining one variable's bit with the full-rebind bit, so a change to one
 * variable rewrites only the views that depend on it.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

public class ItemMainScoreBindingImpl extends ItemMainScoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // sign_view has no expressions; it fills slot 5, passed to the base class as container.
        sViewsWithIds.put(R.id.sign_view, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView introText;

    public ItemMainScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, icon 1, title 2, introduction 3, status 4, sign view 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No binding component check is made, since executeBindings calls only static helpers and
        // library adapters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.introText = (android.widget.TextView) bindings[3];
        this.introText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is separate from the three variable bits and is part of every mask, so a
                // full invalidate rewrites all views.
                mDirtyFlags = 0x8L;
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
        // Ids 18, 34 and 17 map to hideState, mission and canClaim; a value of the wrong type
        // throws ClassCastException on the cast.
        if (18 == variableId) {
            setHideState((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setMission((com.gh.zqzs.data.Mission) variable);
        }
        else if (17 == variableId) {
            setCanClaim((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanClaim(@Nullable java.lang.Boolean canClaim) {
        this.mCanClaim = canClaim;
        synchronized(this) {
            // Bit 0x4 is in mask 0xc, so only the status text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHideState(@Nullable java.lang.Boolean hideState) {
        this.mHideState = hideState;
        synchronized(this) {
            // Bit 0x1 is in mask 0x9, touching only the status visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMission(@Nullable com.gh.zqzs.data.Mission mission) {
        this.mMission = mission;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa, touching icon, title and introduction.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideState = this.mHideState;
        java.lang.String missionName = null;
        int hideStateGONEVISIBLE = 0;
        java.lang.String statusTextCANCLAIMZI = null;
        com.gh.zqzs.data.Mission mission = this.mMission;
        java.lang.String missionIcon = null;
        java.lang.Boolean canClaim = this.mCanClaim;
        boolean hideStateSafe = false;
        java.lang.String missionIntroduction = null;
        boolean canClaimSafe = false;

        // 0x9 is hideState's bit or the full bit. safeUnbox turns null into false, so a null
        // hideState leaves the status text VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


            hideStateSafe = androidx.databinding.ViewDataBinding.safeUnbox(hideState);
            if((dirtyFlags & 0x9L) != 0) {
                if(hideStateSafe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read hideState ? View.GONE:View.VISIBLE
                hideStateGONEVISIBLE = hideStateSafe ? View.GONE : View.VISIBLE;

        }

        // 0xa is mission's bit or the full bit; a null mission leaves name, introduction and icon
        // null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (mission != null) {
                    // read mission.name
                    missionName = mission.getName();
                }
                if (mission != null) {
                    // read mission.introduction
                    missionIntroduction = mission.getIntroduction();
                }
                if (mission != null) {
                    // read mission.icon
                    missionIcon = mission.getIcon();
                }
        }
        // 0xc is canClaim's bit or the full bit; null unboxes to false and picks the second label.
        if ((dirtyFlags & 0xcL) != 0) {


            canClaimSafe = androidx.databinding.ViewDataBinding.safeUnbox(canClaim);
            if((dirtyFlags & 0xcL) != 0) {
                if(canClaimSafe) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read canClaim ?    "可领取":"去完成"
                statusTextCANCLAIMZI = canClaimSafe ? "可领取" : "去完成";
        }
        // Each write is guarded by the same mask as its value, so a value still at its default is
        // never written. Example: setCanClaim alone sets only 0x4, so the icon, title and
        // visibility keep their current state instead of being reset.
        if ((dirtyFlags & 0xaL) != 0) {

                com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, missionIcon);
                TextViewBindingAdapter.setText(this.titleText, missionName);
                TextViewBindingAdapter.setText(this.introText, missionIntroduction);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.statusText, statusTextCANCLAIMZI);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                this.statusText.setVisibility(hideStateGONEVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideState
        flag 1 (0x2L): mission
        flag 2 (0x4L): canClaim
        flag 3 (0x8L): null
    flag mapping end*/
}
