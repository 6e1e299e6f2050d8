/*
 * Binds a Voucher to a voucher item layout built on GameVoucherDetailBinding, filling the amount,
 * minimum-spend, name, remark and validity texts. viewIdsMap gives the layout ids their slots 6 to
 * 27 in the array from mapBindings(); slots 0 to 5 are the root and the bound views. The private
 * constructor hands most slots to the superclass. setModel() and invalidateAll() set bits in
 * dirtyFlags under the lock. executeBindings() snapshots and clears those bits, derives the texts
 * from the model, and writes them to the views when the model bit or the full-refresh bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.VoucherAdapter;
import app.model2.Voucher;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.StringUtils;

public class VoucherItemBinding2 extends GameVoucherDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Ids not listed here, slots 0 to 5, are the root and the views this class writes to.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.root_container, 6);
        viewIdsMap.put(R.id.iv_voucher_left_bg, 7);
        viewIdsMap.put(R.id.tv_repeat_use_money_label, 8);
        viewIdsMap.put(R.id.tv_repeat_use_money, 9);
        viewIdsMap.put(R.id.tv_voucher_get_tips, 10);
        viewIdsMap.put(R.id.iv_voucher_right_bg, 11);
        viewIdsMap.put(R.id.ll_voucher_name, 12);
        viewIdsMap.put(R.id.iv_voucher_use_tips, 13);
        viewIdsMap.put(R.id.tv_valid_time, 14);
        viewIdsMap.put(R.id.tv_increase_info, 15);
        viewIdsMap.put(R.id.iv_increase_flag, 16);
        viewIdsMap.put(R.id.ll_use_instruction, 17);
        viewIdsMap.put(R.id.tv_game_name, 18);
        viewIdsMap.put(R.id.tv_game_version_suffix, 19);
        viewIdsMap.put(R.id.tv_time, 20);
        viewIdsMap.put(R.id.tv_order_amount_limit, 21);
        viewIdsMap.put(R.id.tv_see_range, 22);
        viewIdsMap.put(R.id.played_game_container, 23);
        viewIdsMap.put(R.id.ll_games, 24);
        viewIdsMap.put(R.id.useRecord_container, 25);
        viewIdsMap.put(R.id.fl_operation, 26);
        viewIdsMap.put(R.id.btn_action, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    @NonNull
    private final android.widget.TextView amountView;
    // variables
    private long dirtyFlags;

    public VoucherItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 28 sizes the array to hold slots 0 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28,
                includes, viewIdsMap));
    }

    private VoucherItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            );
        // All bits set; invalidateAll() at the end of the constructor replaces them with the
        // full-refresh bit 2.
        this.dirtyFlags = -1;
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.labelFour.setTag(null);
        this.labelTen.setTag(null);
        this.labelThirteen.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable Voucher model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 1 marks the model. executeBindings() tests 3, so either this bit or
            // invalidateAll()'s bit 2 rebinds every text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String amountText = null;
        String nameText = null;
        String remarkText = null;
        // Reading the field into a local means every value below comes from the same model object,
        // even if setModel() runs meanwhile.
        Voucher model = this.mModel;
        boolean hasMinCash = false;
        float minCash = 0f;
        long endTime = 0;
        String timeType = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String amount = null;
                // With a null model, amount and the strings stay null, and minCash and endTime
                // stay 0.
                if (model != null) {
                    amount = model.getDiscountMoney();
                    nameText = model.getName();
                    remarkText = model.getUseTips();
                    minCash = model.getUsageMoney();
                    endTime = model.getEndTime();
                    timeType = model.getUsedGameName();
                }

                // String.valueOf turns a null amount into the text "null", so a null model shows
                // the money-unit resource followed by "null".
                String amountValue = String.valueOf(amount);
                // Only a strictly positive usage amount counts as a threshold; 0 or a negative
                // value takes the zero-hint path.
                hasMinCash = minCash > 0;
                // Bit 8 selects the threshold text below and bit 4 the other branch. They are set
                // only in this pass's local copy, never in the field.
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasMinCash) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // For example, an amount of "5" gives the money-unit resource immediately followed
                // by 5.
                amountText = this.labelFour.getResources().getString(R.string.fragment_voucher_detail_money_unit) + amountValue;
        }

        // threshold text, only built when a minimum amount is set
        String limitText = null;
        // With minCash 10.5, this builds the item_voucher_full resource, then formatFloat's text
        // for 10.5, then the satisfy-to-use resource.
        if ((dirtyFlags & 0x8L) != 0) {
                String minCashText = StringUtils.formatFloat(minCash);
                limitText = this.labelTen.getResources().getString(R.string.item_voucher_full) + minCashText;
                limitText = limitText + this.labelTen.getResources().getString(R.string.item_voucher_satisfy_to_use);
        }

        // When the model bit or refresh bit is set and there is no threshold, the zero-hint
        // resource becomes limitText; otherwise the text from the block above stands.
        if ((dirtyFlags & 0x3L) != 0) {
                if(!hasMinCash) {
                        limitText = this.labelTen.getResources().getString(R.string.item_voucher_zero_hint);
                }
        } else {
                // With neither bit set the text is dropped, and the view writes below are skipped
                // as well.
                limitText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bindValidTime receives the view, the used-game name and the end time; with a null
            // model these are null and 0.
            VoucherAdapter.TimeUtils.bindValidTime(this.amountView, timeType, endTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTen, limitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThirteen, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, remarkText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors, so a pending model bit is folded into one full refresh that
            // still reads the model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
