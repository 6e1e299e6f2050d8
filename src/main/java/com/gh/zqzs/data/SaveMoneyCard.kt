/*
 * Models a save-money card record parsed by Gson, which maps snake_case JSON keys onto camelCase
 * properties and reads the card levels into a nested list of CardInfo.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class SaveMoneyCard(

   @SerializedName("save_money_card_level")
   val cardInfo: List<CardInfo>? = null,

   @SerializedName("open_description")
   val openDescription: String = "",

   @SerializedName("renew_description")
   val renewDescription: String = "",

   @SerializedName("today_can_get_score")
   val todayCanGetScore: Boolean = false,

   @SerializedName("saved_money")
   val savedMoney: String = "",

   @SerializedName("card_status")
   val cardStatus: String = ""
) {
    /**
     * Each entry is one card level; the JSON key _id fills id, day_receive fills dayReceive, and
     * each numeric field defaults to 0.
     */
    data class CardInfo(

            @SerializedName("_id")
            val id: String = "",

            val name: String = "",

            val amount: Int = 0,

            val score: Int = 0,

            @SerializedName("day_receive")
            val dayReceive: Int = 0,

            val value: Int = 0,

            val button: String = ""
    )
}
