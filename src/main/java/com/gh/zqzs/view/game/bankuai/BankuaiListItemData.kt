/*
 * Carries one display row of the block list; every field defaults to null, so a row is made by
 * naming only the field that matches its kind.
 */
package com.gh.zqzs.view.game.bankuai

import com.gh.zqzs.data.EvreVoEntity
import com.gh.zqzs.data.Divider
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Recommend
import com.gh.zqzs.data.Rotation
import com.gh.zqzs.data.Topic

/**
 * Several fields share the Topic type, so which field is set, not the value's type, marks the
 * row's layout.
 */
data class BankuaiListItemData(
        val horizontalTopic: Topic? = null,
        val horizontalBgTopic: Topic? = null,
        val recommendTopic: Topic? = null,
        val topic: Topic? = null,
        val rankingTopic: Topic? = null,
        val game: Game? = null,
        val rotationList: List<Rotation>? = null,
        val recommendList: List<Recommend>? = null,
        val atlas: Topic? = null,
        val timeAxis: Topic? = null,
        val bigImageGame: Topic? = null,
        val evreVo: List<EvreVoEntity>? = null,
        val bottomTopic: Topic? = null,
        val iconWall: Topic? = null,
        val divider: Divider? = null)
