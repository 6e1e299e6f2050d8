/*
 * Lets a TextView treat a ClickableSpan as pressed only while the finger stays on it. A down event
 * records the span under the touch and selects its text as a highlight, and a move onto other text
 * drops it. The final event goes to LinkMovementMethod for the click only if the span is still
 * held. One shared instance keeps the pressed span in a single field for every widget that uses
 * it.
 */
package com.gh.zqzs.common.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickSpanMovementMethod extends LinkMovementMethod {

	private static ClickSpanMovementMethod instance;

	private ClickableSpan pressedSpan;

	public static ClickSpanMovementMethod getInstance() {
		if (instance == null) {
			instance = new ClickSpanMovementMethod();
		}
		return instance;
	}

	/**
	 * Maps the touch to a character offset by removing the total padding and adding the scroll.
	 * For example, a touch at x 50 with 16 px left padding and no scroll reads as layout x 34. The
	 * first span covering that offset wins, or null if none covers it.
	 */
	private ClickableSpan findClickableSpan(TextView textView, Spannable buffer, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		x -= textView.getTotalPaddingLeft();
		y -= textView.getTotalPaddingTop();

		x += textView.getScrollX();
		y += textView.getScrollY();

		Layout layout = textView.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
		ClickableSpan touchedSpan = null;
		if (link.length > 0) {
			touchedSpan = link[0];
		}
		return touchedSpan;
	}

	public boolean hasPressedSpan() {
		return pressedSpan != null;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressedSpan = findClickableSpan(widget, buffer, event);
			if (pressedSpan != null) {
				Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			ClickableSpan touchedSpan = findClickableSpan(widget, buffer, event);
			if (pressedSpan != null && touchedSpan != pressedSpan) {
				pressedSpan = null;
				Selection.removeSelection(buffer);
			}
		} else {
			// Up and cancel events land here, and the base class performs the click on up. The
			// result then turns false because the press has been cleared.
			if (pressedSpan != null) {
				super.onTouchEvent(widget, buffer, event);
			}
			pressedSpan = null;
			Selection.removeSelection(buffer);
		}
		return pressedSpan != null;
	}
}
