/*
 * Builds the callbacks for the personal-center edit dialogs: click handlers that log a cancel
 * event per field to EventTracker, a dismiss listener that stops a dialog's timer, and a TimerTask
 * that drives a resend-code countdown on a button. The countdown pieces share state through Ref
 * holders, so CountdownTask, its ticks and the dismiss listener all see the same remaining count
 * and Timer. Each timer tick is posted to the main executor, where the count drops and the button
 * text or look is updated.
 */
package com.gh.zqzs.view.me.personcenter

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.util.EventTracker
import com.fenvifen.rdownload.ExecutorProvider
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class PersonalCenterFragment : BaseFragment() {

    /**
     * Each tracker is a function object that takes the clicked View and ignores it; the trackers
     * differ only in their event labels.
     */
    private val nicknameCancelTracker = object : (View) -> Unit {
        override fun invoke(view: View) {
            trackCancel(view)
        }

        private fun trackCancel(view: View) {
            EventTracker.instance.trackEvent("personal_center_click", "昵称", "昵称_取消")
        }
    }

    /**
     * needBind is read when the click happens, not when the tracker is built, so a later change to
     * the ref chooses between the bind and the change-binding label.
     */
    private fun phoneCancelTracker(needBind: Ref.BooleanRef) = object : (View) -> Unit {

        override fun invoke(view: View) {
            trackCancel(view)
        }

        private fun trackCancel(view: View) {
            if (needBind.element) {
                EventTracker.instance.trackEvent("personal_center_click", "绑定手机", "绑定手机_取消")
            } else {
                EventTracker.instance.trackEvent("personal_center_click", "绑定手机", "修改绑定_取消")
            }
        }
    }

    private val pwdCancelTracker = object : (View) -> Unit {
        override fun invoke(view: View) {
            trackCancel(view)
        }

        private fun trackCancel(view: View) {
            EventTracker.instance.trackEvent("personal_center_click", "登录密码", "设置密码_取消")
        }
    }

    private val qqCancelTracker = object : (View) -> Unit {
        override fun invoke(view: View) {
            trackCancel(view)
        }

        private fun trackCancel(view: View) {
            EventTracker.instance.trackEvent("personal_center_click", "QQ", "QQ_取消")
        }
    }

    private val signatureCancelTracker = object : (View) -> Unit {
        override fun invoke(view: View) {
            trackCancel(view)
        }

        private fun trackCancel(view: View) {
            EventTracker.instance.trackEvent("personal_center_click", "个性签名", "个性签名_取消")
        }
    }

    // Stops the countdown timer once the dialog goes away
    private fun cancelTimerOnDismiss(timer: Ref.ObjectRef<Timer>) = DialogInterface.OnDismissListener {
        // Reads the ref at dismiss time, so whichever Timer it holds then is the one cancelled.
        timer.element.cancel()
    }

    class CountdownTask(
            private val fragment: PersonalCenterFragment,
            private val remaining: Ref.IntRef,
            private val timer: Ref.ObjectRef<Timer>,
            private val button: Button
    ) : TimerTask() {

        override fun run() {
            // Timer runs this on its own background thread, so the view work is handed to the main
            // executor.
            ExecutorProvider.getInstance().mainExecutor.execute(CountdownTick())
        }

        private inner class CountdownTick : Runnable {
            override fun run() {
                // Worked example: starting at 3, the button shows 剩余2s, then 剩余1s, and the third
                // tick reaches 0 and restores the button.
                remaining.element--
                if (remaining.element == 0) {
                    timer.element.cancel()
                    // If the fragment is detached, the timer still stops but the button keeps its
                    // countdown look.
                    if (fragment.context != null) {
                        button.background = ContextCompat
                                .getDrawable(fragment.requireContext(), R.drawable.seletor_submit_bt_light)
                        button.setTextColor(ContextCompat.getColor(
                                fragment.requireContext(), cn.jzvd.R.color.colorWhite
                        ))
                        button.text = "重新获取验证码"
                        button.isClickable = true
                    }
                } else {
                    button.text = ("剩余" + remaining.element) + "s"
                }
            }
        }
    }
}
