/*
 * Sets reward and wealth badges on ImageViews from integer values. Reward icons exist only for
 * scores 50, 100 and 200, and each call picks the platform-score drawable or the plain one from
 * PlatformScoreManager's current setting. Wealth levels 0 to 15 each map to one drawable, through
 * two functions that treat other values differently: setWealthLevelIcon clears the image, while
 * setWealthLevelResource leaves it as it was.
 */
package app.comment

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R

object RewardIconBinder {

/**
 * When show is false, the image is cleared whatever the score. Example: show true with score 100
 * gives ic_reward_score_platform_1 when platform score is enabled, and ic_reward_score_100
 * otherwise.
 */
fun setRewardScoreIcon(show: Boolean, score: Int, imageView: ImageView) {
    val context = imageView.context
    if (show) {
        // The platform setting is read again in each branch on every call, so a change to it shows
        // up the next time the icon is bound.
        val drawable = when (score) {
            50 -> ContextCompat.getDrawable(
                context,
                if (PlatformScoreManager.isPlatformScoreEnabled()) R.drawable.ic_reward_score_platform_0_5 else R.drawable.ic_reward_score_50
            )
            100 -> ContextCompat.getDrawable(
                context,
                if (PlatformScoreManager.isPlatformScoreEnabled()) R.drawable.ic_reward_score_platform_1 else R.drawable.ic_reward_score_100
            )
            200 -> ContextCompat.getDrawable(
                context,
                if (PlatformScoreManager.isPlatformScoreEnabled()) R.drawable.ic_reward_score_platform_2 else R.drawable.ic_reward_score_200
            )
            // other scores leave the current image untouched
            else -> return
        }
        // getDrawable's result is nullable, so a failed lookup clears the view instead of keeping
        // the old icon.
        imageView.setImageDrawable(drawable)
    } else {
        imageView.setImageDrawable(null)
    }
}

/**
 * A null level, or any level outside 0 to 15, gives a null drawable, which clears the image. A
 * failed getDrawable also yields null through the safe call. Each drawable that is found gets
 * bounds of its minimum width and height before it is set.
 */
fun setWealthLevelIcon(wealthLevel: Int?, imageView: ImageView) {
    val context = imageView.context
    val drawable = when (wealthLevel) {
        0 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv0)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        1 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv1)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        2 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv2)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        3 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv3)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        4 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv4)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        5 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv5)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        6 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv6)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        7 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv7)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        8 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv8)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        9 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv9)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        10 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv10)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        11 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv11)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        12 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv12)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        13 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv13)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        14 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv14)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        15 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv15)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        else -> null
    }
    imageView.setImageDrawable(drawable)
}

/**
 * Sets the image by resource id for levels 0 to 15. Any other level matches no branch, so the view
 * keeps whatever image it already had, unlike setWealthLevelIcon, which clears it.
 */
fun setWealthLevelResource(level: Int, imageView: ImageView) {
    when (level) {
        0 -> imageView.setImageResource(R.drawable.w_lv0)
        1 -> imageView.setImageResource(R.drawable.w_lv1)
        2 -> imageView.setImageResource(R.drawable.w_lv2)
        3 -> imageView.setImageResource(R.drawable.w_lv3)
        4 -> imageView.setImageResource(R.drawable.w_lv4)
        5 -> imageView.setImageResource(R.drawable.w_lv5)
        6 -> imageView.setImageResource(R.drawable.w_lv6)
        7 -> imageView.setImageResource(R.drawable.w_lv7)
        8 -> imageView.setImageResource(R.drawable.w_lv8)
        9 -> imageView.setImageResource(R.drawable.w_lv9)
        10 -> imageView.setImageResource(R.drawable.w_lv10)
        11 -> imageView.setImageResource(R.drawable.w_lv11)
        12 -> imageView.setImageResource(R.drawable.w_lv12)
        13 -> imageView.setImageResource(R.drawable.w_lv13)
        14 -> imageView.setImageResource(R.drawable.w_lv14)
        15 -> imageView.setImageResource(R.drawable.w_lv15)
    }
}
}
