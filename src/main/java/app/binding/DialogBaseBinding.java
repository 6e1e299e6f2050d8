/*
 * Abstract data binding for a dialog layout. It holds the title, message, hint and action views,
 * an included game icon block and a MyTradeBuyin model. A subclass sets the model through
 * setViewModel and does the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.MyTradeBuyin;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final View divider;

  /**
   * Binding of an included layout rather than a plain view.
   */
  public final ItemGameIconBinding2 includedBlock;

  public final RelativeLayout layoutAction;

  public final RelativeLayout layoutContent;

  public final RelativeLayout layoutFooter;

  public final RelativeLayout layoutRoot;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvCount;

  public final TextView tvDesc;

  public final TextView tvExtra;

  public final TextView tvHint;

  public final TextView tvMessage;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Read back through getViewModel; only a subclass writes it.
   */
  protected MyTradeBuyin mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations. A subclass must pass views
   * in this constructor order, starting with tvTitle and ending with layoutRoot.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, RelativeLayout layoutContent, TextView tvDesc, RelativeLayout layoutAction,
      View divider, ItemGameIconBinding2 includedBlock, RelativeLayout layoutFooter,
      TextView tvConfirm, TextView tvCancel, TextView tvMessage, TextView tvHint,
      TextView tvSubtitle, TextView tvExtra, TextView tvCount, RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.layoutContent = layoutContent;
    this.tvDesc = tvDesc;
    this.layoutAction = layoutAction;
    this.divider = divider;
    this.includedBlock = includedBlock;
    this.layoutFooter = layoutFooter;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvExtra = tvExtra;
    this.tvCount = tvCount;
    this.layoutRoot = layoutRoot;
  }

  public MyTradeBuyin getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(MyTradeBuyin viewModel);
}
