package app.exception

import throwables.ThrowableHelper

/**
 * Adds suppressed exceptions through [Throwable.addSuppressed] when the Android SDK level is 19 or
 * higher, or when the SDK level cannot be read. Otherwise falls back to [ThrowableHelper].
 */
open class ThrowableSuppressor : ThrowableHelper() {

    private val supportsSuppressed: Boolean by lazy {
        val sdkInt = SdkVersion.SDK_INT
        sdkInt == null || sdkInt >= 19 // Build.VERSION_CODES.KITKAT == 19
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (supportsSuppressed) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {

        val SDK_INT: Int?

        init {
            var result: Int? = null
            try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                val value = sdkIntField[null]
                if (value is Int) {
                    result = value
                }
            } catch (ignored: Throwable) {
                // Not running on Android; the SDK level stays unknown.
            }

            SDK_INT = if (result != null && result > 0) result else null
        }
    }
}
