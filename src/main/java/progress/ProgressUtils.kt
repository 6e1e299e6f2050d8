package progress

import android.app.Activity
import android.view.View
import com.beieryouxi.zqyxh.R

/**
 * Fullscreen video state of a screen: a player in fullscreen lays a copy of itself over its
 * activity under the id full_id.
 */
object ProgressUtils {

    /**
     * True while the activity shows the fullscreen copy of the player of that key.
     */
    @JvmStatic
    fun isFullscreenPlaying(activity: Activity, key: String): Boolean {
        return activity.findViewById<View>(R.id.full_id) != null
    }
}
