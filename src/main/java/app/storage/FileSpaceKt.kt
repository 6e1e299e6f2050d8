package app.storage

import android.os.StatFs
import java.io.File

/**
 * A file that can't be written reports no free space regardless of size.
 */
fun File.hasFreeSpace(amount: Double, unit: SizeUnit): Boolean =
    canWrite() && getAvailableSpace() >= unit.toBytes(amount)

/**
 * A null expression asks for 0 bytes, so only writability matters.
 */
fun File.hasFreeSpaceFor(expression: String?, defaultUnit: SizeUnit): Boolean =
    hasFreeSpace(expression?.let { SizeUnit.parseSize(expression, defaultUnit) } ?: 0.0, SizeUnit.BYTE)

/**
 * Takes the smaller of the two readings; if the StatFs query throws, it counts as 0 and the result is
 * 0.
 */
fun File.getAvailableSpace(): Long {
    var statFsSpace = try {
        StatFs(absolutePath).run { availableBlocksLong * blockSizeLong }
    } catch (ignore: Throwable) {
        0L
    }
    return minOf(statFsSpace, freeSpace)
}
