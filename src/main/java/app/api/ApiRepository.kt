/*
 * Routes every ApiService call through one object that mostly forwards to the service held by
 * ApiManager, and adds a few composed flows on top. launchScreen keeps a persisted counter in
 * DownloadSettings and sends it with each launch-screen request. The voucher and dorsania claims
 * first resolve a default sub-account through getDefaultSubUserId, which may pick and store one
 * when the server reports none, and only then send the claim. Every other member passes its
 * arguments unchanged to the same-named method of that service and returns its Single, Call or
 * Response as is.
 */
package app.api

import app.gson.MethodKey
import app.welfare2.ChangeGameExchangeCenters
import app.changegame.ChangeGameSubAccounts
import app.changegame.ExchangeChangeGamePointResult
import app.data.ChangeGameRecord
import app.error.ApiException
import app.exchange.ChangeGameIncomeOutlay
import exchange.ExchangeItem as V8ExchangeCenter
import app.home.HomeChannelInfo
import app.dorsania.DorsaniaType
import app.obtario.ExchangeDorsania
import app.model2.Activity648Info
import app.model2.ActivityAwardRecord
import app.model2.AppCommonSetting
import app.model2.Article
import app.model2.ArticleClassify
import app.model2.AtlasSetting
import app.model2.Atlas
import app.model2.CopyWriting
import app.model2.Comment
import app.model2.Fan
import com.gh.zqzs.data.FloatIcon
import app.model2.Game
import app.model2.SolreMex
import app.model2.GameIcon
import app.model2.HomeTabs
import app.model2.InviteCode
import app.model2.InviteInfo
import app.model2.DorsaniaStatusInfo
import app.model2.Dorsania
import app.model2.JalsaZa
import app.model2.Message2
import app.model2.MsgRedPointEntity
import app.model2.MyTradeBuyin
import app.model2.NewClassify
import app.model2.NewGameItem
import app.model2.Notification2
import app.model2.PayInfo
import app.model2.PlatformScoreSetting
import app.model2.Permission
import app.model2.QQLink
import app.model2.Recharge
import app.model2.RecycleAccount
import app.model2.RedeemInfo
import app.model2.RepeatUseVoucherLog
import app.model2.Rule
import app.model2.SearchItem
import app.model2.ChoiceCategory
import app.model2.SaveMoneyCard
import app.model2.TalvoTro
import app.model2.BrileVexEntity
import app.model2.SellingAccountDetail
import app.model2.SellingAccountEntity
import app.model2.ServerSchedule
import app.model2.SelectedClassifyGame
import app.model2.SimpleGame
import app.model2.SplashDownload
import app.model2.StartPopup
import app.model2.Topic
import com.gh.zqzs.data.TodaySignUp
import app.model2.TradeSellout
import app.model2.UpdateRule
import app.model2.UploadEvent
import app.model2.UserInfo
import app.model2.Voucher
import app.model2.VoucherAmount
import app.model2.VoucherCenter
import app.model2.VoucherCenterBanner
import app.model2.VoucherClaim
import app.model2.WallEntity
import app.model2.EnjoyPlayCard
import app.model2.FeedbackRequest
import rebate.UserPayCount
import app.rebate.RebateActivite
import app.rebate.RebateActivite as RebateActivity
import app.rebate.RebateApplyHistory
import app.rebate.SubAccount
import app.rebate2.PostApplyRebate
import zalnotor.ZalnoTorItemData as ZalnoTorItem
import app.prefs.DownloadSettings
import app.sign.SignAwardResult
import launchscreen.LaunchScreenData as LaunchScreen
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import exchange.ExchangeItem
import com.gh.zqzs.view.game.gamedetail.RebateActivityStatusInfo
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

object ApiRepository : ApiService {
    /**
     * Read once, the first time ApiRepository is touched, so ApiManager.instance must already be
     * able to supply appService by then. The composed flows and the claim overrides read
     * ApiManager.instance.appService at each call instead. If that property ever changes, they see
     * the new value while the forwarders below keep this first one.
     */
    private val api: ApiService = ApiManager.instance.appService

    /**
     * Bumps the stored launch count before requesting. Example: a stored 4 gives 5, which is saved
     * and sent as count. A stored Int.MAX_VALUE is first treated as 0, so 1 is saved and sent
     * instead of the value wrapping to Int.MIN_VALUE.
     */
    fun launchScreen(launchScreenId: String): Single<LaunchScreen> {
        val count = DownloadSettings.launchScreenNumber.run { if (this == Int.MAX_VALUE) 0 else this } + 1
        // The new count is saved when launchScreen is called, not when the returned Single is
        // subscribed. A result that is never subscribed, or a request that fails, still advances
        // the counter.
        DownloadSettings.launchScreenNumber = count
        return getLaunchScreen(launchScreenId, count)
    }

    /**
     * gameId serves only the sub-account lookup. Its result is dropped, and claimActivityDorsania
     * receives just dorsaniaId. Any lookup error, including the two ApiExceptions raised by
     * getDefaultSubUserId, ends the chain before the claim.
     */
    fun exchangeActivityDorsania(gameId: String, dorsaniaId: String): Single<String> {
        // The default sub-account has to be resolved before the dorsania is claimed. If that lookup
        // (including any auto-assignment) takes longer than 20 s, the Single fails with a
        // TimeoutException and the claim is never sent.
        return getDefaultSubUserId(gameId)
                .timeout(20, TimeUnit.SECONDS)
                .flatMap { ApiManager.instance.appService.claimActivityDorsania(dorsaniaId) }
    }

    /**
     * Same 20 s limit on resolving the sub-account as exchangeActivityDorsania. The resolved
     * account is not passed on; claimDorsaniaCode only needs it to exist.
     */
    fun exchangeDorsaniaById(gameId: String, dorsaniaId: String): Single<String> {
        // timeout sits before flatMap, so it bounds only the sub-account step. The
        // claimDorsaniaCode request that follows runs without that limit.
        return getDefaultSubUserId(gameId)
                .timeout(20, TimeUnit.SECONDS)
                .flatMap { ApiManager.instance.appService.claimDorsaniaCode(dorsaniaId) }
    }

    /**
     * Uses ApiManager.instance.appService on every call rather than the cached api field.
     * redeemVoucher builds the JSON body that reaches this request.
     */
    override fun claimSubUserVoucher(body: RequestBody): Single<VoucherClaim> {
        return ApiManager.instance.appService.claimSubUserVoucher(body)
    }

    /**
     * No timeout here, unlike the dorsania claims. A missing or ambiguous sub-account surfaces as the
     * ApiException raised by getDefaultSubUserId.
     */
    fun redeemVoucher(gameId: String, voucherId: String): Single<VoucherClaim> {
        // The emitted SubAccount is ignored; the body built from the two-entry map carries only
        // voucher_id and game_id. The sub-account step still has to succeed first, so an account
        // that cannot be resolved stops the claim.
        return getDefaultSubUserId(gameId).flatMap {
            ApiManager.instance.appService.claimSubUserVoucher(
                    mapOf("voucher_id" to voucherId,
                            "game_id" to gameId).mapToJsonRequestBody()
            )
        }
    }

    /**
     * Forwards to the live appService. exchangeDorsaniaById calls the service's claimDorsaniaCode
     * directly, not this override.
     */
    override fun claimDorsaniaCode(dorsaniaId: String): Single<String> {
        return ApiManager.instance.appService.claimDorsaniaCode(dorsaniaId)
    }

    /**
     * Resolves the account to act as for gameId and emits it, or fails with ApiException. A failed
     * first lookup is turned into SubAccount(null), so a network error and an empty default take
     * the same path. With no default set: zero sub-accounts fail with code 4000658; exactly one is
     * posted as the default and then emitted; two or more fail with code 4000526, because the code
     * does not choose among several.
     */
    override fun getDefaultSubUserId(gameId: String?): Single<SubAccount> {
        return ApiManager.instance.appService.getDefaultSubUserId(gameId)
                .onErrorReturnItem(SubAccount(null))
                .flatMap { defaultSubAccount ->
                    if (defaultSubAccount.subUserId.isNullOrEmpty()) {
                        // Called with gameId alone, so status takes the default value that
                        // ApiService declares for that parameter. A failure here becomes an empty
                        // list, and therefore surfaces as the no-sub-account error rather than as
                        // the network error.
                        ApiManager.instance.appService.getMySubAccounts(gameId)
                                .onErrorReturnItem(emptyList())
                                .flatMap { subAccounts ->
                                    when {
                                        // A throw inside the flatMap function reaches the caller
                                        // through RxJava as the onError of the returned Single. It
                                        // is not thrown on the caller's thread.
                                        subAccounts.isEmpty() -> {
                                            // 无小号
                                            throw ApiException(4000658, getContextString(App.instance, R.string.common_error_msg_no_sub_account))
                                        }

                                        // If setDefaultSubUser fails, that error ends the chain
                                        // and the account is not emitted. On success, map swaps
                                        // the Unit result for the account, so callers always
                                        // receive a SubAccount.
                                        subAccounts.size == 1 -> {
                                            // 仅有一个小号，自动设为默认小号
                                            Single.just(subAccounts.first()).flatMap { onlyOneSubAccount ->
                                                ApiManager.instance.appService.setDefaultSubUser(
                                                        mapOf(
                                                                "sub_user_id" to onlyOneSubAccount.subUserId,
                                                                "game_id" to gameId
                                                        ).mapToJsonRequestBody()
                                                ).map { onlyOneSubAccount }
                                            }
                                        }

                                        else -> {
                                            // 有多个小号
                                            throw ApiException(4000526, getContextString(App.instance, R.string.common_error_msg_no_default_sub_account))
                                        }
                                    }
                                }
                    } else {
                        // A non-empty subUserId from the first call is used as is, with no check
                        // against the sub-account list and no call to setDefaultSubUser.
                        Single.just(defaultSubAccount)
                    }
                }
    }

    /**
     * Forwards to the live appService. exchangeActivityDorsania calls the service's version
     * directly rather than going through here.
     */
    override fun claimActivityDorsania(dorsaniaId: String): Single<String> {
        return ApiManager.instance.appService.claimActivityDorsania(dorsaniaId)
    }

    /**
     * From here on, each annotated override hands its arguments in the same order to api and
     * returns its result untouched. The HTTP request itself is built by api's own declaration of
     * the method.
     */
    @GET("app-amways")
    override fun getAmwaysComments(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("comment_id") commentId: String
    ): Single<List<WallEntity>> {
        return api.getAmwaysComments(page, pageSize, commentId)
    }

    @GET("floating-icons")
    override fun getFloatingIcons(
        @Query("package") packageName: String,
        @Query("link") link: String,
        @Query("game_id") gameId: String?,
        @Query("bankuai_id") bankuaiId: String?,
        @Query("is_first_page") isFirstPage: Boolean
    ): Single<List<FloatIcon>> {
        return api.getFloatingIcons(packageName, link, gameId, bankuaiId, isFirstPage)
    }

    /**
     * game_id is a path segment here, while page and page_size go in the query.
     */
    @GET("change-games-exchange/{game_id}/libaos")
    override fun getExchangeLibaos(
        @Path("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ExchangeDorsania>> {
        return api.getExchangeLibaos(gameId, page, pageSize)
    }

    /**
     * Returns the raw ResponseBody, so the caller must parse it and close it. The id travels in
     * the path.
     */
    @GET("bankuais/{bankuai_id}")
    override fun getBankuai(@Path("bankuai_id") bankuaiId: String): Single<ResponseBody> {
        return api.getBankuai(bankuaiId)
    }

    /**
     * The sort is fixed in the relative URL; Retrofit appends page, page_size and, when userId is
     * non-null, user_id after it. getGameCommentsSorted hits the same path with a caller-chosen
     * sort.
     */
    @GET(
        "games/{gameId}/comments?sort=created_time:-1"
    )
    override fun getGameComments(
        @Path(
            "gameId"
        ) gameId: String, @Query("page") page: Int, @Query(
            "page_size"
        ) pageSize: Int, @Query(
            "user_id"
        ) userId: String?
    ): Single<List<Comment>> {
        return api.getGameComments(gameId, page, pageSize, userId)
    }

    /**
     * DELETE with the subscription id in the path. The reply is passed back unparsed.
     */
    @DELETE("games-servers-subscribe/{id}")
    override fun deleteGameServerSubscription(@Path("id") id: String): Single<ResponseBody> {
        return api.deleteGameServerSubscription(id)
    }
    /**
     * 获取历史新游
     */
    @GET("history-new-games?sort=test_time:1")
    override fun getHistoryNewGames(
        @Query("test_type") type: String,
        @Query("class") game_class: String
    ): Single<List<NewGameItem>> {
        // The two values go out under the query keys test_type and class, next to the sort on
        // test_time that the URL fixes.
        return api.getHistoryNewGames(type, game_class)
    }

    @GET("user-game-collections")
    override fun getUserGameCollectionsPage(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): Single<List<Game>> {
        // Same path as getUserGameCollections, which filters by game_id instead of paging.
        return api.getUserGameCollectionsPage(page, page_size)
    }

    /**
     * Shares its path and fixed sort with getChangeGameRecordsByStatus. This one filters by
     * game_id and kind; that one filters by status.
     */
    @GET("change-games-records?sort=created_time:-1")
    override fun getChangeGameRecords(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("game_id") gameId: String,
        @Query("kind") kind: String
    ): Single<List<ChangeGameIncomeOutlay>> {
        return api.getChangeGameRecords(page, pageSize, gameId, kind)
    }

    /**
     * HEAD returns headers only, so the result is Response<Void> and callers read the status and
     * headers, not a list. The filter, paging and sort values are still sent in the query.
     */
    @HEAD("buy-accounts")
    override fun getBuyAccountCount(
        @Query("game_id") gameId: String,
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String
    ): Single<Response<Void>> {
        return api.getBuyAccountCount(gameId, status, page, pageSize, sort)
    }

    /**
     * The result is a map from string keys to string lists, as the converter produces it. A null
     * gameId omits game_id, while rebate_id and sub_user_id are always present.
     */
    @GET("rebate-server-role-map")
    override fun getRebateServerRoleMap(
        @Query("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subAccountId: String
    ): Single<Map<String, List<String>>> {
        return api.getRebateServerRoleMap(rebateId, gameId, subAccountId)
    }

    /**
     * Multipart POST carrying one prepared part. The caller sets the part's field name, file name
     * and media type when building it.
     */
    @Multipart
    @POST("images")
    override fun uploadImage(@Part img: MultipartBody.Part): Single<UploadEvent> {
        return api.uploadImage(img)
    }

    /**
     * The result is typed as a single Int and tagged with MethodKey key score, not a full response
     * object.
     */
    @MethodKey(key = "score")
    @POST("app/earn-score-missions/finish-v2")
    override fun finishEarnTalvoTro(@Body body: RequestBody): Single<Int> {
        return api.finishEarnTalvoTro(body)
    }

    /**
     * The colon sits after a slash, in the second segment, so it is not read as a URL scheme. The
     * ./ prefix resolves against the base path just as a bare relative path would.
     */
    @POST("./user-socials/{userId}:unfollow")
    override fun unfollowUser(@Path("userId") userId: String): Single<ResponseBody> {
        return api.unfollowUser(userId)
    }

    @GET("install-guide-list")
    override fun getInstallGuideList(): Single<List<InstallGuide>> {
        return api.getInstallGuideList()
    }

    @GET("activity-user-records?sort=created_time:-1")
    override fun getActivityUserRecords(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ActivityAwardRecord>> {
        return api.getActivityUserRecords(page, pageSize)
    }

    /**
     * POST with a body the caller has already built. Redeeming goes through the separate :redeem
     * action path of redeemRecycleAccounts.
     */
    @POST("recycle-accounts-v2")
    override fun recycleAccounts(@Body body: RequestBody): Single<ResponseBody> {
        return api.recycleAccounts(body)
    }

    /**
     * Without ./ the first segment would be user-socials:update, which URL resolution would read
     * as a scheme named user-socials. The prefix keeps it a path relative to the base URL.
     */
    @POST("./user-socials:update")
    override fun updateUserSocials(@Body body: RequestBody): Single<ResponseBody> {
        return api.updateUserSocials(body)
    }

    /**
     * fields, status and sort are fixed in the URL; only the paging and the time window vary.
     * startTime and endTime go out as plain numbers under create_time:start and create_time:end.
     */
    @GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
    override fun getOrders(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("create_time:start") startTime: Long,
        @Query("create_time:end") endTime: Long
    ): Single<List<Recharge>> {
        return api.getOrders(page, pageSize, startTime, endTime)
    }

    /**
     * Unlike the comment listings that fix the sort in the URL, here the caller supplies sort on
     * each call.
     */
    @GET("comments/{comment_id}/reply-comments")
    override fun getReplyComments(
        @Path("comment_id") commentId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String
    ): Single<List<Comment>> {
        return api.getReplyComments(commentId, page, pageSize, sort)
    }

    /**
     * Each entry of map becomes an extra query parameter, with its value turned into text by
     * Retrofit. A page or page_size key inside map would be added as well, not replace the
     * explicit ones.
     */
    @GET("games-tags-new/{id}/games")
    override fun getGamesByTag(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @QueryMap map: HashMap<String, Any>
    ): Single<List<Game>> {
        return api.getGamesByTag(id, page, pageSize, map)
    }

    /**
     * 获取我的账户买卖列表
     */
    @GET("user-account-orders?sort=created_time:-1")
    override fun getUserAccountOrders(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<MyTradeBuyin>> {
        // status filters the orders, and the URL fixes their order by created_time.
        return api.getUserAccountOrders(status, page, pageSize)
    }

    /**
     * A null gameId leaves game_id out of the query, while sub_user_id is always sent.
     */
    @GET("rebate-enter")
    override fun getRebateEnter(
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subUserId: String
    ): Single<RebateActivityStatusInfo> {
        return api.getRebateEnter(gameId, subUserId)
    }

    /**
     * The POST value is an absolute URL, so this request ignores the base URL the other calls use.
     * project and log_store are query keys, and body is sent as given.
     */
    @POST("https://stats.example/sls-log-upload")
    override fun uploadLog(
        @Query("project") project: String,
        @Query("log_store") logStore: String,
        @Body body: RequestBody
    ): Single<ResponseBody> {
        return api.uploadLog(project, logStore, body)
    }

    /**
     * The id argument goes out under the key _id:not, alongside the game, status, sort and paging
     * values. The lower block's six-argument getSellingAccount takes the same values.
     */
    @GET("buy-accounts")
    override fun getSellingAccounts(
        @Query("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
        @Query("status") status: String,
        @Query("_id:not") id: String
    ): Single<List<SellingAccountEntity>> {
        return api.getSellingAccounts(gameId, page, pageSize, sort, status, id)
    }

    @GET("copywritings")
    override fun getCopywritings(@Query("kind") kind: String): Single<List<CopyWriting>> {
        return api.getCopywritings(kind)
    }

    @POST("daily-share")
    override fun shareDaily(@Body requestBody: RequestBody): Single<ResponseBody> {
        return api.shareDaily(requestBody)
    }

    /**
     * The parameter named voucherId is sent under the query key user_voucher_id.
     */
    @GET("repeat-use-voucher-logs")
    override fun getRepeatUseVoucherLogs(@Query("user_voucher_id") voucherId: String): Single<List<RepeatUseVoucherLog>> {
        return api.getRepeatUseVoucherLogs(voucherId)
    }

    /**
     * GET on the same path as getUserVouchers, but typed Response<Void>. Any body is discarded and
     * only the status and headers reach the caller.
     */
    @GET("vouchers/user-vouchers")
    override fun getUserVouchersStatus(): Single<Response<Void>> {
        return api.getUserVouchersStatus()
    }

    @GET("rebate-apply-data/{id}")
    override fun getRebateApplyData(@Path("id") rebateApplyId: String): Single<RebateApplyHistory> {
        return api.getRebateApplyData(rebateApplyId)
    }

    /**
     * V8ExchangeCenter is an import alias of ExchangeItem, the same element type that the
     * two-argument getVoucherList returns.
     */
    @GET("change-games-v8-exchange-centers")
    override fun getV8ExchangeCenters(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<V8ExchangeCenter>> {
        return api.getV8ExchangeCenters(page, pageSize)
    }

    /**
     * The colon is in the first segment, so ./ is needed to keep account-orders:cancel from being
     * read as a scheme.
     */
    @POST("./account-orders:cancel")
    override fun cancelAccountOrder(@Body body: RequestBody): Single<ResponseBody> {
        return api.cancelAccountOrder(body)
    }

    @GET("homepage-channels/{id}/homepage-tabs")
    override fun getHomepageTabs(@Path("id") id: String): Single<List<HomeTabs>> {
        return api.getHomepageTabs(id)
    }

    @GET("recycle_sell_ads")
    override fun getRecycleSellAds(): Single<List<ZalnoTorItem.Ads>> {
        return api.getRecycleSellAds()
    }

    /**
     * Typed as a single String and tagged with MethodKey key code.
     */
    @MethodKey(key = "code")
    @POST("change-games/dorsania-exchange")
    override fun exchangeDorsania(@Body body: RequestBody): Single<String> {
        return api.exchangeDorsania(body)
    }

    @GET("comments/{comment_id}/detail")
    override fun getCommentDetail(@Path("comment_id") commentId: String): Single<Comment> {
        return api.getCommentDetail(commentId)
    }

    @POST("vouchers/user-vouchers-red-point/read")
    override fun readVoucherRedPoint(@Body body: RequestBody): Single<ResponseBody> {
        return api.readVoucherRedPoint(body)
    }

    /**
     * PUT whose body the caller builds from the popup ids.
     */
    @PUT("game-reservation-popups")
    override fun updateReservationPopups(@Body ids: RequestBody): Single<ResponseBody> {
        return api.updateReservationPopups(ids)
    }

    /**
     * Typed as a single String and tagged with MethodKey key note; game_id is a query key.
     */
    @MethodKey(key = "note")
    @GET("games-servers-notes")
    override fun getGameServerNote(@Query("game_id") gameId: String): Single<String>{
        return api.getGameServerNote(gameId)
    }

    @GET("topics/{topic-id}")
    override fun getTopic(@Path(value = "topic-id") topicId: String): Single<Topic> {
        return api.getTopic(topicId)
    }

    /**
     * A POST with no body that returns a list of vouchers. The ./ prefix keeps
     * user-vouchers:claim-all relative to the base URL.
     */
    @POST("./user-vouchers:claim-all")
    override fun claimAllVouchers(): Single<List<Voucher>> {
        return api.claimAllVouchers()
    }

    /**
     * Fetches one account by id. The lower block's getSellingAccount, which takes six arguments,
     * is a list query instead.
     */
    @GET("buy-accounts/{account_id}")
    override fun getSellingAccount(@Path("account_id") id: String): Single<SellingAccountDetail> {
        return api.getSellingAccount(id)
    }

    /**
     * Single<Unit> carries no data; subscribers only learn whether the call succeeded.
     */
    @POST("users/remove-games-played")
    override fun removePlayedGames(@Body body: RequestBody): Single<Unit> {
        return api.removePlayedGames(body)
    }

    @POST("game-collection")
    override fun addGameCollection(@Body body: RequestBody): Single<ResponseBody> {
        return api.addGameCollection(body)
    }

    /**
     * The lower block's getGameVoucherCount also takes a game id and returns VoucherAmount.
     */
    @GET("currency-manual-vouchers-total")
    override fun getCurrencyVouchersTotal(@Query("game_id") gameId: String): Single<VoucherAmount> {
        return api.getCurrencyVouchersTotal(gameId)
    }

    /**
     * Both id and view are path segments, so view selects the sub-resource under classifys/{id}.
     * The lower block's getSelectedClassifyGames takes the same pair.
     */
    @GET("classifys/{id}/{view}")
    override fun getClassifyView(@Path("id") id: String, @Path("view") view: String): Single<List<SelectedClassifyGame>> {
        return api.getClassifyView(id, view)
    }

    @GET("devices-sign-up-status")
    override fun getDeviceSignUpStatus(): Single<ResponseBody> {
        return api.getDeviceSignUpStatus()
    }

    /**
     * The ./ prefix is needed because the first segment holds a colon.
     */
    @POST("./recycle-accounts:redeem")
    override fun redeemRecycleAccounts(@Body body: RequestBody): Single<ResponseBody> {
        return api.redeemRecycleAccounts(body)
    }

    /**
     * 会员券领取状态
     */
    @MethodKey(key = "status")
    @GET("user/zhiyue-member/member-voucher-receive-status")
    override fun getMemberVoucherReceiveStatus(): Single<String> {
        // Typed as a single String and tagged with MethodKey key status.
        return api.getMemberVoucherReceiveStatus()
    }

    /**
     * 今日签到游戏列表
     */
    @GET("today-sign-up-v2")
    override fun getTodaySignUp(): Single<TodaySignUp> {
        return api.getTodaySignUp()
    }

    /**
     * 检查用户是否为会员
     */
    @POST("zhiyue-member/check")
    override fun checkZhiyueMember(): Single<ResponseBody> {
        return api.checkZhiyueMember()
    }

    /**
     * getDefaultSubUserId sends this same request, through appService, with sub_user_id and
     * game_id when exactly one sub-account exists.
     */
    @POST("set-user-default-sub-user-id")
    override fun setDefaultSubUser(@Body body: RequestBody): Single<Unit> {
        return api.setDefaultSubUser(body)
    }

    /**
     * Takes a FeedbackRequest object rather than a RequestBody, so api's converter serialises it.
     */
    @POST("suggests")
    override fun submitSuggest(@Body suggestion: FeedbackRequest): Single<ResponseBody> {
        return api.submitSuggest(suggestion)
    }

    @GET("atlases/{atlas_id}")
    override fun getAtlas(@Path("atlas_id") atlas_id: String): Single<AtlasSetting> {
        return api.getAtlas(atlas_id)
    }

    /**
     * 获取游戏预约
     */
    @GET("user-game-reservations")
    override fun getUserGameReservations(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>> {
        return api.getUserGameReservations(page, pageSize)
    }

    /**
     * A null name leaves the name key out, so the listing is unfiltered by name.
     */
    @GET("change-games/sub-users-v2")
    override fun getSubUsersV2(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ChangeGameSubAccounts>> {
        return api.getSubUsersV2(name, page, pageSize)
    }

    /**
     * classify and keyword are non-null and always sent; an empty string still produces the key
     * with an empty value.
     */
    @GET("games/{game-id}/articles")
    override fun getGameArticles(
        @Path("game-id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("classify") classify: String,
        @Query("keyword") keyword: String
    ): Single<List<Article>> {
        return api.getGameArticles(gameId, page, pageSize, classify, keyword)
    }

    @GET("rules/{ruleId}")
    override fun getRule(@Path("ruleId") ruleId: String): Single<Rule> {
        return api.getRule(ruleId)
    }

    /**
     * The URL fixes the sort on time, so only game_id and the paging vary.
     */
    @GET("games/{game_id}/games-servers?sort=time:1")
    override fun getGameServers(
        @Path("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ServerSchedule>> {
        return api.getGameServers(gameId, page, pageSize)
    }

    @GET("about-page")
    override fun getAboutPage(): Single<QQLink> {
        return api.getAboutPage()
    }

    /**
     * Played games of the given user, while getPlayedGames lists the current session's own games
     * under users/games-played.
     */
    @GET("user-socials/{userId}/played-games?sort=last_login_time:-1")
    override fun getUserPlayedGames(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>> {
        return api.getUserPlayedGames(userId, page, pageSize)
    }

    @GET("users/games-played?sort=last_login_time:-1")
    override fun getPlayedGames(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>> {
        return api.getPlayedGames(page, pageSize)
    }

    /**
     * The lower block's getSaveMoneyCard also returns SaveMoneyCard.
     */
    @GET("save-money-card-level")
    override fun getSaveMoneyCardLevel(): Single<SaveMoneyCard> {
        return api.getSaveMoneyCardLevel()
    }

    /**
     * 礼包中心游戏列表
     *
     * @param keyword 关键词
     */
    @GET("dorsania-center-game")
    override fun getDorsaniaCenterGames(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>> {
        return api.getDorsaniaCenterGames(keyword, page, pageSize)
    }

    /**
     * Typed as a single String and tagged with MethodKey key order_date. A null gameId omits
     * game_id.
     */
    @MethodKey(key = "order_date")
    @GET("rebate-user-apply-detail")
    override fun getRebateUserApplyDetail(
        @Query("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subAccountId: String
    ): Single<String>{
        return api.getRebateUserApplyDetail(rebateId, gameId, subAccountId)
    }

    @GET("notifys-red-point")
    override fun getNotifysRedPoint(): Single<ResponseBody> {
        return api.getNotifysRedPoint()
    }

    @POST("change-games/sub-users/exchange-v2")
    override fun exchangeSubUserGames(@Body body: RequestBody): Single<ExchangeChangeGamePointResult> {
        return api.exchangeSubUserGames(body)
    }

    /**
     * orderId fills the path, and the caller's body is posted to that order's pre-order action.
     */
    @POST("account-orders/{orderId}/pre-order")
    override fun getPreOrder(
        @Path("orderId") orderId: String,
        @Body body: RequestBody
    ): Single<PayInfo> {
        return api.getPreOrder(orderId, body)
    }

    /**
     * Fans and follows both come back as lists of the Fan type.
     */
    @GET("user-socials/{userId}/fans")
    override fun getUserFans(@Path("userId") userId: String): Single<List<Fan>> {
        return api.getUserFans(userId)
    }

    /**
     * 获取任务数组
     */
    @GET("app/earn-score-missions-v2")
    override fun getScoreMissions(): Single<List<TalvoTro>> {
        return api.getScoreMissions()
    }

    @GET("user-socials/{userId}/follows")
    override fun getUserFollows(@Path("userId") userId: String): Single<List<Fan>> {
        return api.getUserFollows(userId)
    }

    /**
     * The entity object is serialised by api's converter rather than passed as a prebuilt body.
     */
    @POST("sell-accounts")
    override fun brileVex(@Body brileVexEntity: BrileVexEntity): Single<ResponseBody> {
        return api.brileVex(brileVexEntity)
    }

    @GET("vouchers/user-vouchers/{id}")
    override fun getUserVoucher(@Path("id") id: String): Single<Voucher> {
        return api.getUserVoucher(id)
    }

    /**
     * A POST with no body; the ./ prefix keeps sell-accounts:send-code relative to the base URL.
     */
    @POST("./sell-accounts:send-code")
    override fun sendBrileVexCode(): Single<ResponseBody> {
        return api.sendBrileVexCode()
    }

    /**
     * Typed as a single String and tagged with MethodKey key order_id.
     */
    @MethodKey(key = "order_id")
    @POST("account-orders")
    override fun createAccountOrder(@Body body: RequestBody): Single<String> {
        return api.createAccountOrder(body)
    }

    /**
     * PUT returning Unit; success is signalled only by completion without error.
     */
    @PUT("cancel-game-reservations")
    override fun cancelGameReservations(@Body body: RequestBody): Single<Unit> {
        return api.cancelGameReservations(body)
    }

    /**
     * activeTime is sent as a plain number in the query.
     */
    @GET("homepage-channel-info")
    override fun getHomepageChannelInfo(@Query("active_time") activeTime: Long): Single<HomeChannelInfo> {
        return api.getHomepageChannelInfo(activeTime)
    }

    /**
     * Id in the path and new status in the body. The ./ prefix resolves like a bare relative path
     * here.
     */
    @POST("./sell-accounts/{id}/change-status")
    override fun changeBrileVexStatus(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Single<ResponseBody> {
        return api.changeBrileVexStatus(id, body)
    }

    /**
     * Elements are typed Any, so callers must cast or inspect each one. The lower block's
     * receiveTimeLimitReward has the same shape.
     */
    @POST("user-mission-packages")
    override fun getUserMissionPackages(@Body body: RequestBody): Single<List<Any>> {
        return api.getUserMissionPackages(body)
    }

    @GET("multiple-run-check")
    override fun checkMultipleRun(): Single<ResponseBody> {
        return api.checkMultipleRun()
    }

    /**
     * A null gameId omits game_id; rebate_id and sub_user_id are always sent.
     */
    @GET("rebate-user-order")
    override fun getRebateUserOrders(
        @Query("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subAccountId: String
    ): Single<List<Recharge>> {
        return api.getRebateUserOrders(rebateId, gameId, subAccountId)
    }

    /**
     * The first segment holds the colon, so ./ is needed. removeGameCollections uses the plain
     * cancel-game-collections path instead.
     */
    @PUT("./game-collections:cancel")
    override fun cancelGameCollections(@Body body: RequestBody): Single<ResponseBody> {
        return api.cancelGameCollections(body)
    }

    @GET
    override fun getByUrl(@Url url: String): Single<ResponseBody> {
        return api.getByUrl(url)
    }

    @GET("game-reservation-popups")
    override fun getGameReservationPopups(): Single<List<Game>> {
        return api.getGameReservationPopups()
    }

    /**
     * The URL fixes page 1 and page_size 10000, so one request returns up to 10000 entries. The
     * body carries the caller's data.
     */
    @POST("install-games?page=1&page_size=10000")
    override fun installGames(@Body body: RequestBody): Single<List<Game>> {
        return api.installGames(body)
    }

    /**
     * A null name omits the name filter. getSubUserAccounts also returns JalsaZa lists, from a
     * different path.
     */
    @GET("sub-user-recycle-accounts-v2")
    override fun getSubUserRecycleAccounts(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<JalsaZa>> {
        return api.getSubUserRecycleAccounts(name, page, pageSize)
    }

    /**
     * Single dorsania by id under user-libaos. getUserDorsaniaByGame and getDorsaniaDetails return
     * the same type from other paths.
     */
    @GET("user-libaos/{dorsania_id}")
    override fun getUserDorsania(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania> {
        return api.getUserDorsania(dorsaniaId)
    }

    /**
     * The lower block's reportRisk has the same RequestBody-in, ResponseBody-out shape.
     */
    @POST("risk-logs")
    override fun submitRiskLogs(@Body requestBody: RequestBody): Single<ResponseBody> {
        return api.submitRiskLogs(requestBody)
    }

    @GET("user-socials/{userId}/comments")
    override fun getUserComments(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Comment>> {
        return api.getUserComments(userId, page, pageSize)
    }

    /**
     * The colon is in the second segment; the ./ prefix resolves like a bare relative path.
     */
    @POST("./user-socials/{userId}:follow")
    override fun followUser(@Path("userId") userId: String): Single<ResponseBody> {
        return api.followUser(userId)
    }

    @GET("user-libaos")
    override fun getUserLibaos(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>> {
        return api.getUserLibaos(page, pageSize)
    }

    @GET("games/{game-id}/client")
    override fun getGameClient(@Path("game-id") gameId: String): Single<Game> {
        return api.getGameClient(gameId)
    }

    @POST("active-register")
    override fun activeRegister(): Single<ResponseBody> {
        return api.activeRegister()
    }

    @GET("homepage-channels/{id}/searchs")
    override fun getHomepageSearchs(
        @Path("id") id: String,
        @Query("type") type: String
    ): Single<List<SearchItem>> {
        return api.getHomepageSearchs(id, type)
    }

    /**
     * Multipart upload like uploadImage, but posted to account-images.
     */
    @Multipart
    @POST("account-images")
    override fun uploadAccountImage(@Part img: MultipartBody.Part): Single<UploadEvent> {
        return api.uploadAccountImage(img)
    }

    /**
     * The ./ prefix is needed because the first segment holds a colon.
     */
    @POST("./recycle-accounts:send-code")
    override fun sendRecycleCode(): Single<ResponseBody> {
        return api.sendRecycleCode()
    }

    /**
     * The Comment object is serialised as the request body by api's converter.
     */
    @POST("comments")
    override fun postComment(@Body body: Comment): Single<ResponseBody> {
        return api.postComment(body)
    }

    /**
     * RebateActivity is an import alias of RebateActivite, so this returns the same type as the
     * entries of getRebateActivities.
     */
    @GET("rebate-config/{rebate_id}")
    override fun getRebateConfig(
        @Path("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subAccountId: String
    ): Single<RebateActivity> {
        return api.getRebateConfig(rebateId, gameId, subAccountId)
    }

    /**
     * A POST with no body and a Unit result, so only success or failure reaches the caller.
     */
    @POST("change-games/sub-users/sms")
    override fun sendSubUserSms(): Single<Unit> {
        return api.sendSubUserSms()
    }

    @GET("vouchers/user-vouchers-red-point")
    override fun getVoucherRedPoint(): Single<ResponseBody> {
        return api.getVoucherRedPoint()
    }

    /**
     * Unit result; the caller's body carries the redeem data.
     */
    @POST("change-games/sub-users/redeem")
    override fun redeemSubUser(@Body body: RequestBody): Single<Unit> {
        return api.redeemSubUser(body)
    }

    /**
     * Both ids go in the query, unlike getUserDorsania, which takes one id in the path.
     */
    @GET("user-dorsania")
    override fun getUserDorsaniaByGame(
        @Query("game_id") gameId: String,
        @Query("dorsania_id") dorsaniaId: String
    ): Single<Dorsania> {
        return api.getUserDorsaniaByGame(gameId, dorsaniaId)
    }

    /**
     * DELETE that yields Unit, so only completion or error is reported.
     */
    @DELETE("comments/{comment_id}")
    override fun deleteComment(@Path("comment_id") commentId: String): Single<Unit> {
        return api.deleteComment(commentId)
    }

    /**
     * PUT with no body; the reply is returned unparsed.
     */
    @PUT("messages/read")
    override fun markMessagesRead(): Single<ResponseBody> {
        return api.markMessagesRead()
    }

    /**
     * 获取用户回收的账户
     */
    @GET("user-recycle-accounts?sort=created_time:-1")
    override fun getUserRecycleAccounts(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<RecycleAccount>> {
        return api.getUserRecycleAccounts(page, pageSize)
    }

    /**
     * Returns one SplashDownload object, not a list.
     */
    @GET("guide-download-popup")
    override fun getGuideDownloadPopup(): Single<SplashDownload> {
        return api.getGuideDownloadPopup()
    }

    /**
     * 图集内容
     *
     * @param atlasId  图集id
     * @param page     页数
     * @param pageSize 页大小
     */
    @GET("atlases/{atlas_id}/contents?sort=weight:-1")
    override fun getAtlasContents(
        @Path("atlas_id") atlasId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Atlas>> {
        return api.getAtlasContents(atlasId, page, pageSize)
    }


    /**
     * Same path as getGameComments, but sort comes from the caller and there is no user_id filter.
     */
    @GET("games/{gameId}/comments")
    override fun getGameCommentsSorted(
        @Path("gameId") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String
    ): Single<List<Comment>> {
        return api.getGameCommentsSorted(gameId, page, pageSize, sort)
    }


    /**
     * getUpdatingApps takes the same three values and also returns UpdateRule lists, from
     * app-updating. Both fix a two-key sort in the URL.
     */
    @GET("app-updating-setting?sort=new_version:-1,start_time:-1")
    override fun getUpdatingSettings(
        @Query("app_version") version: String,
        @Query("channel") channel: String,
        @Query("status") status: String
    ): Single<List<UpdateRule>> {
        return api.getUpdatingSettings(version, channel, status)
    }


    /**
     * The lower block's getServerList takes the same four values.
     */
    @GET("all-games-servers")
    override fun getAllGamesServers(
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ServerSchedule>> {
        return api.getAllGamesServers(type, sort, page, pageSize)
    }


    /**
     * Paged notifications. The lower block's getNotificationList has the same signature.
     */
    @GET("notifys")
    override fun getNotifys(
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<Notification2>> {
        return api.getNotifys(page, pageSize)
    }


    /**
     * The lower block's getAccountGames also returns GameIcon lists.
     */
    @GET("no-score-pay-login-games")
    override fun getNoScorePayLoginGames(): Single<List<GameIcon>> {
        return api.getNoScorePayLoginGames()
    }


    /**
     * game_id fills the path; only page and page_size go in the query.
     */
    @GET("games/{game_id}/currency-manual-vouchers")
    override fun getCurrencyManualVouchers(
        @Path("game_id")
        gameId: String,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<Voucher>> {
        return api.getCurrencyManualVouchers(gameId, page, pageSize)
    }


    /**
     * The headers declare JSON for both the request and the response. The caller supplies the full
     * target URL and the body.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    override fun postJsonToUrlWithBody(@Url url: String, @Body body: RequestBody): Single<ResponseBody> {
        return api.postJsonToUrlWithBody(url, body)
    }


    /**
     * The account id travels in the path.
     */
    @GET("redeem-system-fee/{account_id}")
    override fun getRedeemSystemFee(@Path("account_id") accountId: String): Single<RedeemInfo> {
        return api.getRedeemSystemFee(accountId)
    }


    /**
     * Returns a Call, not a Single. Nothing is sent until the caller runs execute or enqueue, and
     * each Call can be run only once.
     */
    @POST("active")
    override fun activate(): Call<ResponseBody> {
        return api.activate()
    }


    /**
     * The lower block's fetchUserInfo also returns UserInfo.
     */
    @GET("user-info")
    override fun getUserInfo(): Single<UserInfo> {
        return api.getUserInfo()
    }

    /**
     * An absolute URL, so this request bypasses the base URL. The raw body is returned for the
     * caller to read.
     */
    @GET("https://api-ipv4.ip.sb/ip")
    override fun getIpAddress(): Single<ResponseBody> {
        return api.getIpAddress()
    }


    /**
     * Entries of map are added as query parameters next to page and page_size, each value
     * converted to text.
     */
    @GET("category-games")
    override fun getCategoryGames(
        @QueryMap
        map: HashMap<String, Any>,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<Game>> {
        return api.getCategoryGames(map, page, pageSize)
    }


    /**
     * Here the bankuai id is a query value, whereas getBankuai puts it in the path.
     */
    @GET("bankuai-contents")
    override fun getBankuaiContents(
        @Query("bankuai_id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Topic>> {
        return api.getBankuaiContents(id, page, pageSize)
    }


    /**
     * Filters by game_id without paging, unlike getUserGameCollectionsPage.
     */
    @GET("user-game-collections")
    override fun getUserGameCollections(@Query("game_id") gameId: String): Single<List<Game>> {
        return api.getUserGameCollections(gameId)
    }

    /**
     * The colon is in the second segment, after comments/, so the path stays relative without a ./
     * prefix.
     */
    @POST("comments/{comment_id}:like")
    override fun likeComment(@Path("comment_id") commentId: String): Single<ResponseBody> {
        return api.likeComment(commentId)
    }


    /**
     * A null gameId omits game_id from the query.
     */
    @GET("get-user-pay-count")
    override fun getUserPayCount(
        @Query("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") subAccountId: String
    ): Single<UserPayCount> {
        return api.getUserPayCount(rebateId, gameId, subAccountId)
    }


    @GET("invite-code")
    override fun getInviteCode(): Single<InviteCode> {
        return api.getInviteCode()
    }

    /**
     * PUT to cancel-game-collections, returning Unit. cancelGameCollections uses the
     * ./game-collections:cancel action and returns a raw body.
     */
    @PUT("cancel-game-collections")
    override fun removeGameCollections(@Body body: RequestBody): Single<Unit> {
        return api.removeGameCollections(body)
    }


    /**
     * Returns one NewClassify object holding the tabs for category id.
     */
    @GET("categorys/{id}/tabs")
    override fun getCategoryTabs(@Path("id") id: String): Single<NewClassify> {
        return api.getCategoryTabs(id)
    }


    /**
     * The lower block's enjoyPlayCard returns the same type.
     */
    @GET("enjoy-play-card-info")
    override fun getEnjoyPlayCardInfo(): Single<EnjoyPlayCard> {
        return api.getEnjoyPlayCardInfo()
    }


    /**
     * Same three query values and result type as getUpdatingSettings, from a different path.
     */
    @GET("app-updating?sort=new_version:-1,start_time:-1")
    override fun getUpdatingApps(
        @Query("app_version")
        version: String,
        @Query("channel")
        channel: String,
        @Query("status")
        status: String
    ): Single<List<UpdateRule>> {
        return api.getUpdatingApps(version, channel, status)
    }


    /**
     * The lower block's getSolreMex also returns List<SolreMex>.
     */
    @GET("classifies")
    override fun getClassifies(): Single<List<SolreMex>> {
        return api.getClassifies()
    }


    @POST("apk-download-record")
    override fun recordApkDownload(@Body body: RequestBody): Single<ResponseBody> {
        return api.recordApkDownload(body)
    }


    /**
     * The PostApplyRebate object is serialised as the body, and the result is Unit.
     */
    @POST("rebate-user-apply")
    override fun applyRebate(@Body applyRebate: PostApplyRebate): Single<Unit> {
        return api.applyRebate(applyRebate)
    }


    @PUT("rebate-notifys/read")
    override fun readRebateNotifys(): Single<Unit> {
        return api.readRebateNotifys()
    }


    /**
     * Id in the path and new price in the body.
     */
    @POST("./sell-accounts/{id}/change-price")
    override fun changeBrileVexPrice(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Single<ResponseBody> {
        return api.changeBrileVexPrice(id, body)
    }


    /**
     * The package name is sent under the key package_name.
     */
    @GET("common-set")
    override fun getCommonSetting(@Query("package_name") packageName: String): Single<AppCommonSetting> {
        return api.getCommonSetting(packageName)
    }


    /**
     * Typed as a single Int and tagged with MethodKey key reserved_count.
     */
    @MethodKey(key = "reserved_count")
    @POST("game-reservation")
    override fun reserveGame(@Body body: RequestBody): Single<Int> {
        return api.reserveGame(body)
    }


    @GET("welfare/ranks")
    override fun getWelfareRanks(): Single<List<Topic>> {
        return api.getWelfareRanks()
    }


    /**
     * status and sort are fixed in the URL. Null group, voucher or user-voucher ids are left out
     * of the query, so those filters apply only when given.
     */
    @GET("search-games?status=on&sort=online_time:-1")
    override fun searchGames(
        @Query("keyword") key: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("group_id") groupId: String?,
        @Query("voucher_id") voucherId: String?,
        @Query("user_voucher_id") userVoucherId: String?
    ): Single<List<Game>> {
        return api.searchGames(key, page, pageSize, groupId, voucherId, userVoucherId)
    }


    /**
     * Multipart body plus a separate upload_channel query key.
     */
    @Multipart
    @POST("user-images")
    override fun uploadUserImage(
        @Part img: MultipartBody.Part,
        @Query("upload_channel") uploadChannel: String
    ): Single<UploadEvent> {
        return api.uploadUserImage(img, uploadChannel)
    }


    /**
     * Typed as a single Int and tagged with MethodKey key rebate_num. A null gameId omits game_id.
     */
    @MethodKey(key = "rebate_num")
    @GET("rebate-v2/enter")
    override fun getRebateNum(@Query("game_id") gameId: String?): Single<Int> {
        return api.getRebateNum(gameId)
    }


    /**
     * Same path and sort as getChangeGameRecords, but filtered by status instead of game and kind.
     */
    @GET("change-games-records?sort=created_time:-1")
    override fun getChangeGameRecordsByStatus(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: String
    ): Single<List<ChangeGameIncomeOutlay>> {
        return api.getChangeGameRecordsByStatus(page, pageSize, status)
    }


    /**
     * The ./ prefix is needed because the first segment holds a colon.
     */
    @POST("./suggests:request-update")
    override fun requestSuggestUpdate(@Body body: RequestBody): Single<ResponseBody> {
        return api.requestSuggestUpdate(body)
    }


    @GET("activity-648-info")
    override fun getActivity648Info(@Query("game_id") gameId: String): Single<Activity648Info> {
        return api.getActivity648Info(gameId)
    }


    /**
     * launchScreen calls this with the count it has just saved. Calling it directly sends the
     * given count without touching the stored counter.
     */
    @GET("launch-screen/{id}")
    override fun getLaunchScreen(@Path("id") id: String, @Query("count") count: Int): Single<LaunchScreen> {
        return api.getLaunchScreen(id, count)
    }


    /**
     * The reply Comment is serialised as the body for the comment named in the path.
     */
    @POST("comments/{comment_id}:reply-comments")
    override fun replyComment(@Path("comment_id") commentId: String, @Body reply: Comment): Single<ResponseBody> {
        return api.replyComment(commentId, reply)
    }


    @DELETE("sell-accounts/{id}")
    override fun deleteBrileVex(@Path("id") id: String): Single<ResponseBody> {
        return api.deleteBrileVex(id)
    }


    /**
     * The ./ prefix is needed because the first segment holds a colon.
     */
    @PUT("./notifys:read")
    override fun readNotifys(): Single<ResponseBody> {
        return api.readNotifys()
    }


    @POST("record-game-download")
    override fun recordGameDownload(@Body body: RequestBody): Single<ResponseBody> {
        return api.recordGameDownload(body)
    }


    @POST("./account-orders:remove")
    override fun removeAccountOrder(@Body body: RequestBody): Single<ResponseBody> {
        return api.removeAccountOrder(body)
    }


    /**
     * Returns UserInfo for the given user id.
     */
    @GET("user-socials/{userId}")
    override fun getUserSocials(@Path("userId") userId: String): Single<UserInfo> {
        return api.getUserSocials(userId)
    }


    /**
     * A null gameId omits game_id.
     */
    @GET("games/dorsania-status")
    override fun getGameDorsaniaStatus(@Query("game_id") gameId: String?): Single<DorsaniaStatusInfo> {
        return api.getGameDorsaniaStatus(gameId)
    }


    @POST("user/zhiyue-member/member-voucher-receive-status/cancel")
    override fun cancelMemberVoucherStatus(): Single<ResponseBody> {
        return api.cancelMemberVoucherStatus()
    }


    /**
     * The URL fixes sort=weight:-1, while sortType goes under the separate key sort_type and is
     * omitted when null.
     */
    @GET("topics/{topic-id}/topic-game?sort=weight:-1")
    override fun getTopicGames(
        @Path("topic-id") topicId: String,
        @Query("sort_type") sortType: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>> {
        return api.getTopicGames(topicId, sortType, page, pageSize)
    }


    /**
     * LinkedHashMap keeps keys in insertion order, so the groups come out in the order the
     * converter added them.
     */
    @GET("rebate-list")
    override fun getRebateList(
        @Query("game_id")
        gameId: String?,
        @Query("sub_user_id")
        subUserId: String
    ): Single<LinkedHashMap<String, List<RebateActivity>>> {
        return api.getRebateList(gameId, subUserId)
    }


    /**
     * Same query pieces as getCategoryGames, with the map declared after the paging values instead
     * of before.
     */
    @GET("classify-games-new")
    override fun getClassifyGamesNew(
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int,
        @QueryMap
        map: HashMap<String, Any>,
    ): Single<List<Game>> {
        return api.getClassifyGamesNew(page, pageSize, map)
    }


    @GET("libaos/{dorsania_id}/details")
    override fun getDorsaniaDetails(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania> {
        return api.getDorsaniaDetails(dorsaniaId)
    }


    /**
     * JSON headers but no body. The caller supplies the full URL.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    override fun postJsonToUrl(@Url url: String): Single<ResponseBody> {
        return api.postJsonToUrl(url)
    }

    /**
     * A POST with no body; the ./ prefix is needed because the first segment holds a colon.
     */
    @POST("./apps:open")
    override fun openApps(): Single<ResponseBody> {
        return api.openApps()
    }


    @POST("app/earn-score-missions/sign-v2")
    override fun signEarnTalvoTro(): Single<SignAwardResult> {
        return api.signEarnTalvoTro()
    }


    /**
     * A null gameId omits game_id, so the voucher is fetched without a game filter.
     */
    @GET("vouchers/{id}/info")
    override fun getVoucherInfo(
        @Path("id")
        id: String,
        @Query("game_id")
        gameId: String?
    ): Single<Voucher> {
        return api.getVoucherInfo(id, gameId)
    }


    /**
     * Returns ChangeGameRecord items, a different type from the change-games-records listings.
     */
    @GET("change-games-logs")
    override fun getChangeGameLogs(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<ChangeGameRecord>> {
        return api.getChangeGameLogs(page, pageSize)
    }


    /**
     * The map is keyed by DorsaniaType and keeps insertion order.
     */
    @GET("games/libaos")
    override fun getGamesLibaos(
        @Query("game_id")
        gameId: String,
    ): Single<LinkedHashMap<DorsaniaType, List<Dorsania>>> {
        return api.getGamesLibaos(gameId)
    }


    /**
     * All three values are single strings; packageList is sent as one package value.
     */
    @GET("app-start-popups")
    override fun getStartPopups(
        @Query("version")
        version: String,
        @Query("channel")
        channel: String,
        @Query("package")
        packageList: String
    ): Single<List<StartPopup>> {
        return api.getStartPopups(version, channel, packageList)
    }


    @GET("voucher-center")
    override fun getVoucherCenter(
        @Query("type")
        type: String,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<VoucherCenter>> {
        return api.getVoucherCenter(type, page, pageSize)
    }


    @GET("messages?sort=created_time:-1")
    override fun getMessages(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Message2>> {
        return api.getMessages(page, pageSize)
    }


    /**
     * status is required at this declaration. getDefaultSubUserId passes gameId alone and relies
     * on the default that ApiService declares.
     */
    @GET("sub-user-list")
    override fun getMySubAccounts(
        @Query("game_id")
        gameId: String?,
        @Query("status")
        status: String
    ): Single<List<SubAccount>> {
        return api.getMySubAccounts(gameId, status)
    }


    /**
     * The colon is in the second segment, so no ./ prefix is needed.
     */
    @POST("games-servers/{id}:subscribe")
    override fun subscribeGameServer(@Path("id") id: String): Single<ResponseBody> {
        return api.subscribeGameServer(id)
    }


    @GET("platform-score-setting")
    override fun getPlatformScoreSetting(): Single<PlatformScoreSetting> {
        return api.getPlatformScoreSetting()
    }


    /**
     * The lower block's getMsgRedPoint also returns MsgRedPointEntity.
     */
    @GET("red-point")
    override fun getRedPoint(): Single<MsgRedPointEntity> {
        return api.getRedPoint()
    }


    /**
     * A null gameName omits the name filter.
     */
    @GET("sub-user-accounts")
    override fun getSubUserAccounts(
        @Query("name")
        gameName: String?,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<JalsaZa>> {
        return api.getSubUserAccounts(gameName, page, pageSize)
    }


    @GET("invite-info")
    override fun getInviteInfo(): Single<InviteInfo> {
        return api.getInviteInfo()
    }


    /**
     * gameId is a path segment under articles.
     */
    @GET("articles/{gameId}/classifys")
    override fun getArticleClassifys(@Path("gameId") gameId: String): Single<List<ArticleClassify>> {
        return api.getArticleClassifys(gameId)
    }


    /**
     * All four values are always sent; an empty keyword still adds the key.
     */
    @GET("currency-vouchers-scope")
    override fun getCurrencyVouchersScope(
        @Query("voucher_id")
        voucherId: String,
        @Query("keyword")
        keyword: String,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<SimpleGame>> {
        return api.getCurrencyVouchersScope(voucherId, keyword, page, pageSize)
    }


    @GET("app-voucher-center-banners")
    override fun getVoucherCenterBanners(): Single<List<VoucherCenterBanner>> {
        return api.getVoucherCenterBanners()
    }


    @GET("articles/{article_id}/view/web")
    override fun getArticleView(@Path("article_id") articleId: String): Single<Article> {
        return api.getArticleView(articleId)
    }


    @GET("apks/{apk_id}/permissions")
    override fun getApkPermissions(@Path("apk_id") apkId: String): Single<List<Permission>> {
        return api.getApkPermissions(apkId)
    }


    @GET("user-all-reservations")
    override fun getAllReservations(): Single<List<Game>> {
        return api.getAllReservations()
    }


    /**
     * Same path as getUserVouchersStatus, but this one parses the body into a list.
     */
    @GET("vouchers/user-vouchers")
    override fun getUserVouchers(
        @Query("status") status: String,
        @Query("sort_key") sort_key: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Voucher>> {
        return api.getUserVouchers(status, sort_key, page, pageSize)
    }


    /**
     * Category id in the path with paging in the query.
     */
    @GET("categorys/{id}/choices")
    override fun getCategoryChoices(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ChoiceCategory>> {
        return api.getCategoryChoices(id, page, pageSize)
    }

    /**
     * 获取用户出售的账户
     */
    @GET("sell-accounts?sort=created_time:-1")
    override fun getSellAccounts(
        @Query("status") status: String, @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<TradeSellout>> {
        return api.getSellAccounts(status, page, pageSize)
    }


    /**
     * Returns one ChangeGameExchangeCenters object for the requested page, not a list.
     */
    @GET("change-games-exchange-centers")
    override fun getChangeGameExchangeCenters(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<ChangeGameExchangeCenters> {
        return api.getChangeGameExchangeCenters(page, pageSize)
    }


    @GET("dorsania-center-time")
    override fun getDorsaniaCenterTime(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Single<List<Dorsania>> {
        return api.getDorsaniaCenterTime(page, pageSize)
    }


    /**
     * The caller's body is posted, and the vouchers it yields come back as a list.
     */
    @POST("change-games/voucher-exchange")
    override fun exchangeVoucher(@Body body: RequestBody): Single<List<Voucher>> {
        return api.exchangeVoucher(body)
    }

    // The names the callers use for these endpoints

    override fun addServerRemind(id: String): Single<ResponseBody> {
        // The overrides from here to the end carry no HTTP annotations. Each passes its arguments
        // unchanged to the same-named method on api.
        return api.addServerRemind(id)
    }

    override fun cancelServerRemind(id: String): Single<ResponseBody> {
        return api.cancelServerRemind(id)
    }

    override fun subscribeServer(id: String): Single<ResponseBody> {
        return api.subscribeServer(id)
    }

    override fun unsubscribeServer(id: String): Single<ResponseBody> {
        return api.unsubscribeServer(id)
    }

    /**
     * Same four values as getAllGamesServers, in the same order.
     */
    override fun getServerList(type: String, sort: String, page: Int, pageSize: Int): Single<List<ServerSchedule>> {
        return api.getServerList(type, sort, page, pageSize)
    }

    /**
     * Takes an id with paging, the same shape as getGameServers.
     */
    override fun getServerSchedules(id: String, page: Int, pageSize: Int): Single<List<ServerSchedule>> {
        return api.getServerSchedules(id, page, pageSize)
    }

    override fun cancelCollections(body: RequestBody): Single<Unit> {
        return api.cancelCollections(body)
    }

    /**
     * Paged game list, the same shape as getUserGameCollectionsPage.
     */
    override fun getCollectionList(page: Int, pageSize: Int): Single<List<Game>> {
        return api.getCollectionList(page, pageSize)
    }

    override fun cancelGames(body: RequestBody): Single<Unit> {
        return api.cancelGames(body)
    }

    override fun getReservations(page: Int, pageSize: Int): Single<List<Game>> {
        return api.getReservations(page, pageSize)
    }

    override fun cancelReservation(body: RequestBody): Single<Unit> {
        return api.cancelReservation(body)
    }

    override fun checkMemberStatus(): Single<ResponseBody> {
        return api.checkMemberStatus()
    }

    /**
     * Posts a body and gets a game list, the same shape as installGames.
     */
    override fun checkUpdate(body: RequestBody): Single<List<Game>> {
        return api.checkUpdate(body)
    }

    override fun fetchCoupons(): Single<List<Voucher>> {
        return api.fetchCoupons()
    }

    /**
     * Same paging arguments and result type as getChangeGameExchangeCenters.
     */
    override fun fetchExchangeCenters(page: Int, pageSize: Int): Single<ChangeGameExchangeCenters> {
        return api.fetchExchangeCenters(page, pageSize)
    }

    override fun fetchUserInfo(): Single<UserInfo> {
        return api.fetchUserInfo()
    }

    /**
     * Same shape as getActivityUserRecords.
     */
    override fun getActivityAwardRecords(page: Int, pageSize: Int): Single<List<ActivityAwardRecord>> {
        return api.getActivityAwardRecords(page, pageSize)
    }

    /**
     * Same arguments and result as getAtlasContents.
     */
    override fun getAtlasList(id: String, page: Int, pageSize: Int): Single<List<Atlas>> {
        return api.getAtlasList(id, page, pageSize)
    }

    override fun getAtlasSetting(id: String): Single<AtlasSetting> {
        return api.getAtlasSetting(id)
    }

    override fun getChangeGameIncomeList(page: Int, pageSize: Int, type: String): Single<List<ChangeGameIncomeOutlay>> {
        return api.getChangeGameIncomeList(page, pageSize, type)
    }

    /**
     * A MutableList result, so callers can edit the returned list in place.
     */
    override fun getChangeGameIncomeOutlayList(page: Int, pageSize: Int, type: String): Single<MutableList<ChangeGameIncomeOutlay>> {
        return api.getChangeGameIncomeOutlayList(page, pageSize, type)
    }

    override fun redeemChangeGameIncome(body: RequestBody): Single<Unit> {
        return api.redeemChangeGameIncome(body)
    }

    /**
     * The options map goes last here, after page and pageSize.
     */
    override fun getClassifyGameList(page: Int, pageSize: Int, options: HashMap<String, Any>): Single<List<Game>> {
        return api.getClassifyGameList(page, pageSize, options)
    }

    override fun getSolreMex(): Single<List<SolreMex>> {
        return api.getSolreMex()
    }

    override fun getSelectedClassifyGames(id: String, view: String): Single<List<SelectedClassifyGame>> {
        return api.getSelectedClassifyGames(id, view)
    }

    override fun getCopyWritingList2(kind: String): Single<List<CopyWriting>> {
        return api.getCopyWritingList2(kind)
    }

    override fun getCopyWritings(kind: String): Single<List<CopyWriting>> {
        return api.getCopyWritings(kind)
    }

    /**
     * Returns the whole Dorsania object, whereas claimDorsaniaCode returns a String.
     */
    override fun getDorsaniaCode(dorsaniaId: String): Single<Dorsania> {
        return api.getDorsaniaCode(dorsaniaId)
    }

    override fun receiveDorsania(gameId: String, dorsaniaId: String): Single<Dorsania> {
        return api.receiveDorsania(gameId, dorsaniaId)
    }

    override fun getDorsaniaList(page: Int, pageSize: Int): Single<List<Dorsania>> {
        return api.getDorsaniaList(page, pageSize)
    }

    override fun getDorsaniaListByGame(keyword: String, page: Int, pageSize: Int): Single<List<Dorsania>> {
        return api.getDorsaniaListByGame(keyword, page, pageSize)
    }

    override fun getDorsaniaListByTime(page: Int, pageSize: Int): Single<List<Dorsania>> {
        return api.getDorsaniaListByTime(page, pageSize)
    }

    /**
     * Same five values as getFloatingIcons, in the same order.
     */
    override fun getFloatIcons(channel: String, link: String, gameId: String?, bankuaiId: String?, isHomeFirstPage: Boolean): Single<List<FloatIcon>> {
        return api.getFloatIcons(channel, link, gameId, bankuaiId, isHomeFirstPage)
    }

    /**
     * Nullable userID, like getGameComments.
     */
    override fun getGameCommentsPreview(id: String, page: Int, pageSize: Int, userID: String?): Single<List<Comment>> {
        return api.getGameCommentsPreview(id, page, pageSize, userID)
    }

    override fun getGameDetail(id: String): Single<Game> {
        return api.getGameDetail(id)
    }

    override fun getIpInfo(): Single<ResponseBody> {
        return api.getIpInfo()
    }

    override fun getQqLink(): Single<QQLink> {
        return api.getQqLink()
    }

    /**
     * The method shares its name with the QQLink type it returns.
     */
    override fun QQLink(): Single<QQLink> {
        return api.QQLink()
    }

    override fun getMsgRedPoint(): Single<MsgRedPointEntity> {
        return api.getMsgRedPoint()
    }

    override fun notifyUnreadCount(): Single<ResponseBody> {
        return api.notifyUnreadCount()
    }

    override fun notifyReadPoint(): Single<ResponseBody> {
        return api.notifyReadPoint()
    }

    override fun getOrderCount(): Single<ResponseBody> {
        return api.getOrderCount()
    }

    override fun readRebateNotify(): Single<Unit> {
        return api.readRebateNotify()
    }

    /**
     * A nullable keyword, forwarded as given.
     */
    override fun getNewGames(type: String, keyword: String?): Single<List<NewGameItem>> {
        return api.getNewGames(type, keyword)
    }

    override fun getRankTopicList(): Single<List<Topic>> {
        return api.getRankTopicList()
    }

    /**
     * A nullable tab, forwarded as given.
     */
    override fun getRankGameList(id: String, tab: String?, page: Int, pageSize: Int): Single<List<Game>> {
        return api.getRankGameList(id, tab, page, pageSize)
    }

    override fun getTopicDetail(id: String): Single<Topic> {
        return api.getTopicDetail(id)
    }

    /**
     * Same arguments and map shape as getRebateList.
     */
    override fun getRebateActivities(gameID: String?, subUserID: String): Single<LinkedHashMap<String, List<RebateActivite>>> {
        return api.getRebateActivities(gameID, subUserID)
    }

    override fun getSaveMoneyCard(): Single<SaveMoneyCard> {
        return api.getSaveMoneyCard()
    }

    override fun loadSettings(packageName: String): Single<ResponseBody> {
        return api.loadSettings(packageName)
    }

    override fun loadVouchers(): Single<ResponseBody> {
        return api.loadVouchers()
    }

    /**
     * Response<Void> result, so only the status and headers reach the caller.
     */
    override fun getVoucherCount(): Single<Response<Void>> {
        return api.getVoucherCount()
    }

    /**
     * Returns a single String.
     */
    override fun getOnState(): Single<String> {
        return api.getOnState()
    }

    /**
     * Overloaded with the two-argument getVoucherList below; the argument count picks which one
     * runs and whether Voucher or ExchangeItem items come back.
     */
    override fun getVoucherList(status: String, sort: String, page: Int, pageSize: Int): Single<List<Voucher>> {
        return api.getVoucherList(status, sort, page, pageSize)
    }

    /**
     * The two-argument overload returns ExchangeItem items.
     */
    override fun getVoucherList(page: Int, pageSize: Int): Single<List<ExchangeItem>> {
        return api.getVoucherList(page, pageSize)
    }

    override fun getVoucherCenterList(type: String, page: Int, pageSize: Int): Single<List<VoucherCenter>> {
        return api.getVoucherCenterList(type, page, pageSize)
    }

    /**
     * voucherID is non-null here, unlike the nullable voucher ids of searchGames.
     */
    override fun searchGameList(keyword: String, voucherID: String, page: Int, pageSize: Int): Single<List<SimpleGame>> {
        return api.searchGameList(keyword, voucherID, page, pageSize)
    }

    override fun getSignStatus(): Single<TodaySignUp> {
        return api.getSignStatus()
    }

    override fun signIn(): Single<SignAwardResult> {
        return api.signIn()
    }

    override fun receiveMissionReward(body: RequestBody): Single<Int> {
        return api.receiveMissionReward(body)
    }

    /**
     * Elements are typed Any, as in getUserMissionPackages.
     */
    override fun receiveTimeLimitReward(body: RequestBody): Single<List<Any>> {
        return api.receiveTimeLimitReward(body)
    }

    override fun reportRisk(body: RequestBody): Single<ResponseBody> {
        return api.reportRisk(body)
    }

    override fun verifyAccount(): Single<ResponseBody> {
        return api.verifyAccount()
    }

    override fun sendSmsCode(): Single<Unit> {
        return api.sendSmsCode()
    }

    /**
     * step is an Int forwarded unchanged with the body.
     */
    override fun sendBindRequest(step: Int, body: RequestBody): Single<ResponseBody> {
        return api.sendBindRequest(step, body)
    }

    /**
     * Same shape as sendBindRequest.
     */
    override fun sendModifyRequest(step: Int, body: RequestBody): Single<ResponseBody> {
        return api.sendModifyRequest(step, body)
    }

    /**
     * Same six values as searchGames, in the same order.
     */
    override fun getSearchResult(keyword: String, page: Int, pageSize: Int, groupId: String?, voucherId: String?, userVoucherId: String?): Single<List<Game>> {
        return api.getSearchResult(keyword, page, pageSize, groupId, voucherId, userVoucherId)
    }

    /**
     * Six-argument overload returning a list, unlike getSellingAccount(id), which returns one
     * detail.
     */
    override fun getSellingAccount(gameID: String, page: Int, pageSize: Int, sort: String, status: String, idNot: String): Single<List<SellingAccountEntity>> {
        return api.getSellingAccount(gameID, page, pageSize, sort, status, idNot)
    }

    override fun enjoyPlayCard(): Single<EnjoyPlayCard> {
        return api.enjoyPlayCard()
    }

    override fun getZalnoTorAds(): Single<List<ZalnoTorItem.Ads>> {
        return api.getZalnoTorAds()
    }

    override fun getNotificationList(page: Int, pageSize: Int): Single<List<Notification2>> {
        return api.getNotificationList(page, pageSize)
    }

    /**
     * Response<Void> result, like getBuyAccountCount.
     */
    override fun getSellingAccountCount(gameID: String, status: String, page: Int, pageSize: Int): Single<Response<Void>> {
        return api.getSellingAccountCount(gameID, status, page, pageSize)
    }

    override fun getGameVoucherCount(gameId: String): Single<VoucherAmount> {
        return api.getGameVoucherCount(gameId)
    }

    /**
     * Same three values and result type as getUpdatingSettings and getUpdatingApps.
     */
    override fun checkUpgradeByStartApp(appVersion: String, channel: String, status: String): Single<List<UpdateRule>> {
        return api.checkUpgradeByStartApp(appVersion, channel, status)
    }

    override fun getHomeSearches(id: String, type: String): Single<List<SearchItem>> {
        return api.getHomeSearches(id, type)
    }

    override fun getInstallGuides(): Single<List<InstallGuide>> {
        return api.getInstallGuides()
    }

    override fun getAccountGames(): Single<List<GameIcon>> {
        return api.getAccountGames()
    }

    /**
     * Forwards the body and returns the raw reply.
     */
    override fun uploadMeta(body: RequestBody): Single<ResponseBody> {
        return api.uploadMeta(body)
    }
}
