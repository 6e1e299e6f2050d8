/*
 * Allows only the ASCII digits 0 to 9 to be typed and reports a number input type to the keyboard.
 */
package input

import android.text.InputType
import android.text.method.NumberKeyListener

class DigitsKeyListener : NumberKeyListener() {

    override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER

    override fun getAcceptedChars(): CharArray = "0123456789".toCharArray()
}
