package app.comment

import app.model2.Comment
import app.model2.Game

/**
 * One row of the detail list; a row normally sets just one of the three fields.
 */
data class CommentDetailListItemData(
    val header: Comment? = null,
    val comment: Comment? = null,
    val game: Game? = null
)
