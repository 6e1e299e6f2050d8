/*
 * Text view that reports double taps to a listener while keeping normal text view touch handling.
 * Each touch event is fed to a GestureDetector whose listener claims every down, so the detector
 * keeps receiving the gesture, and on a double tap asks the registered DoubleTapListener.
 */
package com.fenvifen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class DoubleTapTextView extends AppCompatTextView{


    public DoubleTapTextView(Context context) {
        super(context);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Field initialisers run after super() in each constructor, so getContext() is already set
     * here.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new DoubleTapGestureListener());

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed before super so it sees every event; the event counts as handled if
        // either consumed it.
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    private class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTapListener != null) {
                return doubleTapListener.onDoubleTap2();
            }
            // With no listener set the double tap is left unconsumed.
            return false;
        }
    }

    private DoubleTapListener doubleTapListener;

    /**
     * 双击事件
     */
    public interface DoubleTapListener {
         /**
          * Its return value becomes the result of the detector's onDoubleTap.
          */
         boolean onDoubleTap2();
    };

    /**
     * 设置双击事件
     */
    public void setOnDoubleTapListener(DoubleTapListener listener) {
        doubleTapListener = listener;
    }

}
