/*
 * A game's draft text stored together with a Long time value.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class ScoreDraft(val gameId: String, val content: String, val time: Long)
