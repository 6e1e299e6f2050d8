package app.api

import app.gson.MethodKey
import com.gh.zqzs.data.Login
import app.model2.ServerTime
import app.rebate.SubAccount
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
 * Retrofit-style service bound to the SDK base URL; paths starting with "./" resolve against that
 * URL's last path segment.
 */
interface UserApi {

    /**
     * 手机号登录接口 1
     */
    @o_2("./users:login-use-mobile-code?step=1")
    @k_2("Content-Type: application/json", "Accept: application/json")
    fun requestLoginMobileCode(
        @t_2("game_id") gameId: String,
        @a_2 body: b0_2
    ): p_2<d0_2>

    /**
     * 手机号登录接口 2
     */
    @o_2("./users:login-use-mobile-code?step=2")
    @k_2("Content-Type: application/json", "Accept: application/json")
    fun loginByMobileCodeVerify(
        @t_2("game_id") gameId: String,
        @a_2 body: b0_2
    ): p_2<Login>

    /**
     * 使用手机服务登录
     */
    @o_2("./users:login-use-mobile-service")
    @k_2("Content-Type: application/json", "Accept: application/json")
    fun loginByMobileService(
        @t_2("game_id") gameId: String,
        @a_2 body: b0_2
    ): p_2<Login>

    /**
     * 请求语音验证码
     */
    @o_2("./voice-codes:send")
    @MethodKey(key = "service_token")
    fun sendVoiceCode(@a_2 body: b0_2): p_2<String>

    /**
     * 获取认证码
     */
    @o_2("./users:get-auth-code")
    @MethodKey(key = "code")
    fun getAuthCode(@a_2 body: b0_2): p_2<String>

    /**
     * 普通登录
     */
    @o_2("./users:login")
    fun login(@a_2 body: b0_2): p_2<Login>

    /**
     * 退出登录
     */
    @o_2("./users:logout")
    fun logout(): p_2<d0_2>

    /**
     * 获取服务器时间
     */
    @f_2("time")
    fun getServerTime(): p_2<ServerTime>

    /**
     * 记录开始
     */
    @o_2("./users:record-start")
    fun startRecording(@a_2 requestBody: b0_2): p_2<d0_2>

    /**
     * 绑定实名信息
     */
    @o_2("./users:bind-id")
    fun bindIdCard(@a_2 idCardInfo: b0_2): p_2<d0_2>

    /**
     * 取消注销
     */
    @o_2("users/cancel-delete")
    fun cancelDelete(@a_2 body: b0_2): p_2<d0_2>

    /**
     * 绑定手机
     */
    @o_2("./users:bind-mobile")
    fun bindMobile(@t_2("step") step: Int, @a_2 number: b0_2): p_2<d0_2>

    /**
     * 修改手机号
     */
    @o_2("./users:modify-mobile")
    fun modifyMobile(@t_2("step") step: Int, @a_2 number: b0_2): p_2<d0_2>

    /**
     * 修改密码
     */
    @o_2("./users:modify-password")
    fun modifyPassword(@a_2 passWord: b0_2): p_2<d0_2>

    /**
     * 修改密码（无验证）
     */
    @o_2("./users:modify-password-without-verify")
    fun modifyPasswordWithoutVerify(@a_2 passWord: b0_2): p_2<d0_2>

    /**
     * 更新用户信息
     */
    @lj.p_2("users")
    fun updateUser(
        @a_2 user: b0_2
    ): p_2<User>

    /**
     * 找回密码
     */
    @o_2("./users:find-password")
    @k_2("Content-Type: application/json", "Accept: application/json")
    fun findPassword(@t_2("step") step: Int, @a_2 body: b0_2): p_2<Unit>

    /**
     * 找回密码
     */
    @o_2("./users:find-password")
    @k_2("Content-Type: application/json", "Accept: application/json")
    @MethodKey(key = "service_token")
    fun findPasswordWithToken(@t_2("step") step: Int, @a_2 body: b0_2): p_2<String>

    /**
     * 修改密码（手机号）
     */
    @o_2("./users:modify-password-use-mobile")
    @MethodKey(key = "service_token")
    fun modifyPasswordByMobile(@t_2("step") step: Int, @a_2 body: b0_2): p_2<String>

    /**
     * 验证密码
     */
    @o_2("./users:check-password")
    fun checkPassword(@a_2 body: b0_2): p_2<d0_2>

    /**
     * 更新token
     */
    @o_2("./users:renew")
    fun renewToken(@a_2 body: b0_2): p_2<Login>

    /**
     * 创建子账号
     */
    @o_2("sub-users")
    fun querySubUsers(@a_2 body: b0_2): p_2<SubAccount>

    /**
     * 检查是否是未成年人
     */
    @o_2("./game-settings:check")
    @MethodKey(key = "minor_protect")
    fun checkMinorProtect(@a_2 requestBody: b0_2): p_2<Boolean>
}
