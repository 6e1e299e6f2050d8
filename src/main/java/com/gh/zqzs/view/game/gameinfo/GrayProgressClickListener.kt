/*
 * On tap, calls IntentUtils.openWithType with type 2, using the gray progress view's context.
 */
package com.gh.zqzs.view.game.gameinfo

import android.view.View
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.databinding.FragmentGameInfoBinding

internal class GrayProgressClickListener(
        private val binding: FragmentGameInfoBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        IntentUtils.openWithType(binding.progressGrayView.context, 2)
    }
}
