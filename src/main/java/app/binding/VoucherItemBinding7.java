/*
 * Binds a Voucher to a voucher item layout: the amount with its unit, the name, the expiry and a
 * usage-limit line naming the sub user. setItem and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, derives the
 * display strings from the item and resources, and writes them to the views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Voucher;

public class VoucherItemBinding7 extends VoucherDialogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Of the eight binding slots, ids place the background, guideline and use-condition views
        // in slots 5 to 7. Slots 0 to 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_voucher_bg, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tv_use_condition, 7);
    }

    private final TextView tvCount;
    private final TextView tvDesc;
    private final TextView tvMoney;

    public VoucherItemBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private final TextView tvUsageLimit;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The value is -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    private VoucherItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[6]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
        );
        this.tvMoney = (TextView) bindings[1];
        this.tvMoney.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvCount = (TextView) bindings[3];
        this.tvCount.setTag(null);
        this.tvUsageLimit = (TextView) bindings[4];
        this.tvUsageLimit.setTag(null);
        this.layoutVoucher.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(Voucher Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            // Clearing under the same lock setItem takes keeps a concurrent setItem's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Localize variables for thread safety.
        Voucher mItem = this.mItem;
        boolean isUseLimitUseSubUserNameIsEmpty = false;
        String tvUsageUseSubUserName = null;
        long itemExpiryTime = 0;
        int tvUsageVISIBLEVISIBLEGONE = 0;
        String itemDiscountMoney = null;
        String itemVoucherName = null;
        String tvMoneyAndDiscountMoney = null;
        String itemSubUserName = null;

        // Either bit triggers the full recompute. With a null item the name, amount and sub user
        // stay null and the expiry stays 0, which is still passed to setValidUntilText.
        if ((mDirtyFlagsLocal & 0x3L) != 0) {

            if (mItem != null) {
                itemSubUserName = mItem.getSubUserName();
                itemDiscountMoney = mItem.getDiscountMoney();
                itemVoucherName = mItem.getVoucherName();
                itemExpiryTime = mItem.getExpiryTime();
            }

            // TextUtils.isEmpty treats null and an empty string alike, so either hides the
            // usage-limit line. The label is still formatted with the null argument, but it is not
            // shown.
            isUseLimitUseSubUserNameIsEmpty = TextUtils.isEmpty(itemSubUserName);
            tvUsageUseSubUserName = this.tvUsageLimit.getResources().getString(R.string.item_my_dorsania_label_usage_limit, itemSubUserName);
            String itemDiscountMoneyToString = String.valueOf(itemDiscountMoney);
            if ((mDirtyFlagsLocal & 0x3L) != 0) {
                if(isUseLimitUseSubUserNameIsEmpty) {
                        mDirtyFlagsLocal |= 0x8L;
                }
                else {
                        mDirtyFlagsLocal |= 0x4L;
                }
            }
            // the usage limit is hidden when there is no sub user name
            tvUsageVISIBLEVISIBLEGONE = isUseLimitUseSubUserNameIsEmpty
                    ? View.GONE : View.VISIBLE;
            // The unit string comes first and the amount text is appended, so an amount of "50"
            // yields the unit followed by 50.
            tvMoneyAndDiscountMoney = this.tvMoney.getResources().getString(R.string.fragment_voucher_detail_money_unit)
                    + itemDiscountMoneyToString;
        }
        if ((mDirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvMoney, tvMoneyAndDiscountMoney);
            TextViewBindingAdapter.setText(this.tvDesc, itemVoucherName);
            // The expiry goes to a shared adapter as a raw long, and how it is shown is decided by
            // setValidUntilText.
            com.gh.zqzs.common.util.BindingAdapters.setValidUntilText(this.tvCount, itemExpiryTime);
            TextViewBindingAdapter.setText(this.tvUsageLimit, tvUsageUseSubUserName);
            // Visibility is applied after the text, using the flag computed from the sub user
            // name.
            this.tvUsageLimit.setVisibility(tvUsageVISIBLEVISIBLEGONE);
        }
    }
}
