/*
 * Builds the count label for a game's info section from its server type, its status and its
 * reservation or player count.
 */
package com.gh.zqzs.view.game.gamedetail

import app.format.NumberFormatter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString

object GameInfoLabelFormatter {

    fun formatCountLabel(
        serverType: String?,
        status: String?,
        reservationCount: Int?,
        playerCount: Int?,
        mixedServerLabelRes: Int = R.string.fragment_game_info_label_mixed_server
    ): String {
        // Cases are checked in order. A "large" server type wins; then a "reserved" or
        // "reservation" status shows the reservation count; then 300 or more players shows the
        // player count; otherwise the label is empty. Example: status "reserved" with 500 players
        // gives the reservation label. Null counts are treated as 0.
        return when {
            serverType == "large" -> App.context.getContextString(mixedServerLabelRes)
            status == "reserved" || status == "reservation" -> App.context.getContextFormattedString(
                R.string.fragment_game_info_label_reservation_count,
                NumberFormatter.formatCount(reservationCount ?: 0)
            )

            (playerCount ?: 0) >= 300 -> App.context.getContextFormattedString(
                R.string.fragment_game_info_label_player_count,
                NumberFormatter.formatCount(playerCount ?: 0)
            )

            else -> ""
        }
    }
}
