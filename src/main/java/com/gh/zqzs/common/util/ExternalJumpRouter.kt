package com.gh.zqzs.common.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import device.DeviceType
import app.dialog.ConfirmDialog
import errors.handle
import errors.handleError
import errors.toErrorInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.login.AuthConstants
import app.cache.CacheManager
import app.model2.AccountInfo
import app.api.ApiManager
import network.signIn
import okhttp3.MediaType
import okhttp3.RequestBody
import app.sign.SignAwardResult
import app.sign.SignSuccessDialog
import app.account3.UserManager

object ExternalJumpRouter {
    var tradeId: String? = ""
        private set

    var tradeExtra: String? = ""
        private set

    var targetUsername: String? = ""
        private set

    private fun switchToBuyOrSellPage(type: String?) {
        RxBus.post(ActionConstants.ConnectionAction.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE, type ?: "buy")
    }

    /**
     * 弹出切换账号弹窗
     */
    private fun showSwitchAccountDialog(mainActivity: MainActivity) {
        DialogHelper.showConfirmDialog(CacheManager.getInstance().currentActivity(), "提示",
                "检测到星云助手登录的账号${UserManager.getUser().username}和游戏中登录的$targetUsername" + "不一致，是否需要切换账号", "取消", "切换账号",
                null) {
                    switchAccount(mainActivity)
                }
    }

    /**
     * 切换账号
     */
    private fun switchAccount(mainActivity: MainActivity) {
        if (NetworkUtils.isNetworkConnected(mainActivity)) {
            val dialog = DialogHelper.showLoadingDialog(mainActivity)
            ApiManager.getUserApi().logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }) {

                    }
            val map = HashMap<String, String>()
            var needAccount: AccountInfo?
            needAccount = AccountRepository.getAccounts().find {
                it.username == targetUsername
            }
            if (needAccount == null) {
                ToastUtils.show("无效的账号")
                return
            }

            map["refresh_token"] = needAccount.token
            map["action"] = "login"
            map["username"] = needAccount.username ?: ""
            map["mobile"] = needAccount.mobile ?: ""
            val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
            ApiManager.getUserApi().renewToken(body)
                    .subscribeOn(Schedulers.io())
                    .flatMap { user ->
                        UserManager.updateUser(user, AuthConstants.TOKEN)
                        UserManager.fetchUserInfo().map { userInfo -> user to userInfo }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (user, userInfo) ->
                        dialog.dismiss()
                        UserManager.login(user, userInfo, AuthConstants.TOKEN, null, "切换账号成功")
                    }, { throwable ->
                        val errorInfo = throwable.toErrorInfo()
                        errorInfo.handle()
                        dialog.dismiss()
                        UserManager.logout()
                        if (errorInfo.code == 4000408) {
                            IntentNavigator.toPhoneLogin(CacheManager.getInstance().currentActivity(), needAccount!!.mobile)
                        } else {
                            IntentNavigator.toLogin(CacheManager.getInstance().currentActivity())
                            AccountRepository.removeAccount(needAccount!!.username)
                        }
                    })
        } else {
            ToastUtils.show("无网络连接")
        }
    }

    @SuppressLint("CheckResult")
    fun routeByBundle(bundle: Bundle?, mainActivity: MainActivity) {
        if ("intent_h5_shortcut" == bundle?.getString("intent_type")) {
            val url = bundle.getString(IntentNavigator.getDataKey()) ?: ""
            val isLandscape = bundle.getBoolean("key_landscape")
            IntentNavigator.openFullScreenWebview(mainActivity, "$url&access_token=${UserManager.getLoginInfo().getAccessToken().getValue()}&refresh_token=${UserManager.getLoginInfo().getRefreshToken().getValue()}", isLandscape, PageTrack.create())
        } else {
            val data = bundle?.getString(IntentNavigator.getDataKey())
            val data2 = bundle?.getString(IntentNavigator.getSecondDataKey())
            val data3 = bundle?.getString(IntentNavigator.getThreeDataKey())
            val id = bundle?.getString(IntentNavigator.getIdKey())
            targetUsername = bundle?.getString(IntentNavigator.getUserNameKey())

            if (!TextUtils.isEmpty(data)) {
                val track = PageTrack.fromString("(外部跳转)")
                when (data) {
                    "personal_center_page" -> {
                        if (targetUsername.isNullOrBlank() || UserManager.isLoggedIn()) {
                            IntentNavigator.toPersonalCenter(mainActivity, track)
                        } else {
                            var needAccount: AccountInfo?
                            val map = HashMap<String, String>()
                            needAccount = AccountRepository.getAccounts().find {
                                it.username == targetUsername
                            }
                            if (needAccount == null) {
                                ToastUtils.show("无效的账号")
                                return
                            }
                            map["refresh_token"] = needAccount.token
                            map["action"] = "login"
                            map["username"] = needAccount.username ?: ""
                            map["mobile"] = needAccount.mobile ?: ""
                            val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
                            ApiManager.getUserApi().renewToken(body)
                                    .subscribeOn(Schedulers.io())
                                    .flatMap { user ->
                                        UserManager.updateUser(user, AuthConstants.TOKEN)
                                        UserManager.fetchUserInfo().map { userInfo -> user to userInfo }
                                    }
                                    .subscribe({ (user, userInfo) ->
                                        UserManager.login(user, userInfo, AuthConstants.TOKEN, null)
                                        IntentNavigator.toPersonalCenter(mainActivity, track)
                                    }, { throwable ->
                                        val errorInfo = throwable.toErrorInfo()
                                        errorInfo.handle()
                                        UserManager.logout()
                                        if (errorInfo.code == 4000408) {
                                            IntentNavigator.toPhoneLogin(CacheManager.getInstance().currentActivity(), needAccount!!.mobile)
                                        } else {
                                            IntentNavigator.toLogin(CacheManager.getInstance().currentActivity())
                                            AccountRepository.removeAccount(needAccount!!.username)
                                        }
                                    })
                        }

                    }

                    "coin_page" -> mainActivity.selectTab(if (App.isLiteMode()) 1 else 2)
                    "rank_page" -> mainActivity.selectTab(if (App.isLiteMode()) 1 else 3)
                    "trade_page" -> {
                        IntentNavigator.toTradePage(mainActivity, track)
                        tradeId = id
                        tradeExtra = data3
                        mainActivity.window.decorView.postDelayed({ switchToBuyOrSellPage(data2) }, 500)
                    }
                    "search_game_page" -> IntentNavigator.toSearchGame(mainActivity, true, data2
                            ?: "", track)
                    "me_page" -> mainActivity.selectTab(if (App.isLiteMode()) 1 else 4)

                    "main_page" -> mainActivity.selectTab(0)

                    "download_page" -> IntentNavigator.toDownloadPage(mainActivity, 0, track)
                    "download_page_auto_update" -> IntentNavigator.toDownloadPageAutoUpdate(mainActivity, id, track)
                    "game_info_page" -> IntentNavigator.toGameDetail(mainActivity, id, track)
                    "game_info_page_auto_download" -> IntentNavigator.toGameDetailAutoDownload(mainActivity, id, track)
                    "game_info_dorsania_page" -> IntentNavigator.toGameDetail(mainActivity, id, track)
                    "topic_detail_page" -> IntentNavigator.toTopicDetail(mainActivity, id, track)
                    "article_detail_page" -> IntentNavigator.toArticleDetail(mainActivity, id, track)
                    "dorsania_detail_page" -> {
                        IntentNavigator.openDorsaniaDetail(mainActivity, data2
                                ?: "", pageTrack = track)
                    }
                    "my_trade_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.toMyTrade(mainActivity, data2 ?: "buy", track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "message_center_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.toMessageCenter(mainActivity, false, track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "feedback_center_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.toFeedbackCenter(mainActivity, track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "recharge_money_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openWebPage(mainActivity, "https://app-static.example/web/entrance/payCoin", track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "exchange_coin_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openWebPage(mainActivity, "https://app-static.example/web/entrance/exchangeCoin", track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "super_vip_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openWebPage(mainActivity, "https://app-static.example/web/entrance/superVip", track)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    "sign_in_page" -> {
                        if (UserManager.isLoggedIn()) {
                            ApiManager.getApi()
                                    .getSignStatus()
                                    .subscribeOn(Schedulers.io())
                                    .flatMap { signStatus ->
                                        if (signStatus.isSigned()) {
                                            Single.just(signStatus.getSignAward())
                                        } else if (DeviceType.current() == DeviceType.Emulator) {
                                            ToastUtils.show(App.string(R.string.fragment_me_toast_sign_not_support_emulator))
                                            Single.error<SignAwardResult>(UnsupportedOperationException(App.string(R.string.fragment_me_toast_sign_not_support_emulator)))
                                        } else {
                                            ApiManager.signIn()
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                        }
                                    }
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ signAward ->
                                        SignSuccessDialog()
                                                .setSignAward(signAward)
                                                .show(mainActivity)
                                    }, { error ->
                                        if (error.toErrorInfo().code == 4000098) {
                                            ConfirmDialog.Builder()
                                                    .setMessage(App.string(R.string.dialog_sign_need_bind_phone_message))
                                                    .setCancelButton(App.string(R.string.dialog_sign_need_bind_phone_btn_cancel))
                                                    .setConfirmButton(App.string(R.string.dialog_sign_need_bind_phone_btn_confirm)) {
                                                        IntentNavigator.toPersonalCenter(mainActivity, track)
                                                    }
                                                    .show(mainActivity)
                                        } else {
                                            error.handleError()
                                        }
                                    })
                                    .autoDispose(mainActivity)
                        } else {
                            ToastUtils.show(mainActivity.getString(R.string.need_login))
                            IntentNavigator.toLogin(mainActivity)
                        }
                    }
                    else -> openPage(mainActivity, data ?: "", null, track)
                }

                //游戏中登录的账号与当前登录的账号不一致时提示切换
                if (!targetUsername.isNullOrBlank() && UserManager.isLoggedIn() && UserManager.getUser().username != targetUsername) {
                    Handler().postDelayed({
                        showSwitchAccountDialog(mainActivity)
                    }, 200)
                }
            }
        }

    }
}
