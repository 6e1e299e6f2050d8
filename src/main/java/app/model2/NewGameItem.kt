/*
 * Gson model pairing a numeric date with a game list; equality, hash and text cover both fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class NewGameItem {
    @SerializedName("date")
    var date: Long = 0L

    /**
     * Stays uninitialized if the JSON has no games key, and then equals, hashCode and toString all
     * throw.
     */
    @SerializedName("games")
    lateinit var games: List<Game>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewGameItem) return false

        if (date != other.date) return false
        if (games != other.games) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + games.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewGameItem(date=$date, games=$games)"
    }

}
