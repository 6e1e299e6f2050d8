/*
 * Turns a link, given as a type string plus optional values, into an in-app screen, a browser
 * page, a QQ action or a rule dialog. dispatchLink is the short entry point: it runs an optional
 * callback, then hands its single value to routeLink. routeLink switches on type and, for "user"
 * and "view", switches again on value, through routeUserPage or a nested when. A null or unknown
 * type, and an unmatched value in the user, view or h5 switches, all end in the version-update
 * dialog.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.api.ApiManager
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailDialog
import app.dialog2.Rebate648Dialog
import retrofit2.HttpException
import model.QqGroupParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Has no fields of its own; each call works from its arguments and the shared ApiManager service.
 */
object LinkRouter {

    /**
     * beforeJumpCallback always runs first, even when routing only shows the update dialog. The
     * one value is passed as value, topicId and pathTemplate, while value2, value3 and params stay
     * null, so the topic fallback to topicId gets the same string.
     */
    fun dispatchLink(context: Context, type: String?, value: String?, pageTrack: PageTrack, onNotFound: (() -> Unit)? = null, beforeJumpCallback: (() -> Unit)? = null) {
        beforeJumpCallback?.invoke()
        routeLink(context, type, value, null, null, value, null, pageTrack, value, onNotFound = onNotFound)
    }

    /**
     * Of the extra arguments, this code reads value2 only for bankuai and tag, and topicId only
     * for topic. Every branch acts at once except rules, which returns before its network result
     * arrives.
     */
    fun routeLink(context: Context, type: String?, value: String?, value2:
    String?, value3: String?, topicId: String?, params: String?,
                  pageTrack: PageTrack, pathTemplate: String? = null, sortType: String? = null,
                  onNotFound: (() -> Unit)? = null) {
        // A null type is caught here, before the when, and gets the same fallback as an unknown
        // type.
        if (type == null) {
            DialogHelper.showVersionUpdateDialog(context)
            return
        }

        when (type) {
            "qq" -> {
                QqUtils.contactCustomerService(context, value)
            }
            "qq_group" -> {
                // value is parsed into a uin and a key for a join by key, whereas qq_qun passes
                // value straight through.
                QqGroupParams.parse(value).run {
                    QqUtils.joinQqGroupByKey(context, uin, key)
                }
            }
            "qq_qun" -> {
                QqUtils.joinQqGroup(context, value)
            }
            "user" -> {
                routeUserPage(value, context, pageTrack)
            }
            "bankuai" -> {
                IntentNavigator.openBankuai(context, value, value2, pageTrack)
            }
            "topic", "" -> {
                // a blank type or a blank value falls back to topicId
                if (type.isBlank()) {
                    // This branch matches only "topic" and "", so isBlank is true here only for
                    // the empty type.
                    IntentNavigator.openTopicContainer(context, topicId, pageTrack)
                } else if (value == null || value.isBlank()) {
                    IntentNavigator.openTopicContainer(context, topicId, pageTrack)
                } else {
                    // Example: type "topic" with value "12" opens 12, and value "  " or null opens
                    // topicId instead.
                    IntentNavigator.openTopicContainer(context, value, pageTrack)
                }
            }
            "category" -> {
                IntentNavigator.openNewClassify(context, value, pageTrack)
            }
            "classify" -> {
                IntentNavigator.openSolreMex(context, value, pageTrack)
            }
            "h5" -> {
                // Only these two exact values open a page; any other value, including null, falls
                // back to the update dialog.
                when {
                    value == "2020_spring_festival" -> IntentNavigator.openBrowser(context, "https://static.example/web/entrance/springCharge", pageTrack)
                    value == "2020_labor_day" -> IntentNavigator.openBrowser(context, "https://static.example/web/entrance/springCharge", pageTrack)
                    else -> DialogHelper.showVersionUpdateDialog(context)
                }
            }
            "dorsania" -> {
                IntentNavigator.openDorsaniaDetail(context, value, pageTrack = pageTrack)
            }
            "tag" -> {
                IntentNavigator.openTag(context, value, value2, pageTrack)
            }
            "game" -> {
                IntentNavigator.openGameDetail(context, value, pageTrack)
            }
            "game648" -> {
                (context as? Activity)?.let {
                    // A context that is not an Activity skips the dialog silently. A null value
                    // hits the elvis return, which leaves routeLink itself because let is inline.
                    Rebate648Dialog.show(it, value
                            ?: return, pageTrack)
                }
            }
            "atlas" -> {
                IntentNavigator.openAtlasDetail(context, value, pageTrack)
            }
            "view" -> {
                // A null value matches no case and reaches the else fallback.
                when (value) {
                    "rank" -> {
                        IntentNavigator.openLeaderBoard(context, pageTrack)
                    }
                    "game" -> {
                        // This entry and the three new-game entries below differ only in the
                        // filter string given to openServersTest: null here, then "common",
                        // "welfare" or "stand_alone".
                        IntentNavigator.openServersTest(context, null, pageTrack)
                    }
                    "server" -> {
                        IntentNavigator.openServers(context, pageTrack)
                    }
                    "welfare_center" -> {
                        IntentNavigator.openWelfareCenter(context, pageTrack)
                    }
                    "class" -> {
                        IntentNavigator.openClassifyPage(context, pageTrack)
                    }
                    "customer_center" -> {
                        IntentNavigator.openCustomerService(context, pageTrack)
                    }
                    "voucher_center" -> {
                        IntentNavigator.openVoucherCenter(context, pageTrack)
                    }
                    "bravimex_wall" -> {
                        IntentNavigator.openEvreVo(context, pageTrack)
                    }
                    "dream_work_games" -> {
                    }
                    "recycling_transaction" -> {
                        // This call alone in the view switch takes no pageTrack.
                        IntentNavigator.openMainPage(context, "recycling_transaction")
                    }
                    "common_new_game" -> {
                        IntentNavigator.openServersTest(context, "common", pageTrack)
                    }
                    "welfare_new_game" -> {
                        IntentNavigator.openServersTest(context, "welfare", pageTrack)
                    }
                    "stand_alone_new_game" -> {
                        IntentNavigator.openServersTest(context, "stand_alone", pageTrack)
                    }
                    else -> {
                        DialogHelper.showVersionUpdateDialog(context)
                    }
                }
            }
            "article" -> {
                IntentNavigator.openArticleDetail(context, value, pageTrack)
            }
            "url" -> {
                // The check is a plain substring match anywhere in value, so a value ending in
                // "?a=1&need_login=on" opens the login browser; a null value goes to openBrowser.
                if (value != null && value.contains("need_login=on")) {
                    IntentNavigator.openNeedLoginBrowser(context, value, pageTrack)
                } else {
                    IntentNavigator.openBrowser(context, value, pageTrack)
                }
            }
            "rules" -> {
                // A null value is sent as an empty string. The request runs on the io scheduler
                // and its callbacks on the main thread, so the dialog is built on the UI thread.
                ApiManager.appService.getRule(if (value != null) value else "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .withLifecycle(context)
                        .subscribe(Consumer { rule ->
                            val activity = findActivity(context)
                            // The activity is looked up only when the result arrives; if none is
                            // found, the rule is dropped without a dialog.
                            activity?.let {
                                GameDetailDialog(it)
                                        .setDialogTitle(rule.title)
                                        .loadHtml(rule.content)
                                        .show()
                            }
                        }, Consumer {
                            // Only an HTTP 404 reaches onNotFound; any other error, and a 404 with
                            // no callback, ends here with no effect.
                            if (it is HttpException && it.code() == 404) {
                                if (onNotFound != null) {
                                    onNotFound()
                                }
                            }
                        }).run {
                            // The Disposable from subscribe goes to addToLifecycle only when the
                            // resolved activity is a LifecycleOwner.
                            val activity = findActivity(context)
                            if (activity is LifecycleOwner) {
                                addToLifecycle(activity)
                            }
                        }
            }
            else -> {
                // Any type string not listed above lands here.
                DialogHelper.showVersionUpdateDialog(context)
            }
        }
    }

    /**
     * Maps each user-area key to one screen or a fixed web page. Lottery and member use the login
     * browser and the other web pages the plain one, while update calls checkUpdate without
     * pageTrack.
     */
    private fun routeUserPage(value: String?, context: Context, pageTrack: PageTrack) {
        when (value) {
            "personal_center" -> {
                IntentNavigator.openPersonalCenter(context, pageTrack)
            }
            "message_center" -> {
                IntentNavigator.openMessage(context, false, pageTrack)
            }
            "mission" -> {
                IntentNavigator.openEarnScore(context, pageTrack)
            }
            "dorsania_center" -> {
                IntentNavigator.openDorsania(context, pageTrack)
            }
            "suggest" -> {
                IntentNavigator.openMainFeedback(context, pageTrack)
            }
            "lottery" -> {
                IntentNavigator.openNeedLoginBrowser(context, "https://static.example/web/entrance/score-turntable", pageTrack)
            }
            "trade_center" -> {
                IntentNavigator.openAccountTrading(context, pageTrack)
            }
            "recycle_account" -> {
                IntentNavigator.openAccountRecycle(context, pageTrack)
            }
            "invite" -> {
                IntentNavigator.openShare(context, pageTrack)
            }
            "rebate_log" -> {
                IntentNavigator.openRebateApplyRecord(context, pageTrack)
            }
            "hall_of_fame" -> {
                IntentNavigator.openBrowser(context, "https://static.example/web/entrance/hof", pageTrack)
            }
            "update" -> {
                IntentNavigator.checkUpdate(context)
            }
            "member" -> {
                IntentNavigator.openNeedLoginBrowser(context, "https://static.example/web/entrance/superVip", pageTrack)
            }
            "save_money_card" -> {
                IntentNavigator.openBrowser(context, "https://static.example/web/entrance/save-money", pageTrack)
            }
            "pay_log" -> {
                IntentNavigator.openOrderLogs(context, pageTrack)
            }
            "zhiyue_member" -> {
                IntentNavigator.openBrowser(context, "https://static.example/web/entrance/zhiyue/index", pageTrack)
            }
            "real_name_set" -> {
                IntentNavigator.openBindIdCard(context, pageTrack)
            }
            "my_games" -> {
                IntentNavigator.openPlayedGame(context, pageTrack)
            }
            "change_game_center" -> {
                IntentNavigator.openMain(context, pageTrack)
            }
            "change_game_center_v8_exchange" -> {
                IntentNavigator.openHomePage(context, pageTrack)
            }
            else -> {
                // A null value also lands here, since it matches no case.
                DialogHelper.showVersionUpdateDialog(context)
            }
        }
    }
}
