/*
 * Declares the SDK account endpoints as a Retrofit interface. ApiManager builds it against
 * SDK_BASE_URL with a Gson converter and the RxJava2 adapter, so most methods return a cold Single
 * that sends its request only when subscribed. Paths containing a colon start with ./ so that they
 * resolve as relative paths under the base URL and are not read as a URL scheme. The group near
 * the end repeats endpoints from the first group under other method names, sometimes with a
 * different result type.
 */
package app.api

import app.gson.MethodKey
import com.gh.zqzs.data.Login
import app.model2.ServerTime
import app.rebate.SubAccount
import com.gh.zqzs.data.User
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    /**
     * 手机号登录接口 1
     */
    @POST("./users:login-use-mobile-code?step=1")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun requestLoginMobileCode(
        @Query("game_id") gameId: String,
        @Body body: RequestBody
    ): Single<ResponseBody>

    /**
     * 手机号登录接口 2
     */
    @POST("./users:login-use-mobile-code?step=2")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun loginByMobileCodeVerify(
        @Query("game_id") gameId: String,
        @Body body: RequestBody
    ): Single<Login>

    /**
     * 使用手机服务登录
     */
    @POST("./users:login-use-mobile-service")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun loginByMobileService(
        @Query("game_id") gameId: String,
        @Body body: RequestBody
    ): Single<Login>

    /**
     * 请求语音验证码
     */
    @POST("./voice-codes:send")
    @MethodKey(key = "service_token")
    fun sendVoiceCode(@Body body: RequestBody): Single<String>

    /**
     * 获取认证码
     */
    @POST("./users:get-auth-code")
    @MethodKey(key = "code")
    fun getAuthCode(@Body body: RequestBody): Single<String>

    /**
     * 普通登录
     */
    @POST("./users:login")
    fun login(@Body body: RequestBody): Single<Login>

    /**
     * 退出登录
     */
    @POST("./users:logout")
    fun logout(): Single<ResponseBody>

    /**
     * 获取服务器时间
     */
    @GET("time")
    fun getServerTime(): Single<ServerTime>

    /**
     * 记录开始
     */
    @POST("./users:record-start")
    fun startRecording(@Body requestBody: RequestBody): Single<ResponseBody>

    /**
     * 绑定实名信息
     */
    @POST("./users:bind-id")
    fun bindIdCard(@Body idCardInfo: RequestBody): Single<ResponseBody>

    /**
     * 取消注销
     */
    @POST("users/cancel-delete")
    fun cancelDelete(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 绑定手机
     */
    @POST("./users:bind-mobile")
    fun bindMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody>

    /**
     * 修改手机号
     */
    @POST("./users:modify-mobile")
    fun modifyMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody>

    /**
     * 修改密码
     */
    @POST("./users:modify-password")
    fun modifyPassword(@Body passWord: RequestBody): Single<ResponseBody>

    /**
     * 修改密码（无验证）
     */
    @POST("./users:modify-password-without-verify")
    fun modifyPasswordWithoutVerify(@Body passWord: RequestBody): Single<ResponseBody>

    /**
     * 更新用户信息
     */
    @PUT("users")
    fun updateUser(
        @Body user: RequestBody
    ): Single<User>

    /**
     * 找回密码
     */
    @POST("./users:find-password")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun findPassword(@Query("step") step: Int, @Body body: RequestBody): Single<Unit>

    /**
     * 找回密码
     */
    @POST("./users:find-password")
    @Headers("Content-Type: application/json", "Accept: application/json")
    @MethodKey(key = "service_token")
    fun findPasswordWithToken(@Query("step") step: Int, @Body body: RequestBody): Single<String>

    /**
     * 修改密码（手机号）
     */
    @POST("./users:modify-password-use-mobile")
    @MethodKey(key = "service_token")
    fun modifyPasswordByMobile(@Query("step") step: Int, @Body body: RequestBody): Single<String>

    /**
     * 验证密码
     */
    @POST("./users:check-password")
    fun checkPassword(@Body body: RequestBody): Single<ResponseBody>

    /**
     * 更新token
     */
    @POST("./users:renew")
    fun renewToken(@Body body: RequestBody): Single<Login>

    /**
     * 创建子账号
     */
    @POST("sub-users")
    fun querySubUsers(@Body body: RequestBody): Single<SubAccount>

    /**
     * 检查是否是未成年人
     */
    @POST("./game-settings:check")
    @MethodKey(key = "minor_protect")
    fun checkMinorProtect(@Body requestBody: RequestBody): Single<Boolean>

    // The names the callers use for these endpoints

    @POST("./users:modify-password-without-verify")
    fun changePassword(@Body body: RequestBody): Single<ResponseBody>

    /**
     * Same GET users request as getUserProfile below; both leave the body unparsed as
     * ResponseBody.
     */
    @GET("users")
    fun getUserInfo(): Single<ResponseBody>

    /**
     * Same endpoint and result type as login.
     */
    @POST("./users:login")
    fun loginByAccount(@Body body: RequestBody): Single<Login>

    /**
     * Same request as loginByMobileCodeVerify: step=2 is fixed in the path, and game_id is
     * appended to that query.
     */
    @POST("./users:login-use-mobile-code?step=2")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun loginBySms(@Query("game_id") gameId: String, @Body body: RequestBody): Single<Login>

    /**
     * Same PUT users request as updateUser and updateUserInfo, each parsed into User.
     */
    @PUT("users")
    fun modifyUserInfo(@Body body: RequestBody): Single<User>

    /**
     * Same endpoint as cancelDelete; this path has no colon, so it needs no ./ prefix.
     */
    @POST("users/cancel-delete")
    fun recallDeleteUser(@Body body: RequestBody): Single<ResponseBody>

    /**
     * refreshLogin, refreshToken and renewToken all post to the renew endpoint, whose URL contains
     * renew, so AuthInterceptor neither refreshes the token nor retries around them.
     */
    @POST("./users:renew")
    fun refreshLogin(@Body body: RequestBody): Single<Login>

    @POST("./users:renew")
    fun refreshToken(@Body body: RequestBody): Single<Login>

    /**
     * Same request as requestLoginMobileCode, which is step 1 of the mobile-code login.
     */
    @POST("./users:login-use-mobile-code?step=1")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun requestSmsCode(@Query("game_id") gameId: String, @Body body: RequestBody): Single<ResponseBody>

    /**
     * Same endpoint and MethodKey as sendVoiceCode.
     */
    @POST("./voice-codes:send")
    @MethodKey(key = "service_token")
    fun requestVoiceCode(@Body body: RequestBody): Single<String>

    /**
     * Same request as findPassword; the Unit result carries no data, so subscribers learn only
     * whether the call succeeded.
     */
    @POST("./users:find-password")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun resetPassword(@Query("step") step: Int, @Body body: RequestBody): Single<Unit>

    /**
     * Posts to the same endpoint as modifyPassword but parses the response as Login instead of
     * ResponseBody.
     */
    @POST("./users:modify-password")
    fun updatePassword(@Body body: RequestBody): Single<Login>

    @PUT("users")
    fun updateUserInfo(@Body body: RequestBody): Single<User>

    /**
     * Returns a plain Retrofit Call instead of a Single, so the caller has to run it with execute
     * or enqueue, and each Call runs only once; this POST declares no body.
     */
    @POST("./active")
    fun getStartupInfo(): Call<ResponseBody>

    @GET("users")
    fun getUserProfile(): Single<ResponseBody>
}
