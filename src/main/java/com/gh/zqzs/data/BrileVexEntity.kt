/*
 * Holds one sale entry for a game sub-user, with payment amount, integer asking price, server,
 * texts and images; every property is mutable and defaulted, so an empty instance can be built and
 * filled later.
 */
package com.gh.zqzs.data

/**
 * Only images defaults to null; every other property defaults to an empty string or zero.
 */
data class BrileVexEntity(
        /**
         * 游戏ID
         */
        var game_id: String = "",
        var sub_user_id: String = "",
        /**
         * 支付金额
         */
        var pay_amount: Double = 0.toDouble(),
        /**
         * 出售价格
         */
        var price: Int = 0,
        /**
         * 服务器
         */
        var server_name: String = "",
        var title: String = "",
        var desc: String = "",
        /**
         * 留言
         */
        var note: String = "",
        /**
         * 图片列表
         */
        var images: List<String>? = null,
        var sub_user_number: Int = 0,
        var sub_user_created_time: String = "",
        var code: Int = 0
)
