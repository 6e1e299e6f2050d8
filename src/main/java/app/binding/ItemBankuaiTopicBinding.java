/*
 * View-binding holder for a layout whose root is itself the RecyclerView, so the same view is
 * exposed both as list and through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public final class ItemBankuaiTopicBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ItemBankuaiTopicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankuaiTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand when asked; the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bankuai_horizontal_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankuaiTopicBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check a holder with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the cast requires the passed view to be a RecyclerView, else
    // ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new ItemBankuaiTopicBinding((RecyclerView) rootView, list);
  }
}
