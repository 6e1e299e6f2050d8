/*
 * Binds a fixed list of `DailyMission` entries to data-bound rows. Each row gets up to two click
 * targets. The finished label claims rewards for "attain" missions, and the doing label routes the
 * mission to a screen through numeric codes sent to the listener. The view model is shared with
 * the host: rows ask it to log simulator risk or check for multi-run before a claim goes through.
 * The host can set `attainment` to mark every row bound afterwards as pending.
 */
package com.gh.zqzs.view.score.everydaymission

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.DailyMission
import com.gh.zqzs.databinding.ItemDailyMissionBinding

class DailyMissionAdapter(val context: Context,
                          val viewModel: DailyMissionViewModel,
                          val listener: OnItemClickCallBackListener,
                          val missionList: List<DailyMission>) : RecyclerView.Adapter<DailyMissionAdapter.ViewHolder>() {

    /**
     * Only the exact value "attainment" has an effect, and it applies to every row bound while it
     * is set.
     */
    var attainment = ""

    override fun getItemCount(): Int {
        return missionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mission = missionList[position]
        holder.binding.mission = mission
        // Only rows whose target starts with "attain" get a claim handler on the finished label.
        if (mission.target!!.startsWith("attain")) {
            holder.binding.finishedLabel.setOnClickListener {
                // When the stored simulator flag is true, a "simulator" risk log is posted and a
                // warning dialog is shown, and no claim is passed on. Otherwise the listener gets
                // the position and kind first, and then the multi-run check starts. Its result
                // arrives later through the view model's LiveData.
                if (SPUtils.getBoolean2("sp_key_is_run_in_simulator")) {
                    viewModel.postAccountRiskLog("simulator")
                    DialogUtils.showConfirmDialog(
                            context,
                            "提示",
                            context.resources.getString(R.string.virtual_app_warn),
                            "知道了", "",
                            null, null
                    )
                } else {
                    listener.onMissionKindClick(position, mission.kind!!)
                    viewModel.checkMultipleRun()
                }
            }
        }
        if (attainment == "attainment") {
            holder.binding.pending = true
        }
        // A "device_finish…" target never starts with "finish", so each target gets at most one of
        // the two claimed-status texts.
        if (mission.target!!.startsWith("device_finish")) {
            holder.binding.attainStatus.text = "该设备已领取"
        } else {
            if (mission.target!!.startsWith("finish")) {
                holder.binding.attainStatus.text = "已领取"
            }
        }
        holder.binding.doingLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each mission kind maps to a click code handled by the listener
                when {
                    // Branches are tried top to bottom. A kind of "daily_game_comment" with a
                    // "doing…" target gets code 1 here. With any other target it falls through to
                    // the broader `contains("game_comment")` branch and gets 5. The sign_more,
                    // game_comment and pay_more branches ignore the target.
                    mission.target!!.startsWith("doing") && mission.kind == "daily_first_login" ->
                        listener.onMissionClick(0)
                    mission.target!!.startsWith("doing") && mission.kind == "daily_game_comment" ->
                        listener.onMissionClick(1)
                    mission.target!!.startsWith("doing") && mission.kind == "daily_first_pay" ->
                        listener.onMissionClick(2)
                    mission.target!!.startsWith("doing") && mission.kind == "daily_first_pay_100" ->
                        listener.onMissionClick(3)
                    mission.target!!.startsWith("doing") && mission.kind == "daily_fame_like" ->
                        listener.onMissionClick(9)
                    mission.target!!.startsWith("doing") && mission.kind!!.contains("excellent_comment") ->
                        listener.onMissionClick(8)
                    mission.kind!!.contains("sign_more") -> {
                        // Logged-in users go to check-in. Otherwise a toast is shown, then the
                        // full login opens if no token is stored, or the fast login if one is.
                        if (UserManager.isLoggedIn) {
                            IntentUtils.openCheckUp(context)
                        } else {
                            ToastUtils.showLocalizedToast(context.getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) {
                                IntentUtils.openLogin(context)
                            } else {
                                IntentUtils.openFastLogin(context)
                            }
                        }
                    }
                    mission.kind!!.contains("game_comment") ->
                        listener.onMissionClick(5)
                    mission.kind!!.contains("pay_more") ->
                        listener.onMissionClick(6)
                    mission.target!!.startsWith("doing") && mission.kind == "daily_share_app" ->
                        listener.onMissionClick(7)
                    mission.target!!.startsWith("doing") && mission.kind!!.contains("be_liked_more") ->
                        listener.onMissionClick(10)
                    // All four profile-setup kinds share code 4.
                    mission.target!!.startsWith("doing") && (mission.kind == "set_nickname"
                            || mission.kind == "set_icon"
                            || mission.kind == "bind_mobile"
                            || mission.kind == "real_name_set") ->
                        listener.onMissionClick(4)
                    else ->
                        ToastUtils.showLongToast("当前版本暂不支持该功能，请更新至最新版本")
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is cast to `Activity`, so the RecyclerView must be hosted in an
        // Activity context or this cast throws.
        val binding = DataBindingUtil.inflate<ItemDailyMissionBinding>((parent.context as Activity).layoutInflater, R.layout.item_daily_mission, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDailyMissionBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickCallBackListener {

        /**
         * Despite its name, `position` receives one of the mission codes 0–10 chosen in the
         * doing-label handler, not an adapter position.
         */
        fun onMissionClick(position: Int)

        fun onMissionKindClick(position: Int, kind: String)
    }

}
