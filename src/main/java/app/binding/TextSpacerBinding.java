/*
 * Abstract data-binding holder for a text item with a spacer: it exposes a Space and a text view,
 * and keeps an Article model that a concrete setModel binds and getModel returns.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model2.Article;

public abstract class TextSpacerBinding extends ViewDataBinding {
  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomPainSizeTextView text;

  @Nullable
  protected Article mModel;

  /**
   * The spacer comes before the text, matching the field assignments below.
   */
  protected TextSpacerBinding(@Nullable Object component, @NonNull View root,
      int localFieldCount, @NonNull Space spacer, @NonNull CustomPainSizeTextView text) {
    super(component, root, localFieldCount);
    this.spacer = spacer;
    this.text = text;
  }

  /**
   * Null is accepted; the model is stored in mModel by the implementation.
   */
  public abstract void setModel(@Nullable Article model);

  @Nullable
  public Article getModel() {
    return mModel;
  }
}
