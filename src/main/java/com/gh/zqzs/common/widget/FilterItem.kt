package com.gh.zqzs.common.widget

/**
 * One group of the game filter: a label group (its options, label text to query value, sent
 * under key) or the rating range. The filter's result holds the chosen options in the same map.
 */
class FilterItem(
        val type: FilterType,
        val title: String = "",
        val key: String = "",
        val multiSelect: Boolean = false,
        val columnCount: Int = 0,
        var options: Map<String, String>? = null,
        val range: Pair<Float, Float>? = null
) {
    var selectedOptions: Map<String, String>?
        get() = options
        set(value) {
            options = value
        }
}
