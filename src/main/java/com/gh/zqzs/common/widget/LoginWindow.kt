/*
 * Shows a bottom login prompt inside an activity's content view: the companion's show adds one
 * when none exists, and initView inflates it, sets its labels by multipleDevice and grows it in.
 * Tapping the window or its button runs the callback, opens login and removes it at once; touching
 * elsewhere on it collapses it over 200 ms before removal. Only the two-argument constructor
 * inflates anything.
 */
package com.gh.zqzs.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gamedetail.comment.CommentDetailFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LoginWindow : LinearLayout {
    /**
     * When set, the login button launches this instead of IntentNavigator.openLogin.
     */
    private var targetIntent: Intent? = null
    /**
     * The running collapse animation; while it has not ended, further animated hides are ignored.
     */
    private var animation: Animation? = null
    private var loginClickListener: ((textView: TextView) -> Unit)? = null
    private var multipleDevice = false

    /**
     * 53 dp in MainActivity, 61 dp when the fragment tagged TOOLBAR_FRAGMENT_TAG is a
     * GameDetailFragment or CommentDetailFragment, otherwise 0; a context that is not a
     * FragmentActivity yields 0.
     */
    private val contentMarginBottom: Int
        get() {
            return if (context is MainActivity) {
                ScreenUtils.dpToPx(53f)
            } else {
                val fragmentManager = if (context is FragmentActivity) {
                    (context as FragmentActivity).supportFragmentManager
                } else null
                val fragment = fragmentManager
                        ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")

                if (fragment is GameDetailFragment || fragment is CommentDetailFragment) {
                    ScreenUtils.dpToPx(61f)
                } else {
                    0
                }
            }
        }

    /**
     * This is read again on each animateIn; the margin is set only when the params are
     * LinearLayout's LayoutParams, and reassigning layoutParams makes the view lay out again.
     */
    private fun updateBottomMargin() {
        val tempView = findViewById<View>(R.id.login_window_view)
        val params = tempView.layoutParams

        if (params is LayoutParams) {
            params.bottomMargin = contentMarginBottom
        }
        tempView.layoutParams = params
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, multipleDevice: Boolean) : super(context) {
        this.multipleDevice = multipleDevice
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // With this as root, the layout's views attach here and inflate returns this view, so the
        // tag lands on the window itself.
        View.inflate(context, R.layout.layout_login_window, this).tag = LoginWindow::class.java
        visibility = View.GONE
        val content = findViewById<TextView>(com.mobile.auth.R.id.content)
        val loginButton = findViewById<TextView>(R.id.login_button)
        if (multipleDevice) {
            content.text = App.getContextString(R.string.login_window_label_multiple_device_login)
            loginButton.text = App.getContextString(R.string.login_window_label_re_login)
        } else {
            content.text = App.getContextString(R.string.login_window_label_need_login)
            loginButton.text = App.getContextString(R.string.login_window_label_now_login)
        }
        // Clicking anywhere in the container acts as the login button.
        findViewById<View>(R.id.login_window_container).setOnClickListener {
            loginButton.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        loginButton.setOnClickListener {
            loginClickListener?.invoke(loginButton)
            if (targetIntent != null) {
                context.startActivity(targetIntent)
            } else {
                IntentNavigator.openLogin(context)
            }
            hideWindow(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Only touches that reach this layout itself, not a clickable child, start the animated
        // hide; returning false lets the event continue.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideWindow(true)
            }
            return@setOnTouchListener false
        }

        // The animation is started on the main thread; from any other thread, post defers it to
        // the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            animateIn()
        } else {
            post {
                animateIn()
            }
        }
    }

    /**
     * true collapses the view from 53 dp to 0 over 200 ms and then removes it; false removes it
     * directly.
     */
    fun hideWindow(isAnimate: Boolean) {
        if (isAnimate) {
            if (animation == null || animation?.hasEnded()!!) {
                animation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        super.applyTransformation(interpolatedTime, t)
                        visibility = View.VISIBLE
                        val tempView = findViewById<View>(R.id.login_window_view)
                        val params = tempView.layoutParams
                        params?.height = (ScreenUtils.dpToPx(53f) * (1 - interpolatedTime)).toInt()
                        tempView.layoutParams = params
                        if (interpolatedTime == 1f) {
                            removeFromParent()
                        }
                    }
                }

                animation?.hasEnded()
                animation?.duration = 200L
                startAnimation(animation)
            }
        } else {
            removeFromParent()
        }
    }

    private fun removeFromParent() {
        // Removal is posted so it runs after the current touch or animation pass; a failure is
        // printed rather than thrown.
        post {
            val parent = this.parent
            if (parent is ViewGroup) {
                try {
                    parent.removeView(this)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun animateIn() {
        updateBottomMargin()
        val animation = object : Animation() {
            override fun applyTransformation(time: Float, t: Transformation) {
                super.applyTransformation(time, t)
                visibility = View.VISIBLE
                val tempView = findViewById<View>(R.id.login_window_view)
                val params = tempView.layoutParams
                // Grows from 0 to 62 dp over 400 ms; halfway through, time 0.5 gives 31 dp in
                // pixels.
                params?.height = (ScreenUtils.dpToPx(62f) * time).toInt()
                tempView.layoutParams = params
            }
        }
        animation.duration = 400L
        startAnimation(animation)
    }

    companion object {
        /**
         * Works only for an Activity: unless one is already present, a window with the
         * multiple-device labels is added to the content view, or else to the decor view; other
         * contexts get a toast.
         */
        fun show(context: Context) {
            if (context is Activity) {
                val contentView = context.findViewById<View>(R.id.login_window_container)
                if (contentView == null) {
                    val decorView = context.window.decorView as ViewGroup
                    val window: ViewGroup? = decorView.findViewById<ViewGroup>(android.R.id.content)
                    (window ?: decorView).addView(LoginWindow(context, true))
                }
            } else {
                ToastUtils.showLongToastAsync(App.getContextString(R.string.common_toast_multiple_device_login))
            }
        }
    }
}
