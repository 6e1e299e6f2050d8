/*
 * Pairs one topic with its games as a single list item.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class HorizontalGameListData(
    val topic: Topic,
    val games: List<Game>
) : ListItem
