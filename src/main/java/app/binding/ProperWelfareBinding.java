/*
 * Holds the ll_welfares view of a layout whose views are added straight into a given parent.
 * inflate places the layout's views into the parent and then binds against the parent itself, so
 * the parent becomes rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ProperWelfareBinding {
  private final View rootView;

  public final LinearLayout llWelfares;

  private ProperWelfareBinding(View rootView, LinearLayout llWelfares) {
    this.rootView = rootView;
    this.llWelfares = llWelfares;
  }

  public static ProperWelfareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_welfares;
      LinearLayout llWelfares = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWelfares == null) {
        break missingId;
      }

      return new ProperWelfareBinding(rootView, llWelfares);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProperWelfareBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent is required because the layout's views attach directly to it. Binding against the
    // parent is what lets ll_welfares be found among them.
    inflater.inflate(R.layout.item_game_detail_proper_welfare, parent);
    return bind(parent);
  }
}
