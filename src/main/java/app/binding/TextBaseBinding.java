/*
 * Abstract data binding with a single text view and a Tag model, which a subclass stores and binds
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.Tag;

public abstract class TextBaseBinding extends ViewDataBinding {
  public final TextView tvText;

  protected Tag mViewModel;

  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  public abstract void setViewModel(Tag viewModel);
}
