/*
 * Binds a sign-in card: bindSigns fills a container with one equal-width tile per consecutive-day
 * reward, marks the first continueDay tiles as finished, and sets the confirm button from today's
 * status. dayTitle supplies the label of each unfinished tile, and a click on the unsigned button
 * is forwarded to the view model's onMissionClick.
 */
package app.talvotro

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.binding.DialogConfirmBinding
import app.binding.MissionItemBinding
import com.gh.zqzs.data.TodaySignUp

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils

class SignMissionViewHolder(private val binding: DialogConfirmBinding,
                            private val mViewModel: TalvoTroViewModel) : RecyclerView.ViewHolder(binding.root) {

    fun bindSigns(sign: TodaySignUp) {
        binding.contentContainer.apply {
            // Holders are recycled, so old tiles are cleared first; without this, each rebind
            // would append another full row.
            removeAllViews()
            sign.continueSignScores?.forEachIndexed { index, signScore ->
                val childView = LayoutInflater.from(context).inflate(R.layout.view_score_mission_sign, this, false)
                // Width 0 with weight 1 splits the row equally among the tiles; -1 is MATCH_PARENT
                // height.
                val layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
                // Every tile but the last gets a 6dp gap on its right, so five tiles get four
                // gaps.
                if (index < sign.continueSignScores.size - 1) {
                    layoutParams.rightMargin = ScreenUtils.dpToPx(6f)
                }
                addView(childView, layoutParams)
                val viewBinding = MissionItemBinding.bind(childView)
                // Tiles whose index is below continueDay count as already signed: with continueDay
                // 3 and five rewards, tiles 0 to 2 show as finished, and tiles 3 and 4 show their
                // day and score.
                if (sign.continueDay > index) {
                    viewBinding.signMissionContainer.visibility = View.GONE
                    viewBinding.finishMissionContainer.visibility = View.VISIBLE
                } else {
                    viewBinding.signMissionContainer.visibility = View.VISIBLE
                    viewBinding.finishMissionContainer.visibility = View.GONE
                    viewBinding.dayTitleTv.text = dayTitle(signScore.kind)
                    viewBinding.scoreTv.text = App.app.getString(R.string.item_sign_mission_score, signScore.score)

                }
            }
        }
        if (sign.status) {
            binding.confirmView.apply {
                setBackgroundResource(R.drawable.bg_opacity_15_circle)
                text = App.app.getString(R.string.item_sign_mission_finish_btn)
                // Clears any listener a recycled holder may keep from an earlier unsigned bind, so
                // the finished button does nothing.
                setOnClickListener(null)
            }
        } else {
            binding.confirmView.apply {
                setBackgroundResource(R.drawable.bg_left_ffc357_to_right_ff7a1b_circle)
                text = App.app.getString(R.string.item_sign_mission_btn)
                setOnClickListener {
                    // Reports the sign mission to the view model, passing null as the second
                    // argument.
                    mViewModel.onMissionClick("sign", null)
                }
            }

        }
    }

    /**
     * 签到类型
     */
    fun dayTitle(kind: String): String {
        // Maps the kind codes for days one to seven to their day labels; any other kind is shown
        // as the raw code.
        return when (kind) {
            "common_1_day_sign" -> "第一天"
            "common_2_day_sign" -> "第二天"
            "common_3_day_sign" -> "第三天"
            "common_4_day_sign" -> "第四天"
            "common_5_day_sign" -> "第五天"
            "common_6_day_sign" -> "第六天"
            "common_7_day_sign" -> "第七天"
            else -> kind
        }
    }
}
