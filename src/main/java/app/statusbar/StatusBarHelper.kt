/*
 * Changes status bar appearance through the decor view's system UI flags and the window's status
 * bar color. Each public method returns without effect below its required API level.
 * `setLightStatusBar` also sets a MIUI-specific window flag by reflection on versions before P.
 */
package app.statusbar

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.Window

object StatusBarHelper {

    /**
     * 打开/关闭MIUI深色状态栏模式
     */
    @SuppressLint("PrivateApi")
    private fun applyMiuiDarkMode(window: Window, lightMode: Boolean) {
        // On P and later this reflective path is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return
        }

        try {
            val clazz = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val fieldDarkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            // The field is static, so the argument passed to `getInt` is not used for the lookup.
            val darkModeFlag = fieldDarkModeFlag.getInt(clazz)
            val method = window.javaClass.getMethod(
                "setExtraFlags", Int::class.java, Int::class.java
            )
            // The flag is passed as the mask, so only that one bit is affected. The value is
            // either 0 or the flag, depending on `lightMode`. Any failure in the lookup or the
            // call is swallowed, so the method silently does nothing on other ROMs.
            method.invoke(window, if (lightMode) 0 else darkModeFlag, darkModeFlag)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 设置状态栏主题为黑色或者白色。
     */
    fun setLightStatusBar(window: Window, enabled: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        applyMiuiDarkMode(window, enabled)

        val decorView = window.decorView
        val systemUi = decorView.systemUiVisibility
        val newSystemUi = systemUi.run {
            // Only the light status bar bit is toggled; all other visibility flags are kept.
            if (enabled) this or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else this and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // Writes back only on a real change, which avoids reassigning an identical value.
        if (newSystemUi != systemUi) {
            decorView.systemUiVisibility = newSystemUi
        }
    }

    /**
     * 设置状态栏是否悬浮与全屏
     */
    fun setLayoutFullscreen(window: Window, enabled: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        val decorView = window.decorView
        val systemUi = decorView.systemUiVisibility
        // Both layout bits are set or cleared together. For example, if `LAYOUT_STABLE` was
        // already set and `enabled` is false, the result clears `LAYOUT_STABLE` as well as
        // `LAYOUT_FULLSCREEN`, while every other bit is kept.
        val newSystemUi = systemUi.run {
            if (enabled) {
                this or
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                this and
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            .inv()
            }
        }
        if (newSystemUi != systemUi) {
            decorView.systemUiVisibility = newSystemUi
        }
    }

    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        window.statusBarColor = color
    }
}
