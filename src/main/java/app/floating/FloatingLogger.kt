/*
 * Logs through Android's Log under a tag made of "FloatingX-" plus the caller's tag, for example
 * "FloatingX-Menu". Debug messages can also go through Sentry's logcat adapter.
 */
package app.floating

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

/**
 * 日志工具类
 * 支持统一前缀
 */
class FloatingLogger private constructor(private val tag: String) {

    /**
     * 调试级别日志
     */
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun logToSentry(message: String) {
        SentryLogcatAdapter.d(tag, message)
    }

    fun verbose(message: String) {
        Log.v(tag, message)
    }


    companion object {

        private var tagPrefix = "FloatingX"

        /**
         * 获取Logger实例
         */
        fun create(tag: String): FloatingLogger {
            return FloatingLogger(tagPrefix+"-"+tag)
        }
    }
}
