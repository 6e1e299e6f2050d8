/*
 * One info row: a label, a value, optional operation text and tap callbacks that do nothing by
 * default.
 */
package com.gh.zqzs.view.game.gamedetail.detail

data class GameInfoContent(
    val name: String,
    val value: String,
    val operation: String = "",
    val summaryOrder: Int? = null,
    val onClickValue: () -> Unit = {},
    val onClickOperation: () -> Unit = {})
