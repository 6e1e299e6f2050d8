package app.rebate2

/**
 * 返利申请结果
 */
enum class RebateApplyResult {
    /**
     * 申请成功
     */
    ApplySuccess,

    /**
     * 申请失败
     */
    ApplyFailed,

    /**
     * 申请状态变更
     */
    ApplyStatusChanged
}
