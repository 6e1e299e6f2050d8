package com.gh.zqzs.view.game.bankuai

import android.content.Context
import com.to.aboomy.pager2banner.IndicatorView

/**
 * The dots under a section's banner: round dots, the selected one drawn wider.
 */
class BankuaiIndicatorView(context: Context) : IndicatorView(context) {

    fun setNormalColor(color: Int): BankuaiIndicatorView {
        setIndicatorColor(color)
        return this
    }

    fun setSelectedColor(color: Int): BankuaiIndicatorView {
        setIndicatorSelectorColor(color)
        return this
    }

    /**
     * The diameter of a dot, in px.
     */
    fun setDotSize(size: Float): BankuaiIndicatorView {
        setIndicatorRadius(size / 2)
        return this
    }

    fun setSelectedWidthRatio(ratio: Float): BankuaiIndicatorView {
        setIndicatorSelectedRatio(ratio)
        return this
    }

    fun setSpacing(spacing: Float): BankuaiIndicatorView {
        setIndicatorSpacing(spacing)
        return this
    }
}
