/*
 * View binding for the game detail dialog's layout. inflate builds the view tree and hands the
 * root to bind, which looks up the four child views in turn and wraps them with the root in an
 * immutable holder. A layout missing any of them fails at once with a NullPointerException naming
 * the view's id, so no half-filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.js.DWebView;

/**
 * View binding for the game detail dialog: a title, a close button and the web view that shows
 * the detail's html, in a container whose height follows the page.
 */
public final class DialogGameDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final DWebView webView;

    private DialogGameDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
                                    @NonNull TextView tvTitle, @NonNull ImageView btnClose, @NonNull DWebView webView) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGameDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. This means parent must
        // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_game_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id at the
        // first missing view. For example, if only web_view is absent, the first three lookups
        // pass and the error names web_view.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout. Any other
            // root throws ClassCastException here.
            return new DialogGameDetailBinding((ConstraintLayout) rootView, clContainer, tvTitle, btnClose, webView);
        }
        // getResourceName gives the id's full resource name, in the form package:id/entry, so the
        // message pinpoints which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
