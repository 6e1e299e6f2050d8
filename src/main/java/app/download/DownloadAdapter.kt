/*
 * Shows the download list in a RecyclerView: each row binds one DownloadEntity, subscribes to its
 * progress through a DownloadController, and redraws the progress bar, sizes, speed and status
 * text as callbacks arrive. onBindViewHolder puts the entity on the binding, then calls the
 * holder's bind, which replaces any earlier subscription, and then sets click handlers whose
 * action depends on entity.status at the moment of the tap. The progress button installs,
 * restarts, resumes or pauses. A resume first passes a network check whose answer reaches the view
 * model through WifiConfirmCallback. The circular progress pauses the download, and the icon asks
 * before cancelling it.
 */
package app.download

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding
import app.dialog.CommonDialogBuilder
import app.download2.DownloadStatus
import app.download2.ProgressListener
import app.download3.DownloadManager2
import app.install.DownloadController
import app.model2.AppInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.DownloadNetworkUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ResourceUtils

class DownloadAdapter(private var viewModel: DownloadViewModel,
                      private var fragment: Fragment) : RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder>() {

    /**
     * Backing list for the rows; the item count and each bound row are read from it by position.
     */
    var entities: List<DownloadEntity> = ArrayList()

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * The holder keeps the last percent and formatted size between callbacks, so a speed update
     * can work out the downloaded size without its own byte count.
     */
    @SuppressLint("SetTextI18n")
    class DownloadViewHolder(private val viewModel: DownloadViewModel,
                             val binding: DownloadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        //监听器
        private var downloadTask: DownloadController? = null
        /**
         * Rebuilt on every bind and handed to a new DownloadController, so its callbacks capture
         * the entity currently shown in this row.
         */
        private var downloadListener: ProgressListener? = null
        //下载的百分比
        private var progress: Float = 0f
        //已下载的文件大小
        private var downloadedSize: String = ""
        private val textColor = "#919499"

        fun bind(fragment: Fragment, entity: DownloadEntity) {
            // Cleared so that a recycled holder does not carry the previous entity's size into the
            // paused, queued or waiting-for-WiFi text.
            downloadedSize = ""
            downloadListener = object : ProgressListener {
                override fun onProgressChanged(percent: Float) {
                    progress = percent
                    // The percent runs from 0 to 100 and progressView uses a 0–1000 scale, so 45.5
                    // becomes 455; the finished state sets it to 1000 directly.
                    binding.progressView.setProgress((percent * 10).toInt())
                    binding.circleProgress.setProgress(percent)
                }

                override fun onSpeedChanged(currentBytes: Float) {

                    //计算百分比，获取已下载的文件大小
                    downloadedSize = ResourceUtils.formatFileSize((entity.totalBytes * (progress / 100)).toLong())

                    binding.tvStatus.text = "$downloadedSize / ${ResourceUtils.formatFileSize(entity.totalBytes)}"
                    // The remaining time is computed from the total, the same downloaded estimate,
                    // and currentBytes scaled by 1024 as the rate.
                    binding.tvPercent.text = "剩余时间 ${DownloadNetworkUtils.formatRemainingTime(entity.totalBytes, (entity.totalBytes * (progress / 100)).toLong(), (1024 * currentBytes).toLong())}"
                    // tvName shows the speed (currentBytes scaled by 1000) in its own colour while
                    // downloading; each status branch below sets the colour back.
                    binding.tvName.text = "${ResourceUtils.formatFileSize((currentBytes * 1000).toLong())}/S"
                    binding.tvName.setTextColor(Color.parseColor("#219bfd"))
                }

                override fun onTotalBytesChanged(totalBytes: Long) {
                    // Stored on the entity so that later size strings and the remaining-time
                    // estimate use the updated total.
                    entity.totalBytes = totalBytes
                }

                override fun onStatusChanged(status: DownloadStatus) {
                    // Written back to the entity because the click handlers in onBindViewHolder
                    // pick their action from entity.status.
                    entity.status = status

                    when (status) {
                        DownloadStatus.PAUSED, DownloadStatus.QUEUED -> {
                            binding.circleProgress.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            binding.tvPercent.visibility = View.GONE
                            // Falls back to entity.downloadedBytes only when no speed update has
                            // set a size since this bind.
                            if (downloadedSize == "")
                                downloadedSize = ResourceUtils.formatFileSize(entity.downloadedBytes)
                            binding.tvStatus.text = "$downloadedSize / ${ResourceUtils.formatFileSize(entity.totalBytes)}"
                            binding.tvName.setTextColor(Color.parseColor(textColor))
                            // One branch serves both states, and only the labels depend on which
                            // one it is.
                            binding.tvName.text = if (status == DownloadStatus.PAUSED) "已暂停" else "任务排队中"
                            binding.progressView.setText(if (status == DownloadStatus.PAUSED) "继续" else "等待")
                        }

                        DownloadStatus.WAITINGWIFI -> {
                            binding.circleProgress.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            binding.tvPercent.visibility = View.GONE
                            if (downloadedSize == "")
                                downloadedSize = ResourceUtils.formatFileSize(entity.downloadedBytes)
                            binding.tvStatus.text = "$downloadedSize / ${ResourceUtils.formatFileSize(entity.totalBytes)}"
                            binding.tvName.setTextColor(Color.parseColor(textColor))
                            binding.tvName.text = "等待WiFi自动下载"
                            binding.progressView.setText("继续")
                        }

                        DownloadStatus.DOWNLOADED -> {
                            binding.circleProgress.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            binding.tvPercent.visibility = View.GONE
                            binding.tvStatus.text = ResourceUtils.formatFileSize(entity.totalBytes)
                            binding.progressView.progress = 1000
                            // The finished file counts as valid only if the apk at dirPath +
                            // fileName + ".apk" parses as a package; the click handler repeats the
                            // same check to choose between install and restart.
                            if (null != ChannelUtils.getArchivePackageInfo(entity.dirPath + entity.fileName + ".apk")) {
                                binding.tvName.text = "已完成"
                                binding.tvName.setTextColor(Color.parseColor(textColor))
                                binding.progressView.setText(binding.root.context.getString(R.string.download_install))
                            } else {
                                binding.tvName.text = binding.root.context.getString(R.string.download_package_corrupted)
                                binding.tvName.setTextColor(Color.RED)
                                binding.progressView.setText(binding.root.context.getString(R.string.download_retry))
                            }
                        }

                        // Only visibility changes here; the text for this state comes from the
                        // speed and progress callbacks.
                        DownloadStatus.DOWNLOADING -> {
                            binding.tvPercent.visibility = View.VISIBLE
                            binding.progressView.visibility = View.GONE
                            binding.circleProgress.visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                }
            }
            // Holders are recycled, so the previous controller is unsubscribed first; otherwise
            // callbacks for the old entity could keep writing into this row's views.
            if (downloadTask != null) {
                downloadTask?.unsubscribe()
            }
            val appInfo = AppInfo(entity.id, entity.version, entity.packageName, "")
            downloadTask = DownloadController(fragment, appInfo, downloadListener!!)
        }
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        // Guards against a bind while the list is empty.
        if (entities.isEmpty()) return

        val entity = entities[position]

        holder.binding.setEntity(entity)
        holder.binding.tvSize.text = "版本：${entity.version}"

        holder.bind(fragment, entity)

        // Listeners are set again on every bind and capture this entity; the action is chosen by
        // its status when tapped, not when bound.
        holder.binding.progressView.setOnClickListener {
            when (entity.status) {
                DownloadStatus.DOWNLOADED -> {
                    //检查包有没有被损坏
                    if (null != ChannelUtils.getArchivePackageInfo(entity.dirPath + entity.fileName + ".apk")) {//正常
                        viewModel.installDownloadedApk(entity)
                    } else {
                        // A package that fails to parse is downloaded again instead of installed.
                        DownloadManager2.restart(entity.id)
                    }
                }

                DownloadStatus.WAITINGWIFI, DownloadStatus.PAUSED, DownloadStatus.QUEUED -> {
                    // The resume is deferred until the network check calls back with the user's
                    // confirmation.
                    DownloadNetworkUtils.checkNetworkForDownload(holder.binding.root.context,
                            WifiConfirmCallback(this, entity))
                }

                DownloadStatus.DOWNLOADING -> {
                    DownloadManager2.pause(entity.id)
                }

                else -> return@setOnClickListener
            }
        }

        // The circle is only visible while downloading, so a tap on it always pauses.
        holder.binding.circleProgress.setOnClickListener {
            DownloadManager2.pause(entity.id)
        }

        holder.binding.icon.setOnClickListener {
            showDeleteDialog(entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val binding = DataBindingUtil.inflate<DownloadItemBinding>(LayoutInflater.from(parent.context), R.layout.item_download, parent, false)
        return DownloadViewHolder(viewModel, binding)
    }

    private fun showDeleteDialog(entity: DownloadEntity) {
        // If the fragment has no context, the function returns before show and no dialog appears;
        // only the positive button cancels the download.
        CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.dialog_common_confirm_title_default)
                .setMessageRes(R.string.dialog_download_manager_label_confirm_delete)
                .setPositiveButtonRes(R.string.dialog_download_manager_btn_delete) {
                    DownloadManager2.cancel(entity.id)
                }
                .show(fragment.context ?: return)
    }

    /**
     * Passes the network-check answer straight to the view model's resume for this entity's id.
     */
    class WifiConfirmCallback(private val adapter: DownloadAdapter, private val entity: DownloadEntity) : DownloadNetworkUtils.NetworkCheckCallback {
        override fun onNetworkChecked(confirmed: Boolean) {
            adapter.viewModel.resume(entity.id, confirmed)
        }
    }
}
