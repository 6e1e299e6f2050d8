/*
 * Base binding for a topic header holding a count view and one Topic variable. The subclass builds
 * the displayed text from that topic.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Topic;

public abstract class ItemTopicNewBinding extends ViewDataBinding {

  @NonNull
  public final TextView countView;

  @Bindable
  protected Topic mTopic;

  protected ItemTopicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
  }

  public abstract void setTopic(@Nullable Topic topic);
}
