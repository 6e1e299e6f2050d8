/*
 * Models a JSON record that has an id, names, a version suffix and an icon, plus an optional list
 * of nested SubUser records, all read by Gson through SerializedName keys. Only the nested SubUser
 * is Parcelable, so single sub-users can be put into an Android Bundle or Intent, while the outer
 * object cannot. Both classes replace the generated data-class toString with hand-written ones,
 * and the outer toString prints its list through each SubUser's toString.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * subUsers is nullable and defaults to null, so an absent sub_users key leaves null rather than an
 * empty list, and readers must handle both cases.
 */
data class JalsaZa(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("show_name")
    var showName: String = "",
    @SerializedName("version_suffix")
    var versionSuffix: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("sub_users")
    var subUsers: List<SubUser>? = null
) {

    /**
     * Parcelize generates the Parcel writing and reading code from the constructor properties.
     * These are all Strings, Ints or Doubles, so every field is carried in the parcel. Each
     * sub-user also repeats its own name, gameName, showName, versionSuffix and icon keys
     * alongside its ids, amounts and times.
     */
    @Parcelize
    data class SubUser(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("game_id")
        var gameId: String = "",
        @SerializedName("user_id")
        var userId: String = "",
        @SerializedName("sub_user_id")
        var subUserId: String = "",
        @SerializedName("number")
        var number: Int = 0,
        @SerializedName("status")
        var status: String = "",
        @SerializedName("time_created")
        var timeCreated: String = "",
        @SerializedName("time_updated")
        var timeUpdated: String = "",
        @SerializedName("note")
        var note: String = "",
        @SerializedName("type")
        var type: String = "",
        @SerializedName("time_login")
        var timeLogin: Int = 0,
        @SerializedName("pay_amount")
        var payAmount: Double = 0.0,
        @SerializedName("real_pay_amount")
        var realPayAmount: Double = 0.0,
        @SerializedName("created_day")
        var createdDay: Int = 0,
        @SerializedName("sell_status")
        var sellStatus: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("gameName")
        var gameName: String = "",
        @SerializedName("show_name")
        var showName: String = "",
        @SerializedName("version_suffix")
        var versionSuffix: String = "",
        @SerializedName("icon")
        var icon: String = ""
    ) : Parcelable {
        /**
         * Lists all twenty constructor properties in declaration order, mostly under their JSON
         * key names, replacing the generated data-class text.
         */
        override fun toString(): String {
            return "SubUsers(" +
                    "id=$id, " +
                    "game_id=$gameId, " +
                    "user_id=$userId, " +
                    "sub_user_id=$subUserId, " +
                    "number=$number, " +
                    "status=$status, " +
                    "time_created=$timeCreated, " +
                    "time_updated=$timeUpdated, " +
                    "note=$note, " +
                    "type=$type, " +
                    "time_login=$timeLogin, " +
                    "pay_amount=$payAmount, " +
                    "realPayAmount=$realPayAmount, " +
                    "created_day=$createdDay, " +
                    "sell_status=$sellStatus, " +
                    "name=$name, " +
                    "gameName=$gameName, " +
                    "showName=$showName, " +
                    "versionSuffix=$versionSuffix, " +
                    "icon=$icon" +
                    ")"
        }
    }

    override fun toString(): String {
        return "JalsaZa(" +
                "id=$id, " +
                "name=$name, " +
                "showName=$showName, " +
                "versionSuffix=$versionSuffix, " +
                "icon=$icon, " +
                "sub_users=$subUsers" +
                ")"
    }

}
