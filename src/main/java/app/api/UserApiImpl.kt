package app.api

import android.annotation.SuppressLint
import app.gson.MethodKey
import com.gh.zqzs.data.Login
import app.model2.ServerTime
import app.rebate.SubAccount
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.data.User
import lj.a_2
import lj.f_2
import lj.k_2
import lj.o_2
import lj.t_2
import pg.p_2
import ri.b0_2
import ri.d0_2

/**
 * Forwards each call to the SDK service held by ApiManager; the interface annotations are repeated
 * on each override.
 */
object UserApiImpl : UserApi {

    /**
     * Read once, when UserApiImpl is first used; accessing ApiManager here runs its init.
     */
    private val api = ApiManager.sdkService

    /**
     * Creates the sub-account, then sets it as the default for the game.
     */
    @SuppressLint("CheckResult")
    fun registerSubAccount(subAccountName: String, gameId: String): p_2<SubAccount> {
        return ApiManager.sdkService
            .querySubUsers(
                mapOf(
                    "note" to subAccountName,
                    "game_id" to gameId
                ).mapToJsonRequestBody()
            )
            // Follow-up call whose outcome is ignored
            .k {
                // Uses the subUserId returned by the create call, so this request can only be sent
                // after the account exists.
                ApiRepository.setDefaultSubUser(
                    mapOf(
                        "sub_user_id" to it.subUserId,
                        "game_id" to gameId
                    ).mapToJsonRequestBody()
                ).y({}, {})
            }
    }

    @k_2("Content-Type: application/json", "Accept: application/json")
    @o_2("./users:login-use-mobile-code?step=1")
    override fun requestLoginMobileCode(@t_2("game_id") gameId: String, @a_2 body: b0_2): p_2<d0_2> {
        return api.requestLoginMobileCode(gameId, body)
    }

    @k_2("Content-Type: application/json", "Accept: application/json")
    @o_2("./users:login-use-mobile-code?step=2")
    override fun loginByMobileCodeVerify(@t_2("game_id") gameId: String, @a_2 body: b0_2): p_2<Login> {
        return api.loginByMobileCodeVerify(gameId, body)
    }

    @k_2("Content-Type: application/json", "Accept: application/json")
    @o_2("./users:login-use-mobile-service")
    override fun loginByMobileService(@t_2("game_id") gameId: String, @a_2 body: b0_2): p_2<Login> {
        return api.loginByMobileService(gameId, body)
    }

    @MethodKey(key = "service_token")
    @o_2("./voice-codes:send")
    override fun sendVoiceCode(@a_2 body: b0_2): p_2<String> {
        return api.sendVoiceCode(body)
    }

    @MethodKey(key = "code")
    @o_2("./users:get-auth-code")
    override fun getAuthCode(@a_2 body: b0_2): p_2<String> {
        return api.getAuthCode(body)
    }

    @o_2("./users:login")
    override fun login(@a_2 body: b0_2): p_2<Login> {
        return api.login(body)
    }

    @o_2("./users:logout")
    override fun logout(): p_2<d0_2> {
        return api.logout()
    }

    @f_2("time")
    override fun getServerTime(): p_2<ServerTime> {
        return api.getServerTime()
    }

    @o_2("./users:record-start")
    override fun startRecording(@a_2 requestBody: b0_2): p_2<d0_2> {
        return api.startRecording(requestBody)
    }

    @o_2("./users:bind-id")
    override fun bindIdCard(@a_2 idCardInfo: b0_2): p_2<d0_2> {
        return api.bindIdCard(idCardInfo)
    }

    @o_2("users/cancel-delete")
    override fun cancelDelete(@a_2 body: b0_2): p_2<d0_2> {
        return api.cancelDelete(body)
    }

    @o_2("./users:bind-mobile")
    override fun bindMobile(@t_2("step") step: Int, @a_2 number: b0_2): p_2<d0_2> {
        return api.bindMobile(step, number)
    }

    @o_2("./users:modify-mobile")
    override fun modifyMobile(@t_2("step") step: Int, @a_2 number: b0_2): p_2<d0_2> {
        return api.modifyMobile(step, number)
    }

    @o_2("./users:modify-password")
    override fun modifyPassword(@a_2 passWord: b0_2): p_2<d0_2> {
        return api.modifyPassword(passWord)
    }

    @o_2("./users:modify-password-without-verify")
    override fun modifyPasswordWithoutVerify(@a_2 passWord: b0_2): p_2<d0_2> {
        return api.modifyPasswordWithoutVerify(passWord)
    }

    @lj.p_2("users")
    override fun updateUser(@a_2 user: b0_2): p_2<User> {
        return api.updateUser(user)
    }

    @k_2("Content-Type: application/json", "Accept: application/json")
    @o_2("./users:find-password")
    override fun findPassword(@t_2("step") step: Int, @a_2 body: b0_2): p_2<Unit> {
        return api.findPassword(step, body)
    }

    @MethodKey(key = "service_token")
    @k_2("Content-Type: application/json", "Accept: application/json")
    @o_2("./users:find-password")
    override fun findPasswordWithToken(@t_2("step") step: Int, @a_2 body: b0_2): p_2<String> {
        return api.findPasswordWithToken(step, body)
    }

    @MethodKey(key = "service_token")
    @o_2("./users:modify-password-use-mobile")
    override fun modifyPasswordByMobile(@t_2("step") step: Int, @a_2 body: b0_2): p_2<String> {
        return api.modifyPasswordByMobile(step, body)
    }

    @o_2("./users:check-password")
    override fun checkPassword(@a_2 body: b0_2): p_2<d0_2> {
        return api.checkPassword(body)
    }

    @o_2("./users:renew")
    override fun renewToken(@a_2 body: b0_2): p_2<Login> {
        return api.renewToken(body)
    }

    /**
     * Reads ApiManager.sdkService at each call instead of the cached api field.
     */
    override fun querySubUsers(body: b0_2): p_2<SubAccount> {
        return ApiManager.sdkService.querySubUsers(body)
    }

    @MethodKey(key = "minor_protect")
    @o_2("./game-settings:check")
    override fun checkMinorProtect(@a_2 requestBody: b0_2): p_2<Boolean> {
        return api.checkMinorProtect(requestBody)
    }
}
