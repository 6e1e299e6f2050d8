/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods each return an RxJava
 * Single, so the request only runs when the caller subscribes. The Single emits either the parsed
 * result or an error. Relative paths in the annotations are resolved against the Retrofit
 * instance's base URL. Absolute URLs in the annotations, and @Url arguments, replace that base.
 * Some entries return typed models parsed by the configured converter. Others return a raw
 * ResponseBody, Response<ResponseBody> or Response<Void> when the caller needs the raw text, the
 * status code or the headers. Several methods share one endpoint and differ only in their query
 * values or result type, such as the two mobile-code login steps, the two comment queries and the
 * two collection queries.
 */
package com.gh.zqzs.common.network

import com.gh.zqzs.data.ActivityAwardRecord
import com.gh.zqzs.data.ActivityInfo
import com.gh.zqzs.data.EvreVoEntity
import com.gh.zqzs.data.Article
import com.gh.zqzs.data.ArticleClassify
import com.gh.zqzs.data.Bankuai
import com.gh.zqzs.data.Calendar
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.data.DeadlineMission
import com.gh.zqzs.data.DeadlineMissionReward
import com.gh.zqzs.data.Fans
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.SolreMex
import com.gh.zqzs.data.ImageSetting
import com.gh.zqzs.data.InviteCode
import com.gh.zqzs.data.InviteInfo
import com.gh.zqzs.data.VelleVan
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.LoginUser
import com.gh.zqzs.data.Message
import com.gh.zqzs.data.JalsaZa
import com.gh.zqzs.data.Mission
import app.model2.MsgRedPointEntity
import com.gh.zqzs.data.MyTradeBuyin
import com.gh.zqzs.data.MyTradeSellout
import com.gh.zqzs.data.NewGameItem
import com.gh.zqzs.data.Notification
import app.model2.PopUp
import com.gh.zqzs.data.PostRebate
import com.gh.zqzs.data.QuickComment
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.data.RebatePlan
import com.gh.zqzs.data.Recharge
import com.gh.zqzs.data.RechargeRebatePlan
import com.gh.zqzs.data.Recommend
import com.gh.zqzs.data.RecycleAccount
import com.gh.zqzs.data.RegisterUser
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Score
import com.gh.zqzs.data.Search
import com.gh.zqzs.data.Secret
import com.gh.zqzs.data.SelectedClassifyGame
import com.gh.zqzs.data.BrileVexEntity
import com.gh.zqzs.data.SellingAccountDetail
import com.gh.zqzs.data.SellingAccountEntity
import com.gh.zqzs.data.ServerTime
import com.gh.zqzs.data.SignIn
import com.gh.zqzs.data.SignInMissionDetail
import com.gh.zqzs.data.SignInMissionReward
import com.gh.zqzs.data.SimplifyGameEntity
import com.gh.zqzs.data.Suggestion
import com.gh.zqzs.data.TodaySignUp
import com.gh.zqzs.data.Topic
import com.gh.zqzs.data.UpdateContent
import com.gh.zqzs.data.UpdateRule
import com.gh.zqzs.data.User
import com.gh.zqzs.data.UserInfo
import com.gh.zqzs.data.Voucher
import com.gh.zqzs.data.ZqzsInfo

import io.reactivex.Single

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    /**
     * 所有网页请求
     */
    @GET
    fun get(@Url url: String): Single<ResponseBody>

    /**
     * 所有网页请求
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    fun post(@Url url: String): Single<ResponseBody>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST
    fun post(@Url url: String, @Body body: RequestBody): Single<ResponseBody>

    /**
     * 支付接口
     */
    @POST("pre-orders/{subject}")
    fun pay(@Path("subject") subject: String, @Body body: RequestBody): Single<ResponseBody>

    /**
     * 支付接口（完整地址）
     */
    @POST
    fun zhiquPay(@Url url: String, @Body body: RequestBody): Single<ResponseBody>

    /**
     * 账号登陆
     */
    @POST("https://account-server.example/v3d1/users:login")
    fun postLogin(@Body user: LoginUser): Single<Login>

    /**
     * 账号注册
     */
    @POST("https://account-server.example/v3d1/users:register")
    fun postRegister(@Body user: RegisterUser): Single<Login>


    /**
     * 更新用户资料
     */
    @PUT("https://account-server.example/v3d1/users")
    fun postUpdateUserInfo(@Body user: RequestBody): Single<User>

    /**
     * 用户登出
     */
    @POST("https://account-server.example/v3d1/users:logout")
    fun loginOut(): Single<ResponseBody>

    /**
     * 检查用户登陆信息
     */
    @POST("https://account-server.example/v3d1/users:renew")
    fun refreshToken(@Body body: RequestBody): Single<Login>

    /**
     * 上报启动记录
     */
    @POST("https://account-server.example/v3d1/users:record-start")
    fun record(@Body requestBody: RequestBody): Single<ResponseBody>

    /**
     * 获取服务器时间
     */
    @GET("https://account-server.example/v3d1/time")
    fun getTime(): Single<ServerTime>

    /**
     * 上报分享成功
     */
    @POST("daily-share")
    fun postShareSuccess(@Body requestBody: RequestBody): Single<ResponseBody>


    /**
     * 轮播列表
     */
    @GET("rotations?status=on&sort=weight:-1")
    fun getBanner(): Single<List<Rotation>>


    /**
     * 获取游戏分类
     */
    @GET("classifies")
    fun getClassifies(): Single<List<SolreMex>>


    /**
     * 获取分类下的游戏
     */
    @GET("classify-games")
    fun getClassifyGames(@Query("page") page: Int, @Query("page_size") pageSize: Int, @QueryMap map: HashMap<String, String>): Single<List<Game>>

    /**
     * 获取分类的游戏视图
     */
    @GET("classifys/{id}/{view}")
    fun getSolreMex(@Path("id") id: String, @Path("view") view: String): Single<List<SelectedClassifyGame>>

    /**
     * 获取标签下的游戏
     */
    @GET("games-tags/{id}/games")
    fun getTagGames(@Path("id") id: String, @Query("page") page: Int, @Query("page_size") pageSize: Int, @QueryMap map: HashMap<String, String>): Single<List<Game>>

    /**
     * 获取图片加载设置
     */
    @GET("app-image-set")
    fun getImageSetting(): Single<ImageSetting>


    /**
     * 获取弹窗
     */
    @GET("app-start-popups")
    fun getStartPopUps(@Query("version") version: String, @Query("channel") channel: String, @Query("package") packageList: String): Single<List<PopUp>>

    /**
     * 获取更新规则
     */
    @GET("app-updating?sort=new_version:-1,start_time:-1")
    fun getUpdateRule(@Query("app_version") version: String, @Query("channel") channel: String, @Query("status") status: String): Single<List<UpdateRule>>


    /**
     * 按分类获取资讯列表
     */
    @GET("app-articles?sort=weight:-1,published_time:-1")
    fun getAppArticles(@Query("classify") classify: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Article>>


    /**
     * 获取新游专题
     */
    @GET("new-games")
    fun getNewTopics(): Single<List<Topic>>

    /**
     * 获取新游测试开服列表
     */
    @GET("history-new-games?sort=test_time:1")
    fun getNewGames(@Query("test_type") type: String, @Query("class") classType: String?): Single<List<NewGameItem>>

    /**
     * 游戏详情
     */
    @GET("games/{game-id}/detail")
    fun getGameDetail(@Path("game-id") gameId: String): Single<Game>

    /**
     * 按id获取游戏列表
     */
    @GET("games?sort=_id:1")
    fun getGames(@Query("_id") gameId: String): Single<List<Game>>

    /**
     * 计算游戏评分
     */
    @POST("games/{game_id}/comments:calculate")
    fun getGameScore(@Path("game_id") gameId: String): Single<Score>

    /**
     * 获取游戏下的资讯
     */
    @GET("games/{game-id}/articles")
    fun getGameArticles(@Path("game-id") gameId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Article>>


    /**
     * 热门搜索词
     */
    @GET("searchs")
    fun getSearchs(@Query("type") type: String): Single<List<Search>>


    /**
     * 专题
     */
    @GET("choice-games?status=on&game_status=on")
    fun getTopics(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Topic>>


    /**
     * 游戏下的礼包列表
     */
    @GET("games/{game_id}/libaos")
    fun getGameLibaos(@Path("game_id") gameId: String): Single<Response<ResponseBody>>


    /**
     * Overload of getGameLibaos with paging. The version above returns Response<ResponseBody> so
     * the caller can read status and headers, while this one is parsed straight into a list of
     * Dorsania. The sort string is fixed in the path: weight descending, then end time ascending.
     * Because the query is part of the annotation, Retrofit appends page and page_size after it
     * rather than replacing it, so callers must not pass sort again.
     */
    @GET("games/{game_id}/libaos?sort=weight:-1,end_time:1")
    fun getGameLibaos(@Path("game_id") gameId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>

    /**
     * 游戏下礼包详情
     */
    @GET("games/{game_id}/libaos/{dorsania_id}")
    fun getGameDorsania(@Path("game_id") gameId: String, @Path("dorsania_id") dorsaniaId: String): Single<Dorsania>

    /**
     * 获取我的礼包
     */
    @GET("user-libaos")
    fun getMyLibaos(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>

    /**
     * 获取礼包激活码
     */
    @GET("user-libaos/{dorsania_id}")
    fun getDorsaniaCode(@Path("dorsania_id") dorsaniaId: String): Single<Dorsania>

    /**
     * 获取所有游戏礼包
     */
    @GET("dorsania-center/game")
    fun getLibaosForGame(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>

    /**
     * 按时间获取礼包接口
     */
    @GET("dorsania-center/time")
    fun getLibaosForTime(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Dorsania>>


    /**
     * 领取礼包接口
     */
    @POST("libaos/{dorsania_id}/codes:ling")
    fun postDorsania(@Path("dorsania_id") dorsaniaId: String): Single<ResponseBody>


    /**
     * 排行榜
     */
    @GET("rank-games")
    fun getRankGames(): Single<List<Topic>>

    /**
     * 专题详情
     */
    @GET("topics/{topic-id}")
    fun getTopicDetail(@Path("topic-id") topicId: String): Single<Topic>


    /**
     * 专题内游戏列表
     */
    @GET("topics/{topic-id}/topic-game?game_status=on&sort=weight:-1")
    fun getGamesInTopic(@Path("topic-id") topicId: String, @Query("sort_type") sortType: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Game>>

    /**
     * 推荐列表
     */
    @GET("recommendations?status=on&sort=weight:-1")
    fun getRecommends(): Single<List<Recommend>>

    /**
     * 搜索
     */
    @GET("games-searching/{key}?status=on&sort=online_time:-1")
    fun getSearchResult(@Path("key") key: String, @Query("page") page: Int, @Query("page_size") pageSize: Int,): Single<List<Game>>


    /**
     * 按关键词搜索游戏名
     */
    @GET("games-without-tags?status=on&fields=name&page=1&page_size=100")
    fun getSearchGameName(@Query("keyword") keyword: String): Single<List<SimplifyGameEntity>>


    /**
     * 发表游戏评论
     */
    @POST("comments")
    fun postComment(@Body body: Comment): Single<ResponseBody>

    /**
     * 举报评论
     */
    @POST("report-comments")
    fun postRepost(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 敏感词检测
     */
    @POST("sensitive-words-test")
    fun checkWord(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 上报下载完成的游戏
     */
    @POST("apk-download-record")
    fun postDownloadCompletedRecord(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 获得游戏评论
     */
    @GET("comments?status=show")
    fun getGameComments(@Query("game_id") gameId: String): Single<Response<ResponseBody>>

    /**
     * 获得游戏评论
     */
    @GET("comments?status=show")
    fun getGameComments(@Query("game_id") gameId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort") sort: String): Single<List<Comment>>


    /**
     * 获得游戏评论详情
     */
    @GET("comments/{comment_id}/reply-comments")
    fun getCommentDetail(@Path("comment_id") commentId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort") sort: String): Single<List<Comment>>


    /**
     * 获得游戏评论详情
     */
    @GET("comments/{comment_id}/detail")
    fun getSingleCommentDetail(@Path("comment_id") commentId: String): Single<Comment>


    /**
     * 获取用户消息列表
     */
    @GET("messages?sort=created_time:-1")
    fun getMessages(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Message>>


    /**
     * 获取用户新消息提醒
     */
    @GET("messages-red-point")
    fun getMessageRedPoint(): Single<ResponseBody>


    /**
     * 将用户新消息记录已读
     */
    @PUT("https://app-server.example/v3d5/messages:read")
    fun putMessageHaveRead(): Single<ResponseBody>


    /**
     * 返回应用内所有消息类型以及数量
     */
    @GET("red-point")
    fun getTotalRedPoint(): Single<MsgRedPointEntity>

    /**
     * 获取历史版本
     */
    @GET("history-versions")
    fun getHistoryVersion(@Query("game_id") gameId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort") sort: String, @Query("_id:not") notId: String): Single<List<UpdateContent>>


    /**
     * 投诉建议接口
     */
    @POST("suggests")
    fun postSuggestions(@Body suggestion: Suggestion): Single<ResponseBody>

    /**
     * 分类获取新闻列表
     */
    @GET("bankuai-contents")
    fun getBankuai(@Query("bankuai_id") id: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Bankuai>>


    /**
     * 获取资讯分类
     */
    @GET("article-classifys")
    fun getArticleClassify(): Single<List<ArticleClassify>>

    /**
     * 回复评论
     */
    @POST("comments/{comment_id}:reply-comments")
    fun replyComment(@Path("comment_id") commentId: String, @Body reply: Comment): Single<ResponseBody>

    /**
     * 给评论点赞
     */
    @POST("comments/{comment_id}:like")
    fun postLike(@Path("comment_id") commentId: String): Single<ResponseBody>

    /**
     * 获取快捷评论
     */
    @GET("quick-comments")
    fun getQuickComments(): Single<List<QuickComment>>


    /**
     * Uses the same quick-comments path as getQuickComments but with POST. Unlike the RequestBody
     * methods, the QuickComment object is serialized by the Retrofit converter before sending, so
     * its field names decide the JSON keys. The reply is not mapped to a model and comes back as a
     * raw ResponseBody.
     */
    @POST("quick-comments")
    fun postQuickComment(@Body body: QuickComment): Single<ResponseBody>

    /**
     * 获取安利墙列表
     */
    @GET("app-amways")
    fun getEvreVoList(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<EvreVoEntity>>


    /**
     * 获取所有打开的公告信息
     */
    @GET("notifys")
    fun getNotifys(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Notification>>

    /**
     * 获取所有打开的公告红点信息
     */
    @GET("notifys-red-point")
    fun getNotifyRedPoint(): Single<ResponseBody>


    /**
     * 已读全部公告
     */
    @PUT("https://app-server.example/v3d5/notifys:read")
    fun putNotifyHaveRead(): Single<ResponseBody>


    /**
     * 上报app统计信息
     */
    @POST("app-button-status")
    fun postAppInfo(@Body zqzsInfo: ZqzsInfo): Single<ResponseBody>

    /**
     * 上报H5游戏记录信息
     */
    @POST("https://app-server.example/v3d5/games:record-h5-click")
    fun postH5GameInfo(): Single<ResponseBody>

    /**
     * 上报风控日志
     */
    @POST("risk-logs")
    fun postRiskLog(@Body requestBody: RequestBody): Single<ResponseBody>

    /**
     * 获取游戏设置
     */
    @POST("https://game-config.example/v3d1/side/game/set")
    fun getGameSettings(@Body requestBody: RequestBody): Single<ResponseBody>

    /**
     * 获取历史优惠券列表
     */
    @GET("user-history-vouchers")
    fun getHistoryVouchers(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<Voucher>>


    /**
     * 获取未使用优惠券列表
     */
    @GET("user-unused-vouchers")
    fun getUnusedVouchers(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<Voucher>>

    /**
     * 获取未使用优惠券数量
     */
    @HEAD("user-unused-vouchers")
    fun getUserVoucherCount(): Single<Response<Void>>

    /**
     * 获取优惠券可用的已玩游戏
     */
    @POST("https://app-server.example/v3d5/user-vouchers:list-played-games")
    fun postCheckVoucherPlayedGames(@Body body: RequestBody): Single<List<SimplifyGameEntity>>

    /**
     * 检查优惠券适用范围
     */
    @POST("https://app-server.example/v3d5/user-vouchers:check-scopes")
    fun postCheckVoucherScope(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 获取已安装的游戏
     */
    @GET("install-games?page=1&page_size=10000")
    fun getInstallGames(@Query("packages") packages: String): Single<List<Game>>


    /**
     * 获取我的 迷你账号
     */
    @GET("sub-user-accounts")
    fun getMyJalsaZa(@Query("name") gameName: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<JalsaZa>>


    /**
     * 手机号与密码登录
     */
    @POST("https://account-server.example/v3d1/users:login-use-mobile")
    fun loginByMobileAndPassword(@Body body: RequestBody): Single<Login>


    /**
     * 手机号与验证码登录步骤 1
     */
    @POST("https://account-server.example/v3d1/users:login-use-mobile-code")
    fun loginByMobileAndCodeStep1(@Query("game_id") gameId: String, @Query("step") step: String, @Body body: RequestBody): Single<ResponseBody>


    /**
     * 手机号与验证码登录步骤 2
     */
    @POST("https://account-server.example/v3d1/users:login-use-mobile-code")
    fun loginByMobileAndCodeStep2(@Query("game_id") gameId: String, @Query("step") step: String, @Body body: RequestBody): Single<Login>


    /**
     * 修改用户的 密码
     */
    @POST("https://account-server.example/v3d1/users:modify-password")
    fun modifyPassWord(@Body passWord: RequestBody): Single<ResponseBody>


    /**
     * 修改用户的 密码 不校验 密码
     */
    @POST("https://account-server.example/v3d1/users:modify-password-without-verify")
    fun firstSetPassWord(@Body passWord: RequestBody): Single<ResponseBody>


    /**
     * APP获取用户总财富
     */
    @GET("user-wealth")
    fun getUserWealth(): Single<ResponseBody>


    /**
     * 领取全部优惠券
     */
    @POST("https://app-server.example/v3d5/user-vouchers:claim-all")
    fun getVoucher(): Single<List<Voucher>>


    /**
     * 申请返利
     */
    @PUT("users-rebates/{id}/submitting")
    fun postRebate(@Path("id") id: String, @Body rebate: PostRebate): Single<ResponseBody>


    /**
     * 充值记录
     */
    @GET("orders?fields=game,icon,real_pay,create_time&status=success&sort=create_time:-1")
    fun getRechargeHistory(@Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("create_time:start") startTime: Long, @Query("create_time:end") endTime: Long): Single<List<Recharge>>

    /**
     * 获取充值返利方案
     */
    @GET("recharge-rebate-plans/{recharge_rebate_plan_id}")
    fun getRechargeRebatePlan(@Path("recharge_rebate_plan_id") id: String): Single<RechargeRebatePlan>


    /**
     * 获取返利档位
     */
    @GET("user-plans")
    fun getRebatePlans(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<RebatePlan>>


    /**
     * 提交充值返利方案
     */
    @POST("https://app-server.example/v3d5/recharge-rebate-plans:submit")
    fun postChargeSubmit(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 上报用户行为
     */
    @GET("behavior-monitor")
    fun postBehavior(@Query("type") type: String): Single<ResponseBody>


    /**
     * 返利申请历史
     */
    @GET("users-rebates")
    fun getRebateHistory(@Query("page") page: Int, @Query("page_size") pageSize: Int, @Query("sort") sort: String): Single<List<Rebate>>


    /**
     * 返利申请详情
     */
    @GET("users-rebates")
    fun getRebateDetail(@Query("_id") id: String): Single<List<Rebate>>


    /**
     * 获取我的账号
     */
    @GET("sub-user-recycle-accounts")
    fun getAccountList(@Query("name") name: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<JalsaZa>>


    /**
     * 发送账号回收验证码
     */
    @POST("https://app-server.example/v3d5/recycle-accounts:send-code")
    fun getCodeWhenRecycleAccount(): Single<ResponseBody>


    /**
     * 获取用户回收记录列表
     */
    @GET("user-recycle-accounts?sort=created_time:-1")
    fun getRecycleAccountList(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<RecycleAccount>>


    /**
     * 提交账号回收申请
     */
    @POST("recycle-accounts")
    fun postRecycleAccount(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 上报打开APP
     */
    @POST("https://app-server.example/v3d5/apps:open")
    fun recordAppOpen(): Single<ResponseBody>

    /**
     * 获得游戏交易列表
     */
    @GET("buy-accounts")
    fun getSellingAccount(@Query("game_id") gameId: String, @Query("page") page: Int, @Query("page_size") page_size: Int, @Query("sort") sort: String, @Query("status") status: String, @Query("_id:not") id: String = ""): Single<List<SellingAccountEntity>>


    /**
     * 获得游戏交易账号详情
     */
    @GET("buy-accounts/{account_id}")
    fun getSellingAccountDetail(@Path("account_id") id: String): Single<SellingAccountDetail>


    /**
     * 提交账号下单
     */
    @POST("account-orders")
    fun placeOrder(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 获取隐私声明
     */
    @GET("privacy-statement")
    fun getSecretContent(): Single<Secret>


    /**
     * 获得用户账号订单接口
     */
    @GET("user-account-orders?sort=created_time:-1")
    fun getUserAccountOrders(@Query("status") status: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<MyTradeBuyin>>


    /**
     * 获得用户出售账号列表
     */
    @GET("sell-accounts?sort=created_time:-1")
    fun getMyTradeSelloutList(@Query("status") status: String, @Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<MyTradeSellout>>


    /**
     * 获得用户游戏收藏接口
     */
    @GET("user-game-collections")
    fun getGameCollections(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Game>>


    /**
     * 获得用户游戏是否被收藏判断
     */
    @GET("user-game-collections")
    fun checkGameCollection(@Query("game_id") gameId: String): Single<List<Game>>


    /**
     * 获取用户活动信息
     */
    @GET("user-activity-info")
    fun getActivityInfo(): Single<ActivityInfo>


    /**
     * 用户取消游戏收藏接口
     */
    @PUT("https://app-server.example/v3d5/game-collections:cancel")
    fun cancelCollection(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 收藏游戏
     */
    @POST("game-collection")
    fun gameCollection(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 预约游戏
     */
    @POST("game-reservation")
    fun gameReservation(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 获取成就任务列表
     */
    @GET("attainment-missions")
    fun getAchievementMissionList(): Single<List<DailyMission>>


    /**
     * 获取日常任务列表
     */
    @GET("daily-missions")
    fun getDailyMissionList(): Single<List<DailyMission>>


    /**
     * 获取新手任务列表
     */
    @GET("novice-missions")
    fun getNoviceMissionList(): Single<List<DailyMission>>


    /**
     * 获取限时任务列表接口
     */
    @GET("user-time-missions")
    fun getDeadlineMissionList(): Single<List<DeadlineMission>>


    /**
     * 获得预约游戏列表接口
     */
    @GET("user-game-reservations")
    fun getGameReservations(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Game>>


    /**
     * 获得全部预约游戏
     */
    @GET("user-game-reservations")
    fun getAllGameReservations(): Single<List<Game>>


    /**
     * 获取即将上线的新游
     */
    @GET("future-new-games")
    fun getFutureNewGame(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<Game>>


    /**
     * 获取相关游戏
     */
    @GET("games/{id}/like-games")
    fun getLikeGames(@Path("id") gameId: String): Single<List<Game>>


    /**
     * 获取任务说明
     */
    @GET("mission-desc")
    fun getMissionDesc(): Single<ResponseBody>


    /**
     * 获取签到说明
     */
    @GET("sign-up-desc")
    fun getSignInDesc(): Single<ResponseBody>


    /**
     * 获取任务类型
     */
    @GET("mission-types")
    fun getMissionType(): Single<List<Mission>>


    /**
     * 获取活动奖励记录
     */
    @GET("activity-user-records?sort=created_time:-1")
    fun getActivityAwardRecord(@Query("page") page: Int, @Query("page_size") page_size: Int): Single<List<ActivityAwardRecord>>


    /**
     * 获取签到日历
     */
    @GET("sign-up")
    fun getSignInCalendar(): Single<List<Calendar>>


    /**
     * 获得今日签到信息的接口
     */
    @GET("today-sign-up")
    fun getIsSignIn(): Single<TodaySignUp>


    /**
     * 签到接口
     */
    @POST("sign-up")
    fun signIn(): Single<List<SignIn>>


    /**
     * 获得签到任务列表
     */
    @GET("sign-up-missions")
    fun getSignMissionDetail(): Single<SignInMissionDetail>


    /**
     * 获得签到任务奖励接口
     */
    @POST("https://app-server.example/v3d5/sign-up-missions:finish")
    fun getKeepSignInReward(@Body body: RequestBody): Single<SignInMissionReward>


    /**
     * 获得成就任务奖励接口
     */
    @POST("https://app-server.example/v3d5/attainment-missions:finish")
    fun getAchievementReward(@Body body: RequestBody): Single<SignInMissionReward>


    /**
     * 获得日常任务奖励接口
     */
    @POST("https://app-server.example/v3d5/daily-missions:finish")
    fun getDayMissionReward(@Body body: RequestBody): Single<SignInMissionReward>


    /**
     * 获得新手任务奖励接口
     */
    @POST("https://app-server.example/v3d5/novice-missions:finish")
    fun getNoviceReward(@Body body: RequestBody): Single<SignInMissionReward>


    /**
     * 根据包获得限时任务列表接口
     */
    @POST("user-mission-packages")
    fun postPackageNameGetReward(@Body body: RequestBody): Single<List<DeadlineMissionReward>>


    /**
     * 获取邀请码
     */
    @GET("invite-code")
    fun getInviteCode(): Single<InviteCode>


    /**
     * 获取邀请信息
     */
    @GET("invite-info")
    fun getInviteInfo(): Single<InviteInfo>


    /**
     * 修改手机接口
     */
    @POST("https://account-server.example/v3d1/users:modify-mobile")
    fun modifyMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody>


    /**
     * 通过验证码修改密码
     */
    @POST("https://account-server.example/v3d1/users:modify-password-use-mobile")
    fun modifyPasswordByCode(@Query("step") step: Int, @Body body: RequestBody): Single<ResponseBody>


    /**
     * 绑定手机
     */
    @POST("https://account-server.example/v3d1/users:bind-mobile")
    fun bindMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody>

    /**
     * 绑定身份证
     */
    @POST("https://account-server.example/v3d1/users:bind-id")
    fun bindIdCard(@Body idCardInfo: RequestBody): Single<ResponseBody>

    /**
     * 找回密码
     */
    @POST("https://account-server.example/v3d1/users:find-password")
    fun userFindPassword(@Query("step") step: Int, @Body body: RequestBody): Single<ResponseBody>


    /**
     * 校验密码
     */
    @POST("https://account-server.example/v3d1/users:check-password")
    fun checkPassword(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 修改出售账号状态
     */
    @POST("https://app-server.example/v3d5/sell-accounts/{id}:change-status")
    fun changeStatus(@Path("id") id: String, @Body body: RequestBody): Single<ResponseBody>


    /**
     * 修改出售账号价格
     */
    @POST("https://app-server.example/v3d5/sell-accounts/{id}:change-price")
    fun changePrice(@Path("id") id: String, @Body body: RequestBody): Single<ResponseBody>


    /**
     * 更新社交资料
     */
    @POST("https://app-server.example/v3d5/user-socials:update")
    fun updateSocialInfo(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 删除出售账号
     */
    @DELETE("sell-accounts/{id}")
    fun deleteAccount(@Path("id") id: String): Single<ResponseBody>


    /**
     * 发送语音验证码
     */
    @POST("https://account-server.example/v3d1/voice-codes:send")
    fun postSendVoiceCode(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 申请赎回 账号订单
     */
    @POST("https://app-server.example/v3d5/recycle-accounts:redeem")
    fun redeemAccount(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 获取赎回手续费
     */
    @GET("redeem-system-fee/{account_id}")
    fun getRedeemFee(@Path("account_id") accountId: String): Single<ResponseBody>


    /**
     * 取消账号订单
     */
    @POST("https://app-server.example/v3d5/account-orders:cancel")
    fun postCancelOrder(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 删除账号订单
     */
    @POST("https://app-server.example/v3d5/account-orders:remove")
    fun postDeleteOrder(@Body body: RequestBody): Single<ResponseBody>


    /**
     * 发送账号卖货验证码 接口
     */
    @POST("https://app-server.example/v3d5/sell-accounts:send-code")
    fun getCodeWhenBrileVex(): Single<ResponseBody>


    /**
     * 出售账号接口
     */
    @POST("sell-accounts")
    fun brileVex(@Body brileVexEntity: BrileVexEntity): Single<ResponseBody>


    /**
     * 获取H5游戏的屏幕方向
     */
    @GET("https://account-server.example/v3d1/games/{game_id}")
    fun getH5GameOrientation(@Path("game_id") gameId: String): Single<ResponseBody>


    /**
     * 获得游戏运营服列表
     */
    @GET("all-games-servers")
    fun getGameServers(@Query("type") type: String, @Query("sort") sort: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<VelleVan>>


    /**
     * 提交游戏服预约
     */
    @POST("games-servers/{id}:subscribe")
    fun postGameServer(@Path("id") id: String): Single<ResponseBody>


    /**
     * 取消游戏服预约
     */
    @DELETE("games-servers-subscribe/{id}")
    fun cancelGameServer(@Path("id") id: String): Single<ResponseBody>


    /**
     * 获取游戏公告日志
     */
    @GET("games-servers-notes")
    fun getGameServerNote(@Query("game_id") gameId: String): Single<ResponseBody>


    /**
     * 获取活动弹窗
     */
    @POST("https://app-server.example/v3d5/activitys:popup")
    fun getActivityPopup(): Single<ResponseBody>


    /**
     * 检查是否多开
     */
    @GET("multiple-run-check")
    fun checkIsMultipleRun(): Single<ResponseBody>


    /**
     * 获得游戏开服列表
     */
    @GET("games/{game_id}/games-servers?sort=time:1")
    fun getGameServer(@Path("game_id") gameId: String, @Query("page") page: Int,
                      @Query("page_size") page_size: Int): Single<List<VelleVan>>


    /**
     * 查询设备首次登录状态
     */
    @GET("devices-first-login-status")
    fun getFirstDorsaniaStatus(): Single<ResponseBody>


    /**
     * 请求设备是否领取过新手礼包
     */
    @GET("devices-sign-up-status")
    fun getDeviceIsRewardNoviceGiftPacket(): Single<ResponseBody>


    /**
     * 获取用户信息
     */
    @GET("user-info")
    fun getUserInfo(): Single<UserInfo>


    /**
     * 获取某人的社交信息
     */
    @GET("user-socials/{userId}")
    fun getUserSocials(@Path("userId") userId: String): Single<UserInfo>


    /**
     * 关注别人
     */
    @POST("https://app-server.example/v3d5/user-socials/{userId}:follow")
    fun postFollowOther(@Path("userId") userId:String):Single<ResponseBody>


    /**
     * 取消关注别人
     */
    @POST("https://app-server.example/v3d5/user-socials/{userId}:unfollow")
    fun postUnFollow(@Path("userId") userId:String):Single<ResponseBody>


    /**
     * 获得某人的粉丝
     */
    @GET("user-socials/{userId}/fans")
    fun getFans(@Path("userId") userId:String):Single<List<Fans>>


    /**
     * 获得某人的关注
     */
    @GET("user-socials/{userId}/follows")
    fun getFollow(@Path("userId") userId:String):Single<List<Fans>>


    /**
     * 获得某人玩过的游戏
     */
    @GET("user-socials/{userId}/played-games?sort=last_login_time:-1")
    fun getPlayedGame(@Path("userId") userId: String, @Query("page") page: Int,
                      @Query("page_size") pageSize: Int): Single<List<Game>>


    /**
     * 获取用户已经玩过的游戏
     */
    @GET("users/games-played?sort=last_login_time:-1")
    fun getPlayedGames(@Query("page") page: Int, @Query("page_size") pageSize: Int):Single<List<Game>>


    /**
     * 获取文章详情
     */
    @GET("articles/{article_id}/view/app")
    fun getArticlesDetail(@Path("article_id") articleId: String):Single<Article>


    /**
     * 获取某人的评论
     */
    @GET("user-socials/{userId}/comments")
    fun getSocialsComment(@Path("userId") userId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int): Single<List<Comment>>


}
