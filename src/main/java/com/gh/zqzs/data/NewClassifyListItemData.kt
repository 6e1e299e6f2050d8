/*
 * Bundles optional rotation dates, a topic, a game list and a single game, each defaulting to
 * null.
 */
package com.gh.zqzs.data

data class NewClassifyListItemData(
        val rotationDates: List<ChoiceCategory.Data>? = null, val topic: Topic? = null,
        val games: List<Game>? = null,
        val game: Game? = null
)
