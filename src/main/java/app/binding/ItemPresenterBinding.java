/*
 * Abstract binding with no views beyond the root and one protected Recommend variable, presenter,
 * which is left for subclasses to use.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.Recommend;

public abstract class ItemPresenterBinding extends ViewDataBinding {

	protected Recommend presenter;

	protected ItemPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
