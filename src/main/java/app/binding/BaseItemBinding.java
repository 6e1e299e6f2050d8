/*
 * Abstract data-binding base for list items bound to an ActivityAwardRecord, kept in item; each
 * subclass implements setItem to supply it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model2.ActivityAwardRecord;

public abstract class BaseItemBinding extends ViewDataBinding {

  protected ActivityAwardRecord item;

  protected BaseItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
    }

  public abstract void setItem(ActivityAwardRecord item);

}
