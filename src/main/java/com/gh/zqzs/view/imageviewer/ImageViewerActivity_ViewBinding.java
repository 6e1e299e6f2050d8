/*
 * Looks up the image viewer's pager, page indicator text, background and indicator container by ID
 * and stores them on the activity, throwing if any of them is missing.
 */
package com.gh.zqzs.view.imageviewer;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beieryouxi.zqyxh.R;

public final class ImageViewerActivity_ViewBinding implements Unbinder {
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_screenshot, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
    // The background and indicator container are kept as plain Views, so any view class with these
    // IDs is accepted.
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'mBackgroundView'");
    target.mIndicatorContainer = Utils.findRequiredView(source, R.id.indicator_container, "field 'mIndicatorContainer'");
  }

  @Override
  public void unbind() {
  }
}
