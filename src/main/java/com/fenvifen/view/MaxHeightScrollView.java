/*
 * Scroll view whose height is capped at maxHeight, read in pixels from the ViewAttrs.MAX_HEIGHT
 * attribute. Measuring is done normally first and only the height is then clipped, so shorter
 * content keeps its own height while taller content scrolls within the cap.
 */
package com.fenvifen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import res.ViewAttrs;

public class MaxHeightScrollView extends ScrollView{
    //maxHeight是当ScrollView的内容高度小于maxHeight时，ScrollView的高度就为内容高度，否则高度为maxHeight
    private int maxHeight;

    /**
     * Built in code, maxHeight stays 0 and no cap applies.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. with maxHeight 300, a measured 450 becomes 300 while a measured 200 stays 200; a
        // cap of 0 means none.
        if (maxHeight != 0 && (float) getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,ViewAttrs.STYLEABLE);
        // A missing attribute gives 0, meaning no cap; the array is recycled once read.
        maxHeight = ta.getDimensionPixelSize(ViewAttrs.MAX_HEIGHT, 0);
        ta.recycle();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,ViewAttrs.STYLEABLE);
        maxHeight = ta.getDimensionPixelSize(ViewAttrs.MAX_HEIGHT, 0);
        ta.recycle();
    }
}
