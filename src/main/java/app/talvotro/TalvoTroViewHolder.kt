/*
 * Binds one score-mission row: icon, name, reward text, end date, and a background that marks the
 * last row of a section. If the mission's apk is installed, the mission was downloaded, and the
 * game is either not an sdk game or has been played, the row shows a claim button. That button
 * either reports a simulator risk and shows a hint, or passes the click to the view model. In
 * every other case the row is handed to a download controller built from the apk. A mission
 * without an apk gets an error label and no button setup.
 */
package app.talvotro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import app.binding.DownloadButtonBinding
import app.install.DownloadController
import app.download2.DownloadButtonController
import app.model2.AppInfo
import app.model2.Game
import app.model2.Missions as Mission
import app.startup.PlatformScoreManager

/**
 * The view model receives claim clicks and risk reports, and the fragment supplies the page track
 * and the host for DownloadController.
 */
class TalvoTroViewHolder(
    private val binding: DownloadButtonBinding,
    private val mViewModel: TalvoTroViewModel,
    private val mFragment: BaseLoadingFragment)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(mission: Mission, isLast: Boolean) {
        val context = binding.root.context

        ImageLoader.loadImageInto(context, mission.icon, binding.icon)

        binding.nameText.text = mission.name

        binding.descriptionText.text = mission.describeRewards()

        binding.timeText.text = "截止日期: " + DateUtils.formatDate(mission.endTime)

        // The background is set on every bind in both branches, because a recycled row would
        // otherwise keep the background of the mission it showed before.
        if (isLast) {
            binding.root.setBackgroundResource(R.drawable.bg_score_mission_last_section)
        } else {
            binding.root.background = ColorDrawable(Color.WHITE)
        }

        // Size, package name and the download entity all come from the apk, so without it the
        // method can only label the row and stop.
        if (mission.apk == null) {
            binding.grayDownloadText.text = "异常"
            return
        }
        binding.gameSizeText.text = mission.apk!!.size

        when {
            // An sdk game also needs played to be true; a non-sdk game only needs to be installed
            // and downloaded. For example, an installed sdk game with download true but played
            // false fails this test and falls to the download branch.
            PackageUtils.isInstalled(mission.apk!!.packageName) && mission.download && ((mission.sdkGame && mission.played) || mission.sdkGame.not()) -> {
                binding.downloadButton.visibility = View.GONE
                binding.circleDownloadButton.visibility = View.GONE

                binding.grayDownloadText.visibility = View.VISIBLE
                binding.grayDownloadText.text = "领取"
                binding.grayDownloadText.setTextColor(Color.WHITE)
                binding.grayDownloadText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_blue_theme_fillet_retangle)
                binding.grayDownloadText.setOnClickListener {
                    // When this stored flag is set, the click only reports the "simulator" rule
                    // and shows a toast. Which hint it shows depends on whether platform score is
                    // enabled, and no claim is made.
                    if (SpUtils.getBoolean2("sp_key_is_run_in_simulator")) {
                        mViewModel.reportRisk("simulator")
                        if (PlatformScoreManager.isPlatformScoreEnabled()) {
                            ToastUtils.showShortToast(binding.root.context.resources.getString(R.string.score_mission_virtual_app_platform_score_hint))
                        } else {
                            ToastUtils.showShortToast(binding.root.context.resources.getString(R.string.score_mission_virtual_app_hint))
                        }
                    } else {
                        // The claim goes through onMissionClick, which verifies the account before
                        // dispatching by mission type.
                        mViewModel.onMissionClick(mission.type, mission)
                    }
                }
            }
            else -> {
                // The fragment's page track is merged with the score-mission page name here, and
                // bindDownload adds a second, button-level label that contains the mission name.
                bindDownload(
                    mFragment,
                    mission,
                    mFragment.getPageTrack().merge(ResourceUtils.getContextString(
                        App,
                        R.string.score_mission_page_name))
                )
            }
        }
    }

    private fun bindDownload(
        fragment: Fragment,
        mission: Mission,
        pageTrack: PageTrack) {
        val apk = mission.apk
        // The apk is checked again here because bindDownload reads mission.apk itself.
        if (apk != null) {
            val appInfo = AppInfo(
                apk.id,
                apk.version,
                mission.apk!!.packageName,
                "off")
            // The download entity comes from createDownloadEntity, so the button's id is the apk
            // id.
            val downloadButtonController = DownloadButtonController(
                binding.downloadContainer,
                createDownloadEntity(mission),
                pageTrack.merge("限时任务-任务[${mission.name}]-下载按钮")
            )
            // The controller is created with the fragment, the app info and the button controller,
            // and no reference to it is kept here.
            DownloadController(
                fragment,
                appInfo,
                downloadButtonController)
        }
    }

    /**
     * The download entity uses the apk id as id (and so as gameId). The caller has
     * already checked that the apk is non-null.
     */
    private fun createDownloadEntity(mission: Mission): Game {
        return Game(
            name = mission.name ?: "",
            id = mission.apk!!.id,
            icon = mission.icon ?: "",
            apk = mission.apk)
    }
}
