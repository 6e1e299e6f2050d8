/*
 * Grid view that limits its height either to a row count from ViewAttrs.MAX_ROWS or setMaxRows, or
 * to a pixel height set directly through setMaxHeight. The row count becomes maxHeight by
 * measuring the adapter's first item and multiplying, which is done on setMaxRows and on each size
 * change. onMeasure lets the grid size to all its content, then clips the height to maxHeight when
 * it is non-zero.
 */
package com.fenvifen.view.abslistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import res.ViewAttrs;

public class MaxRowGridView extends GridView {
    //maxHeight是当GridView的内容高度小于maxRows*单行item高度时，GridView的高度就为内容高度，否则高度为maxRows*单行item高度
    protected int maxHeight;
    //最多显示的行数--只支持一列的gridView
    protected int maxRows;

    public MaxRowGridView(Context context) {
        super(context);
    }

    /**
     * 更新maxHeight的值
     */
    private void updateMaxHeightForRows(int rows) {
        // No row limit or no adapter yet: maxHeight keeps its previous value.
        if (rows == 0 || getAdapter() == null) {
            return;
        }
        // E.g. rows 3 with only 2 items computes no cap; negative rows are skipped as well.
        if (rows <= 0 || getAdapter().getCount() <= rows) { //内容行数不超过最大行数或不需要限制高度
            return;
        }
        if (getAdapter() != null) {
            maxHeight = 0;
            View view = getAdapter().getView(0, null, this);
            // A spec of 0 is UNSPECIFIED, so the first item takes its natural height, used for
            // every row; e.g. 48 px and 3 rows gives 144.
            view.measure(0, 0);
            maxHeight = view.getMeasuredHeight() * rows;
            invalidate();
        }
    }

    /**
     * 获取最大高度
     */
    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 获取最大行数
     */
    public int getMaxRows() {
        return maxRows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 with AT_MOST lets the grid measure all its content while still
        // fitting in a measure spec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec
                .AT_MOST));
        if (maxHeight != 0 && (float) getMeasuredHeight() > maxHeight) {
            // Width comes from the incoming spec rather than the measured width.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The adapter may have been set since setMaxRows, so the row cap is computed again here.
        updateMaxHeightForRows(maxRows);
    }

    /**
     * 设置最大高度
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        invalidate();
    }

    /**
     * 设置最大行数
     */
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
        // When no adapter is set yet, the cap waits for the next onSizeChanged.
        updateMaxHeightForRows(maxRows);
    }

    public MaxRowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,ViewAttrs.STYLEABLE);
        maxRows = ta.getInt(ViewAttrs.MAX_ROWS,0);
        ta.recycle();
    }

    public MaxRowGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,ViewAttrs.STYLEABLE);
        maxRows = ta.getInt(ViewAttrs.MAX_ROWS,0);
        ta.recycle();
    }
}
