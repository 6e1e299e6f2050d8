/*
 * Binds the item_bankuai_recommend layout, whose root is itself a RecyclerView, so the root and
 * the recyclerView field are the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public final class BlockRecommendBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BlockRecommendBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_bankuai_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockRecommendBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root, hence the explicit guard. A
    // root that is not a RecyclerView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BlockRecommendBinding((RecyclerView) rootView, recyclerView);
  }
}
