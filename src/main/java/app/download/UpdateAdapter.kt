/*
 * Binds each game in games to an item_install row whose button text, version text and button
 * action depend on installStatus. Installed games get a launch button, and games that are updating
 * get a button that switches the parent DownloadFragment to its first tab. Games with an update
 * start the update download through the view model after a network check. Tapping a row opens the
 * game's detail page. When tabId names a row's game, binding that row also starts its update or
 * resumes its paused download.
 */
package app.download

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoPanelBinding
import app.download2.DownloadStatus
import app.download3.DownloadManager2
import app.model2.Game
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.RapidClickUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.download.DownloadFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UpdateAdapter(private var mViewModel: UpdateViewModel,
                    private var mFragment: Fragment,
                    private val tabId: String?,
                    private val mPageTrack: PageTrack) : RecyclerView.Adapter<UpdateAdapter.InstalledViewHolder>() {

    /**
     * Prefix for page-track labels; for a game named X the merged label is "游戏管理-已安装Tab-游戏[X]".
     */
    private val METHOD_PREFIX = "游戏管理-已安装Tab"

    /**
     * Click listeners read games[position] when clicked, so they see whatever the list holds at
     * that index at that moment.
     */
    var games: MutableList<Game> = mutableListOf()

    override fun getItemCount(): Int {
        return games.size
    }

    override fun onBindViewHolder(holder: InstalledViewHolder, position: Int) {
        if (games.isEmpty()) return
        with(holder.binding) {
            val game = games[position]
            viewModel = game
            val apk = game.apk
            // The progress is fixed at 1000 for every row, whatever the status.
            progressView.setProgress(1000 * 1)
            tvValue.text = "大小： " + apk?.size
            // Any other status leaves the button text and listener as the recycled view last had
            // them.
            when (game.installStatus) {
                "installed" -> {
                    progressView.setText("启动")
                    tvDesc.text = "版本：" + ChannelUtils.getInstalledVersionName(apk?.packageName)

                    progressView.setOnClickListener {
                        // The !! throws if the game has no apk or package name.
                        mViewModel.ignorePackage(apk?.packageName!!)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                "updating" -> {
                    // Produces text such as "版本：1.0 - 1.2", where replace wraps every occurrence
                    // of the target version in a blue font tag for Html.fromHtml; the !! throws
                    // when apk or its version is null.
                    var s = "版本：" +
                            ChannelUtils.getInstalledVersionName(apk?.packageName) +
                            " - " + apk?.version
                    s = s.replace(apk?.version!!, "<font color=\"#219bfd\">" + apk.version + "</font>")
                    tvDesc.text = Html.fromHtml(s)
                    progressView.setText("更新中")

                    progressView.setOnClickListener {
                        val parentFragment = mFragment.parentFragment
                        if (parentFragment is DownloadFragment) {
                            parentFragment.selectTab(0)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                "update" -> {
                    var s = "版本：" +
                            ChannelUtils.getInstalledVersionName(apk?.packageName) +
                            " - " + apk?.version
                    s = s.replace(apk?.version!!, "<font color=\"#219bfd\">" + apk.version + "</font>")
                    tvDesc.text = Html.fromHtml(s)
                    progressView.setText("更新")
                    progressView.setOnClickListener {
                        // Rapid repeat taps are ignored. After the network check, the game is
                        // flagged isUpdate before the download is toggled, and the parent switches
                        // to its first tab.
                        if (!RapidClickUtils.isRapidClick()) {
                            DownloadNetworkUtils.checkNetworkForDownload(holder.binding.root.context, object : DownloadNetworkUtils.NetworkCheckCallback {
                                override fun onNetworkChecked(isWifi: Boolean) {
                                    games[position].isUpdate = true
                                    mViewModel.toggleGameDownload(games[position],
                                            mPageTrack.merge(METHOD_PREFIX + "-游戏[" + holder.binding.viewModel?.name + "]"), isWifi)
                                    val parentFragment = mFragment.parentFragment
                                    if (parentFragment is DownloadFragment) {
                                        parentFragment.selectTab(0)
                                    }
                                }
                            })
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            holder.binding.root.setOnClickListener {
                IntentNavigator.openGameDetail(holder.binding.root.context, game.id, mPageTrack.merge(METHOD_PREFIX + "-游戏[" + games[position].name + "]"))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Runs on every bind of the tabId row. An update is toggled after the network
            // check.
            if (tabId == game.id && games[position].installStatus == "update") {
                DownloadNetworkUtils.checkNetworkForDownload(holder.binding.root.context, object : DownloadNetworkUtils.NetworkCheckCallback {
                    override fun onNetworkChecked(isWifi: Boolean) {
                        mViewModel.toggleGameDownload(games[position], mPageTrack.merge(METHOD_PREFIX + "-游戏[" + games[position].name + "]"), isWifi)
                    }
                })
            } else if (tabId == game.id) {
                // A tabId row without an update is resumed only when its download entity is
                // paused; any other state is left alone.
                val entity = DownloadManager2.findEntity(games[position].id)
                if (entity?.status == DownloadStatus.PAUSED) {
                    DownloadNetworkUtils.checkNetworkForDownload(holder.binding.root.context, object : DownloadNetworkUtils.NetworkCheckCallback {
                        override fun onNetworkChecked(isWifi: Boolean) {
                            mViewModel.toggleDownload(games[position].id, isWifi)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalledViewHolder {
        val viewDataBinding: GameInfoPanelBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_install, parent, false)
        return InstalledViewHolder(viewDataBinding)
    }

    /**
     * Holds the row's binding; the private setter leaves assignment to the holder itself.
     */
    class InstalledViewHolder(binding: GameInfoPanelBinding)
        : RecyclerView.ViewHolder(binding.root) {
        var binding: GameInfoPanelBinding = binding
            private set
    }
}
