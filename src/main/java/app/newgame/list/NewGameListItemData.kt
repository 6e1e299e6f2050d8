/*
 * One list row: a day header, a game, or an empty-day placeholder.
 */
package app.newgame.list

import app.model2.Game

data class NewGameListItemData(
        val date: Long? = null,
        val noGame: String? = null,
        val game: Game? = null
)
