/*
 * Declares the abstract data-binding base for the item_change_game_record layout. It holds the
 * views the layout exposes, including a nested PieceGameIconBinding for an included layout, and
 * the ChangeGameRecord shown in the row. Callers inflate it through the static inflate methods,
 * which delegate to ViewDataBinding.inflateInternal. The concrete subclass that inflateInternal
 * returns supplies setData.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.data.ChangeGameRecord;

public abstract class ChangeGameRecordBinding extends ViewDataBinding {
  @NonNull
  public final PieceGameIconBinding includedBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShrinkWrapLinearLayout shrinkLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomPainSizeTextView customTextView;

  /**
   * getData returns this field, and this class never writes it, so it stays null until an
   * implementation of setData stores a value.
   */
  protected ChangeGameRecord mData;

  protected ChangeGameRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieceGameIconBinding includedBar, ImageView icon, ShrinkWrapLinearLayout shrinkLayout,
      TextView tvDesc, CustomPainSizeTextView customTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.icon = icon;
    this.shrinkLayout = shrinkLayout;
    this.tvDesc = tvDesc;
    this.customTextView = customTextView;
  }

  /**
   * Implementations store the record and schedule the views to refresh from it. Null is allowed.
   */
  public abstract void setData(@Nullable ChangeGameRecord data);

  @NonNull
  public static ChangeGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, so most callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_change_game_record and lets the data-binding runtime choose and build the
    // generated subclass that matches the layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_record, root, attachToRoot, component);
  }

    @Nullable
    public ChangeGameRecord getData() {
        return mData;
    }

}
