package app.download2

/**
 * Told each state the download button switches to; the default does nothing.
 */
open class ButtonStateListener {

    open fun onStateChanged(state: ButtonState) {
    }
}
