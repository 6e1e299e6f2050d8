/*
 * Binds fragment_topic_container: a toolbar area, a content frame and two included state layouts.
 * bind finds each child by id and wraps the two included roots in their own bindings,
 * ErrorViewBinding and LoadingRetryBinding, so callers reach their inner views through
 * pieceLoadError and pieceReload. Any missing id ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ToolbarView;

/**
 * 专题容器布局
 */
public final class TopicContainerBinding {
    private final LinearLayout rootView;

    public final FrameLayout contentContainer;

    /**
     * Bindings for included layouts, each built by its own bind from the root view of the include.
     */
    public final ErrorViewBinding pieceLoadError;

    public final LoadingRetryBinding pieceReload;

    public final ToolbarView toolbar;

    public final LinearLayout toolbarContainer;

    private TopicContainerBinding(LinearLayout rootView, FrameLayout contentContainer,
            ErrorViewBinding pieceLoadError, LoadingRetryBinding pieceReload, ToolbarView toolbar,
            LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.pieceLoadError = pieceLoadError;
        this.pieceReload = pieceReload;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TopicContainerBinding inflate(LayoutInflater inflater) {
        // Inflates detached with a null parent, so the root's layout attributes are not resolved
        // against a parent and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    public static TopicContainerBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflates detached; parent only lends layout parameters, and the addView below
        // attaches when asked, which needs a non-null parent.
        final View view = inflater.inflate(R.layout.fragment_topic_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TopicContainerBinding bind(final View view) {
        int id;
        missingId: {
            id = R.id.content_container;
            final FrameLayout contentContainer = ViewBindings.findChildViewById(view, R.id.content_container);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.piece_load_error;
            // The included root is found as a plain View and then handed to the nested bind.
            final View pieceLoadError = ViewBindings.findChildViewById(view, R.id.piece_load_error);
            if (pieceLoadError == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so any exception it throws escapes
            // here, ahead of the later checks.
            final ErrorViewBinding pieceLoadErrorBinding = ErrorViewBinding.bind(pieceLoadError);
            id = R.id.piece_reload;
            final View pieceReload = ViewBindings.findChildViewById(view, R.id.piece_reload);
            if (pieceReload == null) {
                break missingId;
            }
            final LoadingRetryBinding pieceReloadBinding = LoadingRetryBinding.bind(pieceReload);
            id = R.id.toolbar;
            final ToolbarView toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            final LinearLayout toolbarContainer = ViewBindings.findChildViewById(view, R.id.toolbar_container);
            // The last check is inverted: a hit returns the binding, and a miss leaves the block
            // with toolbar_container as the id.
            if (toolbarContainer != null) {
                return new TopicContainerBinding(
                        (LinearLayout)view, contentContainer, pieceLoadErrorBinding, pieceReloadBinding, toolbar, toolbarContainer);
            }
        }
        // Reached only after a break; it reports the id recorded just before the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
