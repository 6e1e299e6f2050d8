package com.gh.zqzs.common.view;

import android.view.View;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.analytics.BaseFragment;
import butterknife.ButterKnife;

/**
 * A fragment that knows the activity hosting it (a FragmentHost, e.g. ToolbarActivity): it sets
 * the host toolbar's title and menu, finds the menu's views, and gets the clicks on them in
 * onClickView. In an activity that is no FragmentHost these calls do nothing.
 */
public abstract class HostAwareFragment extends BaseFragment {

    private FragmentHost getFragmentHost() {
        return getActivity() instanceof FragmentHost ? (FragmentHost) getActivity() : null;
    }

    /** Binds the fragment's @BindView fields (its _ViewBinding) before the subclasses read them. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    /** Called when a view of the host's menu is clicked. */
    public void onClickView(View view) {
    }

    /** The title the host's toolbar shows, empty without a host. */
    public String getHostTitle() {
        FragmentHost host = getFragmentHost();
        return host == null ? "" : host.getToolbarTitle();
    }

    public void setHostTitle(@StringRes int resId) {
        FragmentHost host = getFragmentHost();
        if (host != null) host.setToolbarTitle(resId);
    }

    public void setHostProgress(@StringRes int resId) {
        setHostTitle(resId);
    }

    public void setToolbarTitle(@StringRes int resId) {
        setHostTitle(resId);
    }

    public void setTitle(@StringRes int resId) {
        setHostTitle(resId);
    }

    public void setHostSubtitle(String title) {
        FragmentHost host = getFragmentHost();
        if (host != null) host.setSubtitle(title);
    }

    public String getTitle() {
        return getHostTitle();
    }

    public void setTitle(String title) {
        setHostSubtitle(title);
    }

    public void setNavigationTitle(String title) {
        setHostSubtitle(title);
    }

    public void setScreenTitle(String title) {
        setHostSubtitle(title);
    }

    /** Sets the host's menu, a layout of menu views (e.g. R.layout.layout_menu_text). */
    public void setHostStatus(int menuLayoutId) {
        FragmentHost host = getFragmentHost();
        if (host != null) host.setStatus(menuLayoutId);
    }

    /** A view of the host's menu, null without a host or before the menu is set. */
    public View findHostView(int id) {
        FragmentHost host = getFragmentHost();
        return host == null ? null : host.<View>findMenuView(id);
    }

    /** Hides the host's placeholder under the status bar, so the content starts at the top. */
    public void closeHost() {
        FragmentHost host = getFragmentHost();
        if (host != null) host.closeHost();
    }
}
