/*
 * Reserve-list row; showNewMarker is true only for games with no stored marker.
 */
package app.gamelist

import app.model2.Game
import app.model2.Topic

data class ReserveData(var showNewMarker: Boolean, val topic: Topic, val game: Game) : ListItem
