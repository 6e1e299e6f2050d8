package app.html

import android.graphics.drawable.Drawable
import android.text.Html
import androidx.core.content.ContextCompat
import com.gh.zqzs.App
import kotlin.math.min

class HtmlImageGetter : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        if (source.isNullOrBlank()) return null
        var result: Drawable? = null
        // Sources look like "drawable://<resId>?width=..&height=..&maxSize=.."
        if (source.startsWith("drawable://")) {
            val rawId = source.removePrefix("drawable://")
            val dot = rawId.indexOf("?")

            // Example: "12?width=30" gives dot 2 and id 12. A '?' at index 0 leaves dot at 0, so
            // the whole string is parsed, fails, and gives 0.
            val resId = (if (dot > 0) {
                rawId.substring(0, dot)
            } else {
                rawId
            }).toIntOrNull() ?: 0
            // Ids of 0, which also results from a parse failure, and -1 are rejected, leaving the
            // result null.
            if (resId != 0 && resId != -1) {

                result = ContextCompat.getDrawable(App.app, resId)
                val rawParams = if (dot > 0) {
                    rawId.substring(dot + 1)
                } else {
                    ""
                }
                val params = if (rawParams.isNotEmpty()) {
                    // Pieces without exactly one '=' are dropped, and non-numeric values become
                    // -1, which counts as unset. Example: "width=40&foo&height=x" gives width 40
                    // and height -1.
                    rawParams.split("&").map { param ->
                        val p = param.split("=")
                        p
                    }.filter {
                        it.size == 2
                    }.associate {
                        it[0] to (it[1].toIntOrNull() ?: -1)
                    }
                } else {
                    emptyMap()
                }

                val width = params.get("width") ?: -1
                val height = params.get("height") ?: -1

                val maxSize = params.get("maxSize") ?: -1

                // maxSize takes precedence over width and height. Example: maxSize 48 on a 64x32
                // drawable gives bounds of 48x32.
                if (maxSize > 0) {
                    result?.setBounds(
                        0,
                        0,
                        min(maxSize, result.intrinsicWidth),
                        min(maxSize, result.intrinsicHeight)
                    )
                } else {
                    result?.setBounds(
                        0,
                        0,
                        if (width <= 0) result.intrinsicWidth else width,
                        if (height <= 0) result.intrinsicHeight else height
                    )
                }
            }
        }
        return result
    }

    companion object
}
