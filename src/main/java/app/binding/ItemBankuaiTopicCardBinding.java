/*
 * Inflates item_bankuai_topic_card and resolves its single list by id. inflate defers attaching so
 * that bind receives the inflated root itself. bind fails with the missing id's resource name
 * rather than returning a binding with a null list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

/**
 * Holds typed references to item_bankuai_topic_card: the horizontal list of an atlas topic.
 */
public final class ItemBankuaiTopicCardBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAtlas;

  private ItemBankuaiTopicCardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAtlas) {
    this.rootView = rootView;
    this.rvAtlas = rvAtlas;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankuaiTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to FrameLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bankuai_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankuaiTopicCardBinding bind(@NonNull View rootView) {
    int id = R.id.rv_atlas;
    RecyclerView rvAtlas = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (rvAtlas == null) {
      // The message carries the resource name, not the raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemBankuaiTopicCardBinding((FrameLayout) rootView, rvAtlas);
  }
}
