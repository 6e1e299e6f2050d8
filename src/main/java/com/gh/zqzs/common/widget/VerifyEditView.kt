/*
 * Builds a verification-code input from the EditText children of R.id.verify_edit_container, one
 * character per box. Typing moves focus forward and spills extra pasted characters into later
 * boxes. When the last box gets text, the joined code is passed to inputConfirmAction. Pressing
 * delete in an empty box clears and focuses the previous box. showError gives every box the error
 * background, then 300 ms later clears all boxes and refocuses the first. editTexts keeps the box
 * order that the next and previous lookups rely on.
 */
package com.gh.zqzs.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.addTextChangedAction

import com.gh.zqzs.common.util.KeyboardUtils

@SuppressLint("ClickableViewAccessibility")
class VerifyEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val editTexts = mutableListOf<EditText>()
    private var inputConfirmAction: ((String) -> Unit)? = null

    init {
        val editContainer = LayoutInflater.from(context).inflate(R.layout.view_verify_edit, this).findViewById<ViewGroup>(R.id.verify_edit_container)
        (0 until editContainer.childCount).forEach {
            when (val targetView = editContainer.getChildAt(it)) {
                is EditText -> {
                    // Only the first box is enabled here. The other boxes keep whatever enabled
                    // state the layout gives them.
                    if (it == 0) targetView.isEnabled = true
                    editTexts.add(it, targetView)
                }
            }
        }
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedAction { text, _, _, _ ->
                if (!text.isNullOrEmpty()) {
                    // 多于一个字符时，其余字符交给下一个输入框
                    if (text.length > 1) {
                        editText.setText(text[0].toString())
                    }
                    // Example: pasting "1234" into box 0 keeps "1", focuses box 1 and sets it to
                    // "234". Box 1's listener repeats the split, so the digits spread one per box.
                    val nextEditText = nextEditText(index)
                    if (nextEditText != null) {
                        nextEditText.requestFocus()
                        if (text.length > 1) {
                            nextEditText.setText(text.subSequence(1, text.length))
                        }
                    } else {
                        // Runs whenever the last box receives text. The code is the concatenation
                        // of all boxes at that moment.
                        inputConfirmAction?.invoke(inputVerifyCode)
                    }
                }
            }
            editText.setOnFocusChangeListener { view, hasFocus ->
                onEditFocusChanged(editText, view, hasFocus)
            }
            editText.setOnKeyListener { view, keyCode, event ->
                onKeyDelete(editText, this, index, view, keyCode, event)
            }
            editText.setOnTouchListener { view, event ->
                onTouchHideKeyboard(this, context, view, event)
            }
        }
    }

    /**
     * Returning true consumes every touch, so a tap neither moves the cursor nor focuses another
     * box. On press, it only reopens the keyboard for the box that already has focus.
     */
    private fun onTouchHideKeyboard(verifyEditView: VerifyEditView, context: Context, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            verifyEditView.editTexts.forEach {
                if (it.hasFocus()) KeyboardUtils.showKeyboard(context, it)
            }
        }
        return true
    }

    /**
     * A box that loses focus keeps the focused background if it holds a character. Only empty
     * boxes switch back to the unfocused background.
     */
    private fun onEditFocusChanged(editText: EditText, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            editText.setBackgroundResource(R.drawable.verify_edit_focused)
        } else {
            val text = editText.text
            if (text.isNullOrEmpty()) {
                editText.setBackgroundResource(R.drawable.verify_edit_unfocused)
            }
        }
    }

    /**
     * Handles only a DEL key-down in an empty box that has a previous box: it enables, clears and
     * focuses that box and consumes the event. Otherwise it returns false, so normal deletion
     * proceeds. Example: with "1" and "2" in boxes 0 and 1 and box 2 empty, backspace in box 2
     * clears box 1.
     */
    private fun onKeyDelete(editText: EditText, verifyEditView: VerifyEditView, index: Int, view: View, keyCode: Int, event: KeyEvent): Boolean {
        val text = editText.text
        var result = false
        if (text.isEmpty()) {
            val previousEditText = verifyEditView.previousEditText(index)
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && previousEditText != null) {
                previousEditText.isEnabled = true
                previousEditText.setText("")
                previousEditText.requestFocus()
                result = true
            }
        }
        return result
    }

    fun setInputConfirmAction(action: (String) -> Unit) {
        inputConfirmAction = action
    }

    fun showError() {
        editTexts.forEach {
            it.setBackgroundResource(R.drawable.verify_edit_error)
        }
        // The reset runs 300 ms later on the main thread, so the error background stays visible
        // briefly.
        App.instance.sessionStore.mainThread().executeDelayed({
            this.resetEditTexts(this)
        }, 300)
    }

    private val inputVerifyCode: String
        get() = StringBuilder().run {
            editTexts.forEach {
                append(it.text.toString())
            }
            toString()
        }

    private fun nextEditText(index: Int): EditText? {
        // Returns null past the last box, which is the case that fires the confirm action.
        return if (editTexts.size > index + 1) {
            editTexts[index + 1]
        } else null
    }

    private fun previousEditText(index: Int): EditText? {
        // Returns null for the first box, so delete there has no earlier box to move to.
        return if (index - 1 >= 0) {
            editTexts[index - 1]
        } else null
    }

    private fun resetEditTexts(verifyEditView: VerifyEditView) {
        for (index in 0 until verifyEditView.editTexts.size) {
            val editText = verifyEditView.editTexts[index]
            // setText("") fires the text listener, but empty text is ignored there, so clearing
            // causes no focus jumps and no confirmation.
            editText.setText("")
            editText.setBackgroundResource(R.drawable.verify_edit_unfocused)
            if (index == 0) {
                editText.isEnabled = true
                // Focus and the keyboard return to the first box, so input restarts from the
                // beginning.
                editText.requestFocus()
                KeyboardUtils.showKeyboard(verifyEditView.context, editText)
            }
        }
    }

}
