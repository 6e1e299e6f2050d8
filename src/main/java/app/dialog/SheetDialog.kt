/*
 * Wraps a bottom-sheet dialog around an inflated layout with a title, a close button and a content
 * container, configured through chained setters that return this. The layout is attached at
 * construction, while the sheet styling and the close handler are applied later, from the dialog's
 * onCreate. Showing and dismissing both check the current showing state first.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.BottomSheetBinding
import com.gh.zqzs.App
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextString
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.auth.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class SheetDialog(context: Context) : LifecycleOwner {

    /**
     * Hooks onCreate so setupSheet runs after the dialog's own creation, which happens when it is
     * first shown.
     */
    private val dialog = object : BottomSheetDialog(context) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setupSheet(savedInstanceState)
        }
    }

    /**
     * Lazy, so the init block below triggers inflation with the constructor's context.
     */
    protected val binding: BottomSheetBinding by lazy {
        BottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }


    init {
        dialog.setContentView(binding.root)
    }

    /**
     * Clears the sheet container's background so the layout's own background shows through; this
     * is skipped if the container is not found.
     */
    protected open fun setupSheet(savedInstanceState: Bundle?) {
        val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        // Uses dismiss rather than cancel, so a callback set with setOnCancelCallback does not run
        // on this tap.
        binding.ivClose.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun setTitleRes(id: Int): SheetDialog {
        // Resolves the string through the application instance, not the dialog's context.
        return setTitle(App.instance.getContextString(id))
    }

    open fun setTitle(title: CharSequence): SheetDialog {
        binding.tvTitle.text = title
        return this
    }

    open fun setTitleGravity(gravity: Int): SheetDialog {
        binding.tvTitle.gravity = gravity
        return this
    }

    open fun addContentView(view: View, params: FrameLayout.LayoutParams): SheetDialog {
        binding.flContainer.addView(view, params)
        return this
    }

    /**
     * Equal min and max fix the root at this height, and the matching peek height shows the whole
     * root when collapsed.
     */
    open fun setPeekHeight(height: Int): SheetDialog {
        binding.dialogRoot.setMinHeight(height)
        binding.dialogRoot.setMaxHeight(height)
        binding.dialogRoot.minimumHeight = height
        dialog.behavior.peekHeight = height
        return this
    }

    fun setOnCancelCallback(callback: (() -> Unit)?): SheetDialog {
        // Replaces any earlier cancel listener, and a null callback leaves a listener that does
        // nothing. It runs on back press or an outside touch.
        dialog.setOnCancelListener {
            callback?.invoke()
        }
        return this
    }

    open fun showSafely() {
        // Gives up silently when no Activity is found behind the context.
        val activity = dialog.context.findActivity() ?: return
        if (!isShowing() && !activity.isDestroyed && !activity.isFinishing) {
            dialog.show()
        }
    }

    open fun dismiss() {
        if (isShowing())
            dialog.dismiss()
    }

    val context: Context
        get() = dialog.context

    fun isShowing(): Boolean {
        return dialog.isShowing
    }
}
