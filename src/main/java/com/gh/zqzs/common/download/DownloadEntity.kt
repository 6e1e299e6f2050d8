/*
 * Holds one download's record: its source and destination, byte counts, progress, status, display
 * data and a string map `meta` for extra keyed values. The computed properties read and write
 * `meta` under the companion's keys, and when an entry is missing they fall back to an empty
 * string, to `id` or to `displayName`. Parcel support works in two halves: `writeToParcel` writes
 * every field in a fixed order, and `DownloadEntityCreator` reads them back in that same order, so
 * the two must always be changed together.
 */
package com.gh.zqzs.common.download

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.download2.DownloadStatus

@Keep
data class DownloadEntity(
        var id: String,
        var url: String = "",
        var etag: String = "",
        var dirPath: String = "",
        var fileName: String = "",
        var displayName: String = "",
        var packageName: String = "",
        var downloadedBytes: Long = 0,
        var totalBytes: Long = 0,
        var progress: Float = 0f,
        var status: DownloadStatus = DownloadStatus.UNKNOWN,
        var lastModifiedTime: Long = 0,
        var speed: Float = 0f,
        var version: String = "",
        var icon: String = "",
        var cornerMark: String = "",
        var originalIcon: String = "",
        var pageName: String = "",
        var update: Boolean = false,
        var isAutoDownload: Boolean = false,
        var meta: HashMap<String, String> = HashMap()
) : Parcelable {

    companion object {
        const val DIVIDEND_TYPE_KEY = "dividend_type_key"
        /**
         * Private key, read only through `downloadNetworkStatus`, and nothing in this class writes
         * it.
         */
        private const val DOWNLOAD_NETWORK_STATUS_KEY = "download_network_status_key"
        const val KEY_DOWNLOAD_RANDOM_UNIQUE_ID = "download_random_unique_id"
        /**
         * Private key, written only through `setRedirectedUrl` and read through `redirectedUrl`.
         */
        private const val KEY_DOWNLOAD_REDIRECTED_URL = "download_redirected_url"
        const val KEY_DOWNLOAD_GAME_ID = "download_game_id"
        const val KEY_DOWNLOAD_GAME_SHOW_NAME = "download_game_show_name"
        const val KEY_DOWNLOAD_GAME_VERSION_SUFFIX = "download_game_version_suffix"

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadEntity> = DownloadEntityCreator()
    }

    val dividendType: String
        get() {
            return meta[DIVIDEND_TYPE_KEY]?:""
        }

    val downloadNetworkStatus: String
        get() {
            return meta[DOWNLOAD_NETWORK_STATUS_KEY]?:""
        }

    var randomUniqueId: String
        get() {
            return meta[KEY_DOWNLOAD_RANDOM_UNIQUE_ID]?:""
        }
        set(value) {
            meta[KEY_DOWNLOAD_RANDOM_UNIQUE_ID] = value
        }

    /**
     * Returns null when no redirect is stored, unlike the other getters, which return an empty
     * string.
     */
    val redirectedUrl: String?
        get() {
            return meta[KEY_DOWNLOAD_REDIRECTED_URL]
        }

    fun setRedirectedUrl(redirectedUrl: String) {
        meta[KEY_DOWNLOAD_REDIRECTED_URL] = redirectedUrl
    }

    val gameId: String
        get() {
            // 如果原始不存在 gameId 就默认就用 id
            val originGameId = meta[KEY_DOWNLOAD_GAME_ID] ?: ""
            // `isBlank` treats a whitespace-only value as missing, so a stored game id of " "
            // makes this return `id`.
            return if (originGameId.isBlank()) {
                this.id
            } else {
                originGameId
            }
        }

    val gameShowName: String
        get() {
            // 如果原始不存在 gameShowName 就默认就用 name
            val originalGameShowName = meta[KEY_DOWNLOAD_GAME_SHOW_NAME] ?: ""
            // Same fallback rule as `gameId`: a missing or blank show name yields `displayName`.
            return if (originalGameShowName.isBlank()) {
                this.displayName
            } else {
                originalGameShowName
            }
        }

    val gameVersionSuffix: String
        get() {
            return meta[KEY_DOWNLOAD_GAME_VERSION_SUFFIX] ?: ""
        }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(etag)
        dest.writeString(dirPath)
        dest.writeString(fileName)
        dest.writeString(displayName)
        dest.writeString(packageName)
        dest.writeLong(downloadedBytes)
        dest.writeLong(totalBytes)
        dest.writeFloat(progress)
        // Status is written by its enum name and read back with `valueOf`, so renaming a
        // `DownloadStatus` constant stops older parcels from being read.
        dest.writeString(status.name)
        dest.writeLong(lastModifiedTime)
        dest.writeFloat(speed)
        dest.writeString(version)
        dest.writeString(icon)
        dest.writeString(cornerMark)
        dest.writeString(originalIcon)
        dest.writeString(pageName)
        // Booleans are written as 1 or 0, and the reader counts any nonzero value as true.
        dest.writeInt(if (update) 1 else 0)
        dest.writeInt(if (isAutoDownload) 1 else 0)
        // The count goes first so the reader knows how many pairs follow; each pair is then
        // written as key and value.
        dest.writeInt(meta.size)
        meta.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    class DownloadEntityCreator : Parcelable.Creator<DownloadEntity> {
        /**
         * Arguments are read in constructor order, which matches the write order exactly;
         * inserting a field in only one of the two places shifts every later read.
         */
        override fun createFromParcel(source: Parcel): DownloadEntity = DownloadEntity(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readLong(),
                source.readFloat(),
                DownloadStatus.valueOf(source.readString()),
                source.readLong(),
                source.readFloat(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt().let { size ->
                    HashMap<String, String>(size).apply {
                        // Reads exactly `size` pairs; for an empty map, size 0 skips the loop and
                        // yields an empty HashMap.
                        for (i in 0 until size) {
                            put(source.readString(), source.readString())
                        }
                    }
                }
        )

        /**
         * Required by `Parcelable.Creator`, and returns an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<DownloadEntity?> = arrayOfNulls(size)
    }
}
