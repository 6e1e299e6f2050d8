/*
 * Pairs a version string with a channel read from the encrypt_channel key; only the version can
 * change after construction, through setVersion.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

data class ZqzsInfo(private var version: String = "",
                    @SerializedName("encrypt_channel") private val channel: String = "") {

    fun getChannel(): String {
        return channel
    }

    fun getVersion(): String {
        return version
    }

    fun setVersion(version: String) {
        this.version = version
    }

}
