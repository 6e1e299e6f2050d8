/*
 * Holds JPEG and GIF image setting strings, each defaulting to empty.
 */
package com.gh.zqzs.data

data class ImageSetting(val jpeg: String = "",
                        val gif: String = "")
