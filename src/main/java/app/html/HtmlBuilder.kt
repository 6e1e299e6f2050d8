package app.html

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.MovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.span.CenteredImageSpan
import app.span.ClickableHtmlSpan
import app.span.UrlHtmlSpan
import html.tags.FontSizeTag
import html.tags.HtmlTagHandler
import html.tags.LabelTag
import app.text.HtmlCompat2
import com.gh.zqzs.App
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor is private. The companion's create() and getInstance() both return a new builder
 * on every call.
 */
class HtmlBuilder private constructor() {

    /**
     * Set by the first clickable text, and reset only by clear(). It decides whether applyTo
     * installs the movement method.
     */
    private var hasLabel = false

    private val builderLazy = lazy { StringBuilder() }

    private val imageGetterLazy = lazy { HtmlImageGetter() }

    /**
     * Built once per builder and reused by every later build() call.
     */
    private val parserLazy = lazy {
        HtmlTagHandler()
            .addTag(FontSizeTag())
            .addTag(LabelTag(this))
    }

    /**
     * Source of label ids. clear() does not reset it, so ids keep growing when a builder is
     * reused.
     */
    private val labelCounterLazy = lazy { AtomicInteger(0) }

    private val clickHandlersLazy = lazy {
        mutableMapOf<String, (view: View, url: String) -> Unit>()
    }

    private var defaultClickHandler: ((view: View, url: String) -> Unit)? = null

    private fun addImageWithParams(resId: Int, params: Array<Pair<String, String>>?): HtmlBuilder {
        builder.append("<img")
        builder.append(" src=\"")
        builder.append("drawable://").append(resId)
        if (params?.isNotEmpty() == true) {
            builder.append("?" + params.joinToString("&") { "${it.first}=${it.second}" })
        }
        builder.append("\"/>")
        return this
    }

    fun addImage(@DrawableRes resId: Int): HtmlBuilder {
        return addImageWithParams(resId, null)
    }

    /**
     * A size is written only when both dimensions are positive. Otherwise the image falls back to
     * its intrinsic size.
     */
    fun addSizedImage(@DrawableRes resId: Int, width: Int, height: Int): HtmlBuilder {
        addImageWithParams(
            resId, if ((width > 0 && height > 0)) {
                arrayOf("width" to "$width", "height" to "$height")
            } else {
                null
            }
        )
        return this
    }


    /**
     * These delegates read the lazy holders declared above. The holders must come earlier in
     * declaration order, or they would still be null when the delegates are initialized.
     */
    private val labelCounter by labelCounterLazy

    private val builder by builderLazy

    private val parser by parserLazy

    private val imageGetter
        get() = imageGetterLazy.value

    /**
     * Raw markup is appended unescaped, unlike addText.
     */
    fun appendHtml(html: String): HtmlBuilder {
        builder.append(html)
        return this
    }

    fun addSpace(): HtmlBuilder {
        appendHtml("&nbsp;")
        return this
    }

    /**
     * Looks up the string through the application context, then behaves exactly like addText.
     */
    fun addTextRes(@StringRes strRes: Int, style: HtmlTextStyle? = null, onClick: ((view: View, url: String) -> Unit)? = null): HtmlBuilder {
        addText(App.app.getString(strRes), style, onClick)
        return this
    }

    fun addText(
        text: String,
        style: HtmlTextStyle? = null,
        onClick: ((view: View, url: String) -> Unit)? = null
    ): HtmlBuilder {
        // Escaping first makes characters such as < and & show literally. The style wrapper then
        // goes around the escaped text.
        var result = TextUtils.htmlEncode(text)
        result = style?.wrapText(result) ?: result

        if (onClick != null) {
            this.hasLabel = true
            // Example: the first clickable text gets id 0. It is written as
            // <Label-0>text</Label-0>, and its callback is stored under "0".
            val labelId = labelCounter.getAndIncrement().toString()
            clickHandlers[labelId] = onClick
            builder.append("<Label-$labelId>$result</Label-$labelId>")
        } else {
            builder.append(result)
        }
        return this
    }

    fun build(): Spanned {
        val root = "<div></div>$builder"

        val result = HtmlCompat2.fromHtmlWithHandlers(
            root,
            imageGetter,
            parser
        )

        // Swap the parsed image and link spans for the app's own span types
        if (result is SpannableStringBuilder) {
            val sb: SpannableStringBuilder = result

            // Each image span is replaced by a CenteredImageSpan over the same range, using the
            // same drawable.
            result.getSpans(0, result.length, ImageSpan::class.java)
                .forEach { imageSpan ->
                    val start = result.getSpanStart(imageSpan)
                    val end = result.getSpanEnd(imageSpan)

                    val drawable = imageSpan.drawable

                    sb.setSpan(
                        CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    sb.removeSpan(imageSpan)
                }

            // Snapshot taken before the URL spans are replaced. The filter below compares its
            // ranges against each link.
            val clickableHtmlSpans =
                result.getSpans(0, result.length, ClickableHtmlSpan::class.java)

            result.getSpans(0, result.length, URLSpan::class.java).forEach { urlSpan ->
                val start = result.getSpanStart(urlSpan)
                val end = result.getSpanEnd(urlSpan)
                val url = urlSpan.url

                sb.setSpan(
                    UrlHtmlSpan(this, url),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                sb.removeSpan(urlSpan)

                // A link takes over any clickable span lying inside it
                clickableHtmlSpans.asSequence().filter {
                    // Containment test: a clickable span from 5 to 8 inside a link from 2 to 10 is
                    // removed, while one from 8 to 12 is kept.
                    result.getSpanStart(it) >= start && result.getSpanEnd(it) <= end
                }.forEach {
                    sb.removeSpan(it)
                }
            }

            defaultClickHandler = null
        }

        // A result that is not a SpannableStringBuilder is returned as parsed, with no span
        // replacement.
        return result
    }

    /**
     * Clears the markup, the label flag and the handlers so the builder can be reused. The label
     * counter, the parser and the image getter are kept.
     */
    fun clear(): HtmlBuilder {
        this.hasLabel = false
        this.defaultClickHandler = null
        clickHandlers.clear()
        builder.delete(0, builder.length)
        return this
    }

    /**
     * JvmName renames the getter so it does not clash on the JVM with the getClickHandlers()
     * function below.
     */
    @get:JvmName("clickHandlerMap") private val clickHandlers by clickHandlersLazy

    val defaultClick: ((view: View, url: String) -> Unit)?
        get() = defaultClickHandler


    /**
     * Returns the live mutable map, so callers see, and can change, the registered callbacks.
     */
    fun getClickHandlers() = clickHandlers

    /**
     * When no labels exist, the view keeps whatever movement method it already had.
     */
    fun applyTo(textView: TextView) {
        if (hasLabel) {
            textView.movementMethod = HtmlBuilder.getMovementMethod()
        }
        textView.text = build()
    }

    companion object {

        /**
         * One ClickableMovementMethod with no fields, shared by every builder.
         */
        private val instance =
            lazy { ClickableMovementMethod() }

        fun create(): HtmlBuilder {
            return HtmlBuilder()
        }

        fun getInstance(): HtmlBuilder = create()

        fun getMovementMethod(): MovementMethod {
            return instance.value
        }
    }
}
