/*
 * Wraps android.text.Html.fromHtml behind methods Java can call statically. fromHtml and
 * fromHtmlWithHandlers both delegate to fromHtmlWithOptions with flags 0. fromHtmlWithOptions
 * builds a TagSoup Parser and sets the shared HTMLSchema on it, turning SAX property errors into
 * RuntimeException. It then returns the Spanned from Html.fromHtml for the given source, flags,
 * image getter and tag handler.
 */
package app.text

import android.text.Html
import android.text.Spanned
import org.ccil.cowan.tagsoup.HTMLSchema
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException

object HtmlCompat2 {

    /**
     * JvmStatic lets Java callers write HtmlCompat2.fromHtml(...) without going through INSTANCE.
     */
    @JvmStatic
    fun fromHtml(source: String?): Spanned {
        return fromHtmlWithOptions(source, 0, null, null)
    }

    // Lazily created schema shared by all parsers
    private object XmlReaderHolder {
        /**
         * The holder object is initialized on first access, so one HTMLSchema is created during
         * the first fromHtmlWithOptions call and reused by every later parser.
         */
        val xmlReader: HTMLSchema = HTMLSchema()
    }

    @JvmStatic
    fun fromHtmlWithOptions(
        source: String?,
        flags: Int,
        imageGetter: Html.ImageGetter?,
        tagHandler: Html.TagHandler?
    ): Spanned {
        val parser = Parser()
        try {
            parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", XmlReaderHolder.xmlReader)
        } catch (e: SAXNotRecognizedException) {
            throw RuntimeException(e)
        } catch (e: SAXNotSupportedException) {
            throw RuntimeException(e)
        }

        // Flags 0 is Html.FROM_HTML_MODE_LEGACY.
        val converter = Html.fromHtml(source, flags, imageGetter, tagHandler)

        return converter
    }

    @JvmStatic
    fun fromHtmlWithHandlers(
        source: String?,
        imageGetter: Html.ImageGetter?,
        tagHandler: Html.TagHandler?
    ): Spanned {
        return fromHtmlWithOptions(source, 0, imageGetter, tagHandler)
    }

}
