/*
 * Binds ArticleFragment's view pager, sliding tab layout, search input, clear icon, retry text and
 * loading view into its fields. Debounced clicks on the clear icon, retry text and search button
 * all go to one onClick method. unbind drops the held target and nulls the six view fields.
 */
package com.gh.zqzs.view.discover.article;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.SlidingTabLayout;

public final class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInputEditText'", EditText.class);
        // The clear icon is both a field and a click source, so it is found once and cast for the
        // field, and the listener sits on the same view.
        View clickable = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onClick'");
        target.mClearIv = Utils.castView(clickable, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        clickable = Utils.findRequiredView(source, R.id.retry_tv, "field 'mRetryTv' and method 'onClick'");
        target.mRetryTv = Utils.castView(clickable, R.id.retry_tv, "field 'mRetryTv'", TextView.class);
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading view here is found by loading_view, not by the list binding's
        // pg_list_loading id.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        // tv_search gets only a listener; no field holds it.
        Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind must run at most once: it reads target without a null check, and this call leaves
        // target null.
        ArticleFragment target = this.target;
        this.target = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.mInputEditText = null;
        target.mClearIv = null;
        target.mRetryTv = null;
        target.mLoadingView = null;
    }
}
