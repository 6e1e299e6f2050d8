package com.fenvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A custom LinearLayout which is checkable.
 *
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Set LinearLayout selected state
     */
    private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

    /**
     * Checked flag
     */
    private boolean checked = false;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setChildrenChecked(ViewGroup childGroup, boolean checked) {
        int childCount = childGroup.getChildCount();
        //遍历所有子视图
        for (int i = 0; i < childCount; i++) {
            View childView = childGroup.getChildAt(i);
            //判断子视图是否可设置选中
            if (childView instanceof Checkable) {
                ((Checkable) childView).setChecked(checked);
            }
            //判断是否为组视图
            if (childView instanceof ViewGroup) {
                //递归设置子视图的选中状态
                setChildrenChecked((ViewGroup) childView, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        // Right, get the current LinearLayout checked state.
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Get the LinearLayout states from the super method.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // If it should be checked, merge the CHECKED state into the returned set.
        if (isChecked()) {
            LinearLayout.mergeDrawableStates(drawableState, CHECKED_STATE);
        }

        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Change only if it isn't the same.
        if (checked != this.checked) {
            this.checked = checked;

            // Refresh the drawable state.
            refreshDrawableState();

            setChildrenChecked(this, checked);
        }
    }

    @Override
    public void toggle() {
        // Change the checked status to the opposite.
        setChecked(checked != true);

    }
}
