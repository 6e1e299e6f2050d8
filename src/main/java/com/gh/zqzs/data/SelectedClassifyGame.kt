/*
 * Holds a first-level classification entry and its list of second-level entries, read from JSON
 * through Gson annotations; both levels share most fields.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; only
 * link_name and show_type are renamed, and other snake_case keys match property names directly.
 */
data class SelectedClassifyGame(
    var _id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var type: String? = null,
    var link: String? = null,
    @SerializedName("link_name")
    var linkName: String? = null,
    var created_time: Int = 0,
    var modified_time: Int = 0,
    var creator: String? = null,
    var updater: String? = null,
    var weight: Int = 0,
    var count: Int = 0,
    var status: String? = null,
    var second_classify: List<SecondClassifyBean>? = null,
    @SerializedName("show_type")
    var showType: String? = null
) {

    /**
     * Repeats the outer fields except weight, count and second_classify, and adds parent_id.
     */
    data class SecondClassifyBean(
        var _id: String? = null,
        var name: String? = null,
        var parent_id: String? = null,
        var icon: String? = null,
        var type: String? = null,
        var link: String? = null,
        @SerializedName("link_name")
        var linkName: String? = null,
        var status: String? = null,
        var created_time: Int = 0,
        var modified_time: Int = 0,
        var creator: String? = null,
        var updater: String? = null,
        @SerializedName("show_type")
        var showType: String? = null
    )
}
