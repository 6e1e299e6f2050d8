/*
 * Abstract data-binding holder for a game exchange list item. It exposes the inflated views as
 * final fields, including the nested PieceGameIconBinding, and keeps a Game model for a concrete
 * subclass's setModel to store and bind. Callers create it through inflate: the short overload
 * supplies DataBindingUtil's default component to the deprecated overload, which inflates the
 * layout and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.model2.Game;

public abstract class ExchangeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PieceGameIconBinding toolbar;

  @NonNull
  public final CustomPainSizeTextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShrinkWrapLinearLayout wrapper;

  @Nullable
  protected Game mModel;

  /**
   * root_ is the item's ConstraintLayout and ends up in gameContainer. localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields. ivIcon, tvName and
   * divider come from the layout, not from the nested toolbar binding.
   */
  protected ExchangeItemBinding(@Nullable Object component, @NonNull View root,
      int localFieldCount, @NonNull ConstraintLayout root_, @NonNull PieceGameIconBinding toolbar,
      @NonNull ImageView ivIcon, @NonNull LinearLayout container,
      @NonNull ShrinkWrapLinearLayout wrapper, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull CustomPainSizeTextView tvName,
      @NonNull View divider) {
    super(component, root, localFieldCount);
    this.gameContainer = root_;
    this.toolbar = toolbar;
    this.ivIcon = ivIcon;
    this.container = container;
    this.wrapper = wrapper;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.divider = divider;
  }

  /**
   * Annotated to accept null; getModel returns whatever the implementation leaves in mModel.
   */
  public abstract void setModel(@Nullable Game model);

  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component as the deprecated overload's component argument.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates item_change_game_v8_exchange and returns its binding, attaching the
   * view to root only when attachToRoot is true. The cast throws ClassCastException if that layout
   * is bound by a class that is not an ExchangeItemBinding.
   */
  @NonNull
  @Deprecated
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ExchangeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_v8_exchange, root, attachToRoot, component));
  }

    @Nullable
    public Game getModel() {
        // Null until an implementation stores a model.
        return mModel;
    }

}
