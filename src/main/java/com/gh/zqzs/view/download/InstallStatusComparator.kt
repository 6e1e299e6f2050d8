/*
 * Orders games so that entries not installed come first, newest apk updateTime first, with a
 * missing apk counted as 0. Installed entries go last and compare equal to each other.
 */
package com.gh.zqzs.view.download

import com.gh.zqzs.data.GameEntity
import java.util.Comparator

object InstallStatusComparator : Comparator<GameEntity> {

    override fun compare(o1: GameEntity, o2: GameEntity): Int {
        return if (o1.status != "installed" && o2.status != "installed") {
            val o2Time = o2.apk?.updateTime ?: 0L
            val o1Time = o1.apk?.updateTime ?: 0L
            if (o2Time < o1Time) -1 else if (o2Time == o1Time) 0 else 1
        } else if (o1.status == "installed" && o2.status != "installed")
            1
        else if (o1.status != "installed" && o2.status == "installed")
            -1
        else
            0
    }
}
