/*
 * Declares a choice-tab banner entry whose small game row is an included binding. The
 * ChoiceCategory.Data that the subclass binds arrives through setPresenter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.ChoiceCategory;
import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract base for a banner entry of the game library's choice tab (item_big_image_and_game):
 * the big image above the included small game row.
 */
public abstract class ItemGameSmallBinding extends ViewDataBinding {
  /**
   * An included binding, not a View; its own views are reached through it.
   */
  public final GameItemBinding5 itemGameSmall;

  public final ShapeableImageView ivIcon;

  protected ChoiceCategory.Data mPresenter;

  protected ItemGameSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GameItemBinding5 itemGameSmall, ShapeableImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGameSmall = itemGameSmall;
    this.ivIcon = ivIcon;
  }

  public abstract void setPresenter(ChoiceCategory.Data presenter);

  public static ItemGameSmallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast needs the mapper's class for item_big_image_and_game to extend this one; the
    // default component keeps app-wide adapters in effect.
    return (ItemGameSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_big_image_and_game, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
