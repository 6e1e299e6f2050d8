/*
 * Mutable holder for a toolbar color, a ratio and banner scroll state.
 */
package com.gh.zqzs.data

data class ToolbarColor(
        var toolbarColor: Int = 0,
        var ratio: Float = 0f,
        var isBannerScroll: Boolean = false,
        var bannerCurrentColor: Int = 0


)
