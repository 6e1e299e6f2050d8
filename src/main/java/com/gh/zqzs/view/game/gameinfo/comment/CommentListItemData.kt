/*
 * Row model holding either a score marker or one comment.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import com.gh.zqzs.data.Comment

data class CommentListItemData(val score: String? = null, val comment: Comment? = null)
