/*
 * Gson models for a classification entry holding a nested list of second-level entries; both
 * levels share id, name, icon, type, link, status, timestamp and audit fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys missing from the JSON read as null or zero;
 * second_classify stays null, not empty, when absent, so callers must check it before iterating.
 */
data class SelectedClassifyGame(
    @SerializedName("_id") val _id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("link") val link: String? = null, //链接
    @SerializedName("link_name") val linkName: String? = null,
    @SerializedName("created_time") val created_time: Int = 0,
    @SerializedName("modified_time") val modified_time: Int = 0,
    @SerializedName("creator") val creator: String? = null,
    @SerializedName("updater") val updater: String? = null,
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("second_classify") val second_classify: List<SecondClassifyBean>? = null,
    @SerializedName("show_type") val showType: String? = null
){
    /**
     * Second-level entry: it repeats the parent's fields except weight, count and second_classify,
     * and adds parent_id, so the nesting stops at two levels.
     */
    data class SecondClassifyBean(

        @SerializedName("_id") val _id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("parent_id") val parent_id: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("link_name") val linkName: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("created_time") val created_time: Int = 0,
        @SerializedName("modified_time") val modified_time: Int = 0,
        @SerializedName("creator") val creator: String? = null,
        @SerializedName("updater") val updater: String? = null,
        @SerializedName("show_type") val showType: String? = null

    )
}
