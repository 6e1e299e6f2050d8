/*
 * Gson model for splash-screen download settings. game and guideHref have no defaults, so callers
 * constructing it directly must supply them. The three raw string flags stay private and are read
 * only through the boolean checks below.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SplashDownload(
    @SerializedName("_id") var id: String = "",
    @SerializedName("game_auto_download") var isAutoDownload: Boolean = false,
    var game: Game,
    @SerializedName("icon_continued_time") var floatShowTime: Int = 0,
    @SerializedName("first_auto_close") private var mDialogAutoClose: String = "",
    @SerializedName("guide_enter_context") var guideContent: String = "",
    @SerializedName("guide_href") var guideHref: Href,
    @SerializedName("guide_enter") private var mGuideEnter: String = "",
    @SerializedName("status") private var mStatus: String = "",
    @SerializedName("style_picture") var pictureStyle: String? = null
) {
    /**
     * True only for the exact, case-sensitive string "after3s". The empty default gives false.
     */
    fun isAfter3sAutoClose(): Boolean {
        return mDialogAutoClose == "after3s"
    }

    /**
     * True only when the raw value is exactly "show". Any other value, including the empty
     * default, gives false.
     */
    fun isGuideEnterShown(): Boolean {
        return mGuideEnter == "show"
    }

    /**
     * Uses the same exact "show" match, applied to the status field.
     */
    fun isStatusShown(): Boolean {
        return mStatus == "show"
    }
}
