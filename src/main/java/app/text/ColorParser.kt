/*
 * Turns color text into packed ARGB ints. parseNamedColor first looks the text up in a fixed name
 * table and otherwise falls back to parseColor. parseColor handles #hex, 0x hex, leading-zero
 * octal, rgb() and rgba(), and signed decimal, in that order. Any text not returned by an earlier
 * branch ends in an Int parse of what follows the prefix.
 */
package app.text

import android.graphics.Color
import android.util.Log
import com.gh.zqzs.common.util.LogUtils
import java.util.Locale

object ColorParser {
    /**
     * Keys are lowercase because parseNamedColor lowercases its input with Locale.ROOT. Several
     * names share a value, such as aqua and cyan, or grey and gray.
     */
    private val COLOR_NAMES: MutableMap<String, Int> = linkedMapOf(
        "black" to 0xFF000000.toInt(),
        "darkgray" to 0xFF444444.toInt(),
        "gray" to 0xFF888888.toInt(),
        "lightgray" to 0xFFCCCCCC.toInt(),
        "white" to 0xFFFFFFFF.toInt(),
        "red" to 0xFFFF0000.toInt(),
        "green" to 0xFF00FF00.toInt(),
        "blue" to 0xFF0000FF.toInt(),
        "yellow" to 0xFFFFFF00.toInt(),
        "cyan" to 0xFF00FFFF.toInt(),
        "magenta" to 0xFFFF00FF.toInt(),
        "aqua" to 0xFF00FFFF.toInt(),
        "fuchsia" to 0xFFFF00FF.toInt(),
        "darkgrey" to 0xFF444444.toInt(),
        "grey" to 0xFF888888.toInt(),
        "lightgrey" to 0xFFCCCCCC.toInt(),
        "lime" to 0xFF00FF00.toInt(),
        "maroon" to 0xFF800000.toInt(),
        "navy" to 0xFF000080.toInt(),
        "olive" to 0xFF808000.toInt(),
        "purple" to 0xFF800080.toInt(),
        "silver" to 0xFFC0C0C0.toInt(),
        "teal" to 0xFF008080.toInt()
    )

    // Accepts #hex, 0x/octal/decimal numbers and rgb()/rgba() notation
    fun parseColor(sequence: CharSequence?, default: Int): Int {
        // Only null returns the default. Empty or blank text throws instead.
        sequence ?: return default
        val cs = sequence.toString().trim()
        if (cs.isEmpty()) throw NumberFormatException("Empty color string")
        val length = cs.length
        var negative = 1
        var pos = 0
        if (cs[0] == '-') {
            pos++
            negative = -1
        }
        var radix = 10
        // A lone "0" returns 0. "0x1F" switches to radix 16 at index 2 and gives 31, while "017"
        // is read as octal from index 1 and gives 15.
        if (cs[pos] == '0') {
            if (pos == length - 1) {
                return 0
            }
            val char = cs[pos + 1]
            if (char == 'x' || char == 'X') {
                radix = 16
                pos += 2
            } else {
                radix = 8
                pos += 1
            }
        } else if (cs[pos] == '#') {
            radix = 16
            pos += 1
            // Six or eight characters after '#' go to Color.parseColor. Other lengths, or a
            // parseColor failure, fall through to hex parsing; for example, "#FFF" becomes 0xFFF,
            // which is 4095.
            try {
                val token = cs.substring(1).trim()
                if (token.length == 8 || token.length == 6) {
                    return Color.parseColor(cs)
                }
            } catch (e: Throwable) {
                // fall back to numeric parsing below
            }
        } else if (cs.startsWith("rgb", true) && cs.endsWith(")")) {
            // "rgba" must be removed before "rgb", or "rgba(" would leave "a(" in front of the
            // first channel.
            val rgb = cs.trim()
                .lowercase(Locale.getDefault())
                .removePrefix("rgba")
                .removePrefix("rgb")
                .trim()
                .removePrefix("(")
                .removeSuffix(")")
                .trim()
                .split(",")
            if (rgb.size == 3) {
                try {
                    val r = rgb[0].trim().toIntOrNull()
                    val g = rgb[1].trim().toIntOrNull()
                    val b = rgb[2].trim().toIntOrNull()
                    if (r != null && g != null && b != null) {
                        // Packs the channels as opaque 0xFFRRGGBB; for example, rgb(255,0,0)
                        // gives 0xFFFF0000.
                        return (0xFF shl 24) or (r shl 16) or (g shl 8) or b
                    }
                } catch (e: Throwable) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            } else if (rgb.size == 4) {
                try {
                    val r = rgb[0].trim().toIntOrNull()
                    val g = rgb[1].trim().toIntOrNull()
                    val b = rgb[2].trim().toIntOrNull()
                    val a = rgb[3].trim().toDoubleOrNull()
                    if (r != null && g != null && b != null && a != null) {
                        // Alpha is a fraction scaled to 0..255 and truncated; for example,
                        // rgba(255,0,0,0.5) gives alpha 127 and packs to 0x7FFF0000.
                        val alpha = (255 * a).toInt()
                        return (alpha shl 24) or (r shl 16) or (g shl 8) or b
                    }
                } catch (e: Throwable) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        // An rgb or rgba string that did not return above still has pos 0, so its letters make
        // toInt throw NumberFormatException.
        return cs.substring(pos).toInt(radix) * negative
    }

    /**
     * Returns -1 when the name is unknown and parseColor throws NumberFormatException. Other
     * exception types from parseColor pass through to the caller.
     */
    fun parseNamedColor(color: String): Int {
        return COLOR_NAMES[color.lowercase(Locale.ROOT)]
            ?: try {
                parseColor(color, -1)
            } catch (e: NumberFormatException) {
                -1
            }
    }
}
