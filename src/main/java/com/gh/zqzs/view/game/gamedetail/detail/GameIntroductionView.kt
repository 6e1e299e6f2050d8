/*
 * Displays a game's HTML introduction in an expandable text view whose expand label comes from a
 * string resource.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextString
import app.binding.ItemGameIntroductionBinding
import app.text.HtmlCompat2

class GameIntroductionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ItemGameIntroductionBinding = ItemGameIntroductionBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.introduction.setExpendText(getContextString(App, R.string.fragment_game_info_label_btn_expend))
    }

    fun setIntroduction(introduction: String) {
        // Plain newlines are turned into <br> first, since HTML parsing would otherwise collapse
        // them into spaces.
        binding.introduction.text = HtmlCompat2.fromHtml(introduction.replace("\n", "<br>"))
    }
}
