/*
 * Moves input from the second code field to the third: once etTwo has text it loses focus and is
 * disabled, and etThree is then enabled and focused.
 */
package com.gh.zqzs.view.me.findpassword

import android.text.Editable
import android.text.TextWatcher
import com.gh.zqzs.databinding.FragmentFindPasswordFirstBinding

class SecondDigitWatcher(val binding: FragmentFindPasswordFirstBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // If the text becomes empty, as when the digit is deleted, focus and enabled states are
        // left as they are.
        if (s.isNotEmpty()) {
            binding.etTwo.clearFocus()
            binding.etTwo.isEnabled = false
            binding.etThree.isEnabled = true
            binding.etThree.requestFocus()
        }
    }

}
