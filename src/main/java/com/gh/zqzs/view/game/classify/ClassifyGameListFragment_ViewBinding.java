/*
 * Connects ClassifyGameListFragment to its layout. After the superclass binds its views, the
 * constructor looks up each required view by id and type and stores it in a fragment field. For
 * views that take taps, it installs a debounced listener that forwards to the fragment's single
 * onClick. The views form a plain set (hot, last, size, and the all-size through more buttons) and
 * a screen set under matching ids with a screen prefix, plus two blank views that only carry the
 * click handler. Because every listener calls the same onClick, the fragment must tell taps apart
 * from the view it receives.
 */
package com.gh.zqzs.view.game.classify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.arch.paging.ListFragment_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ClassifyGameListFragment_ViewBinding extends ListFragment_ViewBinding {
  @UiThread
  public ClassifyGameListFragment_ViewBinding(final ClassifyGameListFragment target, View source) {
    // The superclass constructor runs first, so its shared bindings are in place before these
    // subclass fields are filled.
    super(target, source);

    // A lookup whose view is absent from source throws, and the quoted field text becomes part of
    // that error, so a layout that drops one of these ids fails here at bind time.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_classify, "field 'mAppBar'", AppBarLayout.class);
    target.classifyContainer = Utils.findRequiredViewAsType(source, R.id.container_classify, "field 'classifyContainer'", RecyclerView.class);
    // One local view is reused for each click target: it is found once, cast into the field, then
    // given its listener, so the field and the listener always refer to the same view.
    View view;
    // The description names both the field and onClick because this one lookup serves both;
    // castView throws if the view under btn_hot is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_hot, "field 'hotBtn' and method 'onClick'");
    target.hotBtn = Utils.castView(view, R.id.btn_hot, "field 'hotBtn'", TextView.class);
    // A tap that arrives before the previous one has been processed is dropped, so a fast double
    // tap reaches onClick once; target is declared final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last and hot buttons route to the same onClick; only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'lastBtn' and method 'onClick'");
    target.lastBtn = Utils.castView(view, R.id.btn_last, "field 'lastBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The screen buttons mirror the plain ones under ids prefixed btn_screen_, each bound and
    // wired the same way.
    view = Utils.findRequiredView(source, R.id.btn_screen_hot, "field 'screenHotBtn' and method 'onClick'");
    target.screenHotBtn = Utils.castView(view, R.id.btn_screen_hot, "field 'screenHotBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_last, "field 'screenLastBtn' and method 'onClick'");
    target.screenLastBtn = Utils.castView(view, R.id.btn_screen_last, "field 'screenLastBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_size, "field 'sizeBtn' and method 'onClick'");
    target.sizeBtn = Utils.castView(view, R.id.btn_size, "field 'sizeBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_size, "field 'screenSizeBtn' and method 'onClick'");
    target.screenSizeBtn = Utils.castView(view, R.id.btn_screen_size, "field 'screenSizeBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // screenBtn is only stored, with no listener, unlike the buttons around it, so a tap on it
    // does not reach onClick through this binding.
    target.screenBtn = Utils.findRequiredViewAsType(source, R.id.btn_screen, "field 'screenBtn'", TextView.class);
    // The linear_screen layout itself is a click target here, typed as a LinearLayout rather than
    // a TextView.
    view = Utils.findRequiredView(source, R.id.linear_screen, "field 'screenLayout' and method 'onClick'");
    target.screenLayout = Utils.castView(view, R.id.linear_screen, "field 'screenLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These containers are stored without listeners; classifyContainer, screenClassifyContainer
    // and gameListContainer must be RecyclerViews, or the typed lookup fails.
    target.screenContainer = Utils.findRequiredViewAsType(source, R.id.container_screen, "field 'screenContainer'", LinearLayout.class);
    target.screenClassifyContainer = Utils.findRequiredViewAsType(source, R.id.container_screen_classify, "field 'screenClassifyContainer'", RecyclerView.class);
    target.gameListContainer = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'gameListContainer'", RecyclerView.class);
    target.allSizeContainer = Utils.findRequiredViewAsType(source, R.id.container_all_size, "field 'allSizeContainer'", LinearLayout.class);
    // The size buttons run all, 20m, 50m, 100m, 500m and more, stored in fields named allSize,
    // second, third, forth, fifth and more, so a field name gives a position in that row, not the
    // id suffix.
    view = Utils.findRequiredView(source, R.id.btn_all_size, "field 'allSizeBtn' and method 'onClick'");
    target.allSizeBtn = Utils.castView(view, R.id.btn_all_size, "field 'allSizeBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_20m, "field 'secondBtn' and method 'onClick'");
    target.secondBtn = Utils.castView(view, R.id.btn_20m, "field 'secondBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_50m, "field 'thirdBtn' and method 'onClick'");
    target.thirdBtn = Utils.castView(view, R.id.btn_50m, "field 'thirdBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_100m, "field 'forthBtn' and method 'onClick'");
    target.forthBtn = Utils.castView(view, R.id.btn_100m, "field 'forthBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_500m, "field 'fifthBtn' and method 'onClick'");
    target.fifthBtn = Utils.castView(view, R.id.btn_500m, "field 'fifthBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = Utils.castView(view, R.id.btn_more, "field 'moreBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The screen all-size container is both a click target and a stored LinearLayout, unlike
    // allSizeContainer above, which gets no listener.
    view = Utils.findRequiredView(source, R.id.container_screen_all_size, "field 'screenAllSizeContainer' and method 'onClick'");
    target.screenAllSizeContainer = Utils.castView(view, R.id.container_screen_all_size, "field 'screenAllSizeContainer'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The screen size buttons repeat the plain size set under btn_screen_ ids, with fields
    // screenAllSizeBtn through screenMoreBtn.
    view = Utils.findRequiredView(source, R.id.btn_screen_all_size, "field 'screenAllSizeBtn' and method 'onClick'");
    target.screenAllSizeBtn = Utils.castView(view, R.id.btn_screen_all_size, "field 'screenAllSizeBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_20m, "field 'screenSecondBtn' and method 'onClick'");
    target.screenSecondBtn = Utils.castView(view, R.id.btn_screen_20m, "field 'screenSecondBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_50m, "field 'screenThirdBtn' and method 'onClick'");
    target.screenThirdBtn = Utils.castView(view, R.id.btn_screen_50m, "field 'screenThirdBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_100m, "field 'screenForthBtn' and method 'onClick'");
    target.screenForthBtn = Utils.castView(view, R.id.btn_screen_100m, "field 'screenForthBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_500m, "field 'screenFifthBtn' and method 'onClick'");
    target.screenFifthBtn = Utils.castView(view, R.id.btn_screen_500m, "field 'screenFifthBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_screen_more, "field 'screenMoreBtn' and method 'onClick'");
    target.screenMoreBtn = Utils.castView(view, R.id.btn_screen_more, "field 'screenMoreBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two blank views have no field; the description names only the method, since they are
    // found just to attach the listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.view_blank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding, so every id above must exist in the layout before the constructor
    // can return.
    view = Utils.findRequiredView(source, R.id.view_screen_blank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
