/*
 * Describes one row of the selected-games list. Every field defaults to null, and convert in
 * SelectedGameListViewModel sets only one of them per row, so the non-null field marks what kind
 * of row it is and carries its data.
 */
package com.gh.zqzs.view.game.selected

import com.gh.zqzs.data.EvreVoEntity
import com.gh.zqzs.data.Divider
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Recommend
import com.gh.zqzs.data.Topic

data class SelectedGameListItemData(
        val horizontalTopic: Topic? = null,
        val horizontalBgTopic: Topic? = null,
        val recommendTopic: Topic? = null,
        val topic: Topic? = null,
        val rankingTopic: Topic? = null,
        val game: Game? = null,
        val recommendList: List<Recommend>? = null,
        val atlas: Topic? = null,
        val timeAxis: Topic? = null,
        val bigImageGame: Topic? = null,
        val evreVo: List<EvreVoEntity>? = null,
        val iconWall: Topic? = null,
        val divider: Divider? = null
)
