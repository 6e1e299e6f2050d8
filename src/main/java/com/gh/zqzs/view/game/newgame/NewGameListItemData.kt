/*
 * One list row; which of date, noGame or game is set decides its kind.
 */
package com.gh.zqzs.view.game.newgame

import com.gh.zqzs.data.Game

data class NewGameListItemData(val date: Long? = null, val noGame: String? = null, val game: Game? = null)
