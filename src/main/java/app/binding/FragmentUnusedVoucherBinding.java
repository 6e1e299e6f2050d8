/*
 * Holds the views of R.layout.fragment_unused_voucher: an empty-state layout, a content layout,
 * two dividers, a tab row with usable and unusable tabs, a tip text and a ViewPager. The
 * constructor stores each view in a final field after the ViewDataBinding call. The two inflate
 * methods build the binding with no parent, and the one-argument form uses DataBindingUtil's
 * default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;

public abstract class FragmentUnusedVoucherBinding extends ViewDataBinding {

	public final RelativeLayout emptyLayout;
	public final RelativeLayout contentLayout;
	public final View divider;
	public final View dividerBottom;
	public final LinearLayout tabContainer;
	public final TextView usableTab;
	public final TextView unusableTab;
	public final TextView tipText;
	public final ViewPager viewPager;

	/**
	 * Every view is stored once without a null check; the class has no bound variables.
	 */
	protected FragmentUnusedVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout emptyLayout, RelativeLayout contentLayout, View divider, View dividerBottom, LinearLayout tabContainer, TextView usableTab, TextView unusableTab, TextView tipText, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyLayout = emptyLayout;
		this.contentLayout = contentLayout;
		this.divider = divider;
		this.dividerBottom = dividerBottom;
		this.tabContainer = tabContainer;
		this.usableTab = usableTab;
		this.unusableTab = unusableTab;
		this.tipText = tipText;
		this.viewPager = viewPager;
	}

	public static FragmentUnusedVoucherBinding inflate(
			LayoutInflater _inflater) {
		return inflate(_inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentUnusedVoucherBinding inflate(
			LayoutInflater _inflater, Object _bindingComponent) {
		// With no parent and no attach, the caller must add the returned root to a container
		// itself before the XML root's layout parameters take effect.
		return inflateInternal(_inflater, R.layout.fragment_unused_voucher, null, false, _bindingComponent);
	}
}
