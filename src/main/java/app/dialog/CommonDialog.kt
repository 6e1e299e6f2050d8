/*
 * Builds and shows a configurable modal dialog whose title, content, two buttons, clause checkbox
 * and top image are held in fields until views exist. Each setter stores its value and, once a
 * binding has been inflated, also pushes it onto the views. refresh replays every stored value
 * onto a freshly inflated binding, so setters may be called before or after building. buildDialog
 * creates the platform dialog and binding, show builds on first use and refreshes on later uses,
 * and the nested dialog subclass drives the lifecycle states this class exposes as a
 * LifecycleOwner.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.CommonDialogBinding
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.getScreenHeight
import com.gh.zqzs.common.util.getScreenWidth
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.cache.CacheManager

/**通用弹窗，可自定义内容，标题栏和按钮栏*/
open class CommonDialog : LifecycleOwner {

    /**
     * The onDismiss
     *
     * Dismiss listener provided by the user
     *
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * The onViewCreatedListener
     *
     * This listener to listen the view created
     * */
    private var onViewCreated: ((CommonDialogBinding) -> Unit)? = null

    /**
     * The dialog instance
     *
     * */
    private var dialog: Dialog? = null

    /**
     * The binding
     *
     * */
    private var binding: CommonDialogBinding? = null

    /**
     * The contentView
     *
     * User defined content view
     *
     * */
    private var contentView: View? = null

    /**
     *
     * Whether to hide the negative button
     *
     */
    private var negativeHidden = false

    /**
     *
     *  Whether to check clause
     *
     */
    private var clauseChecked = false

    /**
     *
     * Callback to configure the clause
     *
     */
    private var onClauseChecked: ((ClauseBuilder) -> Unit)? = null

    /**
     * 设置标题
     *
     * The title
     *
     */
    private var title: CharSequence = ""

    /**
     *  标题的对齐方式
     *
     *   The alignment of the title
     *
     */
    private var titleGravity = Gravity.CENTER

    /**
     * 设置内容
     *
     * The message
     *
     */
    private var message: CharSequence = ""

    /**
     * messageText gravity
     *
     * */
    private var messageGravity = Gravity.CENTER

    /**
     * 内容布局
     *
     * User defined content layout
     */
    private var contentLayoutRes = -1

    /**
     *
     * 设置负按钮文本颜色
     *
     *
     * The negative button text color
     *
     */
    private var negativeColor = App.getContextColor(R.color.color_919499)

    /**
     *
     * 设置负按钮文本
     *
     * The negative button text
     *
     */
    private var negativeText = App.getContextString(R.string.dialog_common_ng_btn_negative)

    /**
     * 设置负按钮点击回调
     *
     * Callback when the negative button is clicked
     *
     */
    private var onNegative: (CommonDialog) -> Unit = DismissOnNegativeButton

    /**
     *
     * 设置正按钮文本颜色
     *
     *
     * The positive button text color
     *
     */
    private var positiveColor = App.getContextColor(R.color.color_219bfd)

    /**
     *
     * 设置正按钮文本
     *
     * The positive button text
     *
     */
    private var positiveText = App.getContextString(R.string.dialog_common_ng_btn_positive)
    /**
     * 设置正按钮点击回调
     *
     * Callback when the positive button is clicked
     */
    private var onPositive: (CommonDialog) -> Unit = DismissOnTextButton

    /**
     * Declare whether the user can cancel this dialog
     *
     * */
    private var cancelable: Boolean = false

    /**
     * Declare whether to cancel the dialog when touching outside of it
     *
     * */
    private var canceledOnTouchOutside: Boolean = false

    /**
     * 描述内容
     *
     * The description content
     *
     */
    private var clauseText: String = ""

    /**
     * 最小高度
     *
     * The minimum height of content view
     *
     */
    private var minHeight: Int = DimensionUtils.scaleIntToPx(90)

    /**
     * 顶部图片
     *
     * The top image resource
     *
     */
    private var topImageRes: Int = -1

    /**
     *  顶部图片的高度
     *
     *  The top image height
     *
     */
    private var topImageHeight: Int = 0

    /**
     * Creates the registry with this object as its owner; it stays in INITIALIZED until a built
     * dialog reports its first callback.
     */
    constructor() {
        lifecycleRegistry = LifecycleRegistry(this)
    }

    /**
     * Only the nested dialog subclass moves this registry between states, and the same registry is
     * shared by every dialog this instance builds.
     */
    private val lifecycleRegistry: LifecycleRegistry

    /**
     * Dialog subclass that maps platform callbacks to lifecycle states: onCreate to CREATED,
     * onStart to STARTED, attaching to the window to RESUMED and detaching to DESTROYED, all on
     * the owner's registry.
     */
    private class LifecycleDialog(activity: Activity, private val owner: CommonDialog) : Dialog(activity, R.style.DialogWindowTransparent) {

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            owner.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            owner.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        }

        override fun onDetachedFromWindow() {
            // Emptying the container detaches a user content view so a later built dialog can add
            // it to its own container; Android rejects adding a view that still has a parent.
            owner.binding?.containerLayout?.removeAllViews()
            super.onDetachedFromWindow()
            owner.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
        }

        override fun onStart() {
            super.onStart()
            owner.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
        }
    }

    /**
     * Observers registered here follow whichever dialog this instance has most recently built.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * 设置标题
     *
     * Set the title
     * @param titleRes The title resource
     *
     */
    fun setTitle(@StringRes titleRes: Int): CommonDialog {
        return setTitle(App.getContextString(titleRes))
    }

    /**
     * 设置标题
     *
     * Set the title content
     *
     */
    fun setTitle(title: CharSequence): CommonDialog {
        this.title = title
        // Before buildDialog there is no binding, so only the field changes here; refresh applies
        // it to the views later.
        binding?.let { binding ->
            binding.titleView.text = title
        }
        return this
    }

    /**
     *  标题的对齐方式
     *
     * Set the title aligment
     *
     */
    fun setTitleGravity(gravity: Int): CommonDialog {
        this.titleGravity = gravity
        binding?.let { binding ->
            binding.titleView.gravity = gravity
        }
        return this
    }

    /**
     * 设置内容
     *
     * Set the message
     *
     */
    fun setMessage(message: CharSequence): CommonDialog {
        this.message = message
        // The three content sources exclude each other: setting a message clears any layout or
        // view, so updateContentView falls through to the message text.
        this.contentLayoutRes = -1
        this.contentView = null
        // Does nothing until a binding exists.
        updateContentView()
        return this
    }

    /**
     * Stores the alignment for the message text view; it has a visible effect only while no layout
     * or custom view replaces that text.
     */
    fun setMessageGravity(gravity: Int) :CommonDialog{
        this.messageGravity = gravity
        binding?.let{ binding ->
            binding.messageText.gravity = gravity
        }
        return this
    }

    /**
     * 内容布局
     *
     * User defined content layout
     *
     * @param layoutRes layout resource
     */
    fun setContentLayout(@LayoutRes layoutRes: Int): CommonDialog {
        // Clearing the view and message makes the layout the chosen source; it is inflated anew on
        // every refresh, so state inside it does not carry over to a later show.
        this.contentLayoutRes = layoutRes
        this.contentView = null
        this.message = ""
        updateContentView()
        return this
    }

    /**
     * 内容布局
     *
     * User defined content layout
     *
     * @param contentView  The contentView
     */
    fun setContentView(contentView: View): CommonDialog {
        // The same view instance is re-added on every refresh, so it keeps its own state across
        // shows.
        this.contentView = contentView
        this.contentLayoutRes = -1
        this.message = ""
        updateContentView()
        return this
    }

    /**
     * 设置负按钮文本
     * @param textRes  The text content resource
     * @param onNegative Callback when the negative button is clicked
     */
    fun setNegativeButton(@StringRes textRes: Int, onNegative: (CommonDialog) -> Unit = DismissOnNegativeButton): CommonDialog {
        // Resolves the string through the app context and delegates; the default callback only
        // dismisses.
        return setNegativeButton(App.getContextString(textRes), onNegative)
    }

    /**
     * 设置负按钮文本
     *
     * Set the negative button info
     *
     * */
    fun setNegativeButton(text: String, onNegative: (CommonDialog) -> Unit): CommonDialog {
        this.negativeText = text
        this.onNegative = onNegative
        binding?.let { binding ->
            binding.negativeButton.text = negativeText
            // The listener passes this wrapper rather than the platform dialog to the callback, so
            // the callback can use the chaining setters; the click is then reported to the
            // auto-track helper.
            binding.negativeButton.setOnClickListener {
                onNegative(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        return this
    }

    /**
     * 设置负按钮文本颜色
     *
     * Set the text color of the negative button
     *
     */
    fun setNegativeColor(textColor: Int): CommonDialog {
        this.negativeColor = textColor
        binding?.negativeButton?.setTextColor(textColor)
        return this
    }

    /**
     * 设置正按钮文本
     *
     * Set the positive button info
     *
     */
    fun setPositiveButton(@StringRes textRes: Int, onPositive: (CommonDialog) -> Unit = DismissOnPositiveButton): CommonDialog {
        return setPositiveButton(App.getContextString(textRes), onPositive)
    }

    /**
     * Both parameters have defaults, so calling setPositiveButton() with no arguments resets the
     * standard positive label and a dismissing callback.
     */
    fun setPositiveButton(text: String = App.getContextString(R.string.dialog_common_ng_btn_positive), onPositive: (CommonDialog) -> Unit = DismissOnTextButton): CommonDialog {
        this.positiveText = text
        this.onPositive = onPositive
        binding?.let { binding ->
            binding.positiveButton.text = positiveText
            binding.positiveButton.setOnClickListener {
                onPositive(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return this
    }

    /**
     * 设置正按钮文本颜色
     *
     * Set the text color of the positive button
     *
     */
    fun setPositiveColor(textColor: Int): CommonDialog {
        this.positiveColor = textColor
        binding?.positiveButton?.setTextColor(textColor)
        return this
    }

    /**
     * Set onDismissListener for this dialog
     *
     * @param onDismiss  the dismiss listener
     */
    fun setOnDismissListener(onDismiss: () -> Unit): CommonDialog {
        // Kept in a field so buildDialog reattaches it to each new platform dialog; each call
        // replaces the previous listener.
        this.onDismiss = onDismiss
        dialog?.setOnDismissListener {
            onDismiss()
        }

        return this
    }

    /**
     * The callback receives the binding at the end of each refresh, after all stored settings are
     * applied, so changes it makes are not overwritten during that pass.
     */
    fun setOnViewCreated(onViewCreated: ((CommonDialogBinding) -> Unit)): CommonDialog {
        this.onViewCreated = onViewCreated
        return this
    }

    fun <T : View> findViewById(id: Int): T? {
        return binding?.root?.findViewById<T>(id)
    }

    /**
     * These accessors return null before the first build and afterwards refer to the most recently
     * built dialog.
     */
    fun getLayoutInflater(): LayoutInflater? {
        return dialog?.layoutInflater
    }

    fun getWindow(): Window? {
        return dialog?.window
    }

    fun getContext(): Context? {
        return dialog?.context
    }

    /**
     * Returns the first child of the container: the message text, the custom view, or the first
     * view inflated from the layout. It needs a built binding.
     */
    fun getContentView(): View {
        return binding!!.containerLayout.getChildAt(0)
    }

    /**
     * Dismisses any earlier dialog, then builds against the activity found for the context;
     * returns null when no activity is found or when building throws.
     */
    fun buildDialog(context: Context): Dialog? {
        return try {
            dismiss()
            findActivity(context)?.let { buildDialog(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each call replaces the dialog and binding with new instances, so settings held in fields
     * carry over, while direct view edits on the old binding do not.
     */
    fun buildDialog(activity: Activity): Dialog {
        try {
            // A failure while dismissing the previous dialog is printed and ignored, so a new
            // dialog is still built.
            dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val dialog: Dialog = LifecycleDialog(activity, this)
        this.dialog = dialog
        dialog.apply {
            window?.apply {
                // The window is made fullscreen, unpadded and sized to the whole screen, so the
                // inflated root layout spans the full display.
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.setPadding(0, 0, 0, 0)
                setLayout(App.getScreenWidth(), App.getScreenHeight())
            }
            layoutInflater?.let {
                binding = CommonDialogBinding.inflate(it, null, false)
            }
            // Inside apply the dialog is the nearer receiver, so this is the platform
            // setContentView taking the binding root, not this class's custom content setter;
            // refresh, which Dialog lacks, resolves to this class.
            setContentView(binding!!.root)
            refresh()
        }

        // The listener and cancel flags are applied after the dialog exists, because their setters
        // only reach a non-null dialog.
        onDismiss?.let {
            setOnDismissListener(it)
        }
        setCancelable(cancelable, canceledOnTouchOutside)
        return dialog
    }

    /**
     * Stores the back-key flag and forwards the touch-outside flag; both default to false, so the
     * dialog can't be cancelled by back or outside touch until this is called.
     */
    fun setCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean): CommonDialog {
        this.cancelable = cancelable
        dialog?.setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CommonDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    fun show() {
        if (dialog == null) {
            // On the first show the dialog is built against the activity the activity stack reports
            // on top now. Later calls reuse that dialog even if another activity is in front.
            buildDialog(CacheManager.getInstance().currentActivity()!!).show()
        } else {
            // When the dialog is reused, refresh first reapplies the stored settings, for example
            // a content layout set while the dialog was hidden.
            refresh()
            dialog?.show()
        }
    }

    /**
     * Does nothing when no dialog was built; the instance and its settings can still be shown
     * again later.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * 描述内容
     *
     * Set the description content
     *
     */
    fun setDescription(
        @StringRes descriptionRes: Int, checked: Boolean, onClauseChecked: ((ClauseBuilder) -> Unit)?
    ): CommonDialog {
        return setDescription(App.getContextString(descriptionRes), checked, onClauseChecked)
    }

    /**
     * An empty description hides the checkbox, and through ClauseBuilder.apply the protocol text
     * as well.
     */
    fun setDescription(
        description: String, checked: Boolean, onClauseChecked: ((ClauseBuilder) -> Unit)?
    ): CommonDialog {
        this.clauseText = description
        this.clauseChecked = checked
        this.onClauseChecked = onClauseChecked
        binding?.let { binding ->
            binding.clauseCheckBox.visibility = if (clauseText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.clauseCheckBox.text = clauseText
            binding.clauseCheckBox.isChecked = checked
            // Uses a new builder each time: the callback configures it and apply writes the
            // protocol text and listeners onto the views. Before a build the callback is not run
            // here; refresh runs it later.
            ClauseBuilder().also {
                onClauseChecked?.invoke(it)
                it.apply()
            }
        }
        return this
    }

    /** The clause check box: [clause] sets its protocol link and check listener. */
    fun showCheckBox(@StringRes textRes: Int, checked: Boolean, clause: ClauseBuilder.() -> Unit): CommonDialog =
        setDescription(textRes, checked) { it.clause() }

    /**
     * 设置顶部图片
     *
     * Set the top image
     *
     */
    fun setTopImage(@DrawableRes imageRes: Int, height: Int): CommonDialog {
        this.topImageRes = imageRes
        this.topImageHeight = height
        binding?.let { binding ->
            if (topImageRes != -1 && topImageHeight > 0) {
                binding.commonRoot.setBackgroundResource(R.drawable.bg_ffffff_bottom_corner_10dp)
                binding.topImageView.setImageResource(topImageRes)
                // Reassigning layoutParams makes the view lay out again with the given height, in
                // pixels.
                binding.topImageView.layoutParams = binding.topImageView.layoutParams.apply {
                    this.height = topImageHeight
                }
                binding.topImageView.visibility = View.VISIBLE
            }
        }
        return this
    }

    fun hideNegativeButton(): CommonDialog {
        // The flag is never reset, so refresh keeps hiding the button on later builds, and the
        // positive button switches to a different background.
        this.negativeHidden = true
        binding?.let { binding ->
            binding.negativeButton.visibility = View.GONE
            binding.splitLineView.visibility = View.GONE
            binding.positiveButton.setBackgroundResource(R.drawable.dialog_common_selector_btn_full)
        }
        return this
    }

    /**
     * 内容最小高度
     *
     * Set the minimum height of container view
     *
     */
    fun setMinHeight(minHeight: Int): CommonDialog {
        this.minHeight = minHeight
        binding?.let { binding ->
            binding.containerLayout.minimumHeight = minHeight
        }
        return this
    }

    /**
     * Replays every stored setting onto the current binding in a fixed order and needs a built
     * binding; an override that skips super leaves the new views unconfigured.
     */
    open fun refresh() {
        setTitle(title)
        setTitleGravity(titleGravity)
        setMessageGravity(messageGravity)
        updateContentView()
        setMinHeight(minHeight)
        // While hidden, the negative text, color and listener are not applied at all.
        if (negativeHidden) {
            hideNegativeButton()
        } else {
            setNegativeColor(negativeColor)
            setNegativeButton(negativeText, onNegative)
        }
        setPositiveColor(positiveColor)
        setPositiveButton(positiveText, onPositive)
        setDescription(clauseText, clauseChecked, onClauseChecked)
        setTopImage(topImageRes, topImageHeight)
        onViewCreated?.invoke(binding!!)
    }

    /**
     * Picks content with precedence: custom view, then layout, then message. For example, with
     * contentLayoutRes set and contentView null, the container is emptied and the layout is
     * inflated and attached to it.
     */
    private fun updateContentView() {
        binding?.let { b ->
            if (contentView != null) {
                b.containerLayout.removeAllViews()
                b.containerLayout.addView(contentView)
            } else if (contentLayoutRes != -1) {
                b.containerLayout.removeAllViews()
                // getContext returns the dialog's context, so the layout is inflated with the
                // dialog's theme.
                LayoutInflater.from(getContext()).inflate(contentLayoutRes, b.containerLayout, true)
            } else {
                // The message text is re-added only when it is detached, for example after a
                // custom view replaced it or the container was emptied on detach; otherwise only
                // its text changes.
                if (b.messageText.parent == null) {
                    b.containerLayout.removeAllViews()
                    b.containerLayout.addView(b.messageText)
                }
                b.messageText.text = message
            }
        }
    }

    /**
     * A builder to create the clause
     * */
    inner class ClauseBuilder {
        /**
         * Inner so apply can reach the outer binding; these fields stay null until the description
         * callback sets them.
         */
        private var protocolText: String? = null
        private var onProtocolClick: (() -> Unit)? = null
        private var onCheckChanged: ((Boolean) -> Unit)? = null
        fun setProtocol(@StringRes protocolRes: Int, onClick: () -> Unit): ClauseBuilder {
            return setProtocol(App.getContextString(protocolRes), onClick)
        }

        fun setProtocol(protocol: String, onClick: () -> Unit): ClauseBuilder {
            this.protocolText = protocol
            this.onProtocolClick = onClick
            return this
        }

        fun setOnCheckChanged(onCheckChanged: (Boolean) -> Unit): ClauseBuilder {
            this.onCheckChanged = onCheckChanged
            return this
        }

        fun apply() {
            if (binding != null) {
                val dialogBinding = binding!!
                // The protocol link shows only alongside a visible checkbox and with non-empty
                // text; for example, an empty description hides both even when setProtocol was
                // called.
                dialogBinding.clauseText.visibility = if (dialogBinding.clauseCheckBox.visibility == View.VISIBLE && !protocolText.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                dialogBinding.clauseText.text = protocolText
                dialogBinding.clauseText.setOnClickListener {
                    onProtocolClick?.invoke()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                // Replaces any earlier check listener on the same checkbox, so only the latest
                // builder's callback runs.
                dialogBinding.clauseCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    onCheckChanged?.invoke(isChecked)
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
                }
            }
        }
    }
}
