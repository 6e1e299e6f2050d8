package app.login

/**
 * Login page the user came from, passed along to login success handling.
 */
enum class LoginPageType{
    //快捷登录
    FAST,
    //历史登录
    HISTORY,
    //验证码登录
    CODE,
    //密码登录
    PASSWORD
}
