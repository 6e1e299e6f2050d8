/*
 * Keeps the openers that older callers use by name and forwards each one, either to an
 * IntentNavigator method or, through the private open, to startIntentActivity with a route string
 * and a bundle filled here. No state is kept between calls, and many names are aliases that end in
 * the same method. Bundle keys are either fixed strings or IntentNavigator's id, data and second
 * data keys, so the screen behind a route has to read the same key that was put here.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.login.LoginPageType
import app.startup.PrivacyPolicy
import com.gh.zqzs.data.PageTrack

/**
 * The older screen openers, each sent through the route that now serves its screen (mostly by
 * way of IntentNavigator). Callers that pass no page track get an empty one.
 */
object IntentUtils {

    /**
     * The same string that toVellevanList uses as its bundle key for the game id.
     */
    const val KEY_GAME_ID = "game_id"

    /**
     * Used by the openers that call IntentNavigator, whose page track parameter is filled from
     * here.
     */
    private fun track(pageTrack: PageTrack?): PageTrack = pageTrack ?: PageTrack.fromString()

    /**
     * A null context opens nothing. The page track is passed on as given, null included, because
     * open does not run it through track.
     */
    private fun open(context: Context?, intentType: String, bundle: Bundle?, pageTrack: PageTrack?) {
        context?.startIntentActivity(intentType, bundle, pageTrack)
    }

    // Login
    fun openLogin(context: Context?) = IntentNavigator.openLogin(context)

    /**
     * The login aliases below all open the same plain login screen.
     */
    fun toLogin(context: Context?) = IntentNavigator.openLogin(context)

    fun toLoginPage(context: Context?) = IntentNavigator.openLogin(context)

    fun openLoginPage(context: Context?) = IntentNavigator.openLogin(context)

    fun startLoginPage(context: Context?) = IntentNavigator.openLogin(context)

    /**
     * Fast login is the same login screen opened with the FAST page type; the two aliases after it
     * forward here.
     */
    fun openFastLogin(context: Context?) = IntentNavigator.openLoginWithType(context, LoginPageType.FAST)

    fun openQuickLoginPage(context: Context?) = openFastLogin(context)

    fun toQuickLoginPage(context: Context?) = openFastLogin(context)

    // Games
    fun openGameInfoPage(context: Context?, gameId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openGameDetail(context, gameId, track(pageTrack))

    /**
     * Same detail screen as openGameInfoPage, with track(null) as its page track.
     */
    fun openGameDetail(context: Context?, gameId: String?) = IntentNavigator.openGameDetail(context, gameId, track(null))

    fun toGameDetail(context: Context?, gameId: String?, pageTrack: PageTrack?) = openGameInfoPage(context, gameId, pageTrack)

    fun toGameDetailPage(context: Context?, gameId: String?, pageTrack: PageTrack?) = openGameInfoPage(context, gameId, pageTrack)

    /** The game's detail; [page] names the part it was opened for, e.g. "page_dorsania". */
    fun openGameInfo(context: Context?, gameId: String?, page: String?) = openGameInfoPage(context, gameId, null)

    /**
     * The type string and the page track from track go to IntentNavigator.openServersTest
     * unchanged.
     */
    fun openNewGame(context: Context?, type: String?, pageTrack: PageTrack?) =
            IntentNavigator.openServersTest(context, type, track(pageTrack))

    /**
     * Goes by route string instead of IntentNavigator, with no bundle.
     */
    fun openVellevan(context: Context?, pageTrack: PageTrack?) = open(context, "intent_servers", null, pageTrack)

    /**
     * The bundle carries the game id under the literal "game_id" key, which matches KEY_GAME_ID.
     */
    fun toVellevanList(context: Context?, gameId: String?, serverOpenTime: Long) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        open(context, "intent_game_server_time", bundle, null)
    }

    fun openGameServerTime(context: Context?, gameId: String?, gameName: String?) =
            IntentNavigator.openGameServerTime(context, gameId, gameName, track(null))

    fun openClassifyGame(context: Context?, pageTrack: PageTrack?) = open(context, "intent_classify_game", null, pageTrack)

    /**
     * The classify id goes under IntentNavigator's id key as a String.
     */
    fun openSelectedClassify(context: Context?, classifyId: String?, pageTrack: PageTrack?) {
        val bundle = Bundle()
        bundle.putString(IntentNavigator.idKey, classifyId)
        open(context, "intent_selected_classify", bundle, pageTrack)
    }

    fun openTag(context: Context?, tagId: String?, tagName: String?, pageTrack: PageTrack?) =
            IntentNavigator.openTag(context, tagId, tagName, track(pageTrack))

    fun toTagGameList(context: Context?, tagId: String?, tagName: String?, pageTrack: PageTrack?) = openTag(context, tagId, tagName, pageTrack)

    fun openBankuai(context: Context?, bankuaiId: String?, bankuaiName: String?, pageTrack: PageTrack?) =
            IntentNavigator.openBankuai(context, bankuaiId, bankuaiName, track(pageTrack))

    /** Every kind of topic opens in the topic container (IntentRouter resolves the types to it). */
    private fun openTopic(context: Context?, intentType: String, topicId: String?, topicName: String?, pageTrack: PageTrack?) {
        val bundle = Bundle()
        bundle.putString("topic_id", topicId)
        bundle.putString(IntentNavigator.idKey, topicId)
        bundle.putString("key_name", topicName)
        open(context, intentType, bundle, pageTrack)
    }

    /**
     * The topic openers differ only in the route IntentNavigator names; the bundle is the same for
     * each.
     */
    fun openTopicGame(context: Context?, topicId: String?, topicName: String?, pageTrack: PageTrack?) =
            openTopic(context, IntentNavigator.getTopicVerticalIntent(), topicId, topicName, pageTrack)

    fun openTopicTabGame(context: Context?, topicId: String?, topicName: String?, pageTrack: PageTrack?) =
            openTopic(context, IntentNavigator.getTopicTabIntent(), topicId, topicName, pageTrack)

    /**
     * Only the exact type "game" picks the topic game route; null or any other value, such as
     * "icon", picks the icon wall route.
     */
    fun openIconWallTopic(context: Context?, topicId: String?, topicName: String?, type: String?, pageTrack: PageTrack?) =
            openTopic(context, if (type == "game") IntentNavigator.getTopicGameIntent() else IntentNavigator.getTopicIconWallIntent(),
                    topicId, topicName, pageTrack)

    fun openEvreVo(context: Context?, pageTrack: PageTrack?) = IntentNavigator.openEvreVo(context, track(pageTrack))

    fun openSearch(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) =
            IntentNavigator.openSearch(context, switch, hint, track(pageTrack))

    fun toSearch(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) = openSearch(context, switch, hint, pageTrack)

    /**
     * Three strings go in: the game id under the id key, the icon under the data key and the
     * history id under the second data key, which GameNavigator.keyHistory also names.
     */
    fun openHistoryVersion(context: Context?, gameId: String?, gameIcon: String?, historyId: String?, pageTrack: PageTrack?) {
        val bundle = Bundle()
        bundle.putString(IntentNavigator.idKey, gameId)
        bundle.putString(IntentNavigator.dataKey, gameIcon)
        bundle.putString(IntentNavigator.getSecondDataKey(), historyId)
        open(context, "intent_history_version", bundle, pageTrack)
    }

    fun openScreenshotPager(context: Context?, imageUrls: ArrayList<String>?, position: Int, imageType: String?) =
            IntentNavigator.openImageViewer(context, imageUrls, position, imageType)

    fun openArticle(context: Context?, articleId: String?) = IntentNavigator.openArticleDetail(context, articleId, track(null))

    /**
     * A route with no bundle and a null page track.
     */
    fun startArticlePage(context: Context?) = open(context, "intent_article", null, null)

    fun openArticleList(context: Context?, gameId: String?, gameName: String?) =
            IntentNavigator.openArticle(context, gameId, gameName, null, track(null))

    // Comments and scores
    fun openCommentDetail(context: Context?, commentId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openCommentDetail(context, commentId, track(pageTrack))

    /**
     * fragment.context is null once the fragment is detached, and the call then gets a null
     * context.
     */
    fun openCommentDetail(fragment: Fragment, commentId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openCommentDetail(fragment.context, commentId, track(pageTrack))

    /**
     * Unlike the overload above, this passes the fragment itself to IntentNavigator rather than
     * its context.
     */
    fun openCommentDetailForResult(fragment: Fragment, commentId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openCommentDetailForResult(fragment, commentId, track(pageTrack))

    /**
     * Alias of the fragment overload of openCommentDetail, not the context one.
     */
    fun toCommentDetailPage(fragment: Fragment, commentId: String?, pageTrack: PageTrack?) = openCommentDetail(fragment, commentId, pageTrack)

    /**
     * Named arguments set publishBravimex and the page track, and the positional arguments fill
     * IntentNavigator.openScoreEditor's leading parameters in order.
     */
    fun openScoreWithSwitch(context: Context?, gameId: String?, gameName: String?, gameIcon: String?, commentStatus: String?, publishBravimex: Boolean) =
            IntentNavigator.openScoreEditor(context, gameId, gameName, gameIcon, gameIcon, null, commentStatus,
                    publishBravimex = publishBravimex, pageTrack = track(null))

    /**
     * Writing a comment is the score editor with publishBravimex false.
     */
    fun toWriteComment(context: Context?, gameId: String?, gameName: String?, gameIcon: String?, commentStatus: String?) =
            openScoreWithSwitch(context, gameId, gameName, gameIcon, commentStatus, false)

    fun openPersonalHomepage(context: Context?, userId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openPersonalHomepage(context, userId, track(pageTrack))

    fun openUserHomePage(context: Context?, userId: String?, pageTrack: PageTrack?) = openPersonalHomepage(context, userId, pageTrack)

    // Gift packs
    fun openDorsaniaDetail(context: Context?, gameId: String?, dorsaniaId: String?) =
            IntentNavigator.openDorsaniaDetail(context, dorsaniaId, null, track(null))

    /**
     * The fragment goes to IntentNavigator in place of a context.
     */
    fun openDorsaniaDetailForResult(fragment: Fragment, gameId: String?, dorsaniaId: String?) =
            IntentNavigator.openDorsaniaDetailForResult(fragment, dorsaniaId, track(null))

    fun openMyDorsania(context: Context?) = IntentNavigator.openMyDorsania(context, track(null))

    fun startDorsaniaPage(context: Context?) = IntentNavigator.openDorsania(context, track(null))

    // Web pages
    fun openWebView(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    /**
     * Both values are always put, so landscape false is stored as false rather than left out.
     */
    fun openFullScreenWebView(context: Context?, url: String?, landscape: Boolean) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putBoolean("key_landscape", landscape)
        open(context, "intent_full_screen_browser", bundle, null)
    }

    /**
     * Both customer service openers pass null for the second argument.
     */
    fun openCustomWebView(context: Context?) = IntentNavigator.openCustomerService(context, null)

    fun toCustomerService(context: Context?) = IntentNavigator.openCustomerService(context, null)

    /**
     * The agreement and privacy urls are read from PrivacyPolicy at call time, so a change there
     * reaches the next call.
     */
    fun openAgreementWebView(context: Context?) = IntentNavigator.openBrowser(context, PrivacyPolicy.userAgreementUrl, track(null))

    fun openPrivacyWebView(context: Context?) = IntentNavigator.openBrowser(context, PrivacyPolicy.privacyUrl, track(null))

    /** The member (wealth and experience) levels are one page now. */
    fun openWealthLevelWebView(context: Context?) = IntentNavigator.openZhiyue(context, track(null))

    /**
     * The five level aliases below all land on the same member page.
     */
    fun openWealthLevelPage(context: Context?) = openWealthLevelWebView(context)

    fun toWealthLevelPage(context: Context?) = openWealthLevelWebView(context)

    fun openExperienceLevelWebView(context: Context?) = openWealthLevelWebView(context)

    fun openExperienceLevelPage(context: Context?) = openWealthLevelWebView(context)

    fun toExperienceLevelPage(context: Context?) = openWealthLevelWebView(context)

    // The main screen, downloads and my games
    /** [data] is the main screen's page with "_page" after it, e.g. "rank_page". */
    fun openMainWithData(context: Context?, data: String) {
        val bundle = Bundle()
        bundle.putString("page", data.removeSuffix("_page"))
        open(context, "intent_main", bundle, null)
    }

    fun openDownloadWithIndex(context: Context?, index: Int, pageTrack: PageTrack?) =
            IntentNavigator.openDownloadPage(context, index, track(pageTrack))

    /**
     * updateAvailable true opens tab index 1, false opens index 0.
     */
    fun toDownloadManager(context: Context?, updateAvailable: Boolean, pageTrack: PageTrack?) =
            openDownloadWithIndex(context, if (updateAvailable) 1 else 0, pageTrack)

    /** My games at the tab [index] (0 played, 1 collected, 2 reserved). */
    fun openWithType(context: Context?, index: Int) {
        // The index is put as an Int under the same id key that other openers fill with Strings,
        // so this route's screen has to read it with getInt.
        val bundle = Bundle()
        bundle.putInt(IntentNavigator.idKey, index)
        open(context, "intent_played_game", bundle, null)
    }

    /**
     * Both aliases pass index straight through, so openMyReservation needs 2 for the reserved tab.
     */
    fun openMyReservation(context: Context?, index: Int) = openWithType(context, index)

    fun toMyGame(context: Context?, index: Int) = openWithType(context, index)

    // Me
    fun openMessage(context: Context?, switch: Boolean) = IntentNavigator.openMessage(context, switch, track(null))

    fun openSettings(context: Context?) = IntentNavigator.openSetting(context)

    fun openMyVoucher(context: Context?) = IntentNavigator.openMyVoucher(context, track(null))

    /**
     * Sign-in and check-up are one route, with no bundle and a null page track.
     */
    fun openSignIn(context: Context?) = open(context, "intent_check_up", null, null)

    fun openCheckUp(context: Context?) = open(context, "intent_check_up", null, null)

    /**
     * The name goes under "key_name", the key openTopic uses for topic names.
     */
    fun openDailyMission(context: Context?, name: String?, pageTrack: PageTrack?) {
        val bundle = Bundle()
        bundle.putString("key_name", name)
        open(context, "intent_daily_mission", bundle, pageTrack)
    }

    fun openDeadlineMission(context: Context?, pageTrack: PageTrack?) = open(context, "intent_deadline_mission", null, pageTrack)

    fun openBugFeedback(context: Context?, gameBugInfo: app.model2.GameBugInfo?) =
            IntentNavigator.openBugFeedback(context, gameBugInfo, track(null))

    fun startRecoverPage(context: Context?) = IntentNavigator.openAccountRecycle(context, track(null))

    // Trade and rebate
    fun openMyTrade(context: Context?, page: String?) {
        // page is stored as a String and may be null; unlike openMainWithData, no suffix is
        // removed.
        val bundle = Bundle()
        bundle.putString("page", page)
        open(context, "intent_my_trade", bundle, null)
    }

    fun openGoodsDetail(context: Context?, sellId: String?, gameId: String?) =
            IntentNavigator.openBuyAccountDetail(context, sellId, gameId, track(null))

    fun openRebatePlan(context: Context?) = open(context, "intent_rebate_plan", null, null)

    fun startRebatePage(context: Context?) = openRebatePlan(context)

    fun toRebateHistory(context: Context?, switch: Boolean) = IntentNavigator.openRebateApplyRecord(context, track(null))

    /**
     * The plan is stored as a Parcelable under the data key; a null plan is stored as null rather
     * than left out.
     */
    fun openRebate(context: Context?, rebatePlan: Parcelable?) {
        val bundle = Bundle()
        bundle.putParcelable(IntentNavigator.dataKey, rebatePlan)
        open(context, "intent_rebate", bundle, null)
    }

    /**
     * Same shape as openRebate, on the apply-detail route.
     */
    fun openRebateApplyDetail(context: Context?, rebate: Parcelable?) {
        val bundle = Bundle()
        bundle.putParcelable(IntentNavigator.dataKey, rebate)
        open(context, "intent_rebate_apply_detail", bundle, null)
    }
}
