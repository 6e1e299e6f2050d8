/*
 * Abstract data-binding base for a category title item backed by a NewClassify.FirstCategory view
 * model; it has no view fields of its own. Inflation goes through ViewDataBinding.inflateInternal,
 * and the three-argument overload passes the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.NewClassify;

import com.beieryouxi.zqyxh.R;

public abstract class ItemTagTitleBinding extends ViewDataBinding {
    protected NewClassify.FirstCategory viewModel;

    protected ItemTagTitleBinding(final Object bindingComponent, final View root,
            final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemTagTitleBinding inflate(final LayoutInflater inflater,
            final ViewGroup container, final boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTagTitleBinding inflate(final LayoutInflater inflater,
            final ViewGroup container, final boolean attachToParent,
            final Object component) {
        // The cast relies on inflateInternal returning the binding generated for item_tag_title.
        return (ItemTagTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tag_title, container, attachToParent,
            component);
    }

    public abstract void setViewModel(NewClassify.FirstCategory item);

  /**
   * Returns the protected viewModel field as it stands, without triggering any rebind.
   */
  public NewClassify.FirstCategory getViewModel() {
    return viewModel;
  }
}
