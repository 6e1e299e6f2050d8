/*
 * Fills a voucher card layout from a Voucher view model using dirty flags. Setting the model or
 * calling invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the lock, reads the voucher's fields and writes text into
 * five views. The remaining views are only located through sViewsWithIds and handed to
 * BaseLayoutBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;
import app.binding2.VoucherAdapter.TimeUtils;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.StringUtils;

public class VoucherItemBinding extends BaseLayoutBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 40-entry array built by mapBindings. Slots 0 to 5 are
     * absent because those are the views this class writes to, and they are located without an id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so a rebind is pending from the start. The constructor's call to
     * invalidateAll then narrows it to the value 2.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    private final TextView titleText;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_voucher_normal_card, 6);
        sViewsWithIds.put(R.id.iv_voucher_left_bg, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.iv_subscript, 9);
        sViewsWithIds.put(R.id.tv_voucher_get_count, 10);
        sViewsWithIds.put(R.id.iv_voucher_right_bg, 11);
        sViewsWithIds.put(R.id.tv_valid_time, 12);
        sViewsWithIds.put(R.id.tv_increase_info, 13);
        sViewsWithIds.put(R.id.tv_voucher_get_tips, 14);
        sViewsWithIds.put(R.id.iv_increase_flag, 15);
        sViewsWithIds.put(R.id.ll_voucher_repeat_use_card, 16);
        sViewsWithIds.put(R.id.iv_repeat_use_voucher_left_bg, 17);
        sViewsWithIds.put(R.id.tv_repeat_use_money_label, 18);
        sViewsWithIds.put(R.id.tv_repeat_use_money, 19);
        sViewsWithIds.put(R.id.iv_repeat_use_subscript, 20);
        sViewsWithIds.put(R.id.tv_repeat_use_voucher_get_count, 21);
        sViewsWithIds.put(R.id.iv_repeat_use_voucher_right_bg, 22);
        sViewsWithIds.put(R.id.ll_repeat_use_voucher_name, 23);
        sViewsWithIds.put(R.id.iv_voucher_use_tips, 24);
        sViewsWithIds.put(R.id.tv_repeat_use_valid_time, 25);
        sViewsWithIds.put(R.id.view_right_divider, 26);
        sViewsWithIds.put(R.id.tv_operation_use_range, 27);
        sViewsWithIds.put(R.id.tv_operation_use_detail, 28);
        sViewsWithIds.put(R.id.tv_repeat_use_voucher_get_tips, 29);
        sViewsWithIds.put(R.id.iv_repeat_use_increase_flag, 30);
        sViewsWithIds.put(R.id.ll_use_instruction, 31);
        sViewsWithIds.put(R.id.tv_game_name, 32);
        sViewsWithIds.put(R.id.tv_game_version_suffix, 33);
        sViewsWithIds.put(R.id.tv_time, 34);
        sViewsWithIds.put(R.id.tv_order_amount_limit, 35);
        sViewsWithIds.put(R.id.tv_action, 36);
        sViewsWithIds.put(R.id.played_game_container, 37);
        sViewsWithIds.put(R.id.ll_games, 38);
        sViewsWithIds.put(R.id.useRecord_container, 39);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value 2 and drops any other pending bits. executeBindings still treats this
            // as dirty under mask 3, so every text is recomputed.
            mDirtyFlags = 2;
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
    public void bindViewModel(@Nullable Voucher viewModel) {
        // The field is assigned before the lock is taken. Flag value 1 is what tells the next
        // executeBindings pass to read it again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public VoucherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes,
                sViewsWithIds));
    }

    private VoucherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by array index, so the indices must follow the superclass
        // constructor's parameter order. A wrong index binds the wrong view or fails at runtime
        // with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[15],
                (ImageView) bindings[30], (ImageView) bindings[20], (ImageView) bindings[17],
                (ImageView) bindings[22], (ImageView) bindings[9], (ImageView) bindings[7],
                (ImageView) bindings[11], (ImageView) bindings[24], (LinearLayout) bindings[38],
                (LinearLayout) bindings[23], (LinearLayout) bindings[31],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[16],
                (LinearLayout) bindings[37], (TextView) bindings[36], (TextView) bindings[32],
                (TextView) bindings[33], (TextView) bindings[13], (TextView) bindings[8],
                (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[35],
                (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[25],
                (TextView) bindings[21], (TextView) bindings[29], (TextView) bindings[3],
                (TextView) bindings[34], (TextView) bindings[1], (TextView) bindings[12],
                (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[4],
                (LinearLayout) bindings[39], (View) bindings[26], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the written views are cleared after mapping. rootLayout and titleText are kept
        // in private fields, while the other four come from the superclass.
        rootLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        titleText.setTag(null);
        tvTag7.setTag(null);
        tvAction1.setTag(null);
        tvAction5.setTag(null);
        tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a model set during this pass
        // adds new bits afterwards and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float usageMoney = 0.0F;
        String voucherName = null;
        Voucher viewModel = this.viewModel;
        int usageMoneyFlag = 0;
        String usedGameName = null;
        String keyText = null;
        long usedTime = 0;
        String actionText = null;
        String voucherUseTips = null;
        // Only values 1 and 2 (mask 3) concern the model, and both the setter and invalidateAll
        // reach this branch. With a null model the defaults remain: usageMoney stays 0, so the
        // zero hint is chosen and the other texts are set to null.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                voucherName = viewModel.getVoucherName();
                keyText = viewModel.getName();
                usageMoney = viewModel.getUsageMoney();
                usedTime = viewModel.getUsedTime();
                usedGameName = viewModel.getUsedGameName();
            }
            // Values 8 and 4 are added to the local copy only, recording which branch was taken so
            // the tip string below is built only when the money is positive. For example, a
            // usageMoney of 0 or less sets 4 and skips building it.
            boolean isEnableVoucherFlag = usageMoney > 0;
            if ((dirtyFlags & 3) != 0) {
                if (isEnableVoucherFlag) {
                    dirtyFlags |= 8;
                    usageMoneyFlag = 1;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        String use1TipsKey = null;
        if ((8 & dirtyFlags) != 0) {
            voucherUseTips = StringUtils.formatFloat(usageMoney);
            // The tip joins three parts in order: the full-amount string, the formatted money and
            // the satisfy-to-use string, all read from tvAction1's resources.
            String text = tvAction1.getResources().getString(R.string.item_voucher_full) + voucherUseTips;
            use1TipsKey = text + tvAction1.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }
        if ((dirtyFlags & 3) != 0) {
            if (usageMoneyFlag != 0) {
                actionText = use1TipsKey;
            } else {
                actionText = tvAction1.getResources().getString(R.string.item_voucher_zero_hint);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // titleText is filled by TimeUtils.bindValidTime from the used game name and time.
            // tvTag7 and tvAction5 both show the voucher name, tvEmpty shows getName, and
            // tvAction1 shows the tip or hint chosen above.
            TimeUtils.bindValidTime(titleText, usedGameName, usedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTag7, voucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAction1, actionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAction5, voucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvEmpty, keyText);
        }
    }
}
