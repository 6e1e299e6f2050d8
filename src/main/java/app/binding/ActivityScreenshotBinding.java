/*
 * Wraps the screenshot activity layout so callers reach its four child views through typed fields
 * instead of repeated lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind resolves each child by id and builds the instance, and it can also wrap a tree
 * that was inflated elsewhere. The fields are set once in the private constructor and never
 * change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.FixPhotoViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityScreenshotBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final RelativeLayout indicatorContainer;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final FixPhotoViewPager screenshotPager;

    private ActivityScreenshotBinding(@NonNull RelativeLayout root, @NonNull View backgroundView,
            @NonNull RelativeLayout indicatorContainer, @NonNull TextView indicatorText,
            @NonNull FixPhotoViewPager screenshotPager) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.indicatorContainer = indicatorContainer;
        this.indicatorText = indicatorText;
        this.screenshotPager = screenshotPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be created, and attachment is always
        // false here. Attaching happens below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenshotBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first view that was not found. For example, if tv_indicator is absent the
        // block stops there, the message names that resource, and vp_screenshot is never checked.
        missingId: {
            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            RelativeLayout indicatorContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            TextView indicatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.vp_screenshot;
            FixPhotoViewPager screenshotPager = (FixPhotoViewPager) ViewBindings.findChildViewById(rootView, id);
            if (screenshotPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind accepts only a root of that type, even
            // when all four children were found.
            return new ActivityScreenshotBinding((RelativeLayout) rootView, backgroundView,
                    indicatorContainer, indicatorText, screenshotPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
