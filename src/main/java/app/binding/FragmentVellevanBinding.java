/*
 * Binds the fragment_vellevan layout. inflate inflates it, optionally attaches it to a parent, and
 * passes the root to bind. bind finds the tab container, indicator, tab strip and pager by id, in
 * that order. A missing view stops the lookups and raises a NullPointerException naming its id;
 * otherwise the root is cast to LinearLayout and wrapped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the vellevan screen with tab strip, indicator and pager.
 */
public final class FragmentVellevanBinding {

    /**
     * The root passed to bind, cast to LinearLayout only after all four children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTabs;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TabLayout tlTabs;

    @NonNull
    public final ControllableViewPager viewPager;


    private FragmentVellevanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTabs, @NonNull TabIndicatorView tabIndicator, @NonNull TabLayout tlTabs, @NonNull ControllableViewPager viewPager) {
        this.rootView = rootView;
        this.flTabs = flTabs;
        this.tabIndicator = tabIndicator;
        this.tlTabs = tlTabs;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVellevanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent sets layout params without attaching; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_vellevan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVellevanBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Example: if fl_tabs is present but tab_indicator is absent, the break leaves id equal to
        // R.id.tab_indicator, tl_tabs and viewPager are never looked up, and the message names
        // tab_indicator.
        missingId:
        {
            id = R.id.fl_tabs;
            FrameLayout flTabs = ViewBindings.findChildViewById(rootView, id);
            if (flTabs == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ControllableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentVellevanBinding((LinearLayout) rootView, flTabs, tabIndicator, tlTabs,
                    viewPager);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
