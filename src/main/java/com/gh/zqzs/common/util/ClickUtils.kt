/*
 * Checks a phone field and records the outcome on a CheckedTextView: a prompt text goes into the
 * button's tag and its checked state is cleared. submitTaggedInput later shows any non-empty tag
 * as a toast and returns true, or returns false when there is nothing to show.
 */
package com.gh.zqzs.common.util

import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText

object ClickUtils {

    fun submitTaggedInput(postButton: View): Boolean {
        val message = postButton.tag
        if (message != null && !TextUtils.isEmpty(message.toString())) {
            ToastUtils.showLongToastAsync(message.toString())
            return true
        }
        return false
    }

    fun validatePhoneInput(input: EditText, postButton: CheckedTextView) {
        val phone = input.text.toString()
        if (TextUtils.isEmpty(phone)) {
            postButton.tag = "请输入手机号码"
            postButton.isChecked = false
        } else if (!LoginUtils.PHONE_PATTERN.matcher(phone).matches()) {
            postButton.tag = "请输入正确手机号码"
            postButton.isChecked = false
        } else {
            // A null tag makes submitTaggedInput return false and show nothing.
            postButton.tag = null
            postButton.isChecked = true
        }
    }
}
