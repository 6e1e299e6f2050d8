/*
 * Abstract data-binding base holding one ShapeableImageView and a SelectedClassifyGame item
 * variable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.SelectedClassifyGame;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemShapeImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Assigned by the subclass's setItem and returned as is by getItem.
   */
  protected SelectedClassifyGame mItem;

  protected ItemShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setItem(@Nullable SelectedClassifyGame item);

  public SelectedClassifyGame getItem() {
    return mItem;
  }
}
