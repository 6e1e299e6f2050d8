/*
 * Abstract binding for a topic header image row. It exposes a left image, a main picture and a
 * description view, and keeps the bound Topic in a protected field. The implementing subclass
 * writes that field through setTopic and reads it while binding, and getTopic returns it, which is
 * null until set.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Topic;

public abstract class ItemTopImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final CustomPainSizeTextView descText;

  @Bindable
  protected Topic topic;

  protected ItemTopImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImageView, ImageView pictureView, CustomPainSizeTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.pictureView = pictureView;
    this.descText = descText;
  }

  public abstract void setTopic(@Nullable Topic topic);

  public Topic getTopic() {
    return topic;
  }
}
