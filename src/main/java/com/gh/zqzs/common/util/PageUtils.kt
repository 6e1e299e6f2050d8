/*
 * Routes a jump type and value to the matching IntentUtils screen, web page or dialog. openPage is
 * the short form and leaves the sub-type fields null. Within the "view" and "h5" branches an
 * unrecognised value shows the version update dialog instead of navigating. Any unmatched
 * top-level type, null included, falls through to topic routing chosen by subType.
 */
package com.gh.zqzs.common.util

import android.content.Context
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity

object PageUtils {
    /**
     * android 中的所有跳转跟分发
     * @param context 上下文
     * @param type 跳转类型
     * @param value  跳转的值
     * @param extra  跳转的 title
     */
    fun openPage(context: Context, type: String?, value: String?, extra: String?, track: PageTrack?) {
        // With subType null, an unmatched type reached from here always ends in openTopicGame with
        // a null value and title.
        navigate(context, type, value, extra, null, null, null, track)
    }

    /**
     * The sub fields are read only when type matches none of the listed cases, and track is passed
     * along to the screens that accept it.
     */
    fun navigate(context: Context, type: String?, value: String?, extra: String?, subType: String?, subValue: String?,
                 subExtra: String?, track: PageTrack?) {
        // "rebate" is reachable both as a top-level type and as a "view" value, and both open the
        // rebate plan.
        when (type) {
            "url" -> IntentUtils.openWebView(context, value)

            "bankuai" -> IntentUtils.openBankuai(context, value, extra, track)

            "article" -> IntentUtils.openArticle(context, value)

            "game" -> IntentUtils.openGameInfoPage(context, value, track)

            "tag" -> IntentUtils.openTag(context, value, extra, track)

            "view" ->
                when (value) {
                    "game" -> IntentUtils.openNewGame(context, null, track)
                    "welfare_new_game" -> IntentUtils.openNewGame(context, "welfare", track)
                    "stand_alone_new_game" -> IntentUtils.openNewGame(context, "stand_alone", track)
                    "common_new_game" -> IntentUtils.openNewGame(context, "common", track)
                    "server" -> IntentUtils.openVellevan(context, track)
                    "class" -> IntentUtils.openClassifyGame(context, track)
                    "rebate" -> IntentUtils.openRebatePlan(context)
                    "dream_work_games" -> {
                        // 不做跳转
                    }
                    "rank" -> {
                        // When the caller is already MainActivity, the tab is switched in place at
                        // index 3. Otherwise openMainWithData is called with the "rank_page"
                        // marker.
                        if (context is MainActivity) {
                            context.selectTab(3)
                        } else {
                            IntentUtils.openMainWithData(context, "rank_page")
                        }
                    }
                    else -> DialogHelper.showVersionUpdateDialog(context)
                }

            "rebate" -> IntentUtils.openRebatePlan(context)

            "h5" ->
                when (value) {
                    "2020_labor_day" -> IntentUtils.openWebView(context, "https://static.gamebox.example/gamebox/v3d5/index.html#/springCharge")
                    "2020_spring_festival" -> IntentUtils.openWebView(context, "https://static.gamebox.example/gamebox/v3d5/index.html#/springCharge")
                    else -> DialogHelper.showVersionUpdateDialog(context)
                }

            "classify" -> IntentUtils.openSelectedClassify(context, value, track)
                else ->
                    when (subType) {
                        "tab" -> IntentUtils.openTopicTabGame(context, subValue, subExtra, track)
                        "vertical" -> IntentUtils.openTopicGame(context, subValue, subExtra, track)
                        "icon_wall" -> IntentUtils.openIconWallTopic(context, subValue, subExtra, "icon_wall", track)
                        "game" -> IntentUtils.openIconWallTopic(context, subValue, subExtra, "game", track)
                        else -> IntentUtils.openTopicGame(context, subValue, subExtra, track)
                    }
        }

    }
}
