/*
 * Moves input from the first code field to the second: once etOne has text it loses focus and is
 * disabled, and etTwo is then enabled and focused.
 */
package com.gh.zqzs.view.me.findpassword

import android.text.Editable
import android.text.TextWatcher
import com.gh.zqzs.databinding.FragmentFindPasswordFirstBinding

class FirstDigitWatcher(val binding: FragmentFindPasswordFirstBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // If the text becomes empty, as when the digit is deleted, focus and enabled states are
        // left as they are.
        if (s.isNotEmpty()) {
            binding.etOne.clearFocus()
            binding.etOne.isEnabled = false
            binding.etTwo.isEnabled = true
            binding.etTwo.requestFocus()

        }
    }
}
