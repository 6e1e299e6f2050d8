/*
 * Binds the installed-games list to item_install rows and wires each row's progress button to the
 * InstallViewModel passed in. The caller replaces the games list. The view model's refresh tags
 * each game with installStatus, and onBindViewHolder picks the label, the version text and the
 * click action from that tag. The update and resume paths first go through
 * DownloadUtils.checkDownload, and its isConfirm answer is handed on to the view model's
 * ApkController or to resumeDownload. One targetHandled flag is shared by all binds, so the row
 * matching gameId is acted on at most once per adapter.
 */
package com.gh.zqzs.view.download

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.util.ButtonUtils
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemInstallBinding

/**
 * Adapter for the installed-games tab. Each row's button depends on installStatus: "updating"
 * jumps to page 0, "installed" launches the app, "update" starts a download. A row whose id equals
 * gameId also acts on itself the first time it is bound.
 */
class InstallListAdapter(
    private val viewModel: InstallViewModel,
    private val fragment: Fragment,
    private val gameId: String,
    pageTrack: PageTrack
) : RecyclerView.Adapter<InstallListAdapter.InstallViewHolder>() {

    /**
     * Combined with the game name into the label that is merged into pageTrack when a download
     * starts from this tab.
     */
    private val pageTitle = "游戏管理-已安装Tab"
    private val pageTrack = pageTrack
    /**
     * Set the first time the row matching gameId is bound, whatever that row's status or download
     * state, so later binds of that row skip the automatic step.
     */
    private var targetHandled = false
    /**
     * Plain property with no setter, so assigning a new list does not by itself redraw the rows.
     */
    var games: List<Game> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallViewHolder {
        return InstallViewHolder(
            DataBindingUtil.inflate<ItemInstallBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_install,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * Runs for every bind, including re-binds after scrolling, so all the row's views and
     * listeners are set again here each time.
     */
    override fun onBindViewHolder(holder: InstallViewHolder, position: Int) {
        if (games.isNotEmpty()) {
            val binding = holder.binding
            binding.game = games[position]
            // Reset on every bind before the status branches, because a recycled holder keeps
            // whatever the previous row set.
            binding.progressButton.setProgress(1000)
            // refreshList in InstallViewModel assigns only these three values.
            when (games[position].installStatus) {
                "updating" -> {
                    // Shows the installed version name, a dash, then the server's version, and
                    // colours every occurrence of the server's version blue: installed 1.0 and
                    // server 1.2 give "版本：1.0 - " followed by 1.2 in blue.
                    binding.tvVersion.text = Html.fromHtml(
                        "版本：".plus(PackageUtils.getInstalledVersionName(games[position].apk?.packageName))
                            .plus(" - ")
                            .plus(games[position].apk?.version)
                            .replace(
                                games[position].apk?.version!!,
                                "<font color=\"#219bfd\">${games[position].apk?.version}</font>"
                            )
                    )
                    binding.progressButton.text = "更新中"
                    // A download for this game is already in progress, paused, waiting or
                    // finished, so the button only switches the host to page 0; the cast needs the
                    // fragment to sit in a DownloadActivity.
                    binding.progressButton.setOnClickListener {
                        (fragment.context as DownloadActivity).selectPage(0)
                    }
                }
                "installed" -> {
                    binding.progressButton.text = "启动"
                    binding.tvVersion.text = "版本：".plus(games[position].apk?.version)
                    // uninstallApp in the view model hands the package name to
                    // PackageUtils.launchApp.
                    binding.progressButton.setOnClickListener {
                        viewModel.uninstallApp(games[position].apk?.packageName!!)
                    }
                }
                "update" -> {
                    binding.tvVersion.text = Html.fromHtml(
                        "版本：".plus(PackageUtils.getInstalledVersionName(games[position].apk?.packageName))
                            .plus(" - ")
                            .plus(games[position].apk?.version)
                            .replace(
                                games[position].apk?.version!!,
                                "<font color=\"#219bfd\">${games[position].apk?.version}</font>"
                            )
                    )
                    binding.progressButton.text = "更新"
                    binding.progressButton.setOnClickListener {
                        // Drops taps that ButtonUtils counts as a fast double click, so a quick
                        // second tap does not run the check and the download again.
                        if (!ButtonUtils.isFastDoubleClick()) {
                            MtaHelper.onEvent("点击更新游戏事件", "页面", "下载管理")
                            DownloadUtils
                                .checkDownload(holder.binding.root.context, object :
                                    DownloadUtils.CheckDownloadCallBack {
                                    // Runs on either answer: isConfirm only changes the flag
                                    // passed to startDownload, and afterwards the host is switched
                                    // to page 0.
                                    override fun onResult(isConfirm: Boolean) {
                                        games[position].update = true
                                        viewModel.downloadFile.startDownload(
                                            games[position],
                                            pageTrack.merge("$pageTitle-游戏[${binding.game?.name}]"),
                                            isConfirm
                                        )
                                        (fragment.context as DownloadActivity).selectPage(0)
                                    }
                                })
                        }
                    }
                }
            }
            // The target game is acted on only once, so scrolling it back into view does not
            // trigger the download prompt again. As on the click path, a true result (Wi-Fi only)
            // queues the download for Wi-Fi and a false one starts it now.
            if (!targetHandled && gameId == games[position].id && games[position].installStatus == "update") {
                targetHandled = true
                DownloadUtils
                    .checkDownload(holder.binding.root.context, object : DownloadUtils.CheckDownloadCallBack{
                        override fun onResult(isConfirm: Boolean) {
                            MtaHelper.onEvent("点击更新游戏事件", "页面", "下载管理")
                            games[position].update = true
                            // Unlike the click path, this automatic start leaves the current page
                            // as it is.
                            viewModel.downloadFile.startDownload(games[position], pageTrack.merge("$pageTitle-游戏[${games[position].name}]"), isConfirm)
                        }
                    })

            } else if (!targetHandled && gameId == games[position].id) {
                targetHandled = true
                val entity = DownloadMessageHandler.findEntityById(games[position].id)
                if(entity?.status == ApkStatus.PAUSED) {
                    DownloadUtils
                        .checkDownload(holder.binding.root.context, object :
                            DownloadUtils.CheckDownloadCallBack {
                            override fun onResult(isConfirm: Boolean) {
                                viewModel.resumeDownload(games[position].id, isConfirm)
                            }
                        })
                }
            }

        }
    }

    /**
     * Keeps the item_install binding so onBindViewHolder can set the game and the views without
     * lookups.
     */
    class InstallViewHolder(val binding: ItemInstallBinding) : RecyclerView.ViewHolder(binding.root)
}
