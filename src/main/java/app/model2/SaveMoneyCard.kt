/*
 * Holds save-money card data read by Gson through the backing fields: level entries as an untyped
 * list, the open and renew descriptions, today's score flag, the saved amount and the card status.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SaveMoneyCard(

	@field:SerializedName("save_money_card_level")
	val cardInfo: List<Any>? = null,

	@field:SerializedName("open_description")
	val openDescription: String = "",

	@field:SerializedName("renew_description")
	val renewDescription: String = "",

	@field:SerializedName("today_can_get_score")
	val todayCanGetScore: Boolean = false,

	@field:SerializedName("saved_money")
	val savedMoney: String = "",

	@field:SerializedName("card_status")
	val cardStatus: String = ""

)
