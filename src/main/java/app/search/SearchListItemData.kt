/*
 * Search row: normal or lite game, plus keyword for highlighting.
 */
package app.search

import app.model2.Game

data class SearchListItemData(
    var normalGame: Game? = null,
    var liteGame: Game? = null,
    var keyword: String? = ""
)
