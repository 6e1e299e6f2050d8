/*
 * Shows the new-user gift popup in a dialog and records its pop-up, click and close events. The
 * image and target link come from a PopUp config that callers must store first through
 * setCachedConfig. On a normal launch the popup appears only once, and never for users whose
 * accounts carry a particular tag. isWindowShow forces it to appear every time. onDismiss runs
 * either immediately, when nothing is shown, or when the dialog is dismissed.
 */
package com.gh.zqzs.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.PageTrack
import app.model2.PopUp
import org.json.JSONObject

/**
 * 新手礼包弹窗
 *
 */
object NoviceDialogHelper {

    private var cachedConfig: PopUp? = null

    fun setCachedConfig(popUp: PopUp?) {
        cachedConfig = popUp
    }

    fun show(context: Context, isWindowShow: Boolean = false, pageTrack: PageTrack, onDismiss: () -> Unit = NoOpDismissAction) {
        val hasFirstGift = hasFirstGiftTag()

        val shouldShow = !SharedPrefsUtils.getBoolean2("sp_key_has_show_first_dorsania") && !hasFirstGift
        if (!shouldShow && !isWindowShow) {
            onDismiss.invoke()
            return
        }
        // The flag is set before the dialog is built, so a launch-time popup is not offered again
        // even if the user never interacts with it.
        SharedPrefsUtils.putBoolean2("sp_key_has_show_first_dorsania", true)

        // One JSON object is shared by all three events. Only "pop-ups_action" is overwritten
        // before each one is sent.
        val logJson = JSONObject()
        logJson.put("session_id", EventTracker.getSessionId())
        logJson.put("pop-ups_method", if (isWindowShow) "点击悬浮图标" else "首次启动")

        val dialog = Dialog(context, R.style.TransparentDialog)
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_first_dorsania, null)
        val ivFirstDorsaNia = content.findViewById<ImageView>(R.id.iv_first_dorsania)
        ImageLoader.loadImageInto(context, cachedConfig?.image, ivFirstDorsaNia, onSuccess = NovicePopupImageSizer(ivFirstDorsaNia))

        ivFirstDorsaNia.setOnClickListener {
            dialog.dismiss()
            // 链接跳转
            val link = cachedConfig?.hrefType?.link
            val url = if (isWindowShow) {
                // The source parameter is appended with "&" when the link already has a query and
                // with "?" otherwise. For example, "a?x=1" becomes "a?x=1&source=新手弹窗".
                if (link?.contains("?") == true) "$link&source=悬浮图标-新手弹窗" else "$link?source=悬浮图标-新手弹窗"
            } else {
                if (link?.contains("?") == true) "$link&source=新手弹窗" else "$link?source=新手弹窗"
            }
            // A null link opens nothing, but the click events below are still recorded.
            if (link == null) {
                // Nothing to open without a link.
            } else if (link.contains("need_login")) {
                IntentNavigator.openNeedLoginBrowser(context, url, pageTrack)
            } else {
                IntentNavigator.openBrowser(context, url, pageTrack)
            }

            logJson.put("pop-ups_action", "Click")
            EventTracker.instance.trackEvent("beginners_pop_ups_visible", logJson)
            EventTracker.instance.track("beginners_pop_ups", "click", "图片")
        }

        val closeButton = content.findViewById<ImageView>(R.id.btn_close)
        closeButton.setOnClickListener {
            dialog.dismiss()

            logJson.put("pop-ups_action", "Close")
            EventTracker.instance.trackEvent("beginners_pop_ups_visible", logJson)
            EventTracker.instance.track("beginners_pop_ups", "click", "关闭")
        }

        EventTracker.instance.track("beginners_pop_ups")
        // Not cancelable, so only the image and the close button dismiss the dialog, and both lead
        // to onDismiss.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        dialog.setOnDismissListener { onDismiss.invoke() }
        dialog.show()

        logJson.put("pop-ups_action", "Pop_up")
        EventTracker.instance.trackEvent("beginners_pop_ups_visible", logJson)
    }

    private fun hasFirstGiftTag(): Boolean {
        return AccountRepository.getSortedAccounts().any { it.tagId == "5b8e4b6de1aad351e97ff3f4" }
    }

    private class NovicePopupImageSizer(private val view: ImageView) : (Drawable) -> Unit {

        override fun invoke(drawable: Drawable) {
            val params = view.layoutParams
            val width = view.width
            val imageHeight = drawable.intrinsicHeight
            val imageWidth = drawable.intrinsicWidth

            // Scales the height to the view's current width, keeping the image's aspect ratio,
            // then caps it at 480 scaled units. A 900 px wide view showing a 600×400 image gets
            // 600 px before the cap.
            val calculated = (width * 1.0 * imageHeight / imageWidth).toInt()
            params.height = minOf(calculated, DimensionUtils.scaleIntToPx(480))
            view.layoutParams = params
        }
    }

    private object NoOpDismissAction : () -> Unit {
        private fun doNothing() {}

        override fun invoke() = doNothing()
    }
}
