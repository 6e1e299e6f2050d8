/*
 * Mutable Gson-mapped invite stats: a score and an invited-user count, both zero when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class InviteInfo(
    @SerializedName("score")
    var score: Int = 0,

    @SerializedName("invite_user_count")
    var inviteUserCount: Int = 0,
) {
    override fun toString(): String {
        // Prints the JSON key invite_user_count, not the property name.
        return "InviteInfo(score=$score, invite_user_count=$inviteUserCount)"
    }
}
