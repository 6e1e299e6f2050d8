// Stand-in for RollingTextView (the library is not served here): text whose characters, when it changes, roll
// vertically through the added char orders from the old characters to the new ones, columns aligned right.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Character> mCharOrder = new ArrayList<>();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * The default strategy here is StickyAnimation(1.0), where every column rolls at once; the
     * library's RollingTextView defaults to Strategy.NormalAnimation().
     */
    private CharOrderStrategy mStrategy = Strategy.StickyAnimation(1.0);
    private CharSequence mText = "";
    private CharSequence mPreviousText = "";
    private float mProgress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mAnimator.setDuration(750);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        mStrategy = strategy;
    }

    public void addCharOrder(CharSequence order) {
        for (int i = 0; i < order.length(); i++) {
            mCharOrder.add(order.charAt(i));
        }
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        mAnimator.setInterpolator(interpolator);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence text) {
        CharSequence next = text == null ? "" : text;
        if (next.toString().contentEquals(mText)) {
            return;
        }
        mPreviousText = mText;
        mText = next;
        mAnimator.cancel();
        mProgress = 0f;
        requestLayout();
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = Math.max(mPaint.measureText(mText.toString()), mPaint.measureText(mPreviousText.toString()));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom(),
                        heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float baseline = getPaddingTop() - metrics.ascent;
        int columns = Math.max(mText.length(), mPreviousText.length());
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + lineHeight);
        float right = getWidth() - getPaddingRight();
        for (int i = columns - 1; i >= 0; i--) {
            char target = charAt(mText, i - (columns - mText.length()));
            char source = charAt(mPreviousText, i - (columns - mPreviousText.length()));
            List<Character> path = mStrategy.findCharOrder(source, target, i, columns, mCharOrder);
            float position = mStrategy.columnProgress(mProgress, i, columns) * (path.size() - 1);
            int index = (int) Math.floor(position);
            float shift = (position - index) * lineHeight;
            float width = Math.max(charWidth(source), charWidth(target));
            right -= width;
            drawChar(canvas, path.get(index), right, baseline - shift);
            if (index + 1 < path.size()) {
                drawChar(canvas, path.get(index + 1), right, baseline - shift + lineHeight);
            }
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != 0) {
            canvas.drawText(String.valueOf(c), x, y, mPaint);
        }
    }

    private float charWidth(char c) {
        return c == 0 ? 0 : mPaint.measureText(String.valueOf(c));
    }

    private static char charAt(CharSequence text, int index) {
        return index >= 0 && index < text.length() ? text.charAt(index) : 0;
    }
}
