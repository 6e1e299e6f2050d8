/*
 * Launches a game's app by its package name, which may be null.
 */
package app.download3

import com.gh.zqzs.App
import com.gh.zqzs.common.util.ChannelUtils
import app.model2.Game

object GameLauncher {
    fun launchGame(game: Game) {
        ChannelUtils.launchApp(App.instance, game.apk?.packageName)
    }
}
