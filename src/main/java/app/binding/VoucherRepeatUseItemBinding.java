/*
 * Holds the views of R.layout.item_myvoucher_repeat_use, namely five images, a ConstraintLayout
 * container, ten text views, a divider, a LinearLayout and a ShrinkWrapLinearLayout, plus one
 * Voucher variable. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view in its final field. setVoucherItem is abstract, so a
 * concrete binding decides how a voucher reaches the views. The three-argument inflate supplies
 * DataBindingUtil's default component and delegates to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Voucher;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public abstract class VoucherRepeatUseItemBinding extends ViewDataBinding {

	public final ImageView ivIncreaseFlag;
	public final ImageView ivSubscript;
	public final ImageView imageThree;
	public final ImageView imageFour;
	public final ImageView imageFive;
	public final ConstraintLayout container;
	public final TextView tvGameVersionSuffix;
	public final TextView subtitleText;
	public final TextView priceText;
	public final TextView dateText;
	public final TextView typeText;
	public final TextView ruleText;
	public final TextView tvVoucherGetTips;
	public final TextView countText;
	public final TextView tvVoucherRangeLabel;
	public final TextView amountText;
	public final View divider;
	public final LinearLayout listContainer;
	public final ShrinkWrapLinearLayout shrinkContainer;
	/**
	 * No getter is declared here, so only subclasses read the stored voucher; it is null until one
	 * is set.
	 */
	protected Voucher voucherItem;

	/**
	 * Each view goes into the same-named final field without a null check.
	 */
	protected VoucherRepeatUseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIncreaseFlag, ImageView ivSubscript, ImageView imageThree, ImageView imageFour, ImageView imageFive, ConstraintLayout container, TextView tvGameVersionSuffix, TextView subtitleText, TextView priceText, TextView dateText, TextView typeText, TextView ruleText, TextView tvVoucherGetTips, TextView countText, TextView tvVoucherRangeLabel, TextView amountText, View divider, LinearLayout listContainer, ShrinkWrapLinearLayout shrinkContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivIncreaseFlag = ivIncreaseFlag;
		this.ivSubscript = ivSubscript;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.container = container;
		this.tvGameVersionSuffix = tvGameVersionSuffix;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.dateText = dateText;
		this.typeText = typeText;
		this.ruleText = ruleText;
		this.tvVoucherGetTips = tvVoucherGetTips;
		this.countText = countText;
		this.tvVoucherRangeLabel = tvVoucherRangeLabel;
		this.amountText = amountText;
		this.divider = divider;
		this.listContainer = listContainer;
		this.shrinkContainer = shrinkContainer;
	}

	/**
	 * Abstract: which of the text and image views change for a given voucher is decided by the
	 * concrete binding.
	 */
	public abstract void setVoucherItem(Voucher voucherItem);

	public static VoucherRepeatUseItemBinding inflate(
			LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot) {
		// Passing the parent lets LayoutInflater resolve the XML root's layout parameters against
		// it, even when _attachToRoot is false.
		return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VoucherRepeatUseItemBinding inflate(
			LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot,
			Object _bindingComponent) {
		// When _attachToRoot is true and _root is non-null, the inflated view is added to _root as
		// part of inflation.
		return inflateInternal(_inflater, R.layout.item_myvoucher_repeat_use, _root, _attachToRoot, _bindingComponent);
	}
}
