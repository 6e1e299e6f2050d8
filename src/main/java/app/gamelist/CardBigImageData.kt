/*
 * Holds a card-style atlas row: the first atlas image and its linked game.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class CardBigImageData(val topic: Topic, val image: String, val game: Game) : ListItem
