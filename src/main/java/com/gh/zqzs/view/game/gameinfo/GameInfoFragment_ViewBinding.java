/*
 * Connects a game-info fragment's pager, tabs, app bar and five clickable views when constructed,
 * and releases them in unbind. Each clickable view gets a debouncing listener forwarding to
 * fragment.onViewClick, which tells them apart by the view passed in. The constructor keeps the
 * fragment in target and each clickable view in its own field so unbind can later detach the
 * listeners and clear references.
 */
package com.gh.zqzs.view.game.gameinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class GameInfoFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; null marks the binding as already
     * released.
     */
    private GameInfoFragment target;
    /**
     * Kept only so unbind can detach the comment button's listener.
     */
    private View viewComment;
    private View viewBack;
    private View viewCollect;
    private View viewDownload;
    private View viewSearch;

    @UiThread
    public GameInfoFragment_ViewBinding(GameInfoFragment fragment, View view) {
        this.target = fragment;
        fragment.viewPager = Utils.d(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        fragment.tabLayout = Utils.d(view, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        fragment.appBar = Utils.d(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // The chained assignment keeps the comment button both in the local used just below and in
        // the field unbind needs.
        View view1 = viewComment = Utils.findRequiredView(view, R.id.btn_comment, "field 'commentBtn' and method 'onViewClick'");
        fragment.commentBtn = Utils.a(view1, R.id.btn_comment, "field 'commentBtn'", ImageView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClick(view);
            }
        });
        (viewBack = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClick(view);
            }
        });
        (viewCollect = Utils.findRequiredView(view, R.id.iv_collect, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClick(view);
            }
        });
        (viewDownload = Utils.findRequiredView(view, R.id.btn_download, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClick(view);
            }
        });
        (viewSearch = Utils.findRequiredView(view, R.id.iv_search, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        GameInfoFragment target = this.target;
        // Returning early when target is already null makes a second unbind harmless; without it
        // that call would dereference the view fields nulled the first time.
        if (target == null) return;
        this.target = null;
        // Nulling the fragment's view fields drops its references to the old layout, so later use
        // sees null rather than a stale view.
        target.viewPager = null;
        target.tabLayout = null;
        target.appBar = null;
        target.commentBtn = null;
        // Removing each listener stops clicks on a still-attached view from reaching the fragment
        // after release; nulling the field then drops the binding's own reference.
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewDownload.setOnClickListener(null);
        viewDownload = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
