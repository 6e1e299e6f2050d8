/*
 * Receives a gift for the signed-in user and then reshapes the clicked button for what can be done
 * next. A click logs an analytics event and stops with a toast when no user is logged in.
 * Otherwise it posts the receive request inside PermissionHelper's check. On success a dialog
 * shows the returned code, and the button either becomes a copy action at once or has its state
 * reloaded from the server first. Every request runs on the io scheduler and reports on the main
 * thread, where the views are changed.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The button is the view whose label, style and listener get rewritten; anchor only supplies the
 * context for dialogs, and holder the binding that receives the inline code.
 */
class DorsaniaReceiveClickListener(private val button: TextView,
                                private val holder: GameDetailAdapter.DorsaniaViewHolder,
                                private val dorsania: Dorsania,
                                private val model: GameDetailViewModel,
                                private val anchor: TextView)
    : View.OnClickListener {

    override fun onClick(v: View) {
        // The event is logged on every click, before the login check, so attempts by logged-out
        // users are counted too.
        MtaHelper.onEvent("游戏详情页点击事件", "领取礼包", dorsania.gameName)
        // The login state is read on each click, so a user who logs in later can use the same
        // listener without it being rebound.
        if (!UserManager.instance.isLoggedIn()) {
            ToastUtils.showLocalizedToast("请先到我的页面登录")
        } else {
            // The post request is made from the lambda handed to PermissionHelper.checkPermission,
            // so it runs when and if that helper calls it.
            PermissionHelper.checkPermission(button.context) {
                model.apiService.postDorsania(dorsania.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : JSONObjectResponse() {
                            override fun handleJson(data: JSONObject) {
                                // Public gifts also show the received code inline
                                if (dorsania.auditMode == "normal" && dorsania.type == "public") {
                                    holder.binding.tvCommomCode.text = data.getString("code")
                                    DialogUtils.showDorsaniaCopyDialog(
                                            anchor.context, data.getString("code"), dorsania.exchangeContent!!)
                                } else {
                                    DialogUtils.showDorsaniaReceiveDialog(anchor.context,
                                            data.getString("code"), dorsania.exchangeContent!!)
                                }

                                // For "once_a_day" the button switches straight to the 复制 state
                                // without asking the server; every other repeat rule reloads the
                                // gift and lets its status decide.
                                if (dorsania.repeatRule == "once_a_day") {
                                    // The 复制 label, blue bordered background and blue text mark
                                    // the button as a copy action; the "used" branch below repeats
                                    // the same three calls.
                                    button.text = "复制"
                                    button.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                    button.setTextColor(ContextCompat.getColor(button.context,
                                            R.color.colorBlueTheme))
                                    // Replacing the listener means later clicks no longer post a
                                    // new receive; they fetch the already issued code with
                                    // getDorsaniaCode and show the copy dialog, or toast the error
                                    // message.
                                    button.setOnClickListener {
                                        model.apiService.getDorsaniaCode(dorsania.id)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : Response<Dorsania>() {
                                                    override fun onSuccess(data: Dorsania) {
                                                        DialogUtils.showDorsaniaCopyDialog(
                                                                anchor.context, data.code, dorsania.exchangeContent!!)
                                                    }

                                                    override fun onError(error: NetworkError) {
                                                        ToastUtils.showLocalizedToast(error.message)
                                                    }
                                                })
                                    }
                                } else {
                                    // Reload the gift to decide how the button continues
                                    model.apiService.getGameDorsania(dorsania.gameId, dorsania.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : Response<Dorsania>() {
                                                override fun onSuccess(response: Dorsania) {
                                                    // Status "more" only restyles the button as 再领 and
                                                    // keeps this listener, so the next click posts
                                                    // another receive; "used" turns it into a copy
                                                    // button as in the once_a_day path; any other status
                                                    // leaves the button unchanged.
                                                    if (response.dorsaniaStatus == "more") {
                                                        button.text = "再领"
                                                        button.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                                        button.setTextColor(ContextCompat.getColor(button.context,
                                                                R.color.colorBlueTheme))
                                                    } else if (response.dorsaniaStatus == "used") {
                                                        button.text = "复制"
                                                        button.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                                        button.setTextColor(ContextCompat.getColor(button.context,
                                                                R.color.colorBlueTheme))
                                                        // As in the once_a_day branch, this listener fetches
                                                        // the existing code instead of posting a new
                                                        // receive.
                                                        button.setOnClickListener {
                                                            model.apiService.getDorsaniaCode(dorsania.id)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(object : Response<Dorsania>() {
                                                                        override fun onSuccess(data: Dorsania) {
                                                                            DialogUtils.showDorsaniaCopyDialog(
                                                                                    anchor.context, data.code, dorsania.exchangeContent!!)
                                                                        }

                                                                        override fun onError(error: NetworkError) {
                                                                            ToastUtils.showLocalizedToast(error.message)
                                                                        }
                                                                    })
                                                        }
                                                    }
                                                }
                                            })
                                }
                            }

                            // Only failures of the post request land here, and the button keeps
                            // its label, style and listener.
                            override fun onError(error: NetworkError) {
                                // The "Dorsania Is Empty" error gets its own message; every other
                                // failure shows the message it carries.
                                if ("Dorsania Is Empty" == error.message) {
                                    ToastUtils.showLocalizedToast("礼包为空")
                                } else {
                                    ToastUtils.showLocalizedToast(error.message)
                                }
                            }
                        })
            }
        }
    }
}
