/*
 * Pairs a list of games with a Long date that defaults to zero.
 */
package com.gh.zqzs.data

data class NewGameItem(
        val date: Long = 0,
        val games: List<Game>
)
