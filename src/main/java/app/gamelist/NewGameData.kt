/*
 * Pairs one new-game row's game with its topic, one row per game.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class NewGameData(val topic: Topic, val game: Game) : ListItem
