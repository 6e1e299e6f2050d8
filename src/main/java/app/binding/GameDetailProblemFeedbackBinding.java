/*
 * Defines a view-binding holder for item_game_detail_problem_feedback, whose content is inflated
 * straight into a caller-supplied parent. inflate adds the layout to the parent and then binds
 * against that parent, so the parent serves as the binding's root. Only one child, the feedback
 * LinearLayout, is looked up. If it is absent, a NullPointerException names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

public final class GameDetailProblemFeedbackBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llFeedbackContainer;

  private GameDetailProblemFeedbackBinding(@NonNull View rootView,
      @NonNull LinearLayout llFeedbackContainer) {
    this.rootView = rootView;
    this.llFeedbackContainer = llFeedbackContainer;
  }

  @NonNull
  public static GameDetailProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are placed directly inside it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the search below runs over the
    // parent's children.
    inflater.inflate(R.layout.item_game_detail_problem_feedback, parent);
    // Binds against the parent rather than the inflated view, which makes parent the rootView
    // stored in the binding.
    return bind(parent);
  }

  @NonNull
  public static GameDetailProblemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_feedback_container;
      LinearLayout llFeedbackContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContainer == null) {
        break missingId;
      }

      return new GameDetailProblemFeedbackBinding(rootView, llFeedbackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
