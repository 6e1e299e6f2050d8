/*
 * Mutable record of a package's name, path, file size, version and drawable icon.
 */
package com.gh.zqzs.data

import android.graphics.drawable.Drawable

/**
 * The icon stays null until one is set.
 */
data class LocalAppInfo(
    var name: CharSequence = "",
    var packageName: String = "",
    var packagePath: String = "",
    var fileSize: Long = 0L,
    var versionName: String = "",
    var versionCode: Int = 0,
    var icon: Drawable? = null
)
