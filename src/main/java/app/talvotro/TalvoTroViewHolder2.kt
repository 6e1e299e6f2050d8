/*
 * Binds a mission-group header: bindMission picks the icon and title images from the group's type
 * and shows a hint control only for the time_limit and sign types. Tapping that hint opens a
 * cancelable rule dialog built from the group's HTML rule text. For time_limit the dialog is built
 * inline; for sign it comes from showSignRuleDialog.
 */
package app.talvotro

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.binding.HeadIconBinding
import app.dialog.CommonDialogBuilder
import app.model2.TalvoTro

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.fromHtmlString

class TalvoTroViewHolder2(private val binding: HeadIconBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    fun bindMission(talvoTro: TalvoTro) {
        // Only five type strings are handled; any other type changes nothing, so the views keep
        // whatever the previous bind set.
        when (talvoTro.type) {
            "attainment" -> {
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_attainment)
                binding.headTitle.setImageResource(R.drawable.text_score_mission_attainment)
                // Hiding the hint is enough here, since a listener left from an earlier bind
                // cannot be tapped while the view is GONE.
                binding.hint.visibility = View.GONE
            }
            "novice" -> {
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_novice)
                binding.headTitle.setImageResource(R.drawable.text_score_mission_novice)
                binding.hint.visibility = View.GONE
            }
            "time_limit" -> {
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_time_limit)
                binding.headTitle.setImageResource(R.drawable.text_score_mission_time_limit)
                binding.hint.visibility = View.VISIBLE
                // The listener captures this bind's talvoTro, so the dialog shows the rule of the
                // item most recently bound here.
                binding.hint.setOnClickListener {
                    CommonDialogBuilder.newBuilder()
                        .setTitleRes(R.string.score_mission_dialog_task_rule_title)
                        .setMessage(talvoTro.rule?.fromHtmlString ?: "")
                        .setMessageGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                        .setCancelable()
                        .setPositiveButtonRes(R.string.score_mission_dialog_task_rule_btn_i_known)
                        .show(binding.rootLayout.context ?: return@setOnClickListener)
                }
            }
            "sign" -> {
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_sign)
                binding.headTitle.setImageResource(R.drawable.text_score_mission_sign)
                binding.hint.visibility = View.VISIBLE
                binding.hint.setOnClickListener {
                    // Like the time_limit hint, this uses the talvoTro captured at bind time.
                    showSignRuleDialog(talvoTro)
                }
            }
            "daily" -> {
                binding.headIcon.setImageResource(R.drawable.ic_score_mission_daily)
                binding.headTitle.setImageResource(R.drawable.text_score_mission_daily)
                binding.hint.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the sign rule dialog with its own title and button text.
     */
    private fun showSignRuleDialog(talvoTro: TalvoTro) {
        CommonDialogBuilder.newBuilder()
            .setTitleRes(R.string.score_mission_dialog_sign_rule_title)
            .setMessageGravity(Gravity.START)
            .setMessage((talvoTro.rule ?: "").fromHtmlString)
            .setCancelable()
            .setPositiveButtonRes(R.string.score_mission_dialog_sign_rule_btn_i_known)
            .show(binding.rootLayout.context ?: return)
    }
}
