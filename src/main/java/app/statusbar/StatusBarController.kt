/*
 * Binds one `Window` and forwards each status bar call to `StatusBarHelper`, which performs the
 * API level checks.
 */
package app.statusbar

import android.view.Window

class StatusBarController(private val window: Window) {

    fun setLightStatusBar(lightMode: Boolean) {
        StatusBarHelper.setLightStatusBar(window, lightMode)
    }

    fun setLayoutFullscreen(enabled: Boolean) {
        StatusBarHelper.setLayoutFullscreen(window, enabled)
    }

    fun setStatusBarColor(color: Int) {
        StatusBarHelper.setStatusBarColor(window, color)
    }
}
