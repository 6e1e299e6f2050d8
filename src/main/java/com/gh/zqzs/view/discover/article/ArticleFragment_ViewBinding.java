package com.gh.zqzs.view.discover.article;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.SlidingTabLayout;

/**
 * Binds the article tabs, search box, clear and retry buttons, and loading view; all three
 * clickable views send taps to one onClick.
 */
public final class ArticleFragment_ViewBinding implements Unbinder {

    public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
        target.viewPager = c.d(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = c.d(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mInputEditText = c.d(source, R.id.et_input, "field 'mInputEditText'", EditText.class);
        // The clear icon is both kept as a field and given a listener, so it is looked up once and
        // then cast to ImageView.
        View clickable = c.c(source, R.id.iv_clear, "field 'mClearIv' and method 'onClick'");
        target.mClearIv = c.a(clickable, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The retry text is handled the same way: one lookup gives both the typed field and the
        // click target.
        clickable = c.c(source, R.id.retry_tv, "field 'mRetryTv' and method 'onClick'");
        target.mRetryTv = c.a(clickable, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        clickable.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.mLoadingView = c.d(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        // The search text view only gets a listener and no field, so onClick has to tell it apart
        // by its id.
        c.c(source, R.id.tv_search, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

}
