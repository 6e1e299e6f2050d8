/*
 * Binds a web-content screen to typed references for an error text, a loading view, a
 * swipe-refresh layout and a web view found under a FrameLayout root. inflate creates the layout,
 * optionally attaches it to a parent and passes the root to bind. bind looks up the four ids in
 * order and throws on the first one that is missing. Once constructed, each reference is final and
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public final class WelfareBinding {

    private final FrameLayout rootView;

    public final TextView errorText;

    public final LoadingView loadingView;

    public final SwipeRefreshLayout refreshLayout;

    public final DWebView webView;

    private WelfareBinding(FrameLayout rootView, TextView errorText, LoadingView loadingView
        , SwipeRefreshLayout refreshLayout, DWebView webView) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a parent and is not attached.
     */
    public static WelfareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelfareBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed for layout params only; attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up error, loading, refresh_layout and webview in that order under the root; the root
     * must be a FrameLayout or the final cast throws.
     */
    public static WelfareBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing id, so only
        // the throw after the block runs.
        missingId:
        {
            id = R.id.error;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            DWebView webView = (DWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WelfareBinding((FrameLayout) rootView, errorText, loadingView, refreshLayout,
                    webView);
        }
        // For example, if error and loading are found but refresh_layout is not, id is
        // R.id.refresh_layout and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
