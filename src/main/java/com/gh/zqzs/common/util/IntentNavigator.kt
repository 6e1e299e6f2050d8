/*
 * Turns each navigation request in the app into an activity launch. Most methods pack their
 * arguments into a Bundle under string keys and pass it to startIntentActivity, together with a
 * screen type string such as "intent_game_detail" and an optional PageTrack. When a fragment wants
 * a result back, they use startFragmentIntentForResult with a request code instead. Web pages open
 * by putting an address under "url" and choosing one of the browser screen types, while openUri,
 * openExternalUrl, openWebsite, openMainPage and openImageViewer build their Intents directly. The
 * object holds no mutable state: its only shared data are the key and type strings, which
 * receiving screens must read back under exactly the same names and value types.
 */
package com.gh.zqzs.common.util

import app.rebate.SubAccount
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.api.ApiCallback
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.imageviewer.ImageViewerActivity
import app.data.ChangeGameRecord
import app.data.GameInfo
import app.dialog2.UpdateDialogHelper
import app.download3.DownloadManager2
import app.login.LoginPageType
import app.model2.GameBugInfo
import app.model2.MyTradeBuyin
import app.model2.NetworkError
import app.model2.Voucher
import rebate.RebateActivityInfo
import rebate.RebateApplyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.startup.PrivacyPolicy

object IntentNavigator {

    /**
     * The four topic type strings are private and reach callers only through the getter functions
     * further down. A private property gets no generated accessor, so those explicit getters do
     * not clash with it.
     */
    private val topicVerticalIntent = "intent_topic_vertical"
    private val topicTabIntent = "intent_topic_tab"
    private val topicIconWallIntent = "intent_topic_icon_wall"
    private val topicGameIntent = "intent_topic_game"


    @JvmField
    val dataKey = "key_data"

    @JvmField
    val idKey = "key_id"

    private val userNameKey = "key_user_name"

    /**
     * Carries the page title in the openBrowser overloads that take one.
     */
    private val secondDataKey = "key_data_second"

    private val threeDataKey = "key_data_three"


    /**
     * Chooses a path by scheme. Web links go to the in-app browser screen, and links with the
     * app's own "zhiqu" scheme are pinned to this package. Any other scheme is offered to whatever
     * activity can view it. For example, a uri with scheme "http" reaches openBrowser and never
     * builds the ACTION_VIEW intent below.
     */
    fun openUri(context: Context?, uri: Uri, pageTrack: PageTrack) {
        // The comparison is exact and case-sensitive, so a scheme written "HTTPS" skips this
        // branch and falls through to the ACTION_VIEW path.
        if (uri.scheme == "https" || uri.scheme == "http") {
            openBrowser(context, uri.toString(), pageTrack)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        if (uri.scheme == "zhiqu") {
            // setPackage makes only this app's activities eligible, so a zhiqu link is never
            // handed to another app. If no activity here matches, startActivity throws and the
            // catch below reports it.
            intent.setPackage(App.appContext.packageName)
        }
        // The PageTrack travels as a raw intent extra because this path does not go through
        // startIntentActivity.
        intent.putExtra("key_page_track", pageTrack)
        intent.data = uri
        // NEW_TASK allows the launch from a non-Activity Context, such as the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Only ActivityNotFoundException is caught and turned into a toast. A null context skips
        // the call entirely and shows nothing.
        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showShortToastAsync("跳转失败")
        }
    }

    fun openExternalUrl(context: Context?, url: String?) {
        try {
            // A null or empty url returns at once, with no toast. The intent names no package and
            // carries no PageTrack, so any installed handler may take it.
            if (TextUtils.isEmpty(url)) return
            // The URL is parsed as given, so an already-encoded link keeps its encoding. For
            // example, "a%20b" stays "a%20b" in the parsed Uri.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            showShortToastAsync("跳转失败")
        }
    }

    /**
     * The simplest browser launch: only "url" is set, so the browser screen sees neither
     * "key_switch" nor a title. Many of the fixed-address methods below route through this
     * overload.
     */
    fun openBrowser(context: Context?, url: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", url)
        context?.startIntentActivity("intent_browser", bundle, pageTrack)
    }

    fun openBrowser(fragment: Fragment, url: String?, switch: Boolean?, title: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // The !! means a null switch throws NullPointerException before anything starts, so
        // callers must pass a real true or false.
        bundle.putBoolean("key_switch", switch!!)
        bundle.putString(secondDataKey, title)

        // Returns to the fragment under request code 131. The switch flag and the title are read
        // back under "key_switch" and secondDataKey.
        startFragmentIntentForResult(fragment, "intent_browser", 131, bundle, pageTrack)
    }

    fun openBrowser(context: Context?, url: String?, switch: Boolean?, title: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // Same non-null rule as the fragment overload. This one starts from a Context and expects
        // no result.
        bundle.putBoolean("key_switch", switch!!)
        bundle.putString(secondDataKey, title)
        context?.startIntentActivity("intent_browser", bundle, pageTrack)
    }

    fun openDefaultBrowser(context: Context?) {
        val bundle = Bundle()
        bundle.putString("url", PrivacyPolicy.userAgreementUrl)
        // Both default-browser methods send a null PageTrack and differ only in which
        // PrivacyPolicy address they open: this one opens the user agreement, and
        // openDefaultBrowserD opens the privacy page.
        context?.startIntentActivity("intent_browser", bundle, null)
    }

    fun openDefaultBrowserD(context: Context?) {
        val bundle = Bundle()
        bundle.putString("url", PrivacyPolicy.privacyUrl)
        context?.startIntentActivity("intent_browser", bundle, null)
    }

    fun openGameDetail(context: Context?, gameId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        context?.startIntentActivity("intent_game_detail", bundle, pageTrack)
    }

    fun openGameDetailWithLog(context: Context?, gameId: String?, pageTrack: PageTrack, logKv: Map<String, String>?) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        // The map is turned into a single JSON string under "key_log_kv", so the detail screen
        // must parse the text back rather than read a map.
        bundle.putString("key_log_kv", JsonUtils.toJson(logKv))
        context?.startIntentActivity("intent_game_detail", bundle, pageTrack)
    }

    fun openGameDetailAutoDownload(context: Context?, gameId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        // Only this detail opener sets auto_download; the other two leave the key absent, which
        // the receiver sees as not set.
        bundle.putBoolean("auto_download", true)
        context?.startIntentActivity("intent_game_detail", bundle, pageTrack)
    }

    @JvmStatic
    fun openLogin(context: Context?) {
        context?.startIntentActivity("intent_login", null, null)
    }

    fun openLoginWithType(context: Context?, loginPageType: LoginPageType) {
        val bundle = Bundle()
        // The page type travels as its toString() text, so the login screen must match on that
        // same text.
        bundle.putString("login_type", loginPageType.toString())
        context?.startIntentActivity("intent_login", bundle, null)
    }

    fun openPhoneLogin(context: Context?, phone: String?) {
        val bundle = Bundle()
        // Forces the code login type and pre-fills the phone under "phone".
        bundle.putString("login_type", LoginPageType.CODE.toString())
        bundle.putString("phone", phone)
        context?.startIntentActivity("intent_login", bundle, null)
    }

    fun openLoginForResult(fragment: Fragment) {
        // Opens login for a result under request code 130, with no bundle and no PageTrack.
        startFragmentIntentForResult(fragment, "intent_login", 130, null, null)
    }

    fun openMain(context: Context?, pageTrack: PageTrack) {
        // openMain and openHomePage send the same type and no bundle, so their launches are
        // identical.
        context?.startIntentActivity("intent_main", null, pageTrack)
    }

    fun openHomePage(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_main", null, pageTrack)
    }

    fun openMainPage(context: Context?, page: String?, childTabType: String? = null) {
        // A null context returns before Intent(context, ...) is built, so nothing starts and
        // nothing is reported.
        val intent = Intent(context ?: return, MainActivity::class.java)
        intent.putExtra("page", page)
        // MainActivity is addressed by class here, so the "intent_main" type is set by hand
        // instead of by startIntentActivity.
        intent.putExtra("intent_type", "intent_main")
        // The child tab is added only when it is non-null, so the receiver can detect "not given"
        // by the key's absence.
        if (childTabType != null) {
            intent.putExtra("key_child_tab_type", childTabType)
        }
        // This path sets no NEW_TASK flag and carries no PageTrack.
        context?.startActivity(intent)
    }

    fun openMessage(context: Context?, switch: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        // This flag goes under dataKey, not under "key_switch" as in openSetting, openSearch and
        // the password screens.
        bundle.putBoolean(dataKey, switch)
        context?.startIntentActivity("intent_message", bundle, pageTrack)
    }

    fun openSetting(context: Context?, `switch`: Boolean = false) {
        val bundle = Bundle()
        bundle.putBoolean("key_switch", `switch`)
        context?.startIntentActivity("intent_setting", bundle, null)
    }

    fun openSearch(context: Context?, switch: Boolean, hint: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // The boolean travels under "key_switch" and the hint text under dataKey.
        bundle.putBoolean("key_switch", switch)
        bundle.putString(dataKey, hint)
        context?.startIntentActivity("intent_search", bundle, pageTrack)
    }

    fun openShare(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_share", null, pageTrack)
    }

    /**
     * The defaults score = 5f and publishBravimex = false match the fixed values used by
     * openScoreEditorForResult.
     */
    fun openScoreEditor(context: Context?, gameId: String?, gameName: String?, gameIconUrl: String?, originalIconUrl: String?, cornerMarks: String?, commentStatus: String?, score: Float = 5f, publishBravimex: Boolean = false, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        bundle.putString("game_icon", gameIconUrl)
        bundle.putString("comment_status", commentStatus)
        // Always true, so the score screen is told to use the keyboard. The next two lines pass
        // the caller's values, which default to 5f and false.
        bundle.putBoolean("key_use_keyboard", true)
        bundle.putBoolean("publish_bravimex", publishBravimex)
        bundle.putFloat("comment_score", score)
        bundle.putString("corner_marks", cornerMarks)
        bundle.putString("original_icon", originalIconUrl)
        context?.startIntentActivity("intent_score", bundle, pageTrack)
    }

    fun openScoreEditorForResult(fragment: Fragment, gameId: String?, gameName: String?, gameIconUrl: String?, originalIconUrl: String?, cornerMarks: String?, commentStatus: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        bundle.putString("game_icon", gameIconUrl)
        bundle.putString("comment_status", commentStatus)
        bundle.putBoolean("key_use_keyboard", true)
        bundle.putBoolean("publish_bravimex", false)
        bundle.putFloat("comment_score", 5f)
        bundle.putString("corner_marks", cornerMarks)
        bundle.putString("original_icon", originalIconUrl)
        // Returns to the fragment under request code 291.
        startFragmentIntentForResult(fragment, "intent_score", 291, bundle, pageTrack)
    }

    fun openServers(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Sends an empty Bundle rather than null.
        context?.startIntentActivity("intent_servers", bundle, pageTrack)
    }

    fun openServersTest(context: Context?, from: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // "type" is put only for a non-null from, so a null leaves the key absent instead of
        // present with a null value.
        if (from != null) {
            bundle.putString("type", from)
        }
        context?.startIntentActivity("intent_servers_test", bundle, pageTrack)
    }

    fun openDownloadPage(context: Context?, page: Int, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putInt("page", page)
        context?.startIntentActivity("intent_download", bundle, pageTrack)
    }

    fun openAutoUpdateDownload(context: Context?, id: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Targets the same download screen as openDownloadPage but sets no "page" key, only the id
        // to update.
        bundle.putString("auto_update_id", id)
        context?.startIntentActivity("intent_download", bundle, pageTrack)
    }

    fun openDownloadDefaultPage(context: Context?, pageTrack: PageTrack) {
        // Picks the download screen's tab: 1 when DownloadManager2.count() is 0 and
        // UpdateChecker.hasUpdate is true, otherwise 0. For example, no downloads with an update
        // pending gives 1, while three downloads with an update pending gives 0.
        val page = if (DownloadManager2.count() == 0 && UpdateChecker.hasUpdate) 1 else 0
        openDownloadPage(context, page, pageTrack)
    }

    fun openModifyPasswordFirst(context: Context?, switch: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putBoolean("key_switch", switch)
        context?.startIntentActivity("intent_modify_password_first", bundle, pageTrack)
    }

    fun openModifyPasswordSecond(context: Context?, switch: Boolean, phone: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putBoolean("key_switch", switch)
        // The phone goes under dataKey, with the same "key_switch" flag as the first password step
        // and the keyboard flag set to true.
        bundle.putString(dataKey, phone)
        bundle.putBoolean("key_use_keyboard", true)
        context?.startIntentActivity("intent_modify_password_second", bundle, pageTrack)
    }

    fun openFindPassword(context: Context?) {
        // Uses request code 901 from a Context, with no bundle and no PageTrack.
        context?.startIntentActivityForResult("intent_find_password", 901, null, null)
    }

    fun openClassifyPage(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Shares "intent_new_classify" with openNewClassify. It sends an empty bundle, so
        // "category_id" is absent.
        context?.startIntentActivity("intent_new_classify", bundle, pageTrack)
    }

    fun openNewClassify(context: Context?, classifyId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("category_id", classifyId)
        context?.startIntentActivity("intent_new_classify", bundle, pageTrack)
    }

    fun openAbout(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_about", null, pageTrack)
    }

    fun openEvreVo(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        context?.startIntentActivity("intent_bravimex_wall", bundle, pageTrack)
    }

    fun openGameVoucherForResult(fragment: Fragment, gameId: String?, gameName: String?, packageName: String? , pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        bundle.putString("package_name", packageName)
        // The fragment result comes back under request code 128. The rebate, account trading and
        // gift openers below use 129, 130 and 126.
        startFragmentIntentForResult(fragment, "intent_game_voucher", 128, bundle, pageTrack)
    }

    fun openGameRebateActivities(fragment: Fragment, gameId: String?, gameName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        startFragmentIntentForResult(fragment, "intent_game_rebate_activites", 129, bundle, pageTrack)
    }

    fun openAccountTradingForResult(fragment: Fragment, gameId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // gameId is inserted unencoded after "#", so a null gameId becomes the text "game_id=null"
        // in the address.
        bundle.putString("url", "https://assets.portal.example/web/web-common/index.html#/account-trading?game_id=${gameId}")
        startFragmentIntentForResult(fragment, "intent_full_screen_browser", 130, bundle, pageTrack)
    }

    fun openGameGiftForResult(fragment: Fragment, gameId: String?, gameName: String?, packageName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        bundle.putString("package_name", packageName)
        startFragmentIntentForResult(fragment, "intent_game_gift", 126, bundle, pageTrack)
    }

    fun openCommentDetailForResult(fragment: Fragment, commentId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("comment_id", commentId)
        bundle.putBoolean("key_use_keyboard", true)
        // The keyboard flag is set to true, and the result returns under request code 291.
        startFragmentIntentForResult(fragment, "intent_comment_detail", 291, bundle, pageTrack)

    }

    fun openDorsaniaDetailForResult(fragment: Fragment, dorsaniaId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("dorsania_id", dorsaniaId)
        // Returns under request code 293 and sends only the id, unlike openDorsaniaDetail, which
        // also sends "sub_account".
        startFragmentIntentForResult(fragment, "intent_dorsania_detail", 293, bundle, pageTrack)
    }


    fun openNoviceQa(context: Context?, pageTrack: PageTrack) {
        // Fixed-address pages sent through openBrowser get only "url", so they never set
        // "key_switch" or a title.
        openBrowser(context, "https://assets.portal.example/web/entrance/novice-qa", pageTrack)
    }

    fun openHallOfFame(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/hof", pageTrack)
    }

    fun openFindAccount(context: Context?) {
        val bundle = Bundle()
        // The bundle is built directly so a null PageTrack can be passed; the openBrowser
        // overloads require a non-null one.
        bundle.putString("url", "https://assets.portal.example/web/entrance/findAccount")
        context?.startIntentActivity("intent_browser", bundle, null)
    }

    fun openPayCoin(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/payCoin", pageTrack)
    }

    fun openRebateApplyRecord(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/web-common/index.html#/sdk-coupon-center/rebate-apply-record?range=all", pageTrack)
    }

    fun openZhiyue(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", "https://assets.portal.example/web/entrance/zhiyue/index")
        // Uses the "intent_need_login_browser" type instead of the plain browser, as
        // openNeedLoginBrowser does for any address.
        context?.startIntentActivity("intent_need_login_browser", bundle, pageTrack)
    }

    fun openOrderLogs(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/web-common/index.html#/order-logs", pageTrack)
    }

    fun openCancelAccount(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/cancel-account", pageTrack)
    }

    fun openWebsite(context: Context?) {
        val url = Uri.parse("https://www.portal.example")
        val intent = Intent(Intent.ACTION_VIEW, url)
        // This launch has no try/catch and no NEW_TASK flag, so an ActivityNotFoundException is
        // not handled here and reaches the caller.
        context?.startActivity(intent)
    }

    fun openChangeGameRecord(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        context?.startIntentActivity("intent_change_game_record", bundle, pageTrack)
    }

    fun openChangeGameRecordDetail(context: Context?, changeGameRecord: ChangeGameRecord?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Passed as a Parcelable; putParcelable accepts null, so the key is present even when the
        // record is null.
        bundle.putParcelable("change_game_record", changeGameRecord)
        context?.startIntentActivity("intent_change_game_record_detail", bundle, pageTrack)
    }

    fun openPlayedGame(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_played_game", null, pageTrack)
    }

    fun openFans(context: Context?, userId: String?, name: String?, followEnabled: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        // These literal keys equal idKey and dataKey, so the fans screen can read them through
        // either name.
        bundle.putString("key_id", userId)
        bundle.putString("key_data", name)
        bundle.putBoolean("key_switch", followEnabled)
        context?.startIntentActivity("intent_fans", bundle, pageTrack)
    }

    fun openMyDorsania(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_my_dorsania", null, pageTrack)
    }

    fun openMyVoucher(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_my_voucher", null, pageTrack)
    }

    fun openImageViewer(context: Context?, imageUrlList: ArrayList<String>?, defaultIndex: Int, imageType: String?) {
        // The intent is addressed to ImageViewerActivity by class, and a null context returns
        // before the Intent is built.
        val intent = Intent(context ?: return, ImageViewerActivity::class.java)
        intent.putExtra("image_urls", imageUrlList)
        intent.putExtra("position", defaultIndex)
        intent.putExtra("image_type", imageType)
        context?.startActivity(intent)
    }

    fun openGameVoucherDetail(context: Context?, voucher: Voucher?, gameId: String?, hasSubAccount: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putBoolean("have_default_sub_account", hasSubAccount)
        BundleUtils.putValue(bundle, "key_voucher", voucher)
        // The result comes back under request code 295, with the sub-account flag under
        // "have_default_sub_account".
        context?.startIntentActivityForResult("intent_game_voucher_detail", 295, bundle, pageTrack)
    }

    fun openVoucherDetail(context: Context?, voucher: Voucher?, showGetCount: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        BundleUtils.putValue(bundle, "key_voucher", voucher)
        bundle.putBoolean("key_voucher_show_get_count", showGetCount)
        context?.startIntentActivity("intent_voucher_detail", bundle, pageTrack)
    }

    fun openVoucherUseDetail(context: Context, voucher: Voucher, pageTrack: PageTrack) {
        val bundle = Bundle()
        BundleUtils.putValue(bundle, "key_voucher", voucher)
        // The context is non-null here, so no safe call is needed and the launch is always
        // attempted.
        context.startIntentActivity("intent_voucher_use_detail", bundle, pageTrack)
    }

    fun openOrderDetail(context: Context?, myTradeBuyin: MyTradeBuyin?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // "key_data" is the same string as dataKey.
        bundle.putParcelable("key_data", myTradeBuyin)
        context?.startIntentActivity("intent_order_detail", bundle, pageTrack)
    }

    fun openBugFeedback(context: Context?, gameBugInfo: GameBugInfo?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putParcelable(dataKey, gameBugInfo)
        // Fixes idKey at the Int 2, the same slot that openBugFeedbackById fills from its
        // argument. Both methods open the same screen type.
        bundle.putInt(idKey, 2)
        context?.startIntentActivity("intent_bug_feedback", bundle, pageTrack)
    }

    fun openBugFeedbackById(context: Context?, id: Int, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putInt(idKey, id)
        context?.startIntentActivity("intent_bug_feedback", bundle, pageTrack)
    }

    fun openArticle(context: Context?, id: String?, gameShowName: String?, gameVersionSuffix: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Here idKey holds a String, unlike the Int the bug feedback screens read from it.
        bundle.putString(idKey, id)
        bundle.putString("game_show_name", gameShowName)
        bundle.putString("game_version_suffix", gameVersionSuffix)
        context?.startIntentActivity("intent_article", bundle, pageTrack)
    }

    fun openDorsania(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_dorsania", null, pageTrack)
    }

    fun openDorsaniaDetail(context: Context?, dorsaniaId: String?, subAccount: SubAccount? = null, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("dorsania_id", dorsaniaId)
        // subAccount defaults to null. putParcelable still writes the key, with a null value.
        bundle.putParcelable("sub_account", subAccount)
        context?.startIntentActivity("intent_dorsania_detail", bundle, pageTrack)
    }

    fun openRebate(context: Context?, rebateActiviteInfo: RebateActivityInfo?, subAccount: SubAccount?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // The info goes through BundleUtils.putValue while the sub account is a plain Parcelable;
        // openRebateDetail writes the same two keys the same way.
        BundleUtils.putValue(bundle, "rebate_info", rebateActiviteInfo)
        bundle.putParcelable("sub_account", subAccount)
        bundle.putBoolean("key_use_keyboard", true)
        context?.startIntentActivity("intent_rebate", bundle, pageTrack)
    }

    fun openRebateDetail(fragment: Fragment, rebateActiviteId: String, gameId: String, pageTrack: PageTrack) {
        // This is a two-step launch. A loading state is shown first, then the rebate info and sub
        // account are fetched as a pair. On success the loading is hidden and the detail opens
        // with both values. On error only the loading is hidden and nothing opens.
        fragment.showFragmentLoading()
        RebateApplyViewModel.fetchRebateInfo(rebateActiviteId, gameId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<Pair<RebateActivityInfo, SubAccount>>() {
                    override fun showError(error: NetworkError) {
                        // The base showError runs first, and the loading state is cleared after
                        // it.
                        super.showError(error)
                        fragment.hideFragmentLoading()
                    }

                    override fun onSuccess(data: Pair<RebateActivityInfo, SubAccount>) {
                        // Loading is cleared before the bundle is built, so it is also gone if the
                        // launch below does nothing.
                        fragment.hideFragmentLoading()
                        val bundle = Bundle()
                        bundle.putString("rebate_id", rebateActiviteId)
                        bundle.putString("game_id", gameId)
                        BundleUtils.putValue(bundle, "rebate_info", data.first)
                        bundle.putParcelable("sub_account", data.second)
                        // fragment.context is read when the data arrives. If it is null by then,
                        // nothing starts and no error is shown.
                        fragment.context?.startIntentActivity("intent_game_rebate_detail", bundle, pageTrack)
                    }
                })
                .bindToLifecycle(fragment)
    }

    fun openGameRebateRechargeHistory(context: Context?, rebateActiviteInfo: RebateActivityInfo, pageTrack: PageTrack) {
        val bundle = Bundle()
        // The info is flattened into five strings instead of being passed as an object as
        // openRebate does. The info is non-null, so these property reads need no safe calls.
        bundle.putString("rebate_id", rebateActiviteInfo.id)
        bundle.putString("game_id", rebateActiviteInfo.gameId)
        bundle.putString("sub_account_id", rebateActiviteInfo.subUserId)
        bundle.putString("rebate_activite_type", rebateActiviteInfo.actType)
        bundle.putString("rebate_activite_type_name", rebateActiviteInfo.typeName)
        context?.startIntentActivity("intent_game_rebate_recharge_history", bundle, pageTrack)
    }

    fun openAccountRecord(context: Context?,tabName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // tabName is inserted unencoded, so a null tabName becomes the text "active_tab=null".
        bundle.putString("url", "https://assets.portal.example/web/web-common/index.html#/account-record?active_tab=${tabName}")
        context?.startIntentActivity("intent_browser", bundle, pageTrack)
    }

    fun openAccountRecycle(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", "https://assets.portal.example/web/web-common/index.html#/account-recycle")
        context?.startIntentActivity("intent_full_screen_browser", bundle, pageTrack)
    }

    fun openAccountTrading(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", "https://assets.portal.example/web/web-common/index.html#/account-trading")
        context?.startIntentActivity("intent_full_screen_browser", bundle, pageTrack)
    }

    fun openBuyAccountDetail(context: Context?, accountId: String?, gameId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Both ids are inserted unencoded and in this order; a null id appears as the text "null".
        bundle.putString("url", "https://assets.portal.example/web/web-common/index.html#/buy-account-detail?account_id=${accountId}&game_id=${gameId}")
        context?.startIntentActivity("intent_full_screen_browser", bundle, pageTrack)
    }

    /**
     * pageTrack is nullable here, unlike the other browser openers.
     */
    fun openCustomerService(context: Context?, pageTrack: PageTrack?) {
        val bundle = Bundle()
        bundle.putString("url", "https://assets.portal.example/web/entrance/custom")
        context?.startIntentActivity("intent_browser", bundle, pageTrack)
    }

    fun openOrderLogsForGame(context: Context?, gameId: String, gameName: String, pageTrack: PageTrack) {
        // Only gameName passes through Uri.encode; gameId is inserted as it is. For example, a
        // gameName of "A B" appears as "A%20B" in the address.
        openBrowser(context, "https://assets.portal.example/web/web-common/index.html#/order-logs?game_id=${gameId}&game_name=${Uri.encode(gameName)}", pageTrack)
    }

    fun openSolreMex(context: Context?, classifyId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        // Uses the "intent_game_classify" type with "classify_id", which is separate from the
        // "intent_new_classify" screen and its "category_id".
        bundle.putString("classify_id", classifyId)
        context?.startIntentActivity("intent_game_classify", bundle, pageTrack)
    }

    fun openAlpha(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_alpha", null, pageTrack)
    }

    fun openPointDetail(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/point/detail", pageTrack)
    }

    fun openPlatformScore(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/web-common/index.html#/platform-score", pageTrack)
    }

    fun openEarnScore(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/web-common/index.html#/earn-score", pageTrack)
    }

    fun openSaveMoney(context: Context?, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/save-money", pageTrack)
    }

    fun openEasePlay(context: Context?, gameId: String, pageTrack: PageTrack) {
        openBrowser(context, "https://assets.portal.example/web/entrance/ease-play?game_id=${gameId}", pageTrack)
    }

    fun openChangeGameValueList(context: Context?, pageTrack: PageTrack) {
        // Sends an empty Bundle, while openGamePointExchangeRule below sends null.
        context?.startIntentActivity("intent_change_game_value_list", Bundle(), pageTrack)
    }

    fun openGamePointExchangeRule(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_change_game_point_exchange_rule", null, pageTrack)
    }

    fun openExchangeGameDorsania(context: Context?, gameInfo: GameInfo?, pageTrack: PageTrack) {
        // apply builds the bundle and puts the Parcelable in a single expression.
        val bundle = Bundle().apply {
            putParcelable("game_info", gameInfo)
        }
        context?.startIntentActivity("intent_exchange_change_game_dorsania", bundle, pageTrack)
    }

    fun openExchangeGamePoint(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_exchange_change_game_point", null, pageTrack)
    }

    fun openFullScreenBrowser(context: Context?, url: String?, pageTrack: PageTrack) {

        val bundle = Bundle()
        bundle.putString("url", url)
        context?.startIntentActivity("intent_full_screen_browser", bundle, pageTrack)
    }

    fun openFullScreenWebview(context: Context?, dataHtml: String?, fullScreen: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString(dataKey, dataHtml)
        // The fullScreen argument is stored under "key_landscape", and the HTML text goes under
        // dataKey.
        bundle.putBoolean("key_landscape", fullScreen)
        context?.startIntentActivity("intent_full_screen_webview", bundle, pageTrack)
    }

    fun openRecoverRecord(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_recover_record", null, pageTrack)
    }

    fun openLeaderBoard(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        context?.startIntentActivity("intent_leader_board", bundle, pageTrack)
    }

    fun openWelfareCenter(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        context?.startIntentActivity("intent_welfare_center", bundle, pageTrack)
    }

    fun openVoucherCenter(context: Context?, pageTrack: PageTrack) {
        val bundle = Bundle()
        context?.startIntentActivity("intent_voucher_center", bundle, pageTrack)
    }

    fun openNetworkDiagnosis(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_network_diagnosis", null, pageTrack)
    }

    fun openMainFeedback(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_main_feed_back", null, pageTrack)
    }

    fun openBindIdCard(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_bind_id_card", null, pageTrack)
    }

    fun openNeedLoginBrowser(context: Context?, url: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("url", url)
        context?.startIntentActivity("intent_need_login_browser", bundle, pageTrack)
    }

    fun openArticleDetail(context: Context?, articleId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("article_id", articleId)
        context?.startIntentActivity("intent_article_detail", bundle, pageTrack)
    }

    fun openCommentDetail(context: Context?, commentId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("comment_id", commentId)
        bundle.putBoolean("key_use_keyboard", true)
        context?.startIntentActivity("intent_comment_detail", bundle, pageTrack)
    }

    fun openBankuai(context: Context?, bankuaiId: String?, bankuaiName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("bankuai_id", bankuaiId)
        bundle.putString("bankuai_name", bankuaiName)
        context?.startIntentActivity("intent_bankuai", bundle, pageTrack)
    }

    fun openTopicContainer(context: Context?, topicId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("topic_id", topicId)
        context?.startIntentActivity("intent_topic_container", bundle, pageTrack)
    }

    fun openTag(context: Context?, tagId: String?, tagName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("tag_id", tagId)
        bundle.putString("tag_name", tagName)
        context?.startIntentActivity("intent_tag", bundle, pageTrack)
    }

    fun openGameCommentList(context: Context?, gameId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        context?.startIntentActivity("intent_game_comment_list", bundle, pageTrack)
    }

    fun openGameMyCommentList(context: Context?, gameId: String?, gameName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        context?.startIntentActivity("intent_game_my_comment_list", bundle, pageTrack)
    }

    fun openAtlasDetail(context: Context?, atlasId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("atlas_id", atlasId)
        context?.startIntentActivity("intent_atlas_detail", bundle, pageTrack)
    }

    fun openPersonalCenter(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_personal_center", null, pageTrack)
    }

    fun openPersonalCenterWithBindDialog(context: Context?, showBindPhoneDialog: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        // openPersonalCenter opens the same type with a null bundle, so this key is absent there.
        bundle.putBoolean("show_bind_phone_dialog", showBindPhoneDialog)
        context?.startIntentActivity("intent_personal_center", bundle, pageTrack)
    }

    fun openPersonalHomepage(context: Context?, userId: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString(idKey, userId)
        context?.startIntentActivity("intent_personal_homepage", bundle, pageTrack)
    }

    fun openGameServerTime(context: Context?, gameId: String?, gameName: String?, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putString("game_id", gameId)
        bundle.putString("game_name", gameName)
        context?.startIntentActivity("intent_game_server_time", bundle, pageTrack)
    }

    /**
     * Returns to the fragment under request code 1001. isTrade travels under dataKey.
     */
    fun openSelectJalsaZa(fragment: Fragment, isTrade: Boolean, pageTrack: PageTrack) {
        val bundle = Bundle()
        bundle.putBoolean(dataKey, isTrade)
        // Opens the "intent_select_mini_account" type.
        startFragmentIntentForResult(fragment, "intent_select_mini_account", 1001, bundle, pageTrack)
    }

    /** The app update dialog when the server's rule offers a newer version, else a toast. */
    fun checkUpdate(context: Context?) {
        // App.appRule is read once into a local, so the null check and isNewAppAvailable see the
        // same object. A null rule leads to the toast branch.
        val rule = App.appRule
        if (rule != null && rule.isNewAppAvailable()) {
            // isManual = true marks this dialog as requested by the user rather than shown
            // automatically.
            UpdateDialogHelper.showUpdateDialog(rule, isManual = true)
        } else {
            ToastUtils.showShortToastAsync("当前已是最新版本")
        }
    }

    fun openSearchGameForBravimex(context: Context?, pageTrack: PageTrack) {
        context?.startIntentActivity("intent_search_game_for_bravimex", null, pageTrack)
    }

    fun getTopicVerticalIntent(): String {
        return topicVerticalIntent
    }

    fun getTopicTabIntent(): String {
        return topicTabIntent
    }

    fun getTopicIconWallIntent(): String {
        return topicIconWallIntent
    }

    fun getTopicGameIntent(): String {
        return topicGameIntent
    }

    fun getDataKey(): String {
        return dataKey
    }

    fun getIdKey(): String {
        return idKey
    }

    fun getUserNameKey(): String {
        return userNameKey
    }

    fun getSecondDataKey(): String {
        return secondDataKey
    }

    fun getThreeDataKey(): String {
        return threeDataKey
    }

    /** The extra that carries a web page's address, as IntentRouter.resolveIntentType writes it. */
    fun getUrlExtraKey(): String {
        return "url"
    }

    /**
     * DATA_KEY and ID_KEY repeat the texts of dataKey and idKey as compile-time constants, which
     * makes them usable in annotation arguments. Changing one value without its twin would leave
     * writers and readers on different keys.
     */
    const val DATA_KEY = "key_data"

    const val ID_KEY = "key_id"
}
