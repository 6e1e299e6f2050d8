/*
 * Pads its own top by the system window top inset while fitsSystemWindows is set, and sets the
 * other three paddings to 0. installInsetsListener runs from init and from each
 * setFitsSystemWindows call: it attaches a listener that hands every dispatched inset to
 * applyInsets, or detaches it when the flag is off. lastInsets holds the insets already applied,
 * so a repeat causes no relayout. onAttachedToWindow asks for a dispatch when nothing has arrived
 * yet.
 */
package com.gh.zqzs.common.widget.insert

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var insetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null
    private var lastInsets: WindowInsetsCompat? = null

    init {
        installInsetsListener()
    }

    private fun applyInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // An inset equal to the last one applied is skipped, so setPadding and requestLayout run
        // only on a change.
        if (lastInsets != insets) {
            lastInsets = insets
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
            requestLayout()
        }
        return insets
    }

    private fun installInsetsListener() {
        // Below Lollipop no listener is attached, so the padding is never changed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        if (ViewCompat.getFitsSystemWindows(this)) {
            // The listener is created once and reused each time the flag is turned back on.
            if (insetsListener == null) {
                insetsListener = androidx.core.view.OnApplyWindowInsetsListener { view: View?, insets: WindowInsetsCompat ->
                    applyInsets(insets)
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener)
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null lastInsets means no inset has been applied yet, so a fresh dispatch is requested.
        if (lastInsets == null && ViewCompat.getFitsSystemWindows(this)) {
            ViewCompat.requestApplyInsets(this)
        }
    }

    override fun setFitsSystemWindows(fitsSystemWindows: Boolean) {
        super.setFitsSystemWindows(fitsSystemWindows)
        installInsetsListener()
    }
}
