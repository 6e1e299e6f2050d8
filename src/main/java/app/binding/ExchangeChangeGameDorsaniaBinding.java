/*
 * Gives callers typed references to the text views and divider of one exchange row. inflate
 * creates the row layout and passes its root to bind. bind resolves each child by id and packs the
 * views into a new holder whose fields cannot be reassigned. Each call yields an independent
 * holder tied to the view tree it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

/**
 * Holds the views of item_exchange_change_game_dorsania; all five are required, and binding fails at
 * the first one absent.
 */
public final class ExchangeChangeGameDorsaniaBinding {
  public final View dividerView;

  private final ConstraintLayout rootView;

  public final TextView exchangeText;

  public final TextView dorsaniaContentText;

  public final CustomPainSizeTextView dorsaniaTitleText;

  public final TextView tvValue;

  private ExchangeChangeGameDorsaniaBinding(ConstraintLayout rootView,
      TextView exchangeText, TextView dorsaniaContentText,
      CustomPainSizeTextView dorsaniaTitleText, TextView valueText,
      View dividerView) {
    this.rootView = rootView;
    this.exchangeText = exchangeText;
    this.dorsaniaContentText = dorsaniaContentText;
    this.dorsaniaTitleText = dorsaniaTitleText;
    this.tvValue = valueText;
    this.dividerView = dividerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExchangeChangeGameDorsaniaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, so bind
    // always receives the inflated item view and never the parent.
    View root = inflater.inflate(R.layout.item_exchange_change_game_dorsania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeChangeGameDorsaniaBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is tv_exchange, tv_dorsania_content, tv_dorsania_title, tv_value,
    // view_divider. For example, if tv_value and view_divider are both absent, the block exits
    // with id still set to tv_value, so that is the name in the exception.
    missingId: {
      id = R.id.tv_exchange;
      TextView exchangeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.tv_dorsania_content;
      TextView dorsaniaContentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaContentText == null) {
        break missingId;
      }

      id = R.id.tv_dorsania_title;
      CustomPainSizeTextView dorsaniaTitleText = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Adding a view means adding a lookup above, a constructor parameter and an argument here,
      // all in matching positions. The root cast assumes a ConstraintLayout.
      return new ExchangeChangeGameDorsaniaBinding((ConstraintLayout) rootView, exchangeText,
          dorsaniaContentText, dorsaniaTitleText, valueText, dividerView);
    }
    // Converts the id that caused the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
