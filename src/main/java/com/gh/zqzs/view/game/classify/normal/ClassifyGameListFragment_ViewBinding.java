/*
 * Extends the list-fragment binding for a classified game list with two parallel groups of
 * controls. One group has hot and last buttons with a classify RecyclerView; the other has screen
 * hot and screen last buttons, screen views and a screen classify RecyclerView. Most clickable
 * views are stored in a field and also wired to onClick(View) through a debounced listener.
 * mAppBar, screenBtn, the containers and gameListContainer are stored only. Every lookup is
 * required, so a missing id or a view of the wrong class throws IllegalStateException during
 * construction.
 */
package com.gh.zqzs.view.game.classify.normal;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ClassifyGameListFragment_ViewBinding extends ListFragment_ViewBinding {
    public ClassifyGameListFragment_ViewBinding(final ClassifyGameListFragment target, View source) {
        // Runs first, so the parent's list bindings are complete before this class adds its own
        // fields and listeners.
        super(target, source);

        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_classify, "field 'mAppBar'", AppBarLayout.class);
        target.classifyContainer = Utils.findRequiredViewAsType(source, R.id.container_classify, "field 'classifyContainer'", RecyclerView.class);
        // One lookup serves both the field and the listener. findRequiredView fetches the view
        // untyped, castView checks that it is a TextView for the field, and the listener is set on
        // that same instance. The description names both uses, so an error message points to
        // either.
        View hotBtn = Utils.findRequiredView(source, R.id.btn_hot, "field 'hotBtn' and method 'onClick'");
        target.hotBtn = Utils.castView(hotBtn, R.id.btn_hot, "field 'hotBtn'", TextView.class);
        hotBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View lastBtn = Utils.findRequiredView(source, R.id.btn_last, "field 'lastBtn' and method 'onClick'");
        target.lastBtn = Utils.castView(lastBtn, R.id.btn_last, "field 'lastBtn'", TextView.class);
        lastBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View screenHotBtn = Utils.findRequiredView(source, R.id.btn_screen_hot, "field 'screenHotBtn' and method 'onClick'");
        target.screenHotBtn = Utils.castView(screenHotBtn, R.id.btn_screen_hot, "field 'screenHotBtn'", TextView.class);
        screenHotBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View screenLastBtn = Utils.findRequiredView(source, R.id.btn_screen_last, "field 'screenLastBtn' and method 'onClick'");
        target.screenLastBtn = Utils.castView(screenLastBtn, R.id.btn_screen_last, "field 'screenLastBtn'", TextView.class);
        screenLastBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // screenBtn gets a field only and no listener, unlike the buttons around it.
        target.screenBtn = Utils.findRequiredViewAsType(source, R.id.btn_screen, "field 'screenBtn'", TextView.class);
        View screenLayout = Utils.findRequiredView(source, R.id.linear_screen, "field 'screenLayout' and method 'onClick'");
        // The view must be a LinearLayout. A layout that declares linear_screen as another class
        // fails this cast, even though the listener would work on any View.
        target.screenLayout = Utils.castView(screenLayout, R.id.linear_screen, "field 'screenLayout'", LinearLayout.class);
        screenLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.screenContainer = Utils.findRequiredViewAsType(source, R.id.container_screen, "field 'screenContainer'", LinearLayout.class);
        target.screenClassifyContainer = Utils.findRequiredViewAsType(source, R.id.container_screen_classify, "field 'screenClassifyContainer'", RecyclerView.class);
        // gameListContainer must be a RecyclerView or a subclass for the cast to pass.
        target.gameListContainer = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'gameListContainer'", RecyclerView.class);
        View filterScreenAnchor = Utils.findRequiredView(source, R.id.filter_screen_anchor, "field 'filterScreenAnchor' and method 'onClick'");
        // filter_screen_anchor and filter_anchor are cast to CheckedTextView, which carries a
        // checked state as well as text. Each also forwards its clicks to onClick.
        target.filterScreenAnchor = Utils.castView(filterScreenAnchor, R.id.filter_screen_anchor, "field 'filterScreenAnchor'", CheckedTextView.class);
        filterScreenAnchor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View filterAnchor = Utils.findRequiredView(source, R.id.filter_anchor, "field 'filterAnchor' and method 'onClick'");
        target.filterAnchor = Utils.castView(filterAnchor, R.id.filter_anchor, "field 'filterAnchor'", CheckedTextView.class);
        filterAnchor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
