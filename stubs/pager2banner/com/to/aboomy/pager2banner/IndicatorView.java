// Stand-in for pager2banner's IndicatorView (the library is not served here): a row of dots, one per page, the
// selected one drawn in the selector colour and stretched by the selected ratio.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPagerCount;
    private int mCurrentPosition;
    private float mOffset;
    private int mIndicatorColor = Color.GRAY;
    private int mIndicatorSelectorColor = Color.WHITE;
    private float mRadius;
    private float mSelectedRatio = 1f;
    private float mSpacing;
    private RelativeLayout.LayoutParams mParams;

    public IndicatorView(Context context) {
        super(context);
        mRadius = dp(3.5f);
        mSpacing = dp(10f);
    }

    public IndicatorView setIndicatorColor(int color) {
        mIndicatorColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mIndicatorSelectorColor = color;
        return this;
    }

    /** In dp. */
    public IndicatorView setIndicatorRadius(float radius) {
        mRadius = dp(radius);
        return this;
    }

    /** Width of the selected dot over that of the others. */
    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = ratio;
        return this;
    }

    /** In dp. */
    public IndicatorView setIndicatorSpacing(float spacing) {
        mSpacing = dp(spacing);
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        mParams = params;
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount, int currentPosition) {
        mPagerCount = pagerCount;
        mCurrentPosition = currentPosition;
        mOffset = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (mParams == null) {
            mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mParams.bottomMargin = (int) dp(10f);
        }
        return mParams;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = 2 * mRadius;
        int width = (int) (getPaddingLeft() + getPaddingRight() + dot * mSelectedRatio
                + Math.max(mPagerCount - 1, 0) * (dot + mSpacing));
        int height = (int) (getPaddingTop() + getPaddingBottom() + dot);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPagerCount < 2) {
            return;
        }
        float dot = 2 * mRadius;
        float selectedWidth = dot * mSelectedRatio;
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < mPagerCount; i++) {
            // The selected dot hands its extra width over to the next one as the page scrolls.
            float extra = selectedWidth - dot;
            float width = dot;
            if (i == mCurrentPosition) {
                width += extra * (1 - mOffset);
            } else if (i == (mCurrentPosition + 1) % mPagerCount) {
                width += extra * mOffset;
            }
            boolean selected = i == mCurrentPosition ? mOffset < 0.5f : i == (mCurrentPosition + 1) % mPagerCount && mOffset >= 0.5f;
            mPaint.setColor(selected ? mIndicatorSelectorColor : mIndicatorColor);
            mRect.set(x, top, x + width, top + dot);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
            x += width + mSpacing;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
