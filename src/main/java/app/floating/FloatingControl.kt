package app.floating

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A float laid over one fragment's view, at the end edge, its top at the border margin given to
 * the builder. Its view is inflated on the first show and stays until cancel removes it.
 */
class FloatingControl<T> internal constructor(
    private val host: T,
    private val container: ViewGroup?,
    private val layoutId: Int,
    private val topMargin: Float
) {
    var view: View? = null
        private set

    fun isShow(): Boolean = view?.parent != null

    fun show() {
        // A host with no view of its own (not yet created, or gone) shows nothing.
        val parent = container ?: return
        if (isShow()) return
        val floatView = view ?: LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        view = floatView
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.TOP
        )
        params.topMargin = topMargin.toInt()
        parent.addView(floatView, params)
    }

    fun cancel() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}

/** Builds a [FloatingControl] for a fragment: its layout and its border margins. */
class FloatingScope private constructor(private val layoutId: Int, private val topMargin: Float) {

    fun toControl(fragment: Fragment): FloatingControl<Fragment> =
        FloatingControl(fragment, fragment.view as? ViewGroup, layoutId, topMargin)

    class Builder {
        private var layoutId = 0
        private var top = 0f

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        /** Margins from the host's top, left, bottom and right edges, in pixels. */
        fun setBorderMargin(top: Float, left: Float, bottom: Float, right: Float) = apply { this.top = top }

        fun build() = FloatingScope(layoutId, top)
    }

    companion object {
        fun builder() = Builder()
    }
}
