/*
 * Routes a launch Bundle handed to MainActivity to a page of the app, and offers to switch to the
 * account named in the bundle when it differs from the signed-in one. routeByBundle is the entry
 * point: a shortcut bundle opens a full-screen web view, and any other bundle uses its data key to
 * pick a page, with the id, second and third data keys as arguments. The fields tradeId,
 * tradeExtra and targetUsername can be read from outside but are written only here; routeByBundle
 * sets targetUsername before choosing a route and sets the trade fields only for the trade page.
 * Account switching goes from showSwitchAccountDialog to switchAccount, which renews a saved
 * account's token, loads its user info and logs in, or on failure logs out and opens a login
 * screen.
 */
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
import device.brand.DeviceBrand
import app.dialog.ConfirmDialog
import app.error.handleError
import app.error.toErrorInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.login.AuthConstants
import app.cache.CacheManager
import app.model2.AccountInfo
import app.api.ApiHostInterceptor
import app.api.ApiManager
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.RequestBody
import app.sign.SignAwardResult
import app.sign.SignSuccessDialog
import app.account3.UserManager

object ExternalJumpRouter {
    /**
     * Set from the bundle's id key, and only when the trade_page route runs; it keeps its old
     * value on every other route.
     */
    var tradeId: String? = ""
        private set

    /**
     * Set from the third data key on the trade_page route only.
     */
    var tradeExtra: String? = ""
        private set

    /**
     * Username read from the bundle; each non-shortcut call overwrites it, with null when the key
     * is absent. The personal-centre login, the mismatch check and switchAccount all read it.
     */
    var targetUsername: String? = ""
        private set

    private fun switchToBuyOrSellPage(type: String?) {
        // Broadcasts the buy-or-sell choice on RxBus; a null type is sent as buy.
        RxBus.post(ActionConstants.ConnectionAction.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE, type ?: "buy")
    }

    /**
     * 弹出切换账号弹窗
     */
    private fun showSwitchAccountDialog(mainActivity: MainActivity) {
        // Shows the dialog on the activity CacheManager reports as current, or on the given
        // MainActivity if there is none. The message compares the signed-in username with
        // targetUsername, and the confirm callback runs switchAccount.
        DialogHelper.showTwoButtonDialog(CacheManager.getInstance().currentActivity() ?: mainActivity, "提示",
                "检测到星云助手登录的账号${UserManager.getUser().username}和游戏中登录的$targetUsername" + "不一致，是否需要切换账号", "取消", "切换账号",
                null) {
                    switchAccount(mainActivity)
                }
    }

    /**
     * 切换账号
     */
    private fun switchAccount(mainActivity: MainActivity) {
        // With no network, only a toast is shown and no request is made.
        if (NetworkUtils.isNetworkConnected(mainActivity)) {
            // The loading dialog is dismissed on every exit: the missing-account return, success
            // and error.
            val dialog = DialogHelper.showLoadingDialog(mainActivity)
            // The server logout runs on its own with empty handlers and is not chained to the
            // token renewal below, so the two requests run independently.
            ApiManager.sdkService.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }) {

                    }
            val map = HashMap<String, String>()
            var needAccount: AccountInfo?
            needAccount = AccountRepository.getSortedAccounts().find {
                it.username == targetUsername
            }
            if (needAccount == null) {
                dialog.dismiss()
                ToastUtils.showShortToastAsync("无效的账号")
                return
            }

            // The saved token is sent as refresh_token with action login; a null username or
            // mobile is sent as an empty string so the map stays String to String.
            map["refresh_token"] = needAccount.token
            map["action"] = "login"
            map["username"] = needAccount.username ?: ""
            map["mobile"] = needAccount.mobile ?: ""
            val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
            // The renewal runs on the io scheduler. updateUser stores the new token before
            // fetchUserInfo runs, so the info request is made with it; the user and info are
            // paired and handled on the main thread.
            ApiManager.sdkService.renewToken(body)
                    .subscribeOn(Schedulers.io())
                    .flatMap { user ->
                        UserManager.updateUser(user, AuthConstants.TOKEN)
                        UserManager.fetchUserInfo().map { userInfo -> user to userInfo }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (user, userInfo) ->
                        dialog.dismiss()
                        // Completes the login with the new token and shows the success message
                        // passed here.
                        UserManager.login(user, userInfo, AuthConstants.TOKEN, null, "切换账号成功")
                    }, { throwable ->
                        val errorInfo = throwable.toErrorInfo()
                        errorInfo.handle()
                        dialog.dismiss()
                        UserManager.logout()
                        // Error code 4000408 opens phone login filled with the saved account's
                        // mobile. Any other code opens normal login and removes the saved account,
                        // so a later lookup by this username finds nothing.
                        if (errorInfo.code == 4000408) {
                            IntentNavigator.openPhoneLogin(CacheManager.getInstance().currentActivity(), needAccount!!.mobile)
                        } else {
                            IntentNavigator.openLogin(CacheManager.getInstance().currentActivity())
                            AccountRepository.removeAccount(needAccount!!.username)
                        }
                    })
        } else {
            ToastUtils.showShortToastAsync("无网络连接")
        }
    }

    /**
     * Entry point for launch bundles. A null bundle takes the non-shortcut branch with every value
     * null, so data is empty, no route runs and targetUsername becomes null.
     */
    @SuppressLint("CheckResult")
    fun routeByBundle(bundle: Bundle?, mainActivity: MainActivity) {
        if ("intent_h5_shortcut" == bundle?.getString("intent_type")) {
            // A missing URL becomes an empty string; a missing key_landscape reads as false.
            val url = bundle.getString(IntentNavigator.getDataKey()) ?: ""
            val isLandscape = bundle.getBoolean("key_landscape")
            // The user's tokens go only to a page on the app's own servers.
            val tokens = if (ApiHostInterceptor.isAppServer(HttpUrl.parse(url))) "&access_token=${UserManager.getToken().access.value}&refresh_token=${UserManager.getToken().refresh.value}" else ""
            // The URL, with any token parameters appended, opens with a default page track.
            IntentNavigator.openFullScreenWebview(mainActivity, "$url$tokens", isLandscape, PageTrack.fromString())
        } else {
            // Each value is null when its key is absent from the bundle.
            val data = bundle?.getString(IntentNavigator.getDataKey())
            val data2 = bundle?.getString(IntentNavigator.getSecondDataKey())
            val data3 = bundle?.getString(IntentNavigator.getThreeDataKey())
            val id = bundle?.getString(IntentNavigator.getIdKey())
            // Assigned before the empty-data check, so even a bundle with no route replaces the
            // previous target username.
            targetUsername = bundle?.getString(IntentNavigator.getUserNameKey())

            if (!TextUtils.isEmpty(data)) {
                // Every route below gets the same page track marked as an external jump.
                val track = PageTrack.fromString("(外部跳转)")
                when (data) {
                    "personal_center_page" -> {
                        // Opens directly when no target username is given or a user is already
                        // signed in. Otherwise it first logs in as the saved account with that
                        // username. For example, with target abc, nobody signed in and abc saved,
                        // the token is renewed and the page opens after login.
                        if (targetUsername.isNullOrBlank() || UserManager.isLoggedIn()) {
                            IntentNavigator.openPersonalCenter(mainActivity, track)
                        } else {
                            var needAccount: AccountInfo?
                            val map = HashMap<String, String>()
                            needAccount = AccountRepository.getSortedAccounts().find {
                                it.username == targetUsername
                            }
                            if (needAccount == null) {
                                ToastUtils.showShortToastAsync("无效的账号")
                                return
                            }
                            map["refresh_token"] = needAccount.token
                            map["action"] = "login"
                            map["username"] = needAccount.username ?: ""
                            map["mobile"] = needAccount.mobile ?: ""
                            val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map))
                            // Same renew, update and fetch chain as switchAccount, but without a
                            // loading dialog or success message; the personal centre opens only
                            // after login succeeds.
                            ApiManager.sdkService.renewToken(body)
                                    .subscribeOn(Schedulers.io())
                                    .flatMap { user ->
                                        UserManager.updateUser(user, AuthConstants.TOKEN)
                                        UserManager.fetchUserInfo().map { userInfo -> user to userInfo }
                                    }
                                    .subscribe({ (user, userInfo) ->
                                        UserManager.login(user, userInfo, AuthConstants.TOKEN, null)
                                        IntentNavigator.openPersonalCenter(mainActivity, track)
                                    }, { throwable ->
                                        val errorInfo = throwable.toErrorInfo()
                                        errorInfo.handle()
                                        UserManager.logout()
                                        // Same error handling as switchAccount: code 4000408 opens
                                        // phone login, and any other code opens normal login and
                                        // drops the saved account.
                                        if (errorInfo.code == 4000408) {
                                            IntentNavigator.openPhoneLogin(CacheManager.getInstance().currentActivity(), needAccount!!.mobile)
                                        } else {
                                            IntentNavigator.openLogin(CacheManager.getInstance().currentActivity())
                                            AccountRepository.removeAccount(needAccount!!.username)
                                        }
                                    })
                        }

                    }

                    "coin_page" -> IntentNavigator.openWelfareCenter(mainActivity, track)
                    "rank_page" -> IntentNavigator.openLeaderBoard(mainActivity, track)
                    "trade_page" -> {
                        // The trade page is opened and its id and extra stored first. The
                        // buy-or-sell event is posted 500 ms later on the decor view, after the
                        // page launch.
                        IntentNavigator.openAccountTrading(mainActivity, track)
                        tradeId = id
                        tradeExtra = data3
                        mainActivity.window.decorView.postDelayed({ switchToBuyOrSellPage(data2) }, 500)
                    }
                    "search_game_page" -> IntentNavigator.openSearch(mainActivity, true, data2
                            ?: "", track)
                    "me_page" -> mainActivity.selectTab(3)

                    "main_page" -> mainActivity.selectTab(0)

                    "download_page" -> IntentNavigator.openDownloadPage(mainActivity, 0, track)
                    "download_page_auto_update" -> IntentNavigator.openAutoUpdateDownload(mainActivity, id, track)
                    "game_info_page" -> IntentNavigator.openGameDetail(mainActivity, id, track)
                    "game_info_page_auto_download" -> IntentNavigator.openGameDetailAutoDownload(mainActivity, id, track)
                    "game_info_dorsania_page" -> IntentNavigator.openGameDetail(mainActivity, id, track)
                    "topic_detail_page" -> IntentNavigator.openTopicContainer(mainActivity, id, track)
                    "article_detail_page" -> IntentNavigator.openArticleDetail(mainActivity, id, track)
                    "dorsania_detail_page" -> {
                        // This route takes its argument from the second data key rather than the
                        // id; a missing value becomes an empty string.
                        IntentNavigator.openDorsaniaDetail(mainActivity, data2
                                ?: "", pageTrack = track)
                    }
                    "my_trade_page" -> {
                        // Each login-gated route below follows this pattern: signed out, it shows
                        // the need-login toast and opens login, and the requested page is not
                        // opened afterwards.
                        if (UserManager.isLoggedIn()) {
                            // A missing second data key defaults the trade list to buy.
                            IntentUtils.openMyTrade(mainActivity, data2 ?: "buy")
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "message_center_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openMessage(mainActivity, false, track)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "feedback_center_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openMainFeedback(mainActivity, track)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "recharge_money_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openBrowser(mainActivity, "https://app-static.example/web/entrance/payCoin", track)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "exchange_coin_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openBrowser(mainActivity, "https://app-static.example/web/entrance/exchangeCoin", track)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "super_vip_page" -> {
                        if (UserManager.isLoggedIn()) {
                            IntentNavigator.openBrowser(mainActivity, "https://app-static.example/web/entrance/superVip", track)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    "sign_in_page" -> {
                        // Sign-in reads the sign status first. If already signed, the stored award
                        // is reused; on an emulator a toast is shown and the chain fails;
                        // otherwise signIn is called. Both signed paths end in the same success
                        // dialog.
                        if (UserManager.isLoggedIn()) {
                            ApiManager.appService
                                    .getSignStatus()
                                    .subscribeOn(Schedulers.io())
                                    .flatMap { signStatus ->
                                        if (signStatus.isSigned) {
                                            Single.just(signStatus.signAward)
                                        } else if (DeviceBrand.detectDevice() == DeviceBrand.Emulator) {
                                            ToastUtils.showShortToastAsync(getAppString(R.string.fragment_me_toast_sign_not_support_emulator))
                                            // This error also reaches the error handler below,
                                            // after the toast.
                                            Single.error<SignAwardResult>(UnsupportedOperationException(getAppString(R.string.fragment_me_toast_sign_not_support_emulator)))
                                        } else {
                                            ApiManager.appService.signIn()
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
                                            // Error code 4000098 shows a confirm dialog whose
                                            // confirm button opens the personal centre; every
                                            // other error goes to handleError.
                                            ConfirmDialog.Builder()
                                                    .setMessage(getAppString(R.string.dialog_sign_need_bind_phone_message))
                                                    .setCancelButton(getAppString(R.string.dialog_sign_need_bind_phone_btn_cancel))
                                                    .setConfirmButton(getAppString(R.string.dialog_sign_need_bind_phone_btn_confirm)) {
                                                        IntentNavigator.openPersonalCenter(mainActivity, track)
                                                    }
                                                    .show(mainActivity)
                                        } else {
                                            error.handleError()
                                        }
                                    })
                                    .autoDispose(mainActivity)
                        } else {
                            ToastUtils.showShortToastAsync(mainActivity.getString(R.string.need_login))
                            IntentNavigator.openLogin(mainActivity)
                        }
                    }
                    else -> PageUtils.openPage(mainActivity, data, null, null, track)
                }

                //游戏中登录的账号与当前登录的账号不一致时提示切换
                if (!targetUsername.isNullOrBlank() && UserManager.isLoggedIn() && UserManager.getUser().username != targetUsername) {
                    // Handler() is bound to the calling thread's looper, so the dialog is shown on
                    // that thread.
                    Handler().postDelayed({
                        showSwitchAccountDialog(mainActivity)
                    }, 200)
                }
            }
        }

    }
}
