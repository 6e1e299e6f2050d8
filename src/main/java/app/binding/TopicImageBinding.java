/*
 * Abstract data-binding base for the top image of a vertical topic, holding a shapeable image and
 * a text view with clickable spans. A subclass implements setModel and keeps the topic in mModel,
 * which getModel returns and which is null until set. Both inflate methods build
 * item_top_image_for_vertical_topic and pass the caller's root and attach flag straight through.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Topic;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TopicImageBinding extends ViewDataBinding {
  @NonNull
  public final AppendClickableSpanTextView contentText;

  @NonNull
  public final ShapeableImageView topImage;

  protected Topic mModel;

  protected TopicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView topImage, AppendClickableSpanTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.contentText = contentText;
  }

  public abstract void setModel(@Nullable Topic model);

  @NonNull
  public static TopicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_top_image_for_vertical_topic, root, attachToRoot, component);
  }

  public Topic getModel() {
    return mModel;
  }
}
