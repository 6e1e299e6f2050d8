/*
 * One rank entry, which is either an image header URL or a game.
 */
package com.gh.zqzs.view.game.rank

import com.gh.zqzs.data.Game

data class RankGameListItemData(val image: String? = null, val game: Game? = null)
