/*
 * Represents a byte string whose bytes stay spread over several arrays, read through the two-part
 * directory instead of being copied. Positional reads, comparisons and writes into a Buffer map a
 * logical position to a segment with SegmentLookup.segmentIndex, then walk forward one segment at
 * a time. Hashing and equality work over the bytes in logical order. Text encodings, hex and
 * lowercasing first copy everything into a flat ByteString.
 */
package okio

import kotlin.math.min
import okio.internal.HashUtil
import okio.internal.SegmentLookup

/**
 * An immutable byte string composed of segments of byte arrays. It is implemented as an array of
 * segments, plus a directory in two halves describing the cumulative length of the segments and
 * the offset to their data in the backing arrays.
 */
class SegmentedByteString(
        /** The byte arrays holding the data. */
        @Transient val segments: Array<ByteArray>,
        /**
         * List with the running-total size of the segments. For example, the first half of the
         * directory for three 10-byte segments is [10, 20, 30]. The first `segments.size` entries
         * are the running total; the remaining entries are the offset in the byte arrays where the
         * segments data starts.
         */
        @Transient val directory: IntArray) : ByteString(ByteString.EMPTY.data) {

    /**
     * The last running total is the total length. This needs at least one segment, since with none
     * the index is -1 and throws.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * Example with directory [10, 20, 30, 5, 0, 3], pos 8 and byteCount 6: segment 0 gives a piece
     * over array indices 13 to 15 (2 bytes), then segment 1 gives indices 0 to 4 (4 bytes). Both
     * pieces share the arrays rather than copying them.
     */
    override fun write(buffer: Buffer, pos: Int, byteCount: Int) {
        val end = pos + byteCount
        var s = SegmentLookup.segmentIndex(this, pos)
        var offset = pos
        while (offset < end) {
            // Logical start of segment s. Segment 0 starts at 0 because the directory stores only
            // end totals.
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val pieceOffset = directory[segments.size + s]
            // Stops at whichever comes first: the end of the requested range or the end of this
            // segment.
            val stepSize = min(end, segmentSize + segmentOffset) - offset
            val piecePos = pieceOffset + (offset - segmentOffset)
            // Shared, non-owning segment pointing into the backing array
            val piece = Segment(segments[s], piecePos, piecePos + stepSize, true, false)

            val head = buffer.head

            // An empty buffer gets the piece as a one-element circular list. Otherwise the piece
            // is pushed after the tail, head.prev, so bytes keep their order.
            if (head == null) {
                piece.prev = piece
                piece.next = piece
                buffer.head = piece
            } else {
                head.prev!!.push(piece)
            }

            offset += stepSize
            s++
        }
        // Size is added once for the whole range after all pieces are linked. No bounds check is
        // made here, so callers must pass a range inside size.
        buffer.size += byteCount.toLong()
    }

    /**
     * Copies all bytes into a flat ByteString, so every member that delegates to it pays for a
     * full copy per call.
     */
    private fun toByteString(): ByteString {
        return ByteString(toByteArray())
    }

    override fun base64(): String {
        return toByteString().base64()
    }

    override fun hash(algorithm: String): ByteString {
        return HashUtil.hash(this, algorithm)
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is ByteString &&
                other.size == size &&
                rangeEquals(0, other, 0, size)
    }

    /**
     * A cached value of 0 means not yet computed, so content whose hash really is 0 is recomputed
     * on each call. The loop applies result = 31 * result + byte, starting from 1, over each
     * segment's bytes in order. This is the same running formula Arrays.hashCode uses on a flat
     * array.
     */
    override fun hashCode(): Int {
        var result = cachedHashCode()
        if (result == 0) {
            result = 1
            var s = 0
            var pos = 0
            while (s < segments.size) {
                val segmentOffset = directory[segments.size + s]
                val nextSegmentOffset = directory[s]
                val segment = segments[s]
                // The range starts at the segment's data start and covers segmentSize bytes, where
                // segmentSize is nextSegmentOffset minus pos.
                for (i in segmentOffset until nextSegmentOffset - pos + segmentOffset) {
                    result = 31 * result + segment[i]
                }
                pos = nextSegmentOffset
                s++
            }
            setCachedHashCode(result)
        }
        return result
    }

    override fun hex(): String {
        return toByteString().hex()
    }

    /**
     * Walks the segments in order, copying segmentSize bytes from each array's data start; pos
     * carries the previous running total.
     */
    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        var s = 0
        var pos = 0
        while (s < segments.size) {
            val segmentOffset = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val segmentSize = nextSegmentOffset - pos
            segment.copyInto(result, resultPos, segmentOffset, segmentOffset + segmentSize)
            resultPos += segmentSize
            pos = nextSegmentOffset
            s++
        }
        return result
    }

    /**
     * Returns a fresh copy, so writes into it never reach the segments.
     */
    override fun internalArray(): ByteArray {
        return toByteArray()
    }

    override fun getByte(pos: Int): Byte {
        // Throws for any pos outside 0 until size, before any lookup.
        BufferUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = SegmentLookup.segmentIndex(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // Example with directory [10, 20, 30, 5, 0, 3] and pos 25: segment 2 starts logically at
        // 20 and its data at index 3, so the byte read is segments[2][8].
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Out-of-range requests return false rather than throwing. The bounds of other are checked
        // by its own rangeEquals calls in the loop.
        if (offset < 0 || offset > size - byteCount) return false

        val end = offset + byteCount
        var s = SegmentLookup.segmentIndex(this, offset)
        while (offset < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val stepSize = min(end, segmentOffset + segmentSize) - offset
            // Each step compares one segment's slice against other, so other gets one call per
            // segment crossed.
            if (!other.rangeEquals(otherOffset, segments[s], segmentPos + (offset - segmentOffset),
                            stepSize)) {
                return false
            }
            otherOffset += stepSize
            offset += stepSize
            s++
        }

        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        // Here both sides are bounds-checked up front, because the array is compared directly by
        // BufferUtil.rangeEquals.
        if (offset < 0 || offset > size - byteCount ||
                otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }
        val end = offset + byteCount
        var s = SegmentLookup.segmentIndex(this, offset)
        while (offset < end) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val stepSize = min(end, segmentOffset + segmentSize) - offset
            if (!BufferUtil.rangeEquals(segments[s], segmentPos + (offset - segmentOffset), other,
                    otherOffset, stepSize)) {
                return false
            }
            otherOffset += stepSize
            offset += stepSize
            s++
        }

        return true
    }

    override fun toString(): String {
        return toByteString().toString()
    }

    override fun toAsciiLowercase(): ByteString {
        return toByteString().toAsciiLowercase()
    }
}
