/*
 * Forwards each call to IntentNavigator or IntentUtils and keeps no state, adding only defaults: a
 * null page track is replaced through track, and openers that take no track always pass
 * track(null). Several names open the same screen, for instance the four browser openers and the
 * three plain login ones.
 */
package com.gh.zqzs.common.util

import android.content.Context
import app.login.LoginPageType
import com.gh.zqzs.data.PageTrack

/**
 * Screen openers of the older game, score and login screens, sent through the routes
 * IntentNavigator uses. Callers that pass no page track get an empty one.
 */
object GameNavigator {

    private fun track(pageTrack: PageTrack?): PageTrack = pageTrack ?: PageTrack.fromString()

    fun keyId(): String = IntentNavigator.getIdKey()

    fun keyData(): String = IntentNavigator.getDataKey()

    /**
     * keyHistory is the second data key, which IntentUtils.openHistoryVersion stores the history
     * id under.
     */
    fun keyHistory(): String = IntentNavigator.getSecondDataKey()

    fun openGameDetail(context: Context?, gameId: String?, pageTrack: PageTrack?) =
            IntentNavigator.openGameDetail(context, gameId, track(pageTrack))

    /**
     * With fastLogin true this goes through IntentUtils.openFastLogin, which opens login with
     * LoginPageType.FAST; the default false opens the plain login.
     */
    fun openLogin(context: Context?, fastLogin: Boolean = false) =
            if (fastLogin) IntentUtils.openFastLogin(context) else IntentNavigator.openLogin(context)

    fun openLoginPage(context: Context?) = IntentNavigator.openLogin(context)

    fun toLogin(context: Context?) = IntentNavigator.openLogin(context)

    fun openFastLogin(context: Context?) = IntentUtils.openFastLogin(context)

    fun toBindPhone(context: Context?) = IntentNavigator.openPersonalCenterWithBindDialog(context, true, track(null))

    fun openRealNameAuth(context: Context?) = IntentNavigator.openBindIdCard(context, track(null))

    fun openMyVouchers(context: Context?) = IntentNavigator.openMyVoucher(context, track(null))

    fun openSearch(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) =
            IntentNavigator.openSearch(context, switch, hint, track(pageTrack))

    /**
     * Same screen as openSearch, with switch and hint passed on unchanged.
     */
    fun showSearch(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack?) = openSearch(context, switch, hint, pageTrack)

    fun openDownload(context: Context?, page: Int, pageTrack: PageTrack?) = IntentNavigator.openDownloadPage(context, page, track(pageTrack))

    fun showDownloadManager(context: Context?, pageTrack: PageTrack?) = IntentNavigator.openDownloadDefaultPage(context, track(pageTrack))

    /**
     * The four url openers below make the same call and differ only in name.
     */
    fun openNotice(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun openUrl(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun openWebUrl(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun toWebPage(context: Context?, url: String?) = IntentNavigator.openBrowser(context, url, track(null))

    fun toMainPage(context: Context?, page: String?) = IntentNavigator.openMainPage(context, page)

    fun toGameList(context: Context?) = IntentNavigator.openClassifyPage(context, track(null))

    fun toMissionPage(context: Context?) = IntentNavigator.openEarnScore(context, track(null))

    fun toRecommendWall(context: Context?, pageTrack: PageTrack?) = IntentNavigator.openEvreVo(context, track(pageTrack))

    /**
     * A null or empty message shows no toast.
     */
    fun showMessage(context: Context?, message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils.showShortToastAsync(message)
    }
}
