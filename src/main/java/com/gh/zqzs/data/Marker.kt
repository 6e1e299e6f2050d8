/*
 * Holds a game id under an integer id that defaults to 0.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class Marker(val id: Int = 0, val gameId: String)
