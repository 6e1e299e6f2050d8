/*
 * Binds one MyTradeBuyin record onto a thirteen-slot row. setBuyIn stores the record and schedules
 * a rebind. executeBindings then snapshots the dirty bits, reads the record's fields, builds the
 * server, amount and note strings, and pushes them to the views. The status string decides whether
 * the pay view is visible and goes unchanged to three methods of the component's
 * ItemBuyInAccountBindingAdapter, while bindShowNote receives the whole record.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemMytradeBuyInBindingImpl extends ItemMytradeBuyInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // vp_header and container are looked up by id into slots 11 and 12 and handed to the base
        // class, but executeBindings writes nothing to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_header, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemMytradeBuyInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemMytradeBuyInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[11]
        );
        // The component must supply ItemBuyInAccountBindingAdapter, which executeBindings calls
        // four times. A missing component fails here instead of on the first rebind.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.trade.mytrade.buyin.BuyInAdapter.ItemBuyInAccountBindingAdapter.class);

        this.amountText.setTag(null);
        this.gameIconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noteText.setTag(null);
        this.payText.setTag(null);
        this.roleTitleText.setTag(null);
        this.buyStatusText.setTag(null);
        this.gameNameText.setTag(null);
        this.buyInStatusText.setTag(null);
        this.toPayText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; it lies inside the 0x3 mask that guards every step of
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted and is routed to setBuyIn; any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setBuyIn((com.gh.zqzs.data.MyTradeBuyin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBuyIn(@Nullable com.gh.zqzs.data.MyTradeBuyin buyIn) {
        // The record is stored before the flag is set, so the scheduled pass sees it.
        this.mBuyIn = buyIn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buyInAmount = null;
        java.lang.String buyInGameName = null;
        com.gh.zqzs.data.MyTradeBuyin buyIn = mBuyIn;
        java.lang.String buyInStatus = null;
        java.lang.String buyInGameIcon = null;
        int buyInAmountInt = 0;
        java.lang.String roleServerText = null;
        java.lang.String buyInRoleNote = null;
        java.lang.String roleNoteText = null;
        java.lang.String buyInRoleTitle = null;
        java.lang.String roleServer = null;
        boolean buyInStatusUnprocessed = false;

        // Both setBuyIn (0x1) and a full invalidate (0x2) lead here, so every output is recomputed
        // together for the one variable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (buyIn != null) {
                buyInStatus = buyIn.getStatus();
                roleServer = buyIn.getRole_server();
                buyInAmountInt = buyIn.getAmount();
                buyInGameIcon = buyIn.getGame_icon();
                buyInRoleTitle = buyIn.getRole_title();
                buyInRoleNote = buyIn.getRole_note();
                buyInGameName = buyIn.getGame_name();
            }

            // A null record or a null status leaves unprocessed false. The test is an exact,
            // case-sensitive match on "unprocessed".
            if (buyInStatus != null) {
                buyInStatusUnprocessed = buyInStatus.equals("unprocessed");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // This records in the local copy which branch was taken: 0x8 for unprocessed and
                // 0x4 otherwise. These bits are never written back to mDirtyFlags.
                if (buyInStatusUnprocessed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // String concatenation turns a null server or note into the text "null". A null record
            // gives an amount of 0, shown as "0元"; an amount of 25 gives "25元".
            roleServerText = ("区服：") + (roleServer);
            buyInAmount = (buyInAmountInt) + ("元");
            roleNoteText = ("卖家备注：") + (buyInRoleNote);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, buyInAmount);
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.gameIconView, buyInGameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, roleServerText);
            // bindShowNote receives the whole record, which may be null, and runs before the note
            // text is set.
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindShowNote(this.noteText, buyIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, roleNoteText);
            // The pay view is shown only when the status is exactly "unprocessed"; every other
            // status, and null, hides it with GONE.
            this.payText.setVisibility(((buyInStatusUnprocessed) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleTitleText, buyInRoleTitle);
            // The raw status, which may be null, goes unchanged to the status adapter methods, so
            // they decide how each value is shown.
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindBuyStatus(this.buyStatusText, buyInStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, buyInGameName);
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindBuyInStatus(this.buyInStatusText, buyInStatus);
            mBindingComponent.getItemBuyInAccountBindingAdapter().bindToPay(this.toPayText, buyInStatus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyIn
        flag 1 (0x2L): null
        flag 2 (0x4L): buyIn.status == "unprocessed" is false
        flag 3 (0x8L): buyIn.status == "unprocessed" is true
    flag mapping end*/
}
