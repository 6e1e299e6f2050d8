/*
 * Gson model of a pop-up record: id, frequency, status and switch strings, creation and start/end
 * times, title, content, button labels and targets, package, image, name, note, show type, a list
 * of view strings and an optional Href. A missing Long time falls back to 0 and a missing string
 * to empty. Equality, hashing and toString cover all twenty-one fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys. "right_button_type" fills type while "type"
 * fills popUpType, and "right_button_href" fills href while "href" fills hrefType, so map fields
 * by the annotation, not by the name.
 */
data class PopUp(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("frequency")
    val frequency: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("created_time")
    val createdTime: Long = 0,
    @SerializedName("start_time")
    val startTime: Long = 0,
    @SerializedName("end_time")
    val endTime: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("left_button")
    val leftButton: String = "",
    @SerializedName("right_button")
    val rightButton: String = "",
    @SerializedName("right_button_type")
    val type: String = "",
    @SerializedName("right_button_href")
    val href: String = "",
    @SerializedName("package")
    val packageName: String = "",
    @SerializedName("switch")
    val switch: String = "",
    @SerializedName("type")
    val popUpType: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("note")
    val note: String = "",
    @SerializedName("show_type")
    val showType: String = "",
    @SerializedName("view")
    val views: List<String>? = null,
    @SerializedName("href")
    val hrefType: Href? = null
) {
    /**
     * Compares every field in declaration order. views compares list contents, and hrefType defers
     * to Href's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopUp) return false
        if (id != other.id) return false
        if (frequency != other.frequency) return false
        if (status != other.status) return false
        if (createdTime != other.createdTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (leftButton != other.leftButton) return false
        if (rightButton != other.rightButton) return false
        if (type != other.type) return false
        if (href != other.href) return false
        if (packageName != other.packageName) return false
        if (switch != other.switch) return false
        if (popUpType != other.popUpType) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (note != other.note) return false
        if (showType != other.showType) return false
        if (views != other.views) return false
        if (hrefType != other.hrefType) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 at each step.
        var result = id.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + status.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so distinct times can still share
        // a hash.
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + leftButton.hashCode()
        result = 31 * result + rightButton.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + href.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + switch.hashCode()
        result = 31 * result + popUpType.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + showType.hashCode()
        // The two nullable fields add 0 when null instead of throwing.
        result = 31 * result + (views?.hashCode() ?: 0)
        result = 31 * result + (hrefType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The list is labelled "view", its JSON key, while the other labels use property names.
        return "PopUp(id=$id, frequency=$frequency, status=$status, createdTime=$createdTime, startTime=$startTime, endTime=$endTime, title=$title, content=$content, leftButton=$leftButton, rightButton=$rightButton, type=$type, href=$href, packageName=$packageName, switch=$switch, popUpType=$popUpType, image=$image, name=$name, note=$note, showType=$showType, view=$views, hrefType=$hrefType)"
    }
}
