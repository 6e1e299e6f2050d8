/*
 * Holds a ranking topic and its games, passed empty when the topic has none.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class RankingData(val topic: Topic, val games: List<Game>) : ListItem
