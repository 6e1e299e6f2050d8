/*
 * Holds the home page channel data that Gson maps from the JSON keys onto properties. It includes
 * the tab group id that is used to request the home tabs.
 */
package app.home

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String with an empty default, so a reader such as the home tab request
 * still has to handle null.
 */
data class HomeChannelInfo(@SerializedName("channel_type")
                           val channelTypeName: String? = "",
                           @SerializedName("original_channel_type")
                           val channelOriginalTypeName: String? = "",
                           @SerializedName("_id")
                           val channelId: String? = "",
                           @SerializedName("search_group_id")
                           val searchGroupId: String? = "",
                           @SerializedName("homepage_tab_group_id")
                           val homepageTabGroupId: String? = "",
                           @SerializedName("category_id")
                           val categoryId: String? = "",
                           @SerializedName("launch_screen_id")
                           val launchScreenId: String? = "")
