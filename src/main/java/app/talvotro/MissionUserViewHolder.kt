/*
 * Fills a RecyclerView header row from a UserInfo: it loads the user's avatar and nickname, and
 * shows a member level badge. It attaches a button that opens the point detail screen, then shows
 * either the platform score or the plain score, depending on a global flag. bind must run for each
 * UserInfo shown, because recycled holders keep the previous user's views.
 */
package app.talvotro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreRankHeaderBinding
import app.comment.RewardIconBinder
import app.model2.UserInfo
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.data.PageTrack

class MissionUserViewHolder(
    private val binding: ScoreRankHeaderBinding,
    private val pageTrack: PageTrack
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userInfo: UserInfo) {
        ImageLoader.loadCircleImage(binding.root.context, userInfo.icon, binding.userIconView)
        binding.nickNameView.text = userInfo.nickname
        // A missing zhiyueMember falls back to level 0, so the badge is then still shown and only
        // a negative level hides it.
        val level = userInfo.zhiyueMember?.level ?: 0
        if (level >= 0) {
            binding.zhiyueLevel.visibility = View.VISIBLE
            RewardIconBinder.setWealthLevelResource(level, binding.zhiyueLevel)
        } else {
            binding.zhiyueLevel.visibility = View.GONE
        }
        binding.scoreDetailButton.setOnClickListener {
            IntentNavigator.openPointDetail(binding.root.context, pageTrack)
        }
        if (PlatformScoreManager.isPlatformScoreEnabled()) {
            // scoreTotal is divided by 100 as a Float before formatting, so a stored 12345 becomes
            // 123.45f.
            binding.scoreAmountView.text = StringUtils.formatDecimal2(userInfo.scoreTotal.toFloat() / 100)
            binding.scoreDetailButton.text = ResourceUtils.getAppString(R.string.score_mission_platform_score_detail)
            binding.scoreAmountNameView.text = ResourceUtils.getAppString(R.string.score_mission_platform_score_amount_name)
        } else {
            // The plain score is shown as its raw integer text, with no scaling.
            binding.scoreAmountView.text = userInfo.score.toString()
            binding.scoreDetailButton.text = ResourceUtils.getAppString(R.string.score_mission_score_detail)
            binding.scoreAmountNameView.text = ResourceUtils.getAppString(R.string.score_mission_score_amount_name)
        }
    }
}
