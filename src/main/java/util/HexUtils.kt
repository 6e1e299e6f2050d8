package util

/**
 * Hex text of bytes, two upper-case digits per byte.
 */
object HexUtils {

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        bytes.forEach { sb.append(String.format("%02X", it.toInt() and 0xFF)) }
        return sb.toString()
    }
}
