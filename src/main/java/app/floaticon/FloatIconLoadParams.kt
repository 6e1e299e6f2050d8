/*
 * Data class of a link, ids that default to empty, a home-first-page flag, tracking data and a
 * page name.
 */
package app.floaticon

import com.gh.zqzs.data.PageTrack

data class FloatIconLoadParams(
    val link: String,
    val gameId: String = "",
    val bankuaiId: String = "",
    val isHomeFirstPage: Boolean = false,
    val pageTrack: PageTrack,
    val pageName: String
)
