/*
 * Holds one list row, which is a section head or a comment.
 */
package app.comment

import app.model2.Comment

data class CommentItem(
        val commentHead: CommentHead? = null,
        val comment: Comment? = null
)
