/*
 * Declares a closeable, flushable sink that takes byteCount bytes from a Buffer and exposes its
 * Timeout.
 */
package okio

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface SegmentSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
