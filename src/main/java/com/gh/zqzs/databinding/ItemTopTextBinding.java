/*
 * Base binding for a row item that shows a title, a subtitle, an icon and an expandable content
 * text, all driven by one RowData variable. Subclasses supply setRowData and the code that fills
 * the views. This class holds the view references and the current row that those subclasses read.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.RowData;

public abstract class ItemTopTextBinding extends ViewDataBinding {

  @NonNull
  public final CustomPainSizeTextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ExpendTextView tvContent;

  @NonNull
  public final CustomPainSizeTextView titleView;

  @Bindable
  protected RowData mRowData;

  /**
   * The contentView argument is exposed as the public field tvContent.
   */
  protected ItemTopTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPainSizeTextView subtitleView, ImageView iconView, LinearLayout titleContainer,
      ExpendTextView contentView, CustomPainSizeTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.tvContent = contentView;
    this.titleView = titleView;
  }

  public abstract void setRowData(@Nullable RowData rowData);

    /**
     * Returns the row last stored in mRowData, or null if none has been set.
     */
    @Nullable
    public RowData getRowData() {
        return mRowData;
    }

}
