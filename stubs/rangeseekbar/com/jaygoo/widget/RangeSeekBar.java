// Stand-in for RangeSeekBar's RangeSeekBar (the library is not served here): a track between a minimum and a maximum
// with two thumbs that are dragged to pick a range; the left thumb never passes the right one.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar mLeftSeekBar = new SeekBar();
    private final SeekBar mRightSeekBar = new SeekBar();
    private float mMin = 0f;
    private float mMax = 100f;
    private float mLeftValue = 0f;
    private float mRightValue = 100f;
    private int mDragging = -1;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs are only handed to View here, and no range attributes are read from them. The
     * library instead takes its range, mode and look from its own XML attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        setProgress(mLeftValue, mRightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeftValue = clamp(Math.min(leftValue, rightValue));
        mRightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        mLeftSeekBar.setIndicatorTextDecimalFormat(formatPattern);
        mRightSeekBar.setIndicatorTextDecimalFormat(formatPattern);
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState left = new SeekBarState();
        left.value = mLeftValue;
        left.indicatorText = mLeftSeekBar.getIndicatorTextDecimalFormat().format(mLeftValue);
        SeekBarState right = new SeekBarState();
        right.value = mRightValue;
        right.indicatorText = mRightSeekBar.getIndicatorTextDecimalFormat().format(mRightValue);
        return new SeekBarState[]{left, right};
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        return mMax == mMin ? left : left + width * (value - mMin) / (mMax - mMin);
    }

    private float valueOf(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float width = getWidth() - getPaddingRight() - thumbRadius() - left;
        return width <= 0 ? mMin : clamp(mMin + (x - left) / width * (mMax - mMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2 * density);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(mMin), cy, xOf(mMax), cy, mPaint);
        mPaint.setColor(Color.parseColor("#2B9AFF"));
        canvas.drawLine(xOf(mLeftValue), cy, xOf(mRightValue), cy, mPaint);
        canvas.drawCircle(xOf(mLeftValue), cy, thumbRadius(), mPaint);
        canvas.drawCircle(xOf(mRightValue), cy, thumbRadius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie, the one that can still move towards the touch.
                float toLeft = Math.abs(event.getX() - xOf(mLeftValue));
                float toRight = Math.abs(event.getX() - xOf(mRightValue));
                mDragging = toLeft < toRight || (toLeft == toRight && value < mLeftValue) ? 0 : 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    mLeftValue = Math.min(value, mRightValue);
                } else if (mDragging == 1) {
                    mRightValue = Math.max(value, mLeftValue);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
