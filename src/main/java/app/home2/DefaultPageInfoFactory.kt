/*
 * Supplies the float icon load parameters for the my page, using the key "my" and a freshly
 * created page track.
 */
package app.home2

import app.floaticon.FloatIconLoadParams
import com.gh.zqzs.data.PageTrack

object DefaultPageInfoFactory : () -> FloatIconLoadParams {
    override operator fun invoke(): FloatIconLoadParams {
        return FloatIconLoadParams("my", pageTrack = PageTrack.create("我的"), pageName = "")
    }
}
