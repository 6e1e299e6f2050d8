/*
 * Draws a drawable indicator under a TabLayout's tabs and slides it as a ViewPager scrolls. It
 * replaces the tab layout's own indicator, which setupWithTabLayout makes transparent. Each page
 * scroll calls updateIndicatorPosition, which reads the tab views' edges, stores the result in the
 * bounds fields and invalidates, and onDraw then paints the drawable at those bounds. The
 * indicator's height is the size taken from the last height spec in onMeasure. The view mirrors
 * the tab layout's horizontal scroll so it stays lined up with scrolled tabs, and
 * setupWithTabLayout must run before any page callback because those callbacks read tabLayout.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.gh.zqzs.common.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import app.styles.StyleableAttrs;

public class TabIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private TabLayout tabLayout;
    private Drawable indicatorDrawable;

    /**
     * Width and space are stored in pixels, converted from dp by their setters, and zero means
     * unset.
     */
    private int indicatorWidth;
    private int indicatorSpace;
    private boolean indicatorCentered = false;
    private int measuredHeight;

    /**
     * Computed by updateIndicatorPosition and read by onDraw; all are zero until the first update.
     */
    int boundsLeft;
    int boundsTop;
    int boundsRight;
    int boundsBottom;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.tabIndicatorViewAttrs);

        // Attribute 0 holds the indicator color
        if (ta.hasValue(0)) {
            int color = ta.getColor(0, Color.TRANSPARENT);
            GradientDrawable indicatorDrawable = new GradientDrawable();
            indicatorDrawable.setShape(GradientDrawable.RECTANGLE);
            indicatorDrawable.setColor(color);
            // The radius is far larger than any bounds, so the rectangle's short ends come out
            // fully rounded.
            indicatorDrawable.setCornerRadius(2.1474836E9f);
            setIndicatorDrawable(indicatorDrawable);
        }

        ta.recycle();
    }

    /**
     * Tab views are the children of the tab layout's first child, indexed by tab position. The
     * result is null when there is no tab layout or it has no tabs.
     */
    private View getTabView(int position) {
        if (tabLayout == null || tabLayout.getTabCount() <= 0) return null;
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        if (slidingTabStrip != null) {
            return slidingTabStrip.getChildAt(position);
        }
        return null;
    }

    private void syncScrollWithTabLayout() {
        if (tabLayout.getScrollX() != getScrollX()) {
            scrollTo(tabLayout.getScrollX(), tabLayout.getScrollY());
        }
    }

    /**
     * An explicit space wins. Otherwise a set width is centred in the first tab, and that gap is
     * used for every tab: a 120 px tab with a 40 px width leaves 40 px on each side.
     */
    private int getIndicatorSpace() {
        if (indicatorSpace != 0) {
            return indicatorSpace;
        } else {
            if (indicatorWidth != 0) {
                View tabView = getTabView(0);
                if (tabView != null) {
                    return (tabView.getWidth() - indicatorWidth) / 2;
                }
            }
            return 0;
        }
    }

    public void updateIndicatorPosition(int position, float positionOffset) {
        RectF indicatorRect = new RectF();

        View currentTabView = getTabView(position);

        if (currentTabView == null) return;

        int top = currentTabView.getTop() + getPaddingTop();
        int bottom = currentTabView.getBottom() - getPaddingBottom();
        int left, right;

        // Centered mode keeps a fixed width and moves the left edge by the offset's share of the
        // distance between tab centres. For tabs at 0 to 100 and 100 to 200, a width of 40 and an
        // offset of 0.5 give 30 + 50 = 80, so the indicator spans 80 to 120.
        if (indicatorCentered) {
            left = currentTabView.getLeft() + (currentTabView.getWidth() - indicatorWidth) / 2;
            // Interpolating needs a following tab, so on the last tab or at zero offset the
            // indicator stays on the current tab.
            if (positionOffset > 0 && position < (tabLayout.getTabCount() - 1)) {
                View nextTabView = getTabView(position + 1);
                if (nextTabView != null) {
                    final double nextTabCenterX = nextTabView.getLeft() + nextTabView.getWidth() * 0.5;
                    final double currentTabCenterX = currentTabView.getLeft() + currentTabView.getWidth() * 0.5;
                    final double offset = nextTabCenterX - currentTabCenterX;
                    left += (int)(offset * positionOffset);
                }
            }
            right = left + indicatorWidth;
        } else {
            // Otherwise both edges blend linearly from the current tab to the next, and each side
            // is then inset by the space. For tabs at 0 to 100 and 100 to 220, an offset of 0.25
            // gives 25 to 130.
            if (positionOffset > 0 && position < (tabLayout.getTabCount() - 1)) {
                View nextTabView = getTabView(position + 1);

                if (nextTabView != null) {

                    float nextTabLeft = nextTabView.getLeft() * positionOffset;
                    float currentTabLeft = currentTabView.getLeft() * (1 - positionOffset);
                    right = (int) (nextTabView.getRight() * positionOffset + currentTabView.getRight() * (1 - positionOffset));
                    left = (int) (nextTabLeft + currentTabLeft);
                }  else {
                    right = 0;
                    left = 0;
                }

                left += getIndicatorSpace();
                right -= getIndicatorSpace();
                indicatorRect.set(left, top, right, bottom);
            } else {

                left = currentTabView.getLeft() + getIndicatorSpace();
                right = currentTabView.getRight() - getIndicatorSpace();

                indicatorRect.set(left, top, right, bottom);

                // An empty rect returns before the bounds change, so the previous indicator stays
                // drawn.
                if (indicatorRect.isEmpty()) return;
            }
        }

        boundsLeft = left;
        boundsRight = right;
        boundsTop = top;
        // The height comes from onMeasure, not from the tab's bottom edge.
        boundsBottom = top + measuredHeight;

        invalidate();
    }

    public void setIndicatorWidthAndCenter(int width, boolean centered) {
        setIndicatorWidth(width);
        this.indicatorCentered = centered;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(boundsLeft, boundsTop, boundsRight, boundsBottom);
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    // ViewPager
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicatorPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Selects only when the tab layout disagrees, so a tab that is already selected is not
        // selected again.
        if (tabLayout.getSelectedTabPosition() != position) {
            final TabLayout.Tab currentTab = tabLayout.getTabAt(position);
            if (currentTab != null) {
                currentTab.select();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
    }

    public void setIndicatorSpace(int space) {
        // A space of zero falls back to the automatic space worked out in getIndicatorSpace.
        indicatorSpace = ScreenUtils.dpToPxWithContext(getContext(), space);
    }

    public void setIndicatorWidth(int width) {
        // Non-positive widths are ignored, so a width once set cannot be cleared here.
        if (width <= 0) return;
        indicatorWidth = ScreenUtils.dpToPxWithContext(getContext(), width);
    }

    public void setupWithTabLayout(TabLayout mTabLayout) {
        this.tabLayout = mTabLayout;
        this.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        // Every scroll change in the tab layout's view tree copies the tab layout's scroll onto
        // this view.
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(this::syncScrollWithTabLayout);
        ViewCompat.setElevation(this, ViewCompat.getElevation(tabLayout));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = getTabView(i);
            if (tabView != null) {
                // Only tabs present at this call lose their background; tabs added later keep
                // theirs.
                tabView.setBackgroundResource(0);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Only registers for page events; pairing with tabs needs setupWithTabLayout.
        viewPager.addOnPageChangeListener(this);
    }


}
