/*
 * Shows a vertical column of floating promotional icons pinned to the bottom of an Activity's
 * content view, each with an optional count-down label that updates every second. attachToWindow
 * installs this instance, replacing any other view with the same id, then removes earlier icons
 * and drops their count-down subscriptions, so addFloatIcon calls must come after it. slideOut and
 * slideIn shift the whole column sideways and hide or restore the count-down labels, using each
 * label's tag to remember which are still counting. Icon clicks route by link type and log
 * analytics events.
 */
package com.gh.zqzs.view.float_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cd.a_2

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elnebex.sdk.util.TimeUtils

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import app.account3.UserManager

import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ImageHelper
import w4.NovicePopupHelper
import w4.PageRouter
import w4.ResUtils
import w4.StatLogger

import com.gh.zqzs.data.FloatIcon

import yc.i_2

class GlobalFloatView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Horizontal distance the column moves when slid out; slideIn animates from this value back to
     * 0.
     */
    private val hideOffset = ResUtils.dpToPx(35).toFloat()
    /**
     * Records the slid-out state so repeated slideOut or slideIn calls do nothing.
     */
    private var hidden: Boolean = false
    /**
     * False while a slide animation runs, so a second slide call during those 500 ms is ignored
     * until onAnimationEnd sets it back.
     */
    private var animEnabled: Boolean = true
    /**
     * Every count-down subscription from addFloatIcon is passed to c on this object;
     * attachToWindow calls d and then clears it, and onDetachedFromWindow calls d.
     */
    private var countDownDisposable: a_2? = null

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by repeated division and
     * subtraction, then shows only the leading non-zero unit and those after it, with no zero
     * padding. Example: 90061 gives 1 day with 3661 left, then 1 hour with 61 left, then 1 minute
     * and 1 second, so the day form with 1:1:1; 3605 gives 1:0:5; 0 or less shows the finished
     * string.
     */
    private fun updateCountDownText(countTimeTemp: Long, countDownTime: TextView) {
        var countTime = countTimeTemp
        val text: String
        if (countTime > 0L) {
            val hours = 3600
            val days = (countTime / hours / 24).toInt()
            countTime = countTime - days * 24 * hours
            val h0 = (countTime / hours).toInt()
            countTime = countTime - h0 * hours
            val m = (countTime / 60).toInt()
            val s = (countTime - m * 60).toInt()
            text = when {
                days > 0 -> String.format("%d天%d:%d:%d", days, h0, m, s)
                h0 > 0 -> String.format("%d:%d:%d", h0, m, s)
                m > 0 -> String.format("%d:%d", m, s)
                else -> String.format("%d", s)
            }
        } else {
            text = ResUtils.getString(R.string.finished)
        }
        countDownTime.text = text
    }

    /**
     * The fixed id is what attachToWindow searches for to find an instance that is already
     * installed.
     */
    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.BOTTOM
        setPadding(0, 0, 0, ResUtils.dpToPx(65))
        id = R.id.float_icon
    }


    /**
     * Inflates one icon item and appends it to the column. The count-down runs only when the item
     * has the label, the end time is still after TimeUtils.getTime(), and showCountDown is set;
     * otherwise the label is hidden. The tick lambda captures remaining and decrements it, so each
     * tick shows one second less.
     */
    fun addFloatIcon(floatIcon: FloatIcon, pageTrack: PageTrack, pageName: String) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_global_float_icon, this, false)
        val countDownTime = itemView.findViewById<TextView?>(R.id.tv_count_down_time)
        if (countDownTime != null) {
            var remaining = floatIcon.endTime - TimeUtils.getTime()
            if (remaining > 0L && floatIcon.showCountDown) {
                countDownTime.visibility = View.VISIBLE
                if (countDownDisposable == null) {
                    countDownDisposable = a_2()
                }
                // ticks once per second until the remaining seconds run out
                val disposable = i_2.M(0L, remaining, 0L, 1L, TimeUnit.SECONDS).c0(ud.a_2.b()).R(bd.a_2.a()).Y {
                    remaining -= 1L
                    // At zero the tag becomes false, so slideIn will not show the label again, and
                    // the background turns gray. Before the first tick the tag is unset, and
                    // slideIn treats that the same way.
                    if (remaining == 0L) {
                        countDownTime.tag = false
                        countDownTime.setBackgroundResource(R.drawable.bg_solid_gray_oval_style)
                    } else {
                        countDownTime.tag = true
                    }
                    updateCountDownText(remaining, countDownTime)
                }
                // Registered so the d calls in attachToWindow and onDetachedFromWindow reach this
                // subscription.
                countDownDisposable?.c(disposable)
            } else {
                countDownTime.visibility = View.GONE
            }
        }
        val icon = itemView.findViewById<ImageView>(R.id.iv_float_icon)
        ImageHelper.loadImage(icon.context, floatIcon.icon, icon)
        val href = floatIcon.href
        // Icons without an href get no click listener.
        if (href != null) {
            icon.setOnClickListener {
                val jsonObject = JSONObject()
                jsonObject.put("action_id", StatLogger.createActionId())
                jsonObject.put("is_login", if (UserManager.isLoggedIn()) "true" else "false")

                // The novice_popup type opens the popup instead of navigating. Other types go
                // through PageRouter, with the page track extended by the floating-icon source.
                if (href.type == "novice_popup") {
                    NovicePopupHelper.show(icon.context, true)
                    jsonObject.put("next_action","调起弹窗")
                    StatLogger.instance().logEvent("beginners_pop_ups")
                } else {
                    // For url links a source query parameter is added with ? or &, depending on
                    // whether the link already has a query: a/b becomes a/b?source=…, and a/b?x=1
                    // becomes a/b?x=1&source=…. Other types pass the link unchanged.
                    val link = if (href.type == "url") {
                        jsonObject.put("next_action","跳转落地页")
                        if (href.link.contains("?")) "${href.link}&source=悬浮图标" else "${href.link}?source=悬浮图标"
                    } else {
                        href.link
                    }
                    PageRouter.open(icon.context, href.type, link, floatIcon.name, null, link, null, pageTrack.merge("悬浮图标"), link)
                }
                StatLogger.instance().logJsonEvent("beginners_floating_icon_click", jsonObject)
                EventTracker.track("floating_icon_click", "id_${floatIcon.id}", pageName)
                // The extra detail event is logged only when the icon is in MainActivity.
                if (icon.context is MainActivity) {
                    StatLogger.instance().logEventDetail("floating_icon", "click", "图标")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        addView(itemView)
    }

    /**
     * Slides the column right by hideOffset over 500 ms and hides every count-down label.
     */
    fun slideOut() {
        if (!hidden && animEnabled) {
            hidden = true
            animEnabled = false
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                val countDownTime = v.findViewById<TextView>(R.id.tv_count_down_time)
                countDownTime.visibility = View.GONE
            }
            val anim = ObjectAnimator.ofFloat(this, "translationX", 0f, hideOffset)
            anim.duration = 500L
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    animEnabled = true
                }
            })
            anim.start()
        }
    }

    /**
     * Reverses slideOut, showing again only the labels whose tag is true, meaning they are still
     * counting.
     */
    fun slideIn() {
        if (hidden && animEnabled) {
            hidden = false
            animEnabled = false
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                val countDownTime = v.findViewById<TextView>(R.id.tv_count_down_time)
                if (countDownTime.tag == true) {
                    countDownTime.visibility = View.VISIBLE
                }
            }
            val anim = ObjectAnimator.ofFloat(this, "translationX", hideOffset, 0f)
            anim.duration = 500L
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    animEnabled = true
                }
            })
            anim.start()
        }
    }

    /**
     * The context must be an Activity. Adds this view to the content frame, or to the decor view
     * if there is no content frame. Another instance with the same id is swapped out, while this
     * instance stays where it is. Then all icons are removed and their count-down subscriptions
     * dropped, so icons must be added after this call.
     */
    fun attachToWindow() {
        val baseView = (context as Activity).window.decorView as ViewGroup
        var rootView = baseView.findViewById<ViewGroup?>(android.R.id.content)
        if (rootView == null) {
            rootView = baseView
        }
        val oldFloatIcon = rootView.findViewById<GlobalFloatView?>(R.id.float_icon)
        if (oldFloatIcon != null) {
            if (oldFloatIcon != this) {
                rootView.removeView(oldFloatIcon)
                rootView.addView(this)
            }
        } else {
            rootView.addView(this)
        }
        removeAllViews()
        countDownDisposable?.d()
        countDownDisposable = null
        if (context is MainActivity) {
            StatLogger.instance().logEvent("floating_icon")
        }
    }

    /**
     * Looks up the same parent as attachToWindow before removing this view.
     */
    fun removeFromWindow() {
        val baseView = (context as Activity).window.decorView as ViewGroup
        var rootView = baseView.findViewById<ViewGroup?>(android.R.id.content)
        if (rootView == null) {
            rootView = baseView
        }
        rootView.removeView(this)
    }

    /**
     * Calls d on the count-down subscriptions before the normal detach handling; only
     * attachToWindow clears the field.
     */
    override fun onDetachedFromWindow() {
        countDownDisposable?.d()
        super.onDetachedFromWindow()
    }
}
