/*
 * ViewPager whose swiping can be turned off: while scrollable is false it neither intercepts nor
 * handles touch events, so children still get touches but dragging does not page.
 */
package com.fenvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollableViewPager extends ViewPager{
    /**
     * Starts true, so it acts as a plain ViewPager until setScrollable(false).
     */
    private boolean scrollable = true;

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable&&super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable&&super.onTouchEvent(ev);
    }

    /**
     * 设置是否可以滚动
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
