/*
 * Holds one item of a game detail screen; each property is nullable and defaults to null, so an
 * item sets only the parts it carries.
 */
package com.gh.zqzs.data

/**
 * Equality and hashCode compare all sixteen constructor properties, so two items match only when
 * every part, nulls included, is equal.
 */
data class GameDetailItemData(

        val topText: RowData? = null,

        val column: RowData? = null,

        val title: String? = null,

        val topic: Topic? = null,

        val images: List<String>? = null,

        val introduction: String? = null,

        val comment: Comment? = null,

        val commentFooter: String? = null,

        val gameInfo: Game? = null,

        val articles: List<Article>? = null,

        val dorsania: Dorsania? = null,

        val serverTable: RowData? = null,

        val horizontalGames: List<Game>? = null,

        val notice: List<RowData>? = null,

        val footer: String? = null,

        val updateContent: UpdateContent? = null

)
