/*
 * Makes a relative layout act as a Checkable. Checking it swaps its background colour, adds
 * android state_checked to its drawable state and sets the same value on every Checkable
 * descendant at any depth. invertBackground swaps which colour stands for checked.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R

class CheckableRelativeLayout(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), Checkable {
    private var invertBackground: Boolean = false
    private var checked: Boolean = false

    /**
     * Recurses into nested groups, so a Checkable that is also a ViewGroup is set and then
     * searched as well.
     */
    private fun setChildrenChecked(group: ViewGroup, checked: Boolean) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
            if (child is ViewGroup) {
                setChildrenChecked(child, checked)
            }
        }
    }

    /**
     * Only flips the colour mapping; the background changes on the next setChecked call.
     */
    fun toggleInvertBackground() {
        invertBackground = !invertBackground
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that state_checked can be merged into the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // By default checked is white and unchecked is colorLightWhite; invertBackground reverses
        // this.
        if (checked) {
            if (invertBackground) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightWhite))
            } else {
                setBackgroundColor(Color.WHITE)
            }
        } else {
            if (invertBackground) {
                setBackgroundColor(Color.WHITE)
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.colorLightWhite))
            }
        }
        refreshDrawableState()
        setChildrenChecked(this, checked)
    }

    override fun toggle() {
        setChecked(!checked)
    }


    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
                android.R.attr.state_checked
        )
    }
}
