package app.download3

import com.gh.zqzs.App
import com.gh.zqzs.common.util.ChannelUtils
import app.gamelist.GameData

object GameLauncher {
    /**
     * A game without apk info passes a null package name straight through.
     */
    fun launchGame(game: GameData) {
        ChannelUtils.launchApp(App.instance, game.apk?.packageName)
    }
}
