/*
 * One search row: a full game, or a compact game with the keyword to highlight.
 */
package com.gh.zqzs.view.search

import com.gh.zqzs.data.Game

data class SearchListItemData(
    val normalGame: Game? = null,
    val liteGame: Game? = null,
    val keyword: String? = ""
)
