/*
 * Movement method that makes ClickableSpans in a TextView respond to touch. On touch down, the
 * first span under the finger is selected as a highlight. On touch up, that span is clicked and
 * the selection is cleared. Other touches go to the base class.
 */
package app.html

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableMovementMethod : BaseMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Converts view coordinates into layout coordinates: subtract the padding, then
                // add the scroll offset, so a touch on scrolled text maps to the right line and
                // offset.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                // A zero-length range returns every span covering the offset. When several
                // overlap, only the first is used.
                val links = buffer.getSpans(off, off, ClickableSpan::class.java)

                if (links.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget)
                        Selection.removeSelection(buffer)
                    } else {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0])
                        )
                    }
                    // Consuming the event keeps the base class from also handling a touch on a
                    // link.
                    return true
                } else {
                    // A touch outside any link clears an earlier highlight before the event falls
                    // through.
                    Selection.removeSelection(buffer)
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
