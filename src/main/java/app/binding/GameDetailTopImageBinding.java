/*
 * Binds the item_game_detail_top_image layout, whose only view is a ShapeableImageView root.
 * rootView, imageView and ivTopImage all refer to that one object, so a change made through any of
 * them changes the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GameDetailTopImageBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView ivTopImage;

  private GameDetailTopImageBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    // Assigned the same reference as imageView, not a separate child view.
    this.ivTopImage = imageView;
  }

  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailTopImageBinding bind(@NonNull View rootView) {
    // Explicit null guard; a root that is not a ShapeableImageView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeableImageView shapeableImageView = (ShapeableImageView) rootView;

    return new GameDetailTopImageBinding((ShapeableImageView) rootView, shapeableImageView);
  }
}
