/*
 * Binds a layout that holds a DWebView and an included load-error piece. inflate builds
 * fragment_change_game_exchange_rule. bind finds both children by ID, wraps the error piece in its
 * own ErrorViewBinding and throws naming the first view missing. The root must be a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
  @NonNull
  public final ErrorViewBinding loadErrorBinding;

  /**
   * Refers to the same ErrorViewBinding object as loadErrorBinding, since the constructor assigns
   * both from one argument.
   */
  public final ErrorViewBinding pieceLoadError;

  @NonNull
  public final DWebView webView;

  @NonNull
  private final FrameLayout rootView;

  private WebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorViewBinding loadErrorBinding, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loadErrorBinding = loadErrorBinding;
    this.pieceLoadError = loadErrorBinding;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; when attaching, the root
    // is added to the parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_change_game_exchange_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.piece_load_error;
      View loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }
      // The nested bind runs before the web view lookup, so a failure inside the error piece comes
      // out of ErrorViewBinding.bind first.
      ErrorViewBinding loadErrorBinding = ErrorViewBinding.bind(loadError);

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((FrameLayout) rootView, loadErrorBinding, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
