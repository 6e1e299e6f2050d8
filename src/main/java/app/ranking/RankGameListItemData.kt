/*
 * Holds one ranking row, which is either a header image text or a game; both default to null.
 */
package app.ranking

import app.model2.Game

data class RankGameListItemData(
        val image: String? = null,
        val game: Game? = null
)
