/*
 * Builds and shows a dialog that lists one row per reward config, with a VIP level, a score line
 * and one extra line per rebate rule. Launcher.show is the entry point and returns early on a null
 * or empty reward list. Otherwise it constructs the instance and calls showDialog. showDialog
 * builds the content through createContentView, which fills the rows and attaches a scroll
 * listener that moves a separate scrollbar view in step with the list. The CommonDialog is created
 * lazily on first access.
 */
package app.talvotro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.dialog.CommonDialog
import app.install.PositionListener
import app.model2.RebateRule
import app.model2.RewardConfig
import app.startup.PlatformScoreManager
import app.binding.RewardTipsBinding
import app.binding.ScoreDialogBinding

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.StringUtils

class ScoreRewardDialog private constructor(
        private val context: Context,
        private val rewardList: List<RewardConfig>,
        private val rebateRules: List<RebateRule>?) {

    /**
     * Created only when showDialog first touches it, so constructing the instance alone builds no
     * dialog.
     */
    private val dialog by lazy {
        CommonDialog()
    }

    private fun createContentView(context: Context): View {
        val binding = ScoreDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val llListContainer = binding.llListContainer
        fillRewardItems(llListContainer)

        binding.scrollView.setOnScrollChangeListener2(object : PositionListener { override fun onPositionChanged(left: Int, scrollY: Int, right: Int, bottom: Int) {
            // Move the scrollbar indicator in proportion to the scroll position
            val height = binding.root.height - binding.root.paddingTop - binding.root.paddingBottom - binding.viewScrollbar.height
            // The fraction of scrollable distance covered: with a list 800 high in a 500-high
            // scroll view, scrollY 150 gives 150 / 300 = 0.5.
            val percent = scrollY.toDouble() / (binding.llListContainer.height - binding.scrollView.height)
            val tempTranslate = height * percent
            // Sets the translation and invalidates only when the position actually changes, which
            // avoids redundant redraws on repeated scroll callbacks.
            if (binding.viewScrollbar.translationY != tempTranslate.toFloat()) {
                binding.viewScrollbar.translationY = tempTranslate.toFloat()
                binding.viewScrollbar.invalidate()
            }
        } })

        return binding.root
    }

    private fun fillRewardItems(llListContainer: LinearLayout) {
        val layoutInflater = LayoutInflater.from(context)

        rewardList.forEachIndexed { index, rewardConfig ->
            val itemBinding = RewardTipsBinding.inflate(layoutInflater, llListContainer, true)
            itemBinding.tvLevel.text = "V${rewardConfig.vipLevel}"
            // With platform score enabled, the score is shown divided by 100 with two decimals.
            // Otherwise the integer score is passed to a different string as is.
            val scoreStringBuilder = if (PlatformScoreManager.isPlatformScoreEnabled()) {
                val scoreContent = StringUtils.formatDecimal2(rewardConfig.score / 100F)
                StringBuilder(App.getContextFormattedString(R.string.score_mission_dialog_platform_score_reward_tips_label_points, scoreContent))
            } else {
                StringBuilder(App.getContextFormattedString(R.string.score_mission_dialog_reward_tips_label_points, rewardConfig.score))
            }
            // Every reward row gets the same rebate lines appended, each on its own line. A null
            // rebate list adds nothing.
            rebateRules?.forEach { rebateRule ->
                scoreStringBuilder.append("\n")
                val threshold = rebateRule.threshold
                val amount = rebateRule.amount
                // A threshold of 0 uses a no-threshold text with only the amount. Any other
                // threshold is shown together with the amount.
                if (threshold == 0) {
                    scoreStringBuilder.append(App.getContextFormattedString(R.string.score_mission_dialog_reward_tips_label_no_threshold, amount))
                } else {
                    scoreStringBuilder.append(App.getContextFormattedString(R.string.score_mission_dialog_reward_tips_label_rebate, threshold, amount))
                }
            }
            itemBinding.tvScore.text = scoreStringBuilder.toString()
            // The first row hides its divider so that dividers appear only between rows.
            itemBinding.divider.visibility = if (index == 0) View.GONE else View.VISIBLE
        }

    }

    private fun showDialog() {
        dialog.setTitle(R.string.score_mission_dialog_reward_tips_title)
                .setContentView(createContentView(context))
                .hideNegativeButton()
                .setPositiveButton(R.string.score_mission_dialog_sign_rule_btn_i_known)
                .setCancelable(false, false)
                .buildDialog(context)?.show()
    }

    companion object Launcher {

        fun show(context: Context, rewardList: List<RewardConfig>?, rebateRules: List<RebateRule>?) {
            if (rewardList.isNullOrEmpty()) {
                return
            }

            val dialog = ScoreRewardDialog(context, rewardList, rebateRules)
            dialog.showDialog()
        }

    }

}
