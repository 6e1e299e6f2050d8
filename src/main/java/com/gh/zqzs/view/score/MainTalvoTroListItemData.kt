/*
 * One score-list row: a banner when header is set, otherwise a mission.
 */
package com.gh.zqzs.view.score

import com.gh.zqzs.data.ActivityInfo
import com.gh.zqzs.data.Mission

data class MainTalvoTroListItemData(
    val header: ActivityInfo? = null,
    val mission: Mission? = null
)
