/*
 * Drives a custom number keyboard that types digits into a row of EditTexts, one box at a time.
 * The init block sets every box to TYPE_NULL so the system keyboard stays closed, and makes a
 * click on any box slide the KeyboardView in. The shared pinIndex marks the box that takes the
 * next key: a digit key writes into it and advances, while key code -5 clears it or steps back to
 * the previous box. Digit entry is capped at index 3, so at most four boxes are filled.
 */
package com.gh.zqzs.common.util

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.text.InputType
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import com.beieryouxi.zqyxh.R

/** 自定义数字键盘帮助类  */
class NumberKeyboardHelper(private val keyboardView: KeyboardView,
                           // 要输入到的和EditText
                           private val editTexts: Array<EditText>) {

    // 默认提示输入的第一个
    var pinIndex = 0

    // 键盘按键监听
    private val keyListener: KeyboardView.OnKeyboardActionListener = object : KeyboardView.OnKeyboardActionListener {
        override fun onPress(primaryCode: Int) {}
        override fun onRelease(primaryCode: Int) {}
        override fun onText(text: CharSequence) {}
        override fun swipeLeft() {}
        override fun swipeRight() {}
        override fun swipeDown() {}
        override fun swipeUp() {}
        override fun onKey(primaryCode: Int, keyCodes: IntArray) {
            when (primaryCode) {
                // 确定键不做处理
                -3 -> {}
                -5 -> if (editTexts[pinIndex].text.toString().isNotEmpty()) {
                    // A box that is not empty is only cleared; pinIndex moves back on the next
                    // press of the same key.
                    editTexts[pinIndex].text.clear()
                } else {
                    // Disables the current empty box, then re-enables, clears and focuses the
                    // previous one; at index 0 the clamp means box 0 is disabled and re-enabled in
                    // place.
                    editTexts[pinIndex].clearFocus()
                    editTexts[pinIndex].isEnabled = false
                    pinIndex--
                    if (pinIndex < 0) {
                        pinIndex = 0
                    }
                    editTexts[pinIndex].isEnabled = true
                    editTexts[pinIndex].text.clear()
                    editTexts[pinIndex].requestFocus()
                }
                else -> if (pinIndex < 4) {
                    // The key code itself becomes the box text, then pinIndex advances; e.g. at
                    // index 3 the box is filled, pinIndex becomes 4 and is pulled back to 3, so
                    // further digits overwrite the last box.
                    editTexts[pinIndex++].setText(primaryCode.toString())
                    if (pinIndex == 4) {
                        pinIndex = 3
                    }
                }
            }
        }
    }

    // 键盘
    private val numberKeyboard: Keyboard
    // 加载键盘屏幕动画 从底部进入

    private val enterAnimation: Animation

    // 加载键盘屏幕动画 隐藏到底部

    private val exitAnimation: Animation

    init {
        for (text in editTexts) {
            // With TYPE_NULL the system input method does not open, so text arrives only through
            // keyListener.
            text.inputType = InputType.TYPE_NULL
            text.setOnClickListener { showKeyboard() }
        }
        // 创建一个键盘
        numberKeyboard = Keyboard(keyboardView.context, R.xml.cunstomer_number_keyboard)
        // 设置键盘监听
        keyboardView.setOnKeyboardActionListener(keyListener)
        // 设置要显示的键盘
        keyboardView.keyboard = numberKeyboard
        // 设置键盘可用
        keyboardView.isEnabled = true
        // 将键盘预览按钮，显示在顶部 false为不显示在顶部
        keyboardView.isPreviewEnabled = false
        // 加载键盘屏幕动画 从底部进入
        enterAnimation = AnimationUtils.loadAnimation(keyboardView.context, R.anim.enter_from_bottom)
        // 加载键盘屏幕动画 隐藏到底部
        exitAnimation = AnimationUtils.loadAnimation(keyboardView.context, R.anim.exit_from_bottom)
    }

    /** 隐藏键盘 / 隐藏动画  */
    fun hideKeyboard() {
        val visibility = keyboardView.visibility
        // Only acts while the view is shown or invisible, so repeated calls do not replay the exit
        // animation.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            keyboardView.startAnimation(exitAnimation)
            keyboardView.visibility = View.GONE
        }
    }

    /** 显示键盘 / 显示动画  */
    fun showKeyboard() {
        val visibility = keyboardView.visibility
        // Only acts while the view is hidden, so tapping several boxes does not restart the enter
        // animation.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.startAnimation(enterAnimation)
            keyboardView.visibility = View.VISIBLE
        }
    }

}
