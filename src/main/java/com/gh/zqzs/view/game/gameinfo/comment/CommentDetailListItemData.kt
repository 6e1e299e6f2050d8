/*
 * Holds one list row, which is either the header comment, a reply comment or a game.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.Game

data class CommentDetailListItemData(val header: Comment? = null,
                                     val comment: Comment? = null,
                                     val game: Game? = null)
