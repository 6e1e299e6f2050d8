/*
 * Holds a MarqueeTextView and a label TextView together with a RowData.Icon variable whose setter
 * a concrete binding implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.RowData;
import com.gh.zqzs.common.widget.MarqueeTextView;

public abstract class MarqueeTextBinding extends ViewDataBinding {

	public final MarqueeTextView marqueeText;
	public final TextView label;
	/**
	 * Protected with no getter in this class, so only subclasses can read the current item; it is
	 * null until assigned.
	 */
	protected RowData.Icon marqueeItem;

	protected MarqueeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, MarqueeTextView marqueeText, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.marqueeText = marqueeText;
		this.label = label;
	}

	public abstract void setMarqueeItem(RowData.Icon marqueeItem);
}
