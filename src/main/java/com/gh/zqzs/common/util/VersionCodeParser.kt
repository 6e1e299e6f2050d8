/*
 * Turns a three-part dotted version string into one comparable Long, giving each part its own
 * decimal range.
 */
package com.gh.zqzs.common.util

object VersionCodeParser {
    /**
     * @param version 版本号字符串
     *
     * 将版本号转为整数版本号
     *
     * 0.0.1  ---> 1
     *
     * 3.2.9  ---> 3*10^8 + 2*10^4 + 9*10^0
     *
     * @return -1 表示版本号为空或无法解析，0 表示版本号不是三段
     * */
    fun parseVersionCode(version: String?): Long {
        val trimVersion = version?.trim()
        if (trimVersion.isNullOrBlank()) {
            return -1
        }

        val versions = trimVersion.removePrefix("v")
            .removePrefix("V")
            .trim()
            .split(".")

        if (versions.size != 3) {
            return 0
        }

        // For example, v3.2.9 gives 300000000 + 20000 + 9 = 300020009. A part that is not an
        // integer makes toInt throw, and the result is -1.
        return runCatching {
            versions[0].toInt() * 100000000L +
                    versions[1].toInt() * 10000L +
                    versions[2].toInt()
        }.getOrDefault(-1L)
    }

}
