/*
 * Keeps video playback positions in memory only, keyed by the MD5 of the video URL, so they are
 * lost when the process ends. A URL that has never been saved reads as position 0.
 */
package app.progress

import com.gh.zqzs.common.util.Md5Utils

object VideoProgressStore {

    private val progressMap = mutableMapOf<String, Long>()

    fun getProgress(videoUrl: String): Long {
        return progressMap[Md5Utils.md5OfString(videoUrl)] ?: 0
    }

    fun saveProgress(videoUrl: String, progress: Long) {
        progressMap[Md5Utils.md5OfString(videoUrl)] = progress
    }
}
