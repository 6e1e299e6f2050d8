/*
 * Binds one MyTradeSellout record onto a thirteen-slot row. setSellOut stores the record and
 * schedules a rebind. executeBindings reads its fields, formats the price and server text, and
 * works out the expiry message and its visibility from expire_day and status. It then pushes
 * everything to the views. Four methods of the component's ItemSellOutAccountBindingAdapter
 * receive the raw status and style the remaining status views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemMytradeSellCountBindingImpl extends ItemMytradeSellCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 and 12 are filled by id lookup of vp_header and container. They reach the base
        // class, and executeBindings binds nothing to them.
        sViewsWithIds.put(R.id.vp_header, 11);
        sViewsWithIds.put(R.id.container, 12);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemMytradeSellCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemMytradeSellCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[11]
        );
        // executeBindings calls getItemSellOutAccountBindingAdapter four times, so a null
        // component is rejected when the binding is built.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.trade.mytrade.sellout.SellOutAccountAdapter.ItemSellOutAccountBindingAdapter.class);

        this.priceText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.expireText.setTag(null);
        this.titleText.setTag(null);
        this.mainStatusText.setTag(null);
        this.gameText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all bits with 0x2, which the 0x3 mask treats as a change to every
            // view.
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
        // Only id 49 maps to setSellOut; other ids return false.
        if (49 == variableId) {
            setSellOut((com.gh.zqzs.data.MyTradeSellout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSellOut(@Nullable com.gh.zqzs.data.MyTradeSellout sellOut) {
        // The record is assigned before the dirty bit, so the queued pass reads it.
        this.mSellOut = sellOut;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
        int sellOutPrice = 0;
        java.lang.String sellOutServerName = null;
        com.gh.zqzs.data.MyTradeSellout sellOut = mSellOut;
        java.lang.String sellOutIcon = null;
        java.lang.String sellOutGame = null;
        java.lang.String sellOutStatus = null;
        java.lang.String sellOutTitle = null;
        int sellOutExpireDay = 0;
        java.lang.String priceString = null;
        java.lang.String serverNameString = null;
        boolean expiresTomorrow = false;
        boolean statusSale = false;
        java.lang.String expireDayString = null;
        boolean statusPause = false;
        boolean showExpireText = true;
        java.lang.String expireTextValue = null;
        int expireTextVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record the price and expire day stay 0 and the strings stay null, so the
            // row shows "0元" and "区服：null".
            if (sellOut != null) {
                sellOutIcon = sellOut.getIcon();
                sellOutPrice = sellOut.getPrice();
                sellOutServerName = sellOut.getServer_name();
                sellOutTitle = sellOut.getTitle();
                sellOutExpireDay = sellOut.getExpire_day();
                sellOutGame = sellOut.getGame();
                sellOutStatus = sellOut.getStatus();
            }

            priceString = (sellOutPrice) + ("元");
            serverNameString = ("区服：") + (sellOutServerName);

            // This is computed for every record. 0x80 or 0x40 in the local flags then records
            // whether expire_day was exactly 1, and only the 0x40 case builds the day-count
            // string.
            expiresTomorrow = sellOutExpireDay == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (expiresTomorrow) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (sellOutStatus != null) {
                // This is an exact, case-sensitive match; a null status counts as not "sale".
                statusSale = sellOutStatus.equals("sale");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusSale) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Example: an expire_day of 5 gives "5天后自动下架", and a null record gives "0天后自动下架". When
            // expire_day is 1 this stays null, and the ternary below picks the fixed text.
            expireDayString = (sellOutExpireDay) + ("天后自动下架");
        }

        // the "pause" status is only checked when the status is not "sale"
        if ((dirtyFlags & 0x4L) != 0 && sellOutStatus != null) {
            // This stays false when the status is "sale", because showExpireText then keeps its
            // default of true.
            statusPause = sellOutStatus.equals("pause");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The expiry text is shown when the status is "sale" or "pause". Traces: "sale" keeps
            // true, "pause" sets true, and any other status or null sets false, which hides it.
            if (!statusSale) {
                showExpireText = statusPause;
            }
            // An expire_day of 1 selects "明天自动下架"; any other value, including 0 or a negative one,
            // selects the day-count string.
            expireTextValue = expiresTomorrow ? ("明天自动下架") : (expireDayString);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x20 or 0x10 notes the visibility branch in the local copy only; the visibility
                // itself comes from the next line.
                if (showExpireText) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            expireTextVisibility = showExpireText ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, sellOutIcon);
            // setSellStatus, setOperation, setPriceStatus and setSaleStatus each get the raw
            // status, which may be null, and decide the look of their own view.
            mBindingComponent.getItemSellOutAccountBindingAdapter().setSellStatus(this.mboundView1, sellOutStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, serverNameString);
            // The text is set even when the view is GONE, so it is already correct if a later
            // status makes the view visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, expireTextValue);
            this.expireText.setVisibility(expireTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sellOutTitle);
            mBindingComponent.getItemSellOutAccountBindingAdapter().setOperation(this.mainStatusText, sellOutStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameText, sellOutGame);
            mBindingComponent.getItemSellOutAccountBindingAdapter().setPriceStatus(this.labelText, sellOutStatus);
            mBindingComponent.getItemSellOutAccountBindingAdapter().setSaleStatus(this.hintText, sellOutStatus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sellOut
        flag 1 (0x2L): null
        flag 2 (0x4L): sellOut.status == "sale" is false
        flag 3 (0x8L): sellOut.status == "sale" is true
        flag 4 (0x10L): expire text hidden
        flag 5 (0x20L): expire text visible
        flag 6 (0x40L): sellOut.expire_day == 1 is false
        flag 7 (0x80L): sellOut.expire_day == 1 is true
    flag mapping end*/
}
