/*
 * Binds an already-inflated loading and retry layout whose root is a FrameLayout, exposing a
 * LoadingView and a retry TextView; there is no inflate method. The root fills both the private
 * rootView and the public container field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;

import androidx.viewbinding.ViewBindings;

public final class LoadingRetryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView retryText;

  private LoadingRetryBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
      @NonNull FrameLayout container, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.container = container;
    this.retryText = retryText;
  }

  @NonNull
  public static LoadingRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast comes after the loading_view lookup, so a missing loading_view is reported as a
      // missing id before a wrong root type can raise ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.retry_tv;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // container is passed twice: once as the root and once as the public field.
      return new LoadingRetryBinding(container, loadingView, container, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
