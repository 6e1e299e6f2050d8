/*
 * Holds one game row together with the topic it was listed under.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class GameData(val topic: Topic, val game: Game) : ListItem
