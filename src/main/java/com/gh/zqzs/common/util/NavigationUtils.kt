/*
 * Each opener forwards to IntentNavigator or IntentUtils, or starts an intent type directly
 * through startIntentActivity, so several names lead to the same screen, such as the three login
 * openers and the two download openers. Every route that takes a PageTrack gets it through
 * track(), so it never gets null even where the caller has none. Most openers here take no track
 * at all and always pass the fallback. A null Context is handed on as it is to the router, and the
 * two openers that start intents themselves do nothing with it.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.model2.MyTradeBuyin
import com.gh.zqzs.data.PageTrack

/**
 * Screen openers of the older Mine, home and trade screens, sent through the routes
 * IntentNavigator uses. Callers that pass no page track get an empty one.
 */
object NavigationUtils {

    /**
     * PageTrack.fromString() is used only when the caller passes null, so the routes below never
     * see a null track.
     */
    private fun track(pageTrack: PageTrack?): PageTrack = pageTrack ?: PageTrack.fromString()

    fun openLogin(context: Context?) = IntentNavigator.openLogin(context)

    fun toLogin(context: Context?) = IntentNavigator.openLogin(context)

    fun startLoginActivity(context: Context?) = IntentNavigator.openLogin(context)

    fun startMainActivity(context: Context?, page: String?) = IntentNavigator.openMainPage(context, page)

    /**
     * No track is taken here, so the browser always opens with the fallback track, as do the
     * notice and full-screen openers.
     */
    fun toWebPage(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun toWebPageFullScreen(context: Context?, url: String?) = IntentNavigator.openFullScreenBrowser(context, url, track(null))

    /** A web page that gets [data] (JSON) as its key_data, full screen or with the toolbar. */
    fun openWebPage(context: Context?, url: String?, fullScreen: Boolean, data: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString(IntentNavigator.dataKey, data)
        // The intent type is chosen by fullScreen. With a null context the safe call skips the
        // start and nothing opens.
        context?.startIntentActivity(if (fullScreen) "intent_full_screen_browser" else "intent_browser", bundle, null)
    }

    fun openNoticePage(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun openSearchPage(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) =
            IntentNavigator.openSearch(context, switch, hint, track(pageTrack))

    fun startSearchActivity(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) = openSearchPage(context, switch, hint, pageTrack)

    fun openDownloadPage(context: Context?, page: Int, pageTrack: PageTrack?) = IntentNavigator.openDownloadPage(context, page, track(pageTrack))

    /**
     * showFinished true becomes page 1 and false becomes page 0, then goes through the Int
     * overload, so both forms reach the same route with a non-null track.
     */
    fun openDownloadPage(context: Context?, showFinished: Boolean, pageTrack: PageTrack?) = openDownloadPage(context, if (showFinished) 1 else 0, pageTrack)

    /**
     * The two start names below only forward to the open names above, keeping the same page and
     * track handling.
     */
    fun startDownloadActivity(context: Context?, page: Int, pageTrack: PageTrack?) = openDownloadPage(context, page, pageTrack)

    fun startDownloadActivity(context: Context?, showFinished: Boolean, pageTrack: PageTrack?) = openDownloadPage(context, showFinished, pageTrack)

    fun showImageViewer(context: Context?, imageUrls: ArrayList<String>?, position: Int, imageType: String?) =
            IntentNavigator.openImageViewer(context, imageUrls, position, imageType)

    /**
     * This takes the Fragment itself, not a Context, and always sends the fallback track.
     */
    fun startSelectSubUserActivity(fragment: Fragment, trade: Boolean) = IntentNavigator.openSelectJalsaZa(fragment, trade, track(null))

    /**
     * This goes through IntentUtils, not IntentNavigator, with the page string passed on as given.
     */
    fun startTradeRecordActivity(context: Context?, page: String?) = IntentUtils.openMyTrade(context, page)

    fun toSelloutDetail(context: Context?, sellId: String?, gameId: String?) =
            IntentNavigator.openBuyAccountDetail(context, sellId, gameId, track(null))

    fun openOrderDetail(context: Context?, myTradeBuyin: MyTradeBuyin?) = IntentNavigator.openOrderDetail(context, myTradeBuyin, track(null))

    fun openRebateRecord(context: Context?, switch: Boolean) = IntentNavigator.openRebateApplyRecord(context, track(null))

    /**
     * Rebate help opens the same customer service route as toCustomerService, with the same null
     * second argument.
     */
    fun openRebateHelp(context: Context?) = IntentNavigator.openCustomerService(context, null)

    fun toSetting(context: Context?) = IntentNavigator.openSetting(context)

    fun toUserInfo(context: Context?) = IntentNavigator.openPersonalCenter(context, track(null))

    fun toRealNameAuth(context: Context?) = IntentNavigator.openBindIdCard(context, track(null))

    fun toLevel(context: Context?) = IntentNavigator.openZhiyue(context, track(null))

    fun toSignIn(context: Context?) = IntentUtils.openSignIn(context)

    fun toApplyRebate(context: Context?) = IntentUtils.openRebatePlan(context)

    fun toRebateHistory(context: Context?, switch: Boolean) = IntentNavigator.openRebateApplyRecord(context, track(null))

    /**
     * No router is used here: the recharge history intent type is started directly with no bundle,
     * and a null context starts nothing.
     */
    fun toRechargeHistory(context: Context?) = context?.startIntentActivity("intent_recharge_history", null, null)

    fun toMyGame(context: Context?) = IntentNavigator.openPlayedGame(context, track(null))

    fun toGiftCenter(context: Context?) = IntentNavigator.openDorsania(context, track(null))

    fun toAccountTrade(context: Context?) = IntentNavigator.openAccountTrading(context, track(null))

    fun toRecoverAccount(context: Context?) = IntentNavigator.openAccountRecycle(context, track(null))

    fun toFeedback(context: Context?) = IntentNavigator.openMainFeedback(context, track(null))

    fun toCustomerService(context: Context?) = IntentNavigator.openCustomerService(context, null)

    /**
     * The switch flag is passed on to the message route together with the fallback track.
     */
    fun toMessageCenter(context: Context?, switch: Boolean) = IntentNavigator.openMessage(context, switch, track(null))

    fun toInvite(context: Context?) = IntentNavigator.openShare(context, track(null))

    fun toVoucher(context: Context?) = IntentNavigator.openMyVoucher(context, track(null))
}
