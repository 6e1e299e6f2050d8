package com.fenvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A custom ImageView which is checkable.
 *
 */
public class CheckableImageView extends AppCompatImageView implements Checkable {

    /**
     * Set ImageView selected state
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    /**
     * Checked flag
     */
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        // Right, get the current ImageView checked state.
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Get the ImageView states from the super method.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        // If it should be checked, merge the CHECKED state into the returned set.
        if (isChecked()) {
            ImageView.mergeDrawableStates(drawableState, CHECKED_STATE);
        }

        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Change only if it isn't the same.
        if (this.checked != checked) {
            this.checked = checked;

            // Refresh the drawable state.
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // Change the checked status to the opposite.
        setChecked(checked != true);
    }
}
