/*
 * Shows a vertical column of floating promotional icons over an activity's content, each with an
 * optional live countdown, and slides the whole column partly off-screen and back. A caller claims
 * the column with a unique id in showIcons; slideOut, slideIn and removeIcons do nothing for other
 * ids until the claim is released. Countdown timers live in one CompositeDisposable, which is
 * cleared when icons are replaced or removed and when the view leaves the window. getOrCreate
 * finds the column in the activity's content root by its view id, or adds a new one.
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

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elnebex.sdk.util.TimeUtils

import java.util.concurrent.TimeUnit

import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import app.analytics.SensorsAnalytics

import com.gh.zqzs.data.FloatIcon
import com.gh.zqzs.data.Href

import io.reactivex.disposables.CompositeDisposable

class FloatIconLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first icon that needs a countdown; clear keeps it reusable for later timers.
     */
    private var disposables: CompositeDisposable? = null
    private var hidden = false
    private var onIconClick: ((Context, FloatIcon, href: Href) -> Unit)? = null
    /**
     * False while a slide animation runs, so slide requests made during it are dropped.
     */
    private var idle = true
    /**
     * Empty means no caller holds the column, and any id then passes matchesUniqueId.
     */
    private var currentUniqueId = ""
    private var floatIcons = listOf<FloatIcon>()

    init {
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
        // Keeps the icons 65dp above the bottom edge.
        setPadding(0, 0, 0, 65.dpToPxInt())
    }

    private fun addIconView(floatIcon: FloatIcon) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_global_float_icon, this, false)
        val cdt = view.findViewById<TextView>(R.id.tv_count_down_time)
        cdt?.let {
            // The tag lets slideIn find this icon's end time and recompute the countdown from the
            // clock.
            it.tag = floatIcon
            // Counted in seconds, the unit showCountDown and the one-second tick both assume.
            var leftTime = floatIcon.endTime - TimeUtils.getTime()
            // An icon added while hidden keeps its countdown hidden until slideIn shows it.
            if (leftTime > 0 && floatIcon.endTimeStatus) {
                it.visibility = if (hidden) GONE else VISIBLE
                showCountDown(leftTime, it)
                if (disposables == null) {
                    disposables = CompositeDisposable()
                }
                // Tick once per second for the remaining time
                disposables?.add(Observable.intervalRange(0, leftTime, 1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        leftTime -= 1
                        // intervalRange emits leftTime ticks and the first one fires after one second, so
                        // the last tick brings the counter to exactly 0. The gray background and
                        // the finished text then appear.
                        if (leftTime == 0L) {
                            it.setBackgroundResource(R.drawable.bg_solid_gray_oval_style)
                        } else {
                            // While time remains, the red background is set again on each tick.
                            it.setBackgroundResource(R.drawable.shape_bg_red_rectangle)
                        }
                        showCountDown(leftTime, it)

                    })
            } else {
                // The countdown stays hidden when the end time has passed or endTimeStatus is
                // false.
                it.visibility = GONE
            }
        }
        val ivFloatIcon = view.findViewById<ImageView>(R.id.iv_float_icon)
        ImageLoader.loadImageWithDefaults(ivFloatIcon.context, floatIcon.image, ivFloatIcon)
        // Only icons with an href react to taps; the listener gets the icon and its href.
        floatIcon.href?.let {
            ivFloatIcon.setOnClickListener { v ->
                onIconClick?.invoke(v.context, floatIcon, it)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        addView(view)
    }

    /**
     * The remainder is split into days, hours, minutes and seconds, and the widest nonzero unit
     * picks the format. For example 90061 becomes 1 day, 1 hour, 1 minute, 1 second and shows
     * "1天01:01:01"; 3725 shows "01:02:05"; 45 shows "45". Zero or less shows the finished string.
     */
    private fun showCountDown(leftTime: Long, cdt: TextView) {
        val time = if (leftTime > 0) {
            val day = leftTime / 3600 / 24
            val hour = (leftTime - day * 24 * 3600) / 3600
            val minute = (leftTime - day * 24 * 3600 - hour * 3600) / 60
            val second = leftTime - day * 24 * 3600 - hour * 3600 - minute * 60
            when {
                day > 0 -> String.format("%d天%02d:%02d:%02d", day, hour, minute, second)
                hour > 0 -> String.format("%02d:%02d:%02d", hour, minute, second)
                minute > 0 -> String.format("%02d:%02d", minute, second)
                else -> String.format("%d", second)
            }

        } else {
            getAppString(R.string.finished)
        }
        cdt.text = time
    }

    private fun matchesUniqueId(uniqueId: String?): Boolean {
        return currentUniqueId.isEmpty() || currentUniqueId == uniqueId
    }

    fun slideOut(uniqueId: String) {
        // Nothing happens when another caller holds the column, when it is already hidden or while
        // a slide is running.
        if (!matchesUniqueId(uniqueId) || hidden || !idle) return
        hidden = true
        idle = false
        // Countdowns are hidden before sliding, since only part of the column stays on screen.
        for (i in 0 until childCount) {
            getChildAt(i).findViewById<TextView>(R.id.tv_count_down_time).visibility = GONE
        }
        // The column moves right by 35dp over 500ms, and idle is restored when the animation ends.
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, translationWidth)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                idle = true
            }
        })
        animator.start()
    }

    fun slideIn(uniqueId: String) {
        if (!matchesUniqueId(uniqueId) || !hidden || !idle) return
        hidden = false
        idle = false
        // Only countdowns still running are shown again, with text taken from the clock right away
        // instead of waiting for the next tick.
        for (i in 0 until childCount) {
            val view = getChildAt(i).findViewById<TextView>(R.id.tv_count_down_time)
            val floatIcon = view.tag as? FloatIcon ?: continue
            val leftTime = floatIcon.endTime - TimeUtils.getTime()
            if (leftTime <= 0 || !floatIcon.endTimeStatus) continue
            view.visibility = VISIBLE
            showCountDown(leftTime, view)
        }

        val animator = ObjectAnimator.ofFloat(this, "translationX", translationWidth, 0f)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                idle = true
            }
        })
        animator.start()
    }

    fun removeIcons(uniqueId: String) {
        if (!matchesUniqueId(uniqueId)) return
        // Releasing the claim lets any id control the column again.
        currentUniqueId = ""
        removeAllViews()
        disposables?.clear()
    }

    fun setOnIconClickListener(listener: (Context, FloatIcon, Href) -> Unit): FloatIconLayout {
        onIconClick = listener
        return this
    }

    fun showIcons(uniqueId: String, floatIcons: List<FloatIcon>, isFromSearch: Boolean,
                  isCache: Boolean) {
        // The new id claims the column even when another caller held it.
        currentUniqueId = uniqueId
        this.floatIcons = floatIcons

        removeAllViews()
        // Old timers are cleared before addIconView starts new ones, so they do not keep updating
        // views that were removed.
        disposables?.clear()


        if (context.findActivity() is MainActivity) {
            // This event is only sent when the column sits in MainActivity.
            EventTracker.getInstance().track("floating_icon")
        }

        floatIcons.forEach { floatIcon ->
            addIconView(floatIcon)
            // The view event is skipped only when isFromSearch is true and isCache is false.
            if (!isFromSearch || isCache) {
                SensorsAnalytics.trackEvent("home_floaticon_view",
                    mapOf("floaticon_id" to floatIcon.id, "floaticon_name" to floatIcon.name))
            }
        }

    }

    override fun onDetachedFromWindow() {
        // Timers stop when the view leaves the window; a later showIcons starts new ones.
        disposables?.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        private val translationWidth = 35.dpToPxInt().toFloat()

        fun getOrCreate(activity: Activity): FloatIconLayout {
            val root =
                (activity.window.decorView as ViewGroup).findViewById<View>(android.R.id.content) as ViewGroup
            // Repeat calls on the same activity return the view already attached under the content
            // root.
            return root.findViewById(R.id.float_icon) ?: FloatIconLayout(activity).apply {
                id = R.id.float_icon
                root.addView(this)
            }
        }
    }
}
