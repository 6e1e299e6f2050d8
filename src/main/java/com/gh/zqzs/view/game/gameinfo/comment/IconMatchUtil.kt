/*
 * Maps a numeric level or reward score to a fixed drawable and puts it on the given ImageView,
 * with one `when` table per function. The three functions share no state and can be called in any
 * order. They differ on values outside their tables: the wealth function clears the image, while
 * the experience and reward-score functions leave the current image in place. The reward-score
 * function also clears the image whenever `showReward` is false.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R

/**
 * Levels 0 through 15 each pick their own wealth drawable. A null level or any other number gives
 * a null drawable, so the call clears the image; for example, level 16 or -1 leaves the view
 * empty.
 */
fun setWealthIcon(level: Int?, imageView: ImageView) {
    val context = imageView.context
    val drawable =
        when (level) {
            0 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv0)
            1 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv1)
            2 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv2)
            3 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv3)
            4 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv4)
            5 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv5)
            6 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv6)
            7 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv7)
            8 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv8)
            9 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv9)
            10 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv10)
            11 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv11)
            12 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv12)
            13 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv13)
            14 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv14)
            15 -> ContextCompat.getDrawable(context, R.drawable.wealth_lv15)
            else -> null
        }
    // Bounds are set to the drawable's minimum width and height. The safe call skips this step
    // when no drawable was chosen.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    imageView.setImageDrawable(drawable)
}

/**
 * Only levels 1 through 25 set an image. Level 0, null, and any value above 25 match no branch, so
 * whatever image the view showed before stays visible.
 */
fun setExperienceIcon(level: Int?, imageView: ImageView) {
    when (level) {
        1 -> imageView.setImageResource(R.drawable.experience_lv1)
        2 -> imageView.setImageResource(R.drawable.experience_lv2)
        3 -> imageView.setImageResource(R.drawable.experience_lv3)
        4 -> imageView.setImageResource(R.drawable.experience_lv4)
        5 -> imageView.setImageResource(R.drawable.experience_lv5)
        6 -> imageView.setImageResource(R.drawable.experience_lv6)
        7 -> imageView.setImageResource(R.drawable.experience_lv7)
        8 -> imageView.setImageResource(R.drawable.experience_lv8)
        9 -> imageView.setImageResource(R.drawable.experience_lv9)
        10 -> imageView.setImageResource(R.drawable.experience_lv10)
        11 -> imageView.setImageResource(R.drawable.experience_lv11)
        12 -> imageView.setImageResource(R.drawable.experience_lv12)
        13 -> imageView.setImageResource(R.drawable.experience_lv13)
        14 -> imageView.setImageResource(R.drawable.experience_lv14)
        15 -> imageView.setImageResource(R.drawable.experience_lv15)
        16 -> imageView.setImageResource(R.drawable.experience_lv16)
        17 -> imageView.setImageResource(R.drawable.experience_lv17)
        18 -> imageView.setImageResource(R.drawable.experience_lv18)
        19 -> imageView.setImageResource(R.drawable.experience_lv19)
        20 -> imageView.setImageResource(R.drawable.experience_lv20)
        21 -> imageView.setImageResource(R.drawable.experience_lv21)
        22 -> imageView.setImageResource(R.drawable.experience_lv22)
        23 -> imageView.setImageResource(R.drawable.experience_lv23)
        24 -> imageView.setImageResource(R.drawable.experience_lv24)
        25 -> imageView.setImageResource(R.drawable.experience_lv25)
    }
}

/**
 * When `showReward` is false the image is always cleared. Otherwise only the exact scores 50, 100
 * and 200 set an icon. Any other score, such as 150, matches no branch and leaves the previous
 * image untouched.
 */
fun setRewardScoreIcon(showReward: Boolean, score: Int, imageView: ImageView) {
    val context = imageView.context
    if (!showReward) {
        imageView.setImageDrawable(null)
    } else {
        when (score) {
            50 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_50))
            100 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_100))
            200 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reward_score_200))
        }
    }
}
