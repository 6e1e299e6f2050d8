/*
 * Holds one mutable flag marking whether a comment is the user's own.
 */
package app.comment

data class CommentHead(var isMyComment: Boolean)
