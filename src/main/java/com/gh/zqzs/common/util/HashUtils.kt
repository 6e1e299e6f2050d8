package com.gh.zqzs.common.util

/**
 * Hex MD5 digests of text, as Md5Utils makes them.
 */
object HashUtils {

    @JvmStatic
    fun generateMD5(text: String): String = Md5Utils.md5OfString(text) ?: ""

    @JvmStatic
    fun hash(text: String): String = generateMD5(text)
}
