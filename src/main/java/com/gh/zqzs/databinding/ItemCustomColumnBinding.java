/*
 * Declares the views and the one bindable RowData variable of a custom column row, leaving
 * setRowData and the binding pass to the concrete subclass.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.gh.zqzs.common.widget.AutoNextLineLinearLayout;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.RowData;

public abstract class ItemCustomColumnBinding extends ViewDataBinding {
  @NonNull
  public final CustomPainSizeTextView subtitleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AutoNextLineLinearLayout functionTagContainerH;

  @NonNull
  public final LinearLayout functionTagContainerV;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppendClickableSpanTextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CustomPainSizeTextView titleView;

  @Bindable
  protected RowData mRowData;

  /**
   * Several parameter names differ from the fields: tagContainerH goes to functionTagContainerH,
   * tagContainerV to functionTagContainerV, contentView to tvContent and hintView to tvHint.
   */
  protected ItemCustomColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
       CustomPainSizeTextView subtitleView, View dividerView, AutoNextLineLinearLayout tagContainerH,
       LinearLayout tagContainerV, ImageView iconView, LinearLayout titleContainer,
       AppendClickableSpanTextView contentView, TextView hintView, CustomPainSizeTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.functionTagContainerH = tagContainerH;
    this.functionTagContainerV = tagContainerV;
    this.iconView = iconView;
    this.tvContent = contentView;
    this.tvHint = hintView;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the value in mRowData, marks it dirty and requests a rebind.
   */
  public abstract void setRowData(@Nullable RowData rowData);

    @Nullable
    public RowData getRowData() {
        return mRowData;
    }

}
