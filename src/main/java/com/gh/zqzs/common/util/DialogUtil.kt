package com.gh.zqzs.common.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import com.beieryouxi.zqyxh.R

/**
 * The check-in page's popups: the reward list and the "reward claimed" dialog.
 */
object DialogUtil {

    /**
     * 签到奖励一览: built but not shown, the caller fills its rows and shows it.
     */
    fun createSignInDetailPopup(context: Context): PopupWindow {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in_detail, null)
        return PopupWindow(view, 300.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    /**
     * 领取奖励成功
     */
    fun createRewardDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ZqzsAlertDialog)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_sign_in_reward)
            show()
        }
        return dialog
    }
}
