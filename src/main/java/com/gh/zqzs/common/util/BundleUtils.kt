package com.gh.zqzs.common.util

import android.os.Bundle
import android.os.Parcelable

/**
 * Puts a value object in a Bundle whether or not it is Parcelable: a Parcelable goes in as is,
 * anything else as its JSON. getParcelable reads either form back.
 */
object BundleUtils {

    @JvmStatic
    fun putValue(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> bundle.remove(key)
            is Parcelable -> bundle.putParcelable(key, value)
            else -> bundle.putString(key, JsonUtils.toJson(value))
        }
    }

    @JvmStatic
    fun putParcelable(bundle: Bundle, key: String, value: Any?) = putValue(bundle, key, value)

    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String, clazz: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = bundle.get(key)
        return when {
            value == null -> null
            clazz.isInstance(value) -> clazz.cast(value)
            value is String -> JsonUtils.fromJson(value, clazz)
            else -> null
        }
    }
}
