/*
 * Wires the fragment's views to its fields once its layout is inflated. The superclass constructor
 * binds the inherited list fields first; then each filter button and the size container are looked
 * up by id, cast, stored on the fragment, and given a debouncing click listener. Every listener
 * here, including the one on the blank area, forwards to the single fragment.onClick(View), so
 * that method must tell the views apart by the view it receives. A missing id or a view of the
 * wrong type fails while binding, not on first use.
 */
package com.gh.zqzs.view.game.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class TagGameListFragment_ViewBinding extends ListFragment_ViewBinding {

    @UiThread
    public TagGameListFragment_ViewBinding(TagGameListFragment fragment, View view) {
        // Binds the fields inherited from the list fragment before any of the subclass-specific
        // ones below are set.
        super(fragment, view);
        fragment.mAppBar = Utils.findRequiredViewAsType(view, R.id.app_bar_tag, "field 'mAppBar'", AppBarLayout.class);
        // findRequiredView fails with the quoted description if the layout lacks this id; the
        // description names both the field and the click method because this one view serves as
        // each.
        View view1 = Utils.findRequiredView(view, R.id.btn_hot, "field 'hotBtn' and method 'onClick'");
        // castView checks that the found view really is a TextView before it is stored, so a
        // layout change to another widget type fails here.
        fragment.hotBtn = Utils.castView(view1, R.id.btn_hot, "field 'hotBtn'", TextView.class);
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.btn_last, "field 'lastBtn' and method 'onClick'");
        fragment.lastBtn = Utils.castView(view2, R.id.btn_last, "field 'lastBtn'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_size, "field 'sizeBtn' and method 'onClick'");
        fragment.sizeBtn = Utils.castView(view3, R.id.btn_size, "field 'sizeBtn'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // The size container is bound only as a field and gets no click listener, unlike the
        // buttons around it.
        fragment.allSizeContainer = Utils.findRequiredViewAsType(view, R.id.container_all_size, "field 'allSizeContainer'", LinearLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.btn_all_size, "field 'allSizeBtn' and method 'onClick'");
        fragment.allSizeBtn = Utils.castView(view4, R.id.btn_all_size, "field 'allSizeBtn'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // Field names are ordinal while ids are not: secondBtn is btn_20m, thirdBtn btn_50m,
        // forthBtn btn_100m and fifthBtn btn_500m, so keep this pairing in mind when renaming
        // either side.
        View view5 = Utils.findRequiredView(view, R.id.btn_20m, "field 'secondBtn' and method 'onClick'");
        fragment.secondBtn = Utils.castView(view5, R.id.btn_20m, "field 'secondBtn'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.btn_50m, "field 'thirdBtn' and method 'onClick'");
        fragment.thirdBtn = Utils.castView(view6, R.id.btn_50m, "field 'thirdBtn'", TextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.btn_100m, "field 'forthBtn' and method 'onClick'");
        fragment.forthBtn = Utils.castView(view7, R.id.btn_100m, "field 'forthBtn'", TextView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.btn_500m, "field 'fifthBtn' and method 'onClick'");
        fragment.fifthBtn = Utils.castView(view8, R.id.btn_500m, "field 'fifthBtn'", TextView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        View view9 = Utils.findRequiredView(view, R.id.btn_more, "field 'moreBtn' and method 'onClick'");
        fragment.moreBtn = Utils.castView(view9, R.id.btn_more, "field 'moreBtn'", TextView.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
        // The blank view is never kept in a field; only its listener is attached, and its clicks
        // also arrive at onClick.
        Utils.findRequiredView(view, R.id.view_blank, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });
    }
}
