/*
 * Stream helpers: one closes a stream and swallows any error, and another copies an input stream
 * fully into a file. StreamUtils exposes both as static methods for Java callers.
 */
package app.io

import java.io.Closeable
import java.io.File
import java.io.InputStream

/**
 * 安静的关闭流
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: Throwable) {
            // Ignored.
        }
    }
}

/**
 * Returns the number of bytes copied. The file stream is closed by use even if copying throws, but
 * the input stream is left open for the caller to close.
 */
fun InputStream.copyToFile(outputFile: File): Long {
    return outputFile.outputStream().use {
        val length = copyTo(it)
        it.flush()
        length
    }
}

/** The stream helpers under the object name their callers use. */
object StreamUtils {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) = app.io.closeQuietly(closeable)

    @JvmStatic
    fun copyToFile(input: InputStream, outputFile: File): Long = input.copyToFile(outputFile)
}
