/*
 * A list row holding an optional year label or game event.
 */
package com.gh.zqzs.data

data class GameEventListItemDate(
        val year: String? = null,
        val gameEvent: GameEvent? = null
)
