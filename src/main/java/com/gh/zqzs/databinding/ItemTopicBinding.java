/*
 * Base binding for a topic item with a picture, a content block and a text view exposed as
 * moreView, driven by one Topic variable. The subclass does the binding.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Topic;

public abstract class ItemTopicBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView moreView;

  @Bindable
  protected Topic mTopic;

  /**
   * Only the content layout, picture and more views are exposed as public fields.
   */
  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerMain, RelativeLayout contentLayout, ImageView pictureView, TextView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.pictureView = pictureView;
    this.moreView = moreView;
  }

  public abstract void setTopic(@Nullable Topic topic);
}
