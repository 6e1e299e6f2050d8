/*
 * Holds the image and two text views of activity_launch_screen together with its FrameLayout root.
 * inflate builds the layout, optionally attaches it and calls bind, which finds the views in a
 * fixed order and throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class LaunchScreenBinding {
    public final ImageView ivLaunchScreen;
    public final TextView tvClose;
    public final TextView tvLaunchScreenSkip;
    private final FrameLayout rootView;

    private LaunchScreenBinding(FrameLayout rootView,
                                ImageView ivLaunchScreen,
                                TextView tvClose,
                                TextView tvLaunchScreenSkip) {
        this.rootView = rootView;
        this.ivLaunchScreen = ivLaunchScreen;
        this.tvClose = tvClose;
        this.tvLaunchScreenSkip = tvLaunchScreenSkip;
    }

    public static LaunchScreenBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The layout is inflated detached so that bind receives the FrameLayout itself rather than
        // parent; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_launch_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LaunchScreenBinding bind(View rootView) {
        // Lookups run image, close, skip; id is updated before each one so the failure path
        // reports the view that was not found.
        int id = R.id.iv_launch_screen;
        ImageView ivLaunchScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLaunchScreen != null) {
            id = R.id.tv_close;
            TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClose != null) {
                id = R.id.tv_launch_screen_skip;
                TextView tvLaunchScreenSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLaunchScreenSkip != null) {
                    // A root that is not a FrameLayout fails this cast.
                    return new LaunchScreenBinding((FrameLayout) rootView, ivLaunchScreen, tvClose, tvLaunchScreenSkip);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Returns the root view that bind received.
     */
    public FrameLayout getRootView() {
        return rootView;
    }
}
