/*
 * Opens external deeplinks and decides how a game entry is acted on. openDeeplink reports success
 * as a Boolean instead of throwing. launchGame starts the installed app when possible, otherwise
 * it sends the user to the game's detail page.
 */
package com.gh.zqzs.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gh.zqzs.data.PageTrack

object AppLauncher {
    /**
     * Builds an intent that carries only a data URI, so the system picks the handler. Any failure,
     * such as no matching activity or a bad URI, is logged and returns false.
     */
    fun openDeeplink(context: Context, deeplinkUri: String, needSetNewTask: Boolean): Boolean {
        return try {
            val intent = Intent()
            intent.data = Uri.parse(deeplinkUri)
            if (needSetNewTask) {
                // Needed when the context is not an Activity, for example the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (th: Throwable) {
            LogUtils.logError(th)
            false
        }
    }

    fun launchGame(context: Context, gamePackageName: String, gameId: String, pageTrack: PageTrack, directDownload: Boolean = false) {
        // The order matters: an installed, launchable package always wins, even when
        // directDownload is true.
        when {
            PackageUtils.isPackageLaunchable(gamePackageName) -> PackageUtils.launchApp(context, gamePackageName)
            directDownload -> IntentNavigator.openGameDetailAutoDownload(context, gameId, pageTrack)
            else -> IntentNavigator.openGameDetail(context, gameId, pageTrack)
        }
    }
}
