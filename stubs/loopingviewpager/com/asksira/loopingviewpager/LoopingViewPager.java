// Stand-in for LoopingViewPager's LoopingViewPager (the library is not served here): a ViewPager that, with an
// infinite LoopingPagerAdapter, jumps from the edge copies to the real pages so swiping never ends, and that
// scrolls to the next page every 5 seconds while auto-scroll is resumed.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    private static final long INTERVAL = 5000;
    private final Runnable mAutoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() >= 2) {
                int next = getCurrentItem() + 1;
                setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to ViewPager, so the library's autoScroll, isInfinite and scrollInterval
     * XML attributes are not read here: the adapter alone decides looping, auto-scroll waits for
     * resumeAutoScroll, and the interval stays at 5 seconds.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state != SCROLL_STATE_IDLE || !(adapter instanceof LoopingPagerAdapter)
                        || !((LoopingPagerAdapter<?>) adapter).isInfinite()) {
                    return;
                }
                int count = adapter.getCount();
                if (getCurrentItem() == 0) {
                    setCurrentItem(count - 2, false);
                } else if (getCurrentItem() == count - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()) {
            setCurrentItem(1, false);
        }
    }

    public void pauseAutoScroll() {
        removeCallbacks(mAutoScroll);
    }

    public void resumeAutoScroll() {
        removeCallbacks(mAutoScroll);
        postDelayed(mAutoScroll, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScroll);
        super.onDetachedFromWindow();
    }
}
