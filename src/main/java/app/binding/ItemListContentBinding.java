/*
 * Abstract data-binding base exposing a LinearLayout, a RecyclerView and two TextViews, plus a
 * Topic variable for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Topic;

public abstract class ItemListContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView emptyText;

  /**
   * No setter is declared here; subclasses assign it.
   */
  protected Topic mItem;

  protected ItemListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RecyclerView list, TextView title, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.title = title;
    this.emptyText = emptyText;
  }
}
