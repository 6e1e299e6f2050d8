/*
 * Keeps a content view clear of the soft keyboard by watching global layout changes of the
 * activity's decor view and adjusting the view's bottom padding. A listener is registered when the
 * helper is created, and reattachListener registers it again. Companion helpers show or hide the
 * keyboard through InputMethodManager.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardHelper(act: Activity, private val contentView: View) {

    private var keyboardHeight = 0
    private val decorView: View = act.window.decorView
    /**
     * Keyboard height is taken as screen height minus the bottom of the visible frame. For
     * example, with a 1920 px screen and r.bottom 1100, the difference is 820, so the padding
     * becomes 820 plus keyboardHeight.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val helper = this@KeyboardHelper
        val r = Rect()
        helper.decorView.getWindowVisibleDisplayFrame(r)
        val heightDifference = helper.decorView.context.resources.displayMetrics.heightPixels - r.bottom
        // keyboardHeight only changes when the visible frame reaches past the reported screen
        // height. In that case it stores the overshoot.
        if (r.bottom > helper.decorView.context.resources.displayMetrics.heightPixels) {
            helper.keyboardHeight = r.bottom - helper.decorView.context.resources.displayMetrics.heightPixels
        }
        // Differences of 100 px or less are treated as no keyboard and reset the padding.
        // setPadding also zeroes the left, top and right padding.
        if (heightDifference > 100) {
            if (helper.contentView.paddingBottom != heightDifference) {
                helper.contentView.setPadding(0, 0, 0, helper.keyboardHeight + heightDifference)
            }
        } else {
            if (helper.contentView.paddingBottom != 0) {
                helper.contentView.setPadding(0, 0, 0, 0)
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.viewTreeObserver
                    .addOnGlobalLayoutListener(layoutListener)
        }
    }

    fun reattachListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.viewTreeObserver
                .addOnGlobalLayoutListener(layoutListener)
        }
    }

    companion object {
        fun showKeyboard(activity: Activity?, view: View) {
            // Returns silently when the activity is null or the service is unavailable.
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                ?: return
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }

        fun hideKeyboard(activity: Activity?) {
            // Does nothing unless some view in the activity currently has focus, because the
            // window token comes from that view.
            if (activity?.currentFocus != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            }
        }

        /**
         * Returns false for a null view or a missing service. Returns true only when the input
         * method reports that it hid the keyboard.
         */
        fun hideKeyboardFromView(view: View?): Boolean {
            val context = view?.context ?: return false
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            return inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0) == true
        }
    }

}
