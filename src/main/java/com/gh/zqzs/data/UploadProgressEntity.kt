package com.gh.zqzs.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Progress of a file upload, posted on the bus for each chunk written: the bytes sent so far
 * (progress) of total. An image upload also carries the views of the picture being uploaded, so
 * the screen can update that picture's label.
 */
class UploadProgressEntity @JvmOverloads constructor(
        val progress: Long,
        val total: Long,
        val progressTv: TextView? = null,
        val removeIv: ImageView? = null,
        val view: View? = null
) {
    val bytesWritten: Long
        get() = progress

    val totalBytes: Long
        get() = total
}
