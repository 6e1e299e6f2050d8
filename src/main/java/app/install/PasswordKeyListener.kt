package app.install

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 * Key listener of the password inputs: accepts letters, digits and the printable ASCII symbols (no
 * spaces), and asks for a text keyboard.
 */
class PasswordKeyListener : NumberKeyListener() {

    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

    override fun getAcceptedChars(): CharArray = CharArray(126 - 33 + 1) { (33 + it).toChar() }
}
