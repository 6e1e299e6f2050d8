/*
 * Declares the Retrofit interface the app uses to reach its HTTP backend. Each method is one
 * endpoint: the annotation gives the verb and the path, and the parameters become path segments,
 * query pairs, multipart parts or a request body. Retrofit builds a proxy that implements the
 * interface. Every method except activate returns an RxJava Single, so no request goes out until
 * something subscribes, and the Single then emits either the converted response or an error.
 * Results arrive as model classes, as plain scalars, as a raw ResponseBody, or as a Response<Void>
 * for callers that only read the status and headers. Many paths are declared more than once under
 * different method names, so a change to the server contract has to be matched in every
 * declaration that shares that path.
 */
package app.api

import app.changegame.ChangeGameSubAccounts
import app.changegame.ExchangeChangeGamePointResult
import app.data.ChangeGameRecord
import app.exchange.ChangeGameIncomeOutlay
import app.welfare2.ChangeGameExchangeCenters
import app.gson.MethodKey
import app.home.HomeChannelInfo
import launchscreen.LaunchScreenData as LaunchScreen
import app.dorsania.DorsaniaType
import app.obtario.ExchangeDorsania
import app.model2.QQLink
import app.model2.ActivityAwardRecord
import app.model2.Activity648Info
import app.model2.WallEntity
import app.model2.AppCommonSetting
import app.model2.Article
import app.model2.ArticleClassify
import app.model2.Atlas
import app.model2.AtlasSetting
import app.model2.ChoiceCategory
import app.model2.Comment
import app.model2.CopyWriting
import app.model2.EnjoyPlayCard
import app.model2.FeedbackRequest
import com.gh.zqzs.data.FloatIcon
import app.model2.Fan
import app.model2.Game
import app.model2.SolreMex
import app.model2.GameIcon
import app.model2.HomeTabs
import app.model2.InviteCode
import app.model2.InviteInfo
import app.model2.Dorsania
import app.model2.DorsaniaStatusInfo
import app.model2.JalsaZa
import app.model2.Message2
import app.model2.MsgRedPointEntity
import app.model2.MyTradeBuyin
import app.model2.NewClassify
import app.model2.NewGameItem
import app.model2.Notification2
import app.model2.Permission
import app.model2.PayInfo
import app.model2.PlatformScoreSetting
import app.model2.Recharge
import app.model2.RedeemInfo
import app.model2.RecycleAccount
import app.model2.RepeatUseVoucherLog
import app.model2.Rule
import app.model2.SaveMoneyCard
import app.model2.TalvoTro
import app.model2.SearchItem
import app.model2.BrileVexEntity
import app.model2.SellingAccountDetail
import app.model2.SellingAccountEntity
import app.model2.SelectedClassifyGame
import app.model2.ServerSchedule
import app.model2.SimpleGame
import app.model2.SplashDownload
import app.model2.StartPopup
import com.gh.zqzs.data.TodaySignUp
import app.model2.TradeSellout
import app.model2.Topic
import app.model2.UpdateRule
import app.model2.UploadEvent
import app.model2.UserInfo
import app.model2.Voucher
import app.model2.VoucherAmount
import app.model2.VoucherCenter
import app.model2.VoucherCenterBanner
import app.model2.VoucherClaim
import app.rebate.RebateActivite
import app.rebate.RebateActivite as RebateActivity
import app.rebate.RebateApplyHistory
import app.rebate.SubAccount
import app.rebate2.PostApplyRebate
import app.sign.SignAwardResult
import exchange.ExchangeItem as V8ExchangeCenter
import com.gh.zqzs.App
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import exchange.ExchangeItem
import com.gh.zqzs.view.game.gamedetail.RebateActivityStatusInfo
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import rebate.UserPayCount
import zalnotor.ZalnoTorItemData as ZalnoTorItem
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Relative paths here are resolved against the base URL given to the Retrofit builder. Retrofit
 * requires that base URL to end in a slash, so each path is added after it instead of replacing
 * its last segment.
 */
interface ApiService {
    @GET("user-info")
    fun getUserInfo(): Single<UserInfo>

    @GET("user-socials/{userId}")
    fun getUserSocials(@Path("userId") id: String): Single<UserInfo>

    /**
     * A raw ResponseBody comes back unparsed. It holds the underlying OkHttp response, so a
     * subscriber that reads it should also close it to release the connection.
     */
    @POST("active-register")
    fun activeRegister(): Single<ResponseBody>

    /**
     * The fixed query text stays in the URL and Retrofit adds the page pairs after it. For page 2
     * and size 20 the request is messages?sort=created_time:-1&page=2&page_size=20.
     */
    @GET("messages?sort=created_time:-1")
    fun getMessages(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Message2>>

    @PUT("messages/read")
    fun markMessagesRead(): Single<ResponseBody>

    @GET("red-point")
    fun getRedPoint(): Single<MsgRedPointEntity>

    @GET("notifys-red-point")
    fun getNotifysRedPoint(): Single<ResponseBody>

    @GET("notifys")
    fun getNotifys(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Notification2>>

    /**
     * Without the "./" prefix, URL resolution would read the text before the colon as a scheme
     * named "notifys" and the base URL would be ignored. The dot segment keeps the path relative
     * while the colon stays in it.
     */
    @PUT("./notifys:read")
    fun readNotifys(): Single<ResponseBody>

    @GET("guide-download-popup")
    fun getGuideDownloadPopup(): Single<SplashDownload>

    /**
     * The caller builds the RequestBody, so the content type and encoding of the sent data come
     * from that body and not from this declaration.
     */
    @PUT("game-reservation-popups")
    fun updateReservationPopups(@Body supportIDs: RequestBody): Single<ResponseBody>

    @GET("game-reservation-popups")
    fun getGameReservationPopups(): Single<List<Game>>

    /**
     * The FeedbackRequest object is turned into the request body by the converter factory
     * registered on the Retrofit instance.
     */
    @POST("suggests")
    fun submitSuggest(@Body data: FeedbackRequest): Single<ResponseBody>


    @GET("no-score-pay-login-games")
    fun getNoScorePayLoginGames(): Single<List<GameIcon>>

    @GET("copywritings")
    fun getCopywritings(
        @Query("kind")
        key: String,
    ): Single<List<CopyWriting>>


    /**
     * 获取游戏的服务器
     * */
    @GET("games/{game_id}/games-servers?sort=time:1")
    fun getGameServers(
        @Path("game_id")
        id: String,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<ServerSchedule>>

    /**
     * Both type and sort are passed through as given. Their non-null Kotlin types mean each
     * request always carries both pairs along with the paging values.
     */
    @GET("all-games-servers")
    fun getAllGamesServers(
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ServerSchedule>>

    /**
     * The result is declared as a single String, not a model object, even though the endpoint is a
     * GET on a notes resource.
     */
    @MethodKey(key = "note")
    @GET("games-servers-notes")
    fun getGameServerNote(@Query("game_id") gameId: String): Single<String>


    /**
     * The bankuai comes back as a raw body, so the caller does its own parsing of the response.
     */
    @GET("bankuais/{bankuai_id}")
    fun getBankuai(
        @Path("bankuai_id")
        id: String
    ): Single<ResponseBody>

    @GET("bankuai-contents")
    fun getBankuaiContents(
        @Query("bankuai_id") bankuaiId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Topic>>

    @GET("welfare/ranks")
    fun getWelfareRanks(): Single<List<Topic>>

    /**
     * This GET uses the same path as getUserGameCollections below. This version pages through the
     * collection, while the other filters it by game_id.
     */
    @GET("user-game-collections")
    fun getUserGameCollectionsPage(
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<Game>>


    @GET("user-game-collections")
    fun getUserGameCollections(
        @Query("game_id") id: String
    ): Single<List<Game>>

    @POST("game-collection")
    fun addGameCollection(@Body game_ids: RequestBody): Single<ResponseBody>

    /**
     * A PUT with a body and a Unit result: the caller only learns whether the call succeeded. The
     * colon-style path two declarations down returns the raw body instead.
     */
    @PUT("cancel-game-collections")
    fun removeGameCollections(
        @Body game_ids: RequestBody
    ): Single<Unit>


    /**
     * Uses the "./" prefix for the same reason as readNotifys: the colon sits in the first path
     * segment.
     */
    @PUT("./game-collections:cancel")
    fun cancelGameCollections(@Body data: RequestBody): Single<ResponseBody>

    @GET("games/{game_id}/currency-manual-vouchers")
    fun getCurrencyManualVouchers(
        @Path("game_id") gameID: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Voucher>>


    /**
     * The Unit result carries no data, so the Single only signals completion or an error.
     */
    @POST("change-games/sub-users/redeem")
    fun redeemSubUser(@Body sub_account_id: RequestBody): Single<Unit>

    /**
     * A colon that comes after the first slash needs no "./" prefix, because scheme parsing stops
     * at the first slash. Subscribing is a POST on this path, while unsubscribing is a DELETE on a
     * different resource with the same id.
     */
    @POST("games-servers/{id}:subscribe")
    fun subscribeGameServer(@Path("id") id: String): Single<ResponseBody>

    @DELETE("games-servers-subscribe/{id}")
    fun deleteGameServerSubscription(@Path("id") id: String): Single<ResponseBody>

    /**
     * The paging is fixed in the path as page 1 with a size of 10000, so one request asks for the
     * whole matching list in a single page. The list of installed games travels in the POST body.
     */
    @POST("install-games?page=1&page_size=10000")
    fun installGames(@Body games: RequestBody): Single<List<Game>>

    @GET("install-guide-list")
    fun getInstallGuideList(): Single<List<InstallGuide>>


    @GET("category-games")
    fun getCategoryGames(
        @QueryMap options: HashMap<String, Any>,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>


    /**
     * Here the paging pairs are declared before the map, so they come first in the query string.
     * That order is the reverse of getCategoryGames.
     */
    @GET("classify-games-new")
    fun getClassifyGamesNew(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @QueryMap options: HashMap<String, Any>
    ): Single<List<Game>>

    /**
     * This method returns a plain Retrofit Call, not a Single. Nothing is sent until the caller
     * runs execute or enqueue, and a Call can run only once, so a retry needs clone().
     */
    @POST("active")
    fun activate(): Call<ResponseBody>

    @POST("./apps:open")
    fun openApps(): Single<ResponseBody>

    @GET("devices-sign-up-status")
    fun getDeviceSignUpStatus(): Single<ResponseBody>


    /**
     * All four values are non-null and always sent, in the order they are declared. searchGameList
     * hits the same path but puts keyword before voucher_id.
     */
    @GET("currency-vouchers-scope")
    fun getCurrencyVouchersScope(
        @Query("voucher_id")
        voucherID: String,
        @Query("keyword")
        keyword: String,
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): Single<List<SimpleGame>>


    @GET("user-all-reservations")
    fun getAllReservations(): Single<List<Game>>


    /**
     * The same Comment type is the body for posting and replying and the result of
     * getCommentDetail, so changing its fields affects both directions.
     */
    @POST("comments")
    fun postComment(@Body body: Comment): Single<ResponseBody>

    /** 回复子评论 */
    @POST("comments/{comment_id}:reply-comments")
    fun replyComment(
        @Path("comment_id") commentID: String,
        @Body body: Comment
    ): Single<ResponseBody>

    @GET("comments/{comment_id}/detail")
    fun getCommentDetail(@Path("comment_id") commentID: String): Single<Comment>

    @GET("games/{gameId}/comments?sort=created_time:-1")
    fun getGameComments(
        @Path("gameId") id: String, @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("user_id") userID: String?
    ): Single<List<Comment>>

    /**
     * Unlike getGameComments, the caller supplies the sort here, so the same path returns comments
     * in whatever order the caller asks for.
     */
    @GET("games/{gameId}/comments")
    fun getGameCommentsSorted(
        @Path("gameId") id: String, @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String
    ): Single<List<Comment>>

    @GET("app-amways")
    fun getAmwaysComments(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("comment_id") commentID: String
    ): Single<List<WallEntity>>


    @GET("activity-user-records?sort=created_time:-1")
    fun getActivityUserRecords(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ActivityAwardRecord>>


    /**
     * The body parameter is named gameId, but its content is whatever RequestBody the caller
     * builds.
     */
    @POST("apk-download-record")
    fun recordApkDownload(@Body gameId: RequestBody): Single<ResponseBody>

    @Multipart
    @POST("images")
    fun uploadImage(@Part image: MultipartBody.Part): Single<UploadEvent>

    //游戏账号图片长传
    @Multipart
    @POST("account-images")
    fun uploadAccountImage(@Part image: MultipartBody.Part): Single<UploadEvent>

    @Multipart
    @POST("user-images")
    fun uploadUserImage(
        @Part data: MultipartBody.Part,
        @Query("upload_channel") channel: String
    ): Single<UploadEvent>

    //请求领取红包
    @POST("./user-vouchers:claim-all")
    fun claimAllVouchers(): Single<List<Voucher>>

    @GET("classifies")
    fun getClassifies(): Single<List<SolreMex>>


    /**
     * The result is a single NewClassify object and not a list, even though the path names tabs.
     */
    @GET("categorys/{id}/tabs")
    fun getCategoryTabs(@Path("id") id: String): Single<NewClassify>

    /**
     * Retrofit accepts hyphens in path placeholder names, so "topic-id" is a valid placeholder
     * that matches the annotation on the parameter.
     */
    @GET("topics/{topic-id}")
    fun getTopic(@Path("topic-id") id: String): Single<Topic>

    /**
     * A null sortType is omitted, and the fixed sort=weight:-1 is always sent as well, so the
     * request can carry both sort and sort_type.
     */
    @GET("topics/{topic-id}/topic-game?sort=weight:-1")
    fun getTopicGames(
        @Path("topic-id") id: String,
        @Query("sort_type") sortType: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * A null name omits the filter. The recycle variant below has the same shape on a different
     * path.
     */
    @GET("sub-user-accounts")
    fun getSubUserAccounts(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<JalsaZa>>


    @GET("sub-user-recycle-accounts-v2")
    fun getSubUserRecycleAccounts(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<JalsaZa>>


    /**
     * Uses the "./" prefix because the colon is in the first segment. It takes no body and returns
     * the raw response.
     */
    @POST("./sell-accounts:send-code")
    fun sendBrileVexCode(): Single<ResponseBody>

    @POST("sell-accounts")
    fun brileVex(@Body brileVexEntity: BrileVexEntity): Single<ResponseBody>

    @GET("sell-accounts?sort=created_time:-1")
    fun getSellAccounts(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<TradeSellout>>

    @DELETE("sell-accounts/{id}")
    fun deleteBrileVex(@Path("id") id: String): Single<ResponseBody>

    /**
     * The id selects the listing in the path, and the new status is whatever the caller writes
     * into the body. changeBrileVexPrice below follows the same pattern.
     */
    @POST("sell-accounts/{id}/change-status")
    fun changeBrileVexStatus(
        @Path("id") id: String,
        @Body data: RequestBody
    ): Single<ResponseBody>

    @POST("sell-accounts/{id}/change-price")
    fun changeBrileVexPrice(
        @Path("id") id: String,
        @Body data: RequestBody
    ): Single<ResponseBody>

    @GET("user-game-reservations")
    fun getUserGameReservations(
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * 选中的标签组的游戏列表
     */
    @GET("games-tags-new/{id}/games")
    fun getGamesByTag(
        @Path("id") id: String, @Query("page") page: Int,
        @Query("page_size") pageSize: Int, @QueryMap other: HashMap<String, Any>
    ): Single<List<Game>>

    @GET("games/{game-id}/client")
    fun getGameClient(@Path("game-id") id: String): Single<Game>

    /**
     * Both segments come from the caller, so the view string chooses the sub-resource. Each value
     * is URL-encoded into its own segment.
     */
    @GET("classifys/{id}/{view}")
    fun getClassifyView(
        @Path("id") id: String,
        @Path("view") view: String
    ): Single<List<SelectedClassifyGame>>

    @GET("categorys/{id}/choices")
    fun getCategoryChoices(
        @Path("id") id: String,
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Single<List<ChoiceCategory>>


    @DELETE("comments/{comment_id}")
    fun deleteComment(@Path("comment_id") commentID: String): Single<Unit>

    /**
     * Uses the "./" prefix because the colon-style action is in the first segment. The accounts to
     * redeem are carried in the body.
     */
    @POST("./recycle-accounts:redeem")
    fun redeemRecycleAccounts(@Body data: RequestBody): Single<ResponseBody>


    @GET("user-recycle-accounts?sort=created_time:-1")
    fun getUserRecycleAccounts(
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Single<List<RecycleAccount>>

    /**
     * Uses the same "./" reasoning as sendBrileVexCode, and it also sends no body.
     */
    @POST("./recycle-accounts:send-code")
    fun sendRecycleCode(): Single<ResponseBody>

    @POST("recycle-accounts-v2")
    fun recycleAccounts(@Body data: RequestBody): Single<ResponseBody>

    @GET("apks/{apk_id}/permissions")
    fun getApkPermissions(
        @Path("apk_id") apkId: String
    ): Single<List<Permission>>


    /**
     * 获取代金券,面额
     */
    @GET("currency-manual-vouchers-total")
    fun getCurrencyVouchersTotal(@Query("game_id") gameId: String): Single<VoucherAmount>


    /**
     * The exchange answers with a list of vouchers and not a status, so callers get the resulting
     * vouchers straight away.
     */
    @POST("change-games/voucher-exchange")
    fun exchangeVoucher(@Body data: RequestBody): Single<List<Voucher>>

    /**
     * The POST result is declared as a single String, unlike exchangeVoucher just above, which
     * returns a list of models.
     */
    @MethodKey(key = "code")
    @POST("change-games/dorsania-exchange")
    fun exchangeDorsania(@Body data: RequestBody): Single<String>

    @GET("change-games-exchange/{game_id}/libaos")
    fun getExchangeLibaos(
        @Path("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ExchangeDorsania>>

    /**
     * The result is one ChangeGameExchangeCenters object, not a list, even though the request is
     * paged.
     */
    @GET("change-games-exchange-centers")
    fun getChangeGameExchangeCenters(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<ChangeGameExchangeCenters>

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL for this call. The
     * project and log_store pairs are added to that full address.
     */
    @POST("https://app-stats-api.example/sls-log-upload")
    fun uploadLog(
        @Query("project") project: String,
        @Query("log_store") logStore: String,
        @Body body: RequestBody
    ): Single<ResponseBody>

    /**
     * LinkedHashMap keeps the key order of the JSON object, so dorsania groups stay in the order the
     * server sent them.
     */
    @GET("games/libaos")
    fun getGamesLibaos(
        @Query("game_id") gameId: String
    ): Single<LinkedHashMap<DorsaniaType, List<Dorsania>>>

    @GET
    fun getByUrl(@Url url: String): Single<ResponseBody>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    fun postJsonToUrl(@Url url: String): Single<ResponseBody>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    fun postJsonToUrlWithBody(@Url url: String, @Body data: RequestBody): Single<ResponseBody>


    @GET("save-money-card-level")
    fun getSaveMoneyCardLevel(): Single<SaveMoneyCard>

    @GET("vouchers/user-vouchers")
    fun getUserVouchers(
        @Query("status") status: String,
        @Query("sort_key") sort: String,
        @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Single<List<Voucher>>

    /**
     * Response<Void> throws the body away and gives the caller only the status and headers. It
     * uses the same path as getUserVouchers but sends no query pairs.
     */
    @GET("vouchers/user-vouchers")
    fun getUserVouchersStatus(): Single<Response<Void>>

    @GET("vouchers/user-vouchers/{id}")
    fun getUserVoucher(@Path("id") id: String): Single<Voucher>

    /**
     * A null gameId omits game_id, so the voucher info is asked for without any game.
     */
    @GET("vouchers/{id}/info")
    fun getVoucherInfo(@Path("id") id: String, @Query("game_id") gameId: String?): Single<Voucher>

    @GET("vouchers/user-vouchers-red-point")
    fun getVoucherRedPoint(): Single<ResponseBody>

    @POST("vouchers/user-vouchers-red-point/read")
    fun readVoucherRedPoint(@Body data: RequestBody): Single<ResponseBody>

    @GET("repeat-use-voucher-logs")
    fun getRepeatUseVoucherLogs(
        @Query("user_voucher_id") id: String
    ): Single<List<RepeatUseVoucherLog>>

    @GET("voucher-center")
    fun getVoucherCenter(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<VoucherCenter>>

    @GET("app-voucher-center-banners")
    fun getVoucherCenterBanners(): Single<List<VoucherCenterBanner>>


    @GET("rules/{ruleId}")
    fun getRule(@Path("ruleId") id: String): Single<Rule>

    /**
     * Both classify and keyword are non-null, so they are always sent, even when the caller means
     * no filter.
     */
    @GET("games/{game-id}/articles")
    fun getGameArticles(
        @Path("game-id") id: String,
        @Query("page") page: Int, @Query("page_size") pageSize: Int,
        @Query("classify") classify: String, @Query("keyword") keyword: String
    ): Single<List<Article>>

    @POST("record-game-download")
    fun recordGameDownload(@Body data: RequestBody): Single<ResponseBody>

    @GET("articles/{article_id}/view/web")
    fun getArticleView(@Path("article_id") articleId: String): Single<Article>

    /**
     * The placeholder is named gameId but sits under articles/, so the id is placed right after
     * "articles/".
     */
    @GET("articles/{gameId}/classifys")
    fun getArticleClassifys(@Path("gameId") id: String): Single<List<ArticleClassify>>


    @POST("change-games/sub-users/sms")
    fun sendSubUserSms(): Single<Unit>

    /**
     * Ads is a nested type of the class imported under the alias ZalnoTorItem.
     */
    @GET("recycle_sell_ads")
    fun getRecycleSellAds(): Single<List<ZalnoTorItem.Ads>>


    /**
     * LaunchScreen is an import alias for launchscreen.LaunchScreenData, so that is the class the
     * response is decoded into.
     */
    @GET("launch-screen/{id}")
    fun getLaunchScreen(
        @Path("id") id: String,
        @Query("count") count: Int
    ): Single<LaunchScreen>

    /**
     * The Long activeTime is sent as its decimal text, for example 1700000000 becomes
     * active_time=1700000000.
     */
    @GET("homepage-channel-info")
    fun getHomepageChannelInfo(@Query("active_time") activeTime: Long): Single<HomeChannelInfo>

    @GET("homepage-channels/{id}/homepage-tabs")
    fun getHomepageTabs(@Path("id") id: String): Single<List<HomeTabs>>

    @GET("homepage-channels/{id}/searchs")
    fun getHomepageSearchs(
        @Path("id") id: String,
        @Query("type") type: String
    ): Single<List<SearchItem>>

    /**
     * All three strings are required and sent as given. The parameter named packageName is sent
     * under the key package.
     */
    @GET("app-start-popups")
    fun getStartPopups(
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("package") packageName: String
    ): Single<List<StartPopup>>

    /**
     * The Kotlin default values are worked out at each call in which the caller leaves them out.
     * The version and channel sent are therefore the values returned by
     * PackageUtils.getAppVersionName() and App.channel at that moment, with status=on added after
     * the fixed sort.
     */
    @GET("app-updating-setting?sort=new_version:-1,start_time:-1")
    fun getUpdatingSettings(
        @Query("app_version") appVersion: String = PackageUtils.getAppVersionName(),
        @Query("channel") channel: String = App.channel,
        @Query("status") status: String = "on"
    ): Single<List<UpdateRule>>

    /**
     * Uses the same three defaults as getUpdatingSettings but calls a different path, so the two
     * can return different rule lists for the same inputs.
     */
    @GET("app-updating?sort=new_version:-1,start_time:-1")
    fun getUpdatingApps(
        @Query("app_version") appVersion: String = PackageUtils.getAppVersionName(),
        @Query("channel") channel: String = App.channel,
        @Query("status") status: String = "on"
    ): Single<List<UpdateRule>>

    @GET("about-page")
    fun getAboutPage(): Single<QQLink>

    @GET("games/dorsania-status")
    fun getGameDorsaniaStatus(
        @Query("game_id") gameId: String?
    ): Single<DorsaniaStatusInfo>

    @GET("invite-code")
    fun getInviteCode(): Single<InviteCode>

    @GET("invite-info")
    fun getInviteInfo(): Single<InviteInfo>

    @GET("multiple-run-check")
    fun checkMultipleRun(): Single<ResponseBody>

    /**
     * The POST result is declared as a bare Int, not a model or a raw body.
     */
    @MethodKey(key = "reserved_count")
    @POST("game-reservation")
    fun reserveGame(@Body body: RequestBody): Single<Int>

    @PUT("cancel-game-reservations")
    fun cancelGameReservations(
        @Body body: RequestBody
    ): Single<Unit>

    /**
     * Uses the "./" prefix because the colon-style action is in the first segment.
     */
    @POST("./suggests:request-update")
    fun requestSuggestUpdate(@Body body: RequestBody): Single<ResponseBody>

    @GET("rebate-apply-data/{id}")
    fun getRebateApplyData(@Path("id") id: String): Single<RebateApplyHistory>

    /**
     * The default is read from App.app at call time, so each caller that leaves it out sends the
     * running app's package name.
     */
    @GET("common-set")
    fun getCommonSetting(
        @Query("package_name") packageName: String = App.app.packageName
    ): Single<AppCommonSetting>


    @GET("rebate-user-order")
    fun getRebateUserOrders(
        @Query("rebate_id") rebateId: String,
        @Query("game_id") gameId: String?,
        @Query("sub_user_id") userID: String
    ): Single<List<Recharge>>

    /**
     * The fields, status and sort are fixed in the path. The caller adds the page and a time
     * window given as two Long bounds, and both bounds are always sent.
     */
    @GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
    fun getOrders(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("create_time:start") startTime: Long,
        @Query("create_time:end") endTime: Long
    ): Single<List<Recharge>>

    @GET("users/games-played?sort=last_login_time:-1")
    fun getPlayedGames(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * A POST with a Unit result. The list of games to remove is carried in the body the caller
     * builds.
     */
    @POST("users/remove-games-played")
    fun removePlayedGames(
        @Body body: RequestBody
    ): Single<Unit>

    @POST("risk-logs")
    fun submitRiskLogs(@Body body: RequestBody): Single<ResponseBody>

    @POST("daily-share")
    fun shareDaily(@Body body: RequestBody): Single<ResponseBody>


    /**
     * The sort is required here, unlike the fixed sort on the game comment lists.
     */
    @GET("comments/{comment_id}/reply-comments")
    fun getReplyComments(
        @Path("comment_id") commentID: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String
    ): Single<List<Comment>>

    @MethodKey(key = "order_date")
    @GET("rebate-user-apply-detail")
    fun getRebateUserApplyDetail(
        @Query("rebate_id") rebateID: String,
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<String>

    @POST("change-games/sub-users/exchange-v2")
    fun exchangeSubUserGames(@Body body: RequestBody): Single<ExchangeChangeGamePointResult>

    @MethodKey(key = "score")
    @POST("app/earn-score-missions/finish-v2")
    fun finishEarnTalvoTro(@Body body: RequestBody): Single<Int>

    @POST("app/earn-score-missions/sign-v2")
    fun signEarnTalvoTro(): Single<SignAwardResult>

    @GET("app/earn-score-missions-v2")
    fun getScoreMissions(): Single<List<TalvoTro>>

    @GET("platform-score-setting")
    fun getPlatformScoreSetting(): Single<PlatformScoreSetting>

    /**
     * The elements have no declared model type, so callers have to check what each element is at
     * runtime.
     */
    @POST("user-mission-packages")
    fun getUserMissionPackages(@Body body: RequestBody): Single<List<Any>>

    @GET("change-games/sub-users-v2")
    fun getSubUsersV2(
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ChangeGameSubAccounts>>

    /**
     * The PostApplyRebate object is converted into the body, and the Unit result only reports
     * success or an error.
     */
    @POST("rebate-user-apply")
    fun applyRebate(@Body body: PostApplyRebate): Single<Unit>

    @PUT("rebate-notifys/read")
    fun readRebateNotifys(): Single<Unit>

    @GET("user-socials/{userId}/follows")
    fun getUserFollows(@Path("userId") userId: String): Single<List<Fan>>

    @GET("user-socials/{userId}/fans")
    fun getUserFans(@Path("userId") userId: String): Single<List<Fan>>

    /**
     * The colon comes after "user-socials/" and the id, so no "./" prefix is needed. unfollowUser
     * uses the same layout.
     */
    @POST("user-socials/{userId}:follow")
    fun followUser(@Path("userId") userId: String): Single<ResponseBody>

    @POST("user-socials/{userId}:unfollow")
    fun unfollowUser(@Path("userId") userId: String): Single<ResponseBody>

    @GET("user-libaos/{dorsania_id}")
    fun getUserDorsania(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania>

    @GET("libaos/{dorsania_id}/details")
    fun getDorsaniaDetails(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania>

    /**
     * The POST result is declared as a single String. getDorsaniaCode below sends the same request
     * but decodes the response as a Dorsania object.
     */
    @MethodKey(key = "code")
    @POST("libaos/{dorsania_id}/codes:ling")
    fun claimDorsaniaCode(@Path("dorsania_id") dorsaniaID: String): Single<String>

    @GET("user-libaos")
    fun getUserLibaos(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>>

    @GET("dorsania-center-game")
    fun getDorsaniaCenterGames(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>>

    @GET("dorsania-center-time")
    fun getDorsaniaCenterTime(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>>


    @GET("atlases/{atlas_id}")
    fun getAtlas(@Path("atlas_id") id: String): Single<AtlasSetting>

    @GET("atlases/{atlas_id}/contents?sort=weight:-1")
    fun getAtlasContents(
        @Path("atlas_id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Atlas>>

    @GET("activity-648-info")
    fun getActivity648Info(@Query("game_id") gameId: String): Single<Activity648Info>

    @MethodKey(key = "code")
    @POST("activity-dorsania648-finish/{dorsania_id}")
    fun claimActivityDorsania(@Path("dorsania_id") dorsaniaId: String): Single<String>

    @MethodKey(key = "order_id")
    @POST("account-orders")
    fun createAccountOrder(@Body body: RequestBody): Single<String>

    /**
     * The order id goes in the path and the payment options go in the body. The answer is decoded
     * into PayInfo.
     */
    @POST("account-orders/{orderId}/pre-order")
    fun getPreOrder(
        @Path("orderId") orderId: String,
        @Body body: RequestBody
    ): Single<PayInfo>

    /**
     * Uses the "./" prefix because the colon is in the first segment. The body parameter is named
     * orderId, and the caller decides what it holds.
     */
    @POST("./account-orders:cancel")
    fun cancelAccountOrder(
        @Body orderId: RequestBody
    ): Single<ResponseBody>

    @POST("./account-orders:remove")
    fun removeAccountOrder(
        @Body orderId: RequestBody
    ): Single<ResponseBody>

    @GET("buy-accounts/{account_id}")
    fun getSellingAccount(@Path("account_id") id: String): Single<SellingAccountDetail>

    /**
     * This is an overload of getSellingAccount. Kotlin picks the list version when the call has
     * the game, paging, sort and status arguments, and the detail version when it has a single id.
     */
    @GET("buy-accounts")
    fun getSellingAccount(
        @Query("game_id") gameID: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
        @Query("status") status: String,
        @Query("_id:not") idNot: String = ""
    ): Single<List<SellingAccountEntity>>

    /**
     * 获取售卖列表数量
     */
    @HEAD("buy-accounts")
    fun getBuyAccountCount(
        @Query("game_id") gameID: String,
        @Query("status") status: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 1,
        @Query("sort") sort: String = "created_time:-1"
    ): Single<Response<Void>>

    @GET("redeem-system-fee/{account_id}")
    fun getRedeemSystemFee(@Path("account_id") accountID: String): Single<RedeemInfo>


    /**
     * V8ExchangeCenter is an import alias for exchange.ExchangeItem. This method and the
     * two-argument getVoucherList therefore return the same element type from the same path.
     */
    @GET("change-games-v8-exchange-centers")
    fun getV8ExchangeCenters(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<V8ExchangeCenter>>


    /**
     * The order of the annotations does not matter to Retrofit, so this declaration and getOnState
     * are equivalent.
     */
    @GET("user/zhiyue-member/member-voucher-receive-status")
    @MethodKey(key = "status")
    fun getMemberVoucherReceiveStatus(): Single<String>

    @POST("user/zhiyue-member/member-voucher-receive-status/cancel")
    fun cancelMemberVoucherStatus(): Single<ResponseBody>

    @POST("zhiyue-member/check")
    fun checkZhiyueMember(): Single<ResponseBody>

    @GET("enjoy-play-card-info")
    fun getEnjoyPlayCardInfo(): Single<EnjoyPlayCard>


    /**
     * The default kind asks for both dorsania and voucher records in one comma-separated value.
     */
    @GET("change-games-records?sort=created_time:-1")
    fun getChangeGameRecords(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("game_id") id: String,
        @Query("kind") kind: String = "dorsania,voucher"
    ): Single<List<ChangeGameIncomeOutlay>>

    /**
     * The value passed as id is sent as status, not as game_id as it is in getChangeGameRecords.
     */
    @GET("change-games-records?sort=created_time:-1")
    fun getChangeGameRecordsByStatus(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") id: String
    ): Single<List<ChangeGameIncomeOutlay>>

    @GET("change-games-logs")
    fun getChangeGameLogs(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ChangeGameRecord>>

    /**
     * RebateActivity is an import alias for RebateActivite, so the response is decoded into that
     * class.
     */
    @GET("rebate-config/{rebate_id}")
    fun getRebateConfig(
        @Path("rebate_id") rebateID: String,
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<RebateActivity>


    /**
     * The ordered map keeps the groups in the order the server sends them, just as getGamesLibaos
     * does. getRebateActivities declares the same request and the same result type.
     */
    @GET("rebate-list")
    fun getRebateList(
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<LinkedHashMap<String, List<RebateActivity>>>

    /**
     * The response is decoded as a plain map from string keys to string lists, with no model class
     * involved.
     */
    @GET("rebate-server-role-map")
    fun getRebateServerRoleMap(
        @Query("rebate_id") rebateID: String,
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<Map<String, List<String>>>

    @GET("rebate-enter")
    fun getRebateEnter(
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<RebateActivityStatusInfo>

    /**
     * The Boolean is sent as "true" or "false". A null gameId or bankuai_id drops that pair from
     * the URL.
     */
    @GET("floating-icons")
    fun getFloatingIcons(
        @Query("package") packageName: String,
        @Query("link") link: String,
        @Query("game_id") gameId: String?,
        @Query("bankuai_id") bankuai_id: String?,
        @Query("is_first_page") isFirstPage: Boolean,
    ): Single<List<FloatIcon>>

    @GET("user-socials/{userId}/played-games?sort=last_login_time:-1")
    fun getUserPlayedGames(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    @GET("user-socials/{userId}/comments")
    fun getUserComments(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Comment>>


    /**
     * The colon follows "comments/" and the id, so the path needs no "./" prefix.
     */
    @POST("comments/{comment_id}:like")
    fun likeComment(@Path("comment_id") commentID: String): Single<ResponseBody>


    /**
     * An absolute URL to a public IP lookup service: the base URL is not used, and the raw reply
     * goes to the caller unparsed.
     */
    @GET("https://api-ipv4.ip.sb/ip")
    fun getIpAddress(): Single<ResponseBody>

    @GET("get-user-default-sub-user-id")
    fun getDefaultSubUserId(@Query("game_id") id: String?): Single<SubAccount>

    @GET("get-user-pay-count")
    fun getUserPayCount(
        @Query("rebate_id") rebateID: String,
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<UserPayCount>

    @POST("manual-currency-vouchers/sub-user-claim")
    fun claimSubUserVoucher(@Body data: RequestBody): Single<VoucherClaim>

    @GET("user-account-orders?sort=created_time:-1")
    fun getUserAccountOrders(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Single<List<MyTradeBuyin>>

    @GET("today-sign-up-v2")
    fun getTodaySignUp(): Single<TodaySignUp>

    /**
     * Uses the "./" prefix because the colon-style action is in the first segment.
     */
    @POST("./user-socials:update")
    fun updateUserSocials(@Body data: RequestBody): Single<ResponseBody>

    @GET("history-new-games?sort=test_time:1")
    fun getHistoryNewGames(
        @Query("test_type") testType: String,
        @Query("class") classType: String
    ): Single<List<NewGameItem>>

    /**
     * The three optional ids default to null and are left out when null. A plain keyword search
     * therefore sends only keyword, page and page_size after the fixed status and sort.
     */
    @GET("search-games?status=on&sort=online_time:-1")
    fun getSearchResult(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("group_id") groupId: String? = null,
        @Query("voucher_id") voucherId: String? = null,
        @Query("user_voucher_id") userVoucherId: String? = null
    ): Single<List<Game>>


    @POST("set-user-default-sub-user-id")
    fun setDefaultSubUser(
        @Body supportIDs: RequestBody
    ): Single<Unit>

    /**
     * The argument named supportIDs is sent as game_id and is dropped when null. The one named
     * changedUser is sent as status and defaults to "normal".
     */
    @GET("sub-user-list")
    fun getMySubAccounts(
        @Query("game_id") supportIDs: String?,
        @Query("status") changedUser: String = "normal"
    ): Single<List<SubAccount>>

    @GET("user-dorsania")
    fun getUserDorsaniaByGame(
        @Query("game_id") gameId: String,
        @Query("dorsania_id") dorsaniaId: String
    ): Single<Dorsania>

    @MethodKey(key = "rebate_num")
    @GET("rebate-v2/enter")
    fun getRebateNum(
        @Query("game_id") gameID: String?,
    ): Single<Int>

    // The names the callers use for these endpoints

    @POST("games-servers/{id}:subscribe")
    fun addServerRemind(@Path("id") id: String): Single<ResponseBody>

    /**
     * Sends the same request as deleteGameServerSubscription and unsubscribeServer, three
     * declarations for one endpoint.
     */
    @DELETE("games-servers-subscribe/{id}")
    fun cancelServerRemind(@Path("id") id: String): Single<ResponseBody>

    /**
     * Sends the same request as subscribeGameServer and addServerRemind.
     */
    @POST("games-servers/{id}:subscribe")
    fun subscribeServer(@Path("id") id: String): Single<ResponseBody>

    @DELETE("games-servers-subscribe/{id}")
    fun unsubscribeServer(@Path("id") id: String): Single<ResponseBody>

    /**
     * Matches getAllGamesServers parameter for parameter.
     */
    @GET("all-games-servers")
    fun getServerList(
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ServerSchedule>>

    /**
     * Matches getGameServers, including the fixed sort in the path.
     */
    @GET("games/{game_id}/games-servers?sort=time:1")
    fun getServerSchedules(
        @Path("game_id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<ServerSchedule>>

    /**
     * Sends the same PUT as removeGameCollections.
     */
    @PUT("cancel-game-collections")
    fun cancelCollections(@Body body: RequestBody): Single<Unit>

    /**
     * Sends the same paged GET as getUserGameCollectionsPage.
     */
    @GET("user-game-collections")
    fun getCollectionList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Game>>

    /**
     * Sends the same POST as removePlayedGames, with the body passed through as given.
     */
    @POST("users/remove-games-played")
    fun cancelGames(@Body body: RequestBody): Single<Unit>

    @GET("user-game-reservations")
    fun getReservations(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Game>>

    @PUT("cancel-game-reservations")
    fun cancelReservation(@Body body: RequestBody): Single<Unit>

    @POST("zhiyue-member/check")
    fun checkMemberStatus(): Single<ResponseBody>

    /**
     * Matches installGames, including the fixed single page of size 10000.
     */
    @POST("install-games?page=1&page_size=10000")
    fun checkUpdate(@Body body: RequestBody): Single<List<Game>>

    /**
     * Matches claimAllVouchers and relies on the same "./" prefix for its colon.
     */
    @POST("./user-vouchers:claim-all")
    fun fetchCoupons(): Single<List<Voucher>>

    @GET("change-games-exchange-centers")
    fun fetchExchangeCenters(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<ChangeGameExchangeCenters>

    @GET("user-info")
    fun fetchUserInfo(): Single<UserInfo>

    @GET("activity-user-records?sort=created_time:-1")
    fun getActivityAwardRecords(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<ActivityAwardRecord>>

    @GET("atlases/{atlas_id}/contents?sort=weight:-1")
    fun getAtlasList(
        @Path("atlas_id") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Atlas>>

    @GET("atlases/{atlas_id}")
    fun getAtlasSetting(@Path("atlas_id") id: String): Single<AtlasSetting>

    /**
     * Calls the same path as getChangeGameLogs but adds a type pair and decodes the response into
     * ChangeGameIncomeOutlay and not ChangeGameRecord. Which call parses cleanly depends on the
     * JSON matching the chosen class.
     */
    @GET("change-games-logs")
    fun getChangeGameIncomeList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String
    ): Single<List<ChangeGameIncomeOutlay>>

    /**
     * Has the same request as getChangeGameIncomeList but a MutableList result type, so callers
     * can change the list in place.
     */
    @GET("change-games-logs")
    fun getChangeGameIncomeOutlayList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String
    ): Single<MutableList<ChangeGameIncomeOutlay>>

    /**
     * Sends the same POST as redeemSubUser.
     */
    @POST("change-games/sub-users/redeem")
    fun redeemChangeGameIncome(@Body body: RequestBody): Single<Unit>

    @GET("classify-games-new")
    fun getClassifyGameList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @QueryMap options: HashMap<String, Any>
    ): Single<List<Game>>

    @GET("classifies")
    fun getSolreMex(): Single<List<SolreMex>>

    @GET("classifys/{id}/{view}")
    fun getSelectedClassifyGames(@Path("id") id: String, @Path("view") view: String): Single<List<SelectedClassifyGame>>

    /**
     * getCopywritings, this method and getCopyWritings all send the same request with kind as the
     * only query pair.
     */
    @GET("copywritings")
    fun getCopyWritingList2(@Query("kind") kind: String): Single<List<CopyWriting>>

    @GET("copywritings")
    fun getCopyWritings(@Query("kind") kind: String): Single<List<CopyWriting>>

    /**
     * Sends the same POST as claimDorsaniaCode, but the response is decoded straight into a
     * Dorsania object.
     */
    @POST("libaos/{dorsania_id}/codes:ling")
    fun getDorsaniaCode(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania>

    /**
     * This is a GET that sends the same request as getUserDorsaniaByGame.
     */
    @GET("user-dorsania")
    fun receiveDorsania(@Query("game_id") gameId: String, @Query("dorsania_id") dorsaniaId: String): Single<Dorsania>

    @GET("user-libaos")
    fun getDorsaniaList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>

    @GET("dorsania-center-game")
    fun getDorsaniaListByGame(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Dorsania>>

    @GET("dorsania-center-time")
    fun getDorsaniaListByTime(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>

    /**
     * The argument named channel is sent as package. Otherwise the request matches
     * getFloatingIcons.
     */
    @GET("floating-icons")
    fun getFloatIcons(
        @Query("package") channel: String,
        @Query("link") link: String,
        @Query("game_id") gameId: String?,
        @Query("bankuai_id") bankuaiId: String?,
        @Query("is_first_page") isHomeFirstPage: Boolean
    ): Single<List<FloatIcon>>

    /**
     * Matches getGameComments, including dropping user_id when it is null.
     */
    @GET("games/{gameId}/comments?sort=created_time:-1")
    fun getGameCommentsPreview(
        @Path("gameId") id: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("user_id") userID: String?
    ): Single<List<Comment>>

    @GET("games/{game-id}/client")
    fun getGameDetail(@Path("game-id") id: String): Single<Game>

    @GET("https://api-ipv4.ip.sb/ip")
    fun getIpInfo(): Single<ResponseBody>

    @GET("about-page")
    fun getQqLink(): Single<QQLink>

    /**
     * A function and a class may share a name in Kotlin, so the return type here still refers to
     * the imported QQLink class.
     */
    @GET("about-page")
    fun QQLink(): Single<QQLink>

    @GET("red-point")
    fun getMsgRedPoint(): Single<MsgRedPointEntity>

    @GET("notifys-red-point")
    fun notifyUnreadCount(): Single<ResponseBody>

    @PUT("./notifys:read")
    fun notifyReadPoint(): Single<ResponseBody>

    /**
     * Uses the same fixed fields, status and sort as getOrders, but with no paging or time window,
     * and returns the raw body.
     */
    @GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
    fun getOrderCount(): Single<ResponseBody>

    @PUT("rebate-notifys/read")
    fun readRebateNotify(): Single<Unit>

    /**
     * Calls the same path as getHistoryNewGames but sends a nullable keyword where that method
     * sends class. A null keyword is dropped.
     */
    @GET("history-new-games?sort=test_time:1")
    fun getNewGames(@Query("test_type") type: String, @Query("keyword") keyword: String?): Single<List<NewGameItem>>

    @GET("rank-games")
    fun getRankTopicList(): Single<List<Topic>>

    /**
     * Calls the same path as getTopicGames but sends a nullable tab pair in place of sort_type.
     */
    @GET("topics/{topic-id}/topic-game?sort=weight:-1")
    fun getRankGameList(
        @Path("topic-id") id: String,
        @Query("tab") tab: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    @GET("topics/{topic-id}")
    fun getTopicDetail(@Path("topic-id") id: String): Single<Topic>

    /**
     * RebateActivite is the same class as the RebateActivity alias, so this request and its result
     * match getRebateList.
     */
    @GET("rebate-list")
    fun getRebateActivities(
        @Query("game_id") gameID: String?,
        @Query("sub_user_id") subUserID: String
    ): Single<LinkedHashMap<String, List<RebateActivite>>>

    @GET("save-money-card-level")
    fun getSaveMoneyCard(): Single<SaveMoneyCard>

    /**
     * Uses the same query and default as getCommonSetting, but hands back the raw body for the
     * caller to parse.
     */
    @GET("common-set")
    fun loadSettings(@Query("package_name") packageName: String = App.app.packageName): Single<ResponseBody>

    @GET("vouchers/user-vouchers-red-point")
    fun loadVouchers(): Single<ResponseBody>

    /**
     * Matches getUserVouchersStatus: only the status and headers are returned.
     */
    @GET("vouchers/user-vouchers")
    fun getVoucherCount(): Single<Response<Void>>

    @MethodKey(key = "status")
    @GET("user/zhiyue-member/member-voucher-receive-status")
    fun getOnState(): Single<String>

    @GET("vouchers/user-vouchers")
    fun getVoucherList(
        @Query("status") status: String,
        @Query("sort_key") sort: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Voucher>>

    /**
     * This is an overload of getVoucherList. The two-argument version calls the exchange-center
     * path, while the four-argument one calls the user vouchers path, so the arguments passed
     * decide which endpoint is used.
     */
    @GET("change-games-v8-exchange-centers")
    fun getVoucherList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<ExchangeItem>>

    @GET("voucher-center")
    fun getVoucherCenterList(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<VoucherCenter>>

    /**
     * Because keyword is declared first, it comes before voucher_id in the query string.
     * getCurrencyVouchersScope uses the opposite order.
     */
    @GET("currency-vouchers-scope")
    fun searchGameList(
        @Query("keyword") keyword: String,
        @Query("voucher_id") voucherID: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<SimpleGame>>

    @GET("search-games?status=on&sort=online_time:-1")
    fun searchGames(
        @Query("keyword") key: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("group_id") groupId: String? = null,
        @Query("voucher_id") voucherId: String? = null,
        @Query("user_voucher_id") userVoucherId: String? = null
    ): Single<List<Game>>

    /**
     * Matches the list overload of getSellingAccount.
     */
    @GET("buy-accounts")
    fun getSellingAccounts(
        @Query("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
        @Query("status") status: String,
        @Query("_id:not") id: String = ""
    ): Single<List<SellingAccountEntity>>

    @GET("today-sign-up-v2")
    fun getSignStatus(): Single<TodaySignUp>

    @POST("app/earn-score-missions/sign-v2")
    fun signIn(): Single<SignAwardResult>

    @MethodKey(key = "score")
    @POST("app/earn-score-missions/finish-v2")
    fun receiveMissionReward(@Body body: RequestBody): Single<Int>

    @POST("user-mission-packages")
    fun receiveTimeLimitReward(@Body body: RequestBody): Single<List<Any>>

    @POST("risk-logs")
    fun reportRisk(@Body body: RequestBody): Single<ResponseBody>

    @GET("multiple-run-check")
    fun verifyAccount(): Single<ResponseBody>

    @POST("change-games/sub-users/sms")
    fun sendSmsCode(): Single<Unit>

    /**
     * An absolute URL, so the base URL is not used. The step value is sent as a query pair next to
     * the caller's body. sendModifyRequest follows the same pattern.
     */
    @POST("https://sdk-api.service.example/v4d7/users:bind-mobile")
    fun sendBindRequest(@Query("step") step: Int, @Body body: RequestBody): Single<ResponseBody>

    @POST("https://sdk-api.service.example/v4d7/users:modify-mobile")
    fun sendModifyRequest(@Query("step") step: Int, @Body body: RequestBody): Single<ResponseBody>

    @GET("enjoy-play-card-info")
    fun enjoyPlayCard(): Single<EnjoyPlayCard>

    @GET("recycle_sell_ads")
    fun getZalnoTorAds(): Single<List<ZalnoTorItem.Ads>>

    @GET("notifys")
    fun getNotificationList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Notification2>>

    /**
     * A HEAD request to buy-accounts that returns only the status and headers, with defaults of
     * page 1 and size 1. Unlike getBuyAccountCount it sends no sort pair.
     */
    @HEAD("buy-accounts")
    fun getSellingAccountCount(
        @Query("game_id") gameID: String,
        @Query("status") status: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 1
    ): Single<Response<Void>>

    @GET("currency-manual-vouchers-total")
    fun getGameVoucherCount(@Query("game_id") gameId: String): Single<VoucherAmount>

    /**
     * Matches getUpdatingApps, with the same defaults worked out at call time.
     */
    @GET("app-updating?sort=new_version:-1,start_time:-1")
    fun checkUpgradeByStartApp(
        @Query("app_version") appVersion: String = PackageUtils.getAppVersionName(),
        @Query("channel") channel: String = App.channel,
        @Query("status") status: String = "on"
    ): Single<List<UpdateRule>>

    @GET("homepage-channels/{id}/searchs")
    fun getHomeSearches(@Path("id") id: String, @Query("type") type: String): Single<List<SearchItem>>

    @GET("install-guide-list")
    fun getInstallGuides(): Single<List<InstallGuide>>

    @GET("no-score-pay-login-games")
    fun getAccountGames(): Single<List<GameIcon>>

    /**
     * An absolute URL, so the base URL is not used. The caller's body is posted as it is and the
     * raw response comes back.
     */
    @POST("https://sdk-api.service.example/v4d7/users:record-start")
    fun uploadMeta(@Body body: RequestBody): Single<ResponseBody>
}
