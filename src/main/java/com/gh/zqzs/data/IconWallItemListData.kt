/*
 * An icon wall entry holding an optional game and an optional topic.
 */
package com.gh.zqzs.data

data class IconWallItemListData(val game: Game? = null,
                                val topic: Topic? = null)
