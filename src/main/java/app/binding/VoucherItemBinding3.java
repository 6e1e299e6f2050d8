/*
 * Fills a voucher-center card from a Voucher view model. setViewModel raises bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit is present, it derives the discount text, the received-progress text and bar value,
 * and either a usage-condition sentence or a zero-threshold hint. Views with no bound values are
 * only located through viewIdMap and handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.Voucher;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.StringUtils;

public class VoucherItemBinding3 extends ItemVoucherForVoucherCenterBinding {
  private static final IncludedLayouts includedLayouts = null;
  
  /**
   * Six views with no bound values, mapped to slots 5 to 10.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  
  static {
    viewIdMap.put(R.id.tv_voucher_get_tips, 5);
    viewIdMap.put(R.id.cl_left_info, 6);
    viewIdMap.put(R.id.guideline, 7);
    viewIdMap.put(R.id.btn_receive, 8);
    viewIdMap.put(R.id.tv_desc, 9);
    viewIdMap.put(R.id.tv_end_time, 10);
  }
  
  private long dirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout13;
  
  private final TextView tvProgressText;
  
  private final TextView tvVoucherCondition;
  
  public VoucherItemBinding3(DataBindingComponent bindingComponent, View root) {
    // Eleven slots in total; slots 0 to 4 hold the views tagged for binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }
  
  @Override
  public void setViewModel(Voucher voucher) {
    viewModel = voucher;
    synchronized (this) {
      // OR keeps any pending 0x2 bit from invalidateAll.
      dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    } 
    Voucher voucher = viewModel;
    // Example: after setViewModel alone, flags is 0x1, so this mask is non-zero and all four bound
    // views are refreshed.
    long voucherDirty = flags & 0x3L;
    float usageMoney = 0.0F;
    int progress;
    String progressText;
    String discountText;
    boolean hasUsageThreshold;
    if (voucherDirty != 0L) {
      String discountMoney;
      float getRate;
      String receivedProgress;
      if (voucher != null) {
        discountMoney = voucher.getDiscountMoney();
        usageMoney = voucher.getUsageMoney();
        getRate = voucher.getGetRate();
        receivedProgress = voucher.getProgress();
      } else {
        // A null voucher gives zero money and rate, so the bar shows 0 and the hint replaces the
        // condition sentence.
        receivedProgress = null;
        discountMoney = null;
        usageMoney = 0.0F;
        getRate = 0.0F;
      } 
      // A fixed prefix character before the amount; by string concatenation, a null amount becomes
      // the text "null".
      discountText = "\uffe5" + discountMoney;
      hasUsageThreshold = usageMoney > 0.0F;
      // Scaled by 100 for the bar: a rate of 0.456 gives 45.6, which Math.round below turns into
      // 46.
      float percent = getRate * 100.0F;
      // The label text comes from getProgress, not from the rate, so label and bar are computed
      // independently; only a percent sign is appended later.
      String receivedText = tvProgressText.getResources().getString(R.string.already_received) + receivedProgress;
      if (voucherDirty != 0L) {
        // 0x8 selects the usage condition text, 0x4 the zero threshold hint
        if (hasUsageThreshold) {
          flags |= 0x8L;
        } else {
          flags |= 0x4L;
        } 
      } 
      progress = Math.round(percent);
      progressText = receivedText + "%";
    } else {
      progressText = null;
      progress = 0;
      discountText = null;
      hasUsageThreshold = false;
    } 
    String conditionText;
    // Bit 0x8 is set only in the dirty branch when usageMoney is above zero, so the sentence is
    // built only in that case.
    if ((0x8L & flags) != 0L) {
      String usageMoneyText = StringUtils.formatFloat(usageMoney);
      // Joins the leading string resource, the amount formatted by StringUtils.formatFloat and the
      // trailing string resource; for a usage money of 50 the middle part is formatFloat(50).
      String fullText = tvVoucherCondition.getResources().getString(R.string.item_voucher_full) + usageMoneyText;
      conditionText = fullText + tvVoucherCondition.getResources().getString(R.string.item_voucher_satisfy_to_use);
    } else {
      conditionText = null;
    } 
    long rebindDirty = flags & 0x3L;
    // Zero or negative usage money shows the zero hint instead of a condition sentence.
    String conditionOrHint = rebindDirty != 0L ? (hasUsageThreshold ? conditionText : tvVoucherCondition.getResources().getString(R.string.item_voucher_zero_hint)) : null;
    if (rebindDirty != 0L) {
      BindingAdapters.setText(tvVoucherCondition, conditionOrHint);
      BindingAdapters.setText(tvProgressText, progressText);
      progressBar.setProgress(progress);
      BindingAdapters.setText(primaryText, discountText);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment replaces any pending 0x1 bit, which changes nothing since 0x2 selects the
      // same updates.
      dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  private VoucherItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 8, 6, 7, 3, 1, 9, 10 and 5 go to the superclass in its parameter order; local field
    // count 0.
    super(bindingComponent, root, 0, (LinearLayout)bindings[8], (ConstraintLayout)bindings[6], (Guideline)bindings[7], (ProgressBar)bindings[3], (TextView)bindings[1], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[5]);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.rootLayout13 = constraintLayout;
    constraintLayout.setTag(null);
    TextView textView = (TextView)bindings[2];
    this.tvVoucherCondition = textView;
    textView.setTag(null);
    textView = (TextView)bindings[4];
    this.tvProgressText = textView;
    textView.setTag(null);
    this.progressBar.setTag(null);
    this.primaryText.setTag(null);
    setRootTag(root);
    // Bit 0x2 ensures the first pass fills the four bound views even before a voucher is set.
    invalidateAll();
  }
}
