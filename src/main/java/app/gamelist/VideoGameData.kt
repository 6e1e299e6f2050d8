/*
 * Row for a topic's first game when it has a non-blank video URL.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class VideoGameData(val topic: Topic, val game: Game) : ListItem
