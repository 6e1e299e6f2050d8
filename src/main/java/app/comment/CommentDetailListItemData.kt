/*
 * One list row. transform sets exactly one of comment, reply or game.
 */
package app.comment

import app.model2.Comment
import app.model2.Game

data class CommentDetailListItemData(
    val comment: Comment? = null,
    val reply: Comment? = null,
    val game: Game? = null
)
