/*
 * Binds one recharge record to a list row: an icon, the game title, a line joining sub-user number
 * and server name, the paid amount followed by a price unit, and a creation time formatted to the
 * minute. setRecharge stores the record and sets dirty bit 0, and invalidateAll sets bit 1; each
 * requests a rebind. executeBindings snapshots and clears the flags, builds the texts, and writes
 * them to the views. The price view is not handed to the base class, so it is kept in a private
 * field read from slot 5.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

public class ItemRechargeBindingImpl extends ItemRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // shows the paid amount followed by the price unit
    @NonNull
    private final TextView priceView;
    // bit 0: recharge changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, icon 1, title 2, yxbText 3, time 4, price 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.iconView.setTag(null);
        // Read straight from slot 5 because the base constructor does not take this view;
        // executeBindings needs it to reach string resources.
        this.priceView = (android.widget.TextView) bindings[5];
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.yxbText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the row is filled once even if setRecharge is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings to refresh every view, so any earlier bits
            // are simply replaced.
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
        if (41 == variableId) {
            setRecharge((com.gh.zqzs.data.Recharge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecharge(@Nullable com.gh.zqzs.data.Recharge Recharge) {
        this.mRecharge = Recharge;
        synchronized (this) {
            // ORing keeps a pending full rebind. For example, flags 0x2 after construction become
            // 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // Taking and clearing the flags together under the lock means a setter running after
            // this point triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeGame = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumberAndroidxDatabindingViewDataBindingSafeUnboxRechargeServerName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeServerName = null;
        java.lang.String priceText = null;
        long rechargeCreateTime = 0L;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeRealPlay = null;
        com.gh.zqzs.data.Recharge recharge = mRecharge;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumber = null;
        java.lang.String yxbTextAndroidStringBindingReturnYxbTextAndroidStringBindingSubUserNumberAndroidStringBindingServerName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRechargeIcon = null;

        // Either bit triggers a full refresh; the row depends on one variable, so no finer split
        // is needed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no record the getters are skipped and the strings stay null. The concatenations
            // below then turn each null into the text "null": yxbText reads "null null" and the
            // price reads "null" followed by the unit.
            if (recharge != null) {
                // read recharge.subUserNumber
                androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumber = recharge.getSubUserNumber();
                // read recharge.icon
                androidxDatabindingViewDataBindingSafeUnboxRechargeIcon = recharge.getIcon();
                // read recharge.serverName
                androidxDatabindingViewDataBindingSafeUnboxRechargeServerName = recharge.getServerName();
                // read recharge.createTime
                rechargeCreateTime = recharge.getCreateTime();
                // read recharge.realPlay
                androidxDatabindingViewDataBindingSafeUnboxRechargeRealPlay = recharge.getRealPlay();
                // read recharge.game
                androidxDatabindingViewDataBindingSafeUnboxRechargeGame = recharge.getGame();
            }

            // read recharge.subUserNumber + " "
            androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumberAndroidxDatabindingViewDataBindingSafeUnboxRechargeServerName = (androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumber) + (" ");
            // read recharge.realPlay + resources.getString(R.string.price_unit)
            priceText = (androidxDatabindingViewDataBindingSafeUnboxRechargeRealPlay) + (priceView.getResources().getString(R.string.price_unit));
            // read (recharge.subUserNumber + " ") + (recharge.serverName)
            yxbTextAndroidStringBindingReturnYxbTextAndroidStringBindingSubUserNumberAndroidStringBindingServerName = (androidxDatabindingViewDataBindingSafeUnboxRechargeSubUserNumberAndroidxDatabindingViewDataBindingSafeUnboxRechargeServerName) + (androidxDatabindingViewDataBindingSafeUnboxRechargeServerName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconView, androidxDatabindingViewDataBindingSafeUnboxRechargeIcon);
            // priceText takes price_unit from the price view's own resources. For example, a
            // realPlay of "6" is shown as "6" directly followed by that unit.
            TextViewBindingAdapter.setText(this.priceView, priceText);
            // The raw creation timestamp is formatted by the helper; a missing record passes 0.
            com.gh.zqzs.common.util.BindingUtils.bindFormatTimestampToMinute(this.timeView, rechargeCreateTime);
            TextViewBindingAdapter.setText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxRechargeGame);
            TextViewBindingAdapter.setText(this.yxbText, yxbTextAndroidStringBindingReturnYxbTextAndroidStringBindingSubUserNumberAndroidStringBindingServerName);
        }
    }
}
