/*
 * Holds two fixed string keys for single-day recharge rules.
 */
package rebate

object RechargeRuleKeys {
    val singleDayRechargeKey = "single_day_single_recharge"// 单日单笔充值
    val singleDayTotalRechargeKey = "single_day_total_recharge"//单日累计充值
}
