/*
 * Wraps a text fragment in HTML-like markup built from a style that is fixed at construction.
 * wrapText writes an opening tag before the text for each attribute that is set. It then writes
 * the matching closing tags after the text in reverse order, so the tags nest. The companion turns
 * the color int into a #AARRGGBB string for the font tag.
 */
package app.html

import android.graphics.Color

data class HtmlTextStyle (
        private var color: Int? = null,
        private var isItalic: Boolean = false,
        private var isUnderLine: Boolean = false,
        private var isStrikethrough: Boolean = false,
        private var isBold: Boolean = false,
        private var href: String? = null,
        private var fontSize: Int? = null
) {
    /**
     * Opening order is font, size, link, i, u, s, b, and closing order mirrors it. For example,
     * color plus bold gives <font color="#..."><b>text</b></font>.
     */
    fun wrapText(text: String): String {
        val sb = StringBuilder()
        color?.let {
            sb.append("<font color=\"")
            sb.append(HtmlColor.toHexColor(it))
            sb.append("\">")
        }

        fontSize?.let {
            // The size sits in the tag name itself, so 14 gives <FontSize-14px> and its closing
            // tag is </FontSize-14px>.
            sb.append("<FontSize-${it}px>")
        }

        // A null or empty href adds no link tags at all.
        if (!href.isNullOrEmpty()) {
            sb.append("<a href=\"")
            sb.append(href)
            sb.append("\">")
        }

        if (isItalic) {
            sb.append("<i>")
        }
        if (isUnderLine) {
            sb.append("<u>")
        }
        if (isStrikethrough) {
            sb.append("<s>")
        }
        if (isBold) {
            sb.append("<b>")
        }
        sb.append(text)
        if (isBold) {
            sb.append("</b>")
        }
        if (isStrikethrough) {
            sb.append("</s>")
        }
        if (isUnderLine) {
            sb.append("</u>")
        }
        if (isItalic) {
            sb.append("</i>")
        }

        if (!href.isNullOrEmpty()) {
            sb.append("</a>")
        }

        fontSize?.let {
            sb.append("</FontSize-${it}px>")
        }

        if (color != null) {
            sb.append("</font>")
        }
        return sb.toString()
    }

    companion object HtmlColor {
        // 转为 #AARRGGBB 形式
        private fun toHexColor(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            // Alpha comes first, so opaque red 0xFFFF0000 gives "#ffff0000" in lowercase hex.
            return "#" + toHexByte(Color.alpha(color)) + toHexByte(red) + toHexByte(green) + toHexByte(blue)
        }

        /**
         * Each channel is 0..255, so it has at most two hex digits. One digit is zero-padded: 10
         * gives "a", which becomes "0a".
         */
        private fun toHexByte(value: Int): String {
            val hex = value.toString(16)
            return if (hex.length == 1) "0$hex" else hex
        }
    }

}
