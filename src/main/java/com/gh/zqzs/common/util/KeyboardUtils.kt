/*
 * Keeps a content view above the soft keyboard. On every global layout pass it reads the window's
 * visible frame and sets that view's bottom padding to the height the frame has lost. The listener
 * is attached at construction on API 19 and later, and addLayoutListener attaches the same
 * listener object again. The companion functions show or hide the keyboard through
 * InputMethodManager and return early when there is no activity, focus or service.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardUtils(act: Activity, val contentView: View) {
    private val mDecorView: View = act.window.decorView
    private var keyboardHeight = 0
    /**
     * Example: with a screen height of 1920 and a visible bottom of 1100, the difference is 820,
     * which is above the threshold, so the bottom padding becomes 820 plus the stored
     * keyboardHeight.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        mDecorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = mDecorView.context.resources.displayMetrics.heightPixels
        if (r.bottom > screenHeight) {//更新软键盘高度
            // A visible bottom of 2000 on a 1920 screen stores 80 here, and the negative
            // difference then takes the reset branch.
            keyboardHeight = r.bottom - screenHeight
        }
        val heightDifference = screenHeight - r.bottom
        if (heightDifference > 100) { // 阈值, 键盘高度如果大于 100, 就视为弹起键盘
            if (contentView.paddingBottom != heightDifference) {
                // Left, top and right padding are set to zero along with the new bottom value.
                contentView.setPadding(0, 0, 0, heightDifference + keyboardHeight)
            }
        } else {
            if (contentView.paddingBottom != 0) {
                contentView.setPadding(0, 0, 0, 0)
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDecorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    fun addLayoutListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mDecorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    companion object {
        fun hideKeyboard(activity: Activity?) {
            if (activity == null || activity.currentFocus == null) return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
        }


        fun showKeyboard(activity: Context?, view: View) {
            if (activity == null) return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }
}
