/*
 * Abstract binding that keeps one extra View, contentView, beside the root passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding2 extends ViewDataBinding {

	public final View contentView;

	protected SingleViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, View contentView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentView = contentView;
	}

}
