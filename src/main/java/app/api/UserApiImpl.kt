/*
 * Implements UserApi by forwarding each call unchanged to the Retrofit proxy from ApiManager, and
 * adds one combined operation, registerSubAccount. The proxy is read into api once, on first use
 * of this object; that read runs ApiManager's init block, so sdkService is already set.
 * querySubUsers and registerSubAccount read ApiManager.sdkService again on each call, so after a
 * later initServices they use the new proxy while the other methods keep the first one. The
 * request each call sends comes from the annotations on UserApi, the interface the proxy was built
 * from.
 */
package app.api

import android.annotation.SuppressLint
import app.gson.MethodKey
import com.gh.zqzs.data.Login
import app.model2.ServerTime
import app.rebate.SubAccount
import com.gh.zqzs.common.util.mapToJsonRequestBody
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

object UserApiImpl : UserApi {

    private val api = ApiManager.sdkService

    /**
     * Returns this same object, for callers that read an instance property.
     */
    val instance: UserApiImpl
        get() = this

    /**
     * Posts note and game_id to sub-users. On success, doOnSuccess starts setDefaultSubUser with
     * the new subUserId before the SubAccount reaches the subscriber. That follow-up is subscribed
     * with empty handlers, so its errors are dropped and the returned Single still succeeds; the
     * lint suppression covers its unused Disposable. Each new subscription to the result sends
     * both requests again.
     */
    @SuppressLint("CheckResult")
    fun registerSubAccount(subAccountName: String, gameId: String): Single<SubAccount> {
        return ApiManager.sdkService
            .querySubUsers(
                mapOf(
                    "note" to subAccountName,
                    "game_id" to gameId
                ).mapToJsonRequestBody()
            )
            // Follow-up call whose outcome is ignored
            .doOnSuccess {
                // Runs only after querySubUsers succeeds; if the first call fails, this is skipped
                // and the error reaches the subscriber.
                ApiRepository.setDefaultSubUser(
                    mapOf(
                        "sub_user_id" to it.subUserId,
                        "game_id" to gameId
                    ).mapToJsonRequestBody()
                ).subscribe({}, {})
            }
    }

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("./users:login-use-mobile-code?step=1")
    override fun requestLoginMobileCode(@Query("game_id") gameId: String, @Body body: RequestBody): Single<ResponseBody> {
        // Like every forwarding method here, it hands back the proxy's Single untouched, so
        // nothing is sent until that Single is subscribed.
        return api.requestLoginMobileCode(gameId, body)
    }

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("./users:login-use-mobile-code?step=2")
    override fun loginByMobileCodeVerify(@Query("game_id") gameId: String, @Body body: RequestBody): Single<Login> {
        return api.loginByMobileCodeVerify(gameId, body)
    }

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("./users:login-use-mobile-service")
    override fun loginByMobileService(@Query("game_id") gameId: String, @Body body: RequestBody): Single<Login> {
        return api.loginByMobileService(gameId, body)
    }

    @MethodKey(key = "service_token")
    @POST("./voice-codes:send")
    override fun sendVoiceCode(@Body body: RequestBody): Single<String> {
        return api.sendVoiceCode(body)
    }

    @MethodKey(key = "code")
    @POST("./users:get-auth-code")
    override fun getAuthCode(@Body body: RequestBody): Single<String> {
        return api.getAuthCode(body)
    }

    @POST("./users:login")
    override fun login(@Body body: RequestBody): Single<Login> {
        return api.login(body)
    }

    @POST("./users:logout")
    override fun logout(): Single<ResponseBody> {
        return api.logout()
    }

    @GET("time")
    override fun getServerTime(): Single<ServerTime> {
        return api.getServerTime()
    }

    @POST("./users:record-start")
    override fun startRecording(@Body requestBody: RequestBody): Single<ResponseBody> {
        return api.startRecording(requestBody)
    }

    @POST("./users:bind-id")
    override fun bindIdCard(@Body idCardInfo: RequestBody): Single<ResponseBody> {
        return api.bindIdCard(idCardInfo)
    }

    @POST("users/cancel-delete")
    override fun cancelDelete(@Body body: RequestBody): Single<ResponseBody> {
        return api.cancelDelete(body)
    }

    @POST("./users:bind-mobile")
    override fun bindMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody> {
        return api.bindMobile(step, number)
    }

    @POST("./users:modify-mobile")
    override fun modifyMobile(@Query("step") step: Int, @Body number: RequestBody): Single<ResponseBody> {
        return api.modifyMobile(step, number)
    }

    @POST("./users:modify-password")
    override fun modifyPassword(@Body passWord: RequestBody): Single<ResponseBody> {
        return api.modifyPassword(passWord)
    }

    @POST("./users:modify-password-without-verify")
    override fun modifyPasswordWithoutVerify(@Body passWord: RequestBody): Single<ResponseBody> {
        return api.modifyPasswordWithoutVerify(passWord)
    }

    @PUT("users")
    override fun updateUser(@Body user: RequestBody): Single<User> {
        return api.updateUser(user)
    }

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("./users:find-password")
    override fun findPassword(@Query("step") step: Int, @Body body: RequestBody): Single<Unit> {
        // Both findPassword variants hit the same endpoint and differ only in result type: Unit
        // here, and a String through MethodKey in findPasswordWithToken.
        return api.findPassword(step, body)
    }

    @MethodKey(key = "service_token")
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("./users:find-password")
    override fun findPasswordWithToken(@Query("step") step: Int, @Body body: RequestBody): Single<String> {
        return api.findPasswordWithToken(step, body)
    }

    @MethodKey(key = "service_token")
    @POST("./users:modify-password-use-mobile")
    override fun modifyPasswordByMobile(@Query("step") step: Int, @Body body: RequestBody): Single<String> {
        return api.modifyPasswordByMobile(step, body)
    }

    @POST("./users:check-password")
    override fun checkPassword(@Body body: RequestBody): Single<ResponseBody> {
        return api.checkPassword(body)
    }

    @POST("./users:renew")
    override fun renewToken(@Body body: RequestBody): Single<Login> {
        // This goes through the renew path, so AuthInterceptor skips its expiry check and its 401
        // retry for this request.
        return api.renewToken(body)
    }

    override fun querySubUsers(body: RequestBody): Single<SubAccount> {
        // Reads ApiManager.sdkService at call time rather than using the captured api.
        return ApiManager.sdkService.querySubUsers(body)
    }

    @MethodKey(key = "minor_protect")
    @POST("./game-settings:check")
    override fun checkMinorProtect(@Body requestBody: RequestBody): Single<Boolean> {
        return api.checkMinorProtect(requestBody)
    }

    override fun changePassword(body: RequestBody): Single<ResponseBody> {
        return api.changePassword(body)
    }

    override fun getUserInfo(): Single<ResponseBody> {
        return api.getUserInfo()
    }

    override fun loginByAccount(body: RequestBody): Single<Login> {
        return api.loginByAccount(body)
    }

    override fun loginBySms(gameId: String, body: RequestBody): Single<Login> {
        return api.loginBySms(gameId, body)
    }

    override fun modifyUserInfo(body: RequestBody): Single<User> {
        // modifyUserInfo, updateUserInfo and updateUser send the same PUT users request through
        // different proxy methods.
        return api.modifyUserInfo(body)
    }

    override fun recallDeleteUser(body: RequestBody): Single<ResponseBody> {
        return api.recallDeleteUser(body)
    }

    override fun refreshLogin(body: RequestBody): Single<Login> {
        // refreshLogin and refreshToken forward to the same renew endpoint as renewToken.
        return api.refreshLogin(body)
    }

    override fun refreshToken(body: RequestBody): Single<Login> {
        return api.refreshToken(body)
    }

    override fun requestSmsCode(gameId: String, body: RequestBody): Single<ResponseBody> {
        return api.requestSmsCode(gameId, body)
    }

    override fun requestVoiceCode(body: RequestBody): Single<String> {
        return api.requestVoiceCode(body)
    }

    override fun resetPassword(step: Int, body: RequestBody): Single<Unit> {
        return api.resetPassword(step, body)
    }

    override fun updatePassword(body: RequestBody): Single<Login> {
        // Returns Login for the modify-password endpoint, unlike modifyPassword, which returns the
        // raw body.
        return api.updatePassword(body)
    }

    override fun updateUserInfo(body: RequestBody): Single<User> {
        return api.updateUserInfo(body)
    }

    override fun getStartupInfo(): Call<ResponseBody> {
        // Hands back the proxy's Call, which the caller must execute or enqueue itself and can run
        // only once; clone gives a fresh copy.
        return api.getStartupInfo()
    }

    override fun getUserProfile(): Single<ResponseBody> {
        // Same GET users request as getUserInfo.
        return api.getUserProfile()
    }
}
