/*
 * Abstract data binding for the item_bankuai_topic layout. It exposes the root, a content layout,
 * a topic image and a text view, and holds a Topic. inflate builds the layout through the data
 * binding library and casts the result, while a subclass supplies setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.model2.Topic;

public abstract class BankuaiTopicBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RelativeLayout layoutContent;

  public final ShapeableImageView ivTopic;

  public final TextView tvAll;

  protected Topic viewModel;

  protected BankuaiTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RelativeLayout layoutContent, ShapeableImageView ivTopic,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.layoutContent = layoutContent;
    this.ivTopic = ivTopic;
    // tvAll is filled from the constructor argument named tvTitle.
    this.tvAll = tvTitle;
  }

  public abstract void setViewModel(Topic viewModel);

  public static BankuaiTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankuaiTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates item_bankuai_topic and returns its binding, which is cast here to
    // this type.
    return (BankuaiTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bankuai_topic, root, attachToRoot, component);
  }

  public Topic getViewModel() {
    return viewModel;
  }
}
