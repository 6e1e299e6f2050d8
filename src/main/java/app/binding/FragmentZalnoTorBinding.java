/*
 * Wraps a layout whose root view is itself a RecyclerView, so bind does no child lookup and simply
 * casts the root. Both rootView and recyclerView refer to that same list view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public final class FragmentZalnoTorBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private FragmentZalnoTorBinding(RecyclerView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentZalnoTorBinding bind(View rootView) {
    // Rejects a null root up front with an exception naming the parameter; a non-null root that is
    // not a RecyclerView fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentZalnoTorBinding((RecyclerView) rootView, recyclerView);
  }

  public static FragmentZalnoTorBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the new view gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentZalnoTorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout read is fragment_recycling_transaction; parent only supplies layout params here,
    // and the view is added to it below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycling_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
