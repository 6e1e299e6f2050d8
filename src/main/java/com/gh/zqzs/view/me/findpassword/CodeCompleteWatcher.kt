/*
 * Starts verification when the fourth code field gets text: it joins the four single-character
 * fields into one code, resets the fragment's keyboard helper, shows the processing dialog and
 * passes the code to the fragment's view model.
 */
package com.gh.zqzs.view.me.findpassword

import android.text.Editable
import android.text.TextWatcher
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.databinding.FragmentFindPasswordFirstBinding

class CodeCompleteWatcher(val binding: FragmentFindPasswordFirstBinding, val fragment: FindPasswordFirstFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            val et1 = binding.etOne.text.toString()
            val et2 = binding.etTwo.text.toString()
            val et3 = binding.etThree.text.toString()
            val et4 = binding.etFour.text.toString()
            // Each field holds one digit, so fields with 1, 2, 3 and 4 give the code 1234.
            val sb = et1 + et2 + et3 + et4
            fragment.keyBoardUtil.reset()

            if (fragment.processingDialog != null) {
                fragment.processingDialog!!.show()
            } else {
                fragment.processingDialog = DialogHelper.showProcessingDialog(fragment.requireContext())
            }
            fragment.viewModel.verifyCode(sb)
        }
    }

}
