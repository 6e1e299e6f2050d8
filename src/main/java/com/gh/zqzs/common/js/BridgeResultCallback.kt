package com.gh.zqzs.common.js

/**
 * 结果回调
 */
fun interface BridgeResultCallback {
    /**
     * 返回调用结果
     * @param functionId 接口标识
     * @param success 是否调用成功
     * @param data 返回的数据
     */
    fun onBridgeResult(functionId: String, success: Boolean, data: String)
}
