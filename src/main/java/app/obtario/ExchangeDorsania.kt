package app.obtario

import nd.c_2

/**
 * Every field has a default, so an entry that lacks a key still parses.
 */
data class ExchangeDorsania(
        @c_2("_id")
        val _id: String = "",
        @c_2("name")
        val name: String = "",
        @c_2("content")
        val content: String = "",
        @c_2("code")
        var dorsaniaCode: String? = "",
        @c_2("price")
        val price: String = "",
        @c_2("status")
        var status: DorsaniaStatus = DorsaniaStatus.Attain,
        @c_2(value = "change_game_point", alternate = ["change_game_points"])
        val changeGamePoint: Int = 0
)
