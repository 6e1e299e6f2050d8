/*
 * Binds DeadlineMission items into RecyclerView rows and picks one control per row. When the
 * mission's apk is installed, its download flag is set, and the game is either not an sdk game or
 * already played, the row shows a receive label; otherwise the download state is wired through
 * DownloadButtonHelper. Tapping receive records the package in the fragment's selectedItems, then
 * calls the fragment's onReceiveClick and the view model's checkMultipleRun. Tapping the row opens
 * the game page.
 */
package com.gh.zqzs.view.score.deadlinemission

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.ApkController
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.DeadlineMission
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemDeadlineMissionBinding

class DeadlineMissionAdapter(val fragment: DeadlineMissionFragment,
                             private val missionList: List<DeadlineMission>,
                             val viewModel: DeadlineMissionViewModel,
                             private val mPageTrack: PageTrack) : RecyclerView.Adapter<DeadlineMissionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDeadlineMissionBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_deadline_mission, parent, false)
        return ViewHolder(binding)
    }

    /**
     * executePendingBindings applies the bound item now, so the values are in place before this
     * method changes visibility and listeners by hand.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mission = missionList[position]
        holder.binding.deadlineMission = mission
        holder.binding.executePendingBindings()

        when {
            // This branch requires apk to be non-null whenever mission is set, because of the
            // force unwrap.
            mission.mission != null && PackageUtils.isInstalled(mission.apk!!.packageName) -> when {
                // Example: installed, download true, sdk_game true and played false fall to the
                // else branch and show the download button instead of receive.
                mission.mission!!.download && (!mission.mission!!.sdk_game || mission.played) -> {
                    holder.binding.btnDownload.visibility = View.GONE
                    holder.binding.btnCircleDownload.visibility = View.GONE
                    holder.binding.tvReceive.apply {

                        visibility = View.VISIBLE
                        this.text = "领取"

                        setTextColor(Color.WHITE)
                        background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_blue_theme_fillet_retangle)

                        setOnClickListener {
                            // When the stored simulator flag is set, tapping receive reports a
                            // risk log and shows a warning dialog instead of receiving.
                            if (SPUtils.getBoolean2("sp_key_is_run_in_simulator")) {
                                viewModel.reportRiskLog("simulator")
                                DialogUtils.showConfirmDialog(context,
                                        "提示",
                                        resources.getString(R.string.virtual_app_warn),
                                        "知道了",
                                        "",
                                        null,
                                        null)
                            } else if (mission.apk != null) {
                                // The contains check keeps the package name from being added to
                                // selectedItems twice when receive is tapped again.
                                if (!fragment.selectedItems.contains(mission.apk!!.packageName)) {
                                    fragment.selectedItems.add(mission.apk!!.packageName)
                                }
                                fragment.onReceiveClick(position)
                                viewModel.checkMultipleRun()
                            }
                        }
                    }
                }
                else -> holder.bindDownloadButton(fragment,
                        mission,
                        viewModel.apkController,
                        mPageTrack)
            }
            else -> holder.bindDownloadButton(fragment, mission, viewModel.apkController, mPageTrack)
        }

        // The whole row opens the game page when the mission has an apk.
        holder.binding.root.setOnClickListener {
            val apk = mission.apk ?: return@setOnClickListener
            IntentUtils.openGameInfoPage(fragment.context,
                    apk.gameId,
                    mPageTrack.merge("限时任务-任务[${mission.name}]"))
        }
    }

    override fun getItemCount(): Int {
        return missionList.size
    }

    class ViewHolder(val binding: ItemDeadlineMissionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field except apk is force-unwrapped, so id, name, icon and mission.id must be
         * present for the download button to be built.
         */
        private fun toGame(mission: DeadlineMission): Game {
            return Game(
                    id = mission.id!!,
                    name = mission.name!!,
                    apk = mission.apk,
                    missionId = mission.mission!!.id!!,
                    icon = mission.icon!!)
        }

        fun bindDownloadButton(fragment: Fragment, mission: DeadlineMission, gameController: ApkController, pageTrack: PageTrack) {
            // An item without apk or mission details has no download to track.
            if (mission.apk == null || mission.mission == null) return
            // updateStatus is fixed at "off" for these rows; gameId, version and packageName come
            // from the apk checked above.
            val appInfo = AppInfo(gameId = mission.apk?.gameId!!,
                    version = if (mission.apk == null) "" else mission.apk?.version!!,
                    packageName = if (mission.apk != null) mission.apk?.packageName!! else "",
                    updateStatus = "off")
            val downloadButtonHelper = DownloadButtonHelper(binding.containerDownload,
                    gameController,
                    toGame(mission),
                    pageTrack.merge("限时任务-任务[${mission.name}]-下载按钮"))
            // The listener object is created for the fragment and is not kept by the holder, so a
            // later rebind of the same holder creates another one.
            AutoUnregisteredListener(fragment, appInfo, downloadButtonHelper)
        }
    }
}
