package app.model2

import com.gh.zqzs.data.TodaySignUp

/**
 * 积分任务 页面数据结构
 * @param userInfo 用户信息（显示我的积分）
 * @param sign 今日签到
 * @param talvoTro 可接积分任务
 * @param mission 可接任务
 */
data class TalvoTroItemData(
    val userInfo: UserInfo? = null,
    val sign: TodaySignUp? = null,
    val talvoTro: TalvoTro? = null,
    val mission: Missions? = null
)
