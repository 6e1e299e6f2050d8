/*
 * Each touch event is copied, shifted by how far the parent has moved the view, and then passed to
 * the WebView. A NestedScrollingChildHelper carries the nested-scroll calls to the parent, and
 * lastY and nestedOffsetY carry state from one event of a gesture to the next. ACTION_DOWN starts
 * a vertical nested scroll, each ACTION_MOVE sends a pre-scroll and then a scroll, and any other
 * action stops it.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.gh.zqzs.common.js.DWebView;

/**
 * A DWebView inside a nested-scrolling parent (CoordinatorLayout, NestedScrollView): a vertical
 * drag is first offered to the parent, the page scrolls what is left, and what the page cannot
 * scroll goes back to the parent.
 */
public class NestedScrollDWebView extends DWebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * The helper fills these arrays on each dispatch; index 1 holds the vertical value.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    private int lastY;
    /**
     * How far the view has moved in the window during this gesture; it is added to each copied
     * event so the WebView sees steady coordinates.
     */
    private int nestedOffsetY;

    public NestedScrollDWebView(Context context) {
        this(context, null);
    }

    public NestedScrollDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper's start and dispatch calls only act once nested scrolling is enabled.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Working on a copy means shifting its location leaves the caller's event unchanged; the
        // copy is recycled before returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) ev.getY();
        event.offsetLocation(0, nestedOffsetY);
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and eventY 480 give 20.
                int deltaY = lastY - eventY;
                // The parent may take part of the move first; if it consumes 15 of 20, then 5
                // remain for the page.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                lastY = eventY - scrollOffset[1];
                int oldY = getScrollY();
                handled = super.onTouchEvent(event);
                // How far the page really scrolled, from scrollY before and after the WebView
                // handles the move.
                int scrolledY = getScrollY() - oldY;
                // With 5 left and a page that scrolled 2, the remaining 3 go to the parent as
                // unconsumed.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                handled = super.onTouchEvent(event);
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            default:
                handled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return handled;
    }

    /**
     * Each NestedScrollingChild method forwards to childHelper, which holds the enabled flag and
     * finds the parent.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
