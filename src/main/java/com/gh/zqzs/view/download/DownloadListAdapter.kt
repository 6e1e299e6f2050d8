/*
 * Shows each download entity as a list row and turns the row's buttons into view-model calls:
 * install, pause, resume after a DownloadUtils check, or delete after a confirm dialog. On every
 * bind, the ViewHolder builds a DownloadListener that redraws the row as status, total size,
 * progress and speed change. That listener writes the new status back into the entity, and the
 * click handler reads it. This is how the status button always acts on the latest state. Each bind
 * also removes the holder's previous registration before adding a new one, so a recycled row stops
 * following the entity it showed before.
 */
package com.gh.zqzs.view.download

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.normalizeSizeUnits
import com.gh.zqzs.data.AppInfo
import app.binding.ItemDownloadBinding

class DownloadListAdapter(private val mViewModel: DownloadViewModel, private val mFragment: Fragment) : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows, because the setter is the default one; the
     * caller must notify the adapter after replacing it.
     */
    var entities: List<DownloadEntity> = mutableListOf()

    /**
     * The download is cancelled only from the confirm button, after the delete event is logged;
     * the cancel button just closes the dialog.
     */
    private fun showDeleteApkDialog(entity: DownloadEntity) {
        val rootView = LayoutInflater.from(mFragment.requireContext()).inflate(R.layout.dialog_normal, null)
        val dialog = AlertDialog.Builder(mFragment.requireContext()).setView(rootView).create()

        rootView.findViewById<TextView>(R.id.tv_message).text = "确定删除游戏安装包吗?"

        rootView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }

        rootView.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            MtaHelper.onEvent("删除安装包事件", "游戏", entity.displayName)
            dialog.dismiss()
            mViewModel.deleteDownload(entity.id)
        }

        dialog.show()
    }

    /**
     * The empty-list guard means nothing is bound when entities is empty; otherwise position
     * indexes straight into entities.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (entities.isNotEmpty()) {
            val entity = entities[position]
            holder.binding.entity = entity
            holder.binding.tvVersion.text = "版本：${entity.version}"
            // Called on every bind, so a recycled holder swaps in a listener for the new entity.
            holder.bind(mFragment, entity)

            holder.binding.btnStatus.setOnClickListener {
                run {
                    // The status is read when the button is clicked, not when the row is bound. It
                    // is kept current by the listener's onStatusChanged, so a row bound as
                    // DOWNLOADING and later PAUSED resumes instead of pausing.
                    when (entity.status) {
                        // The path is dirPath plus fileName with no extension; installApk checks
                        // for that path with ".apk" appended.
                        ApkStatus.DOWNLOADED -> mViewModel.installApk(entity.id, entity.dirPath + entity.fileName)
                        ApkStatus.DOWNLOADING -> mViewModel.pauseDownload(entity.id)
                        // All three waiting states go through DownloadUtils.checkDownload, and its
                        // yes/no answer is passed unchanged to resumeDownload.
                        ApkStatus.PAUSED,
                        ApkStatus.QUEUED,
                        ApkStatus.WAITINGWIFI ->
                            DownloadUtils.checkDownload(holder.binding.root.context,
                                object : DownloadUtils.CheckDownloadCallBack {
                                    override fun onResult(allowToDownload: Boolean) {
                                        mViewModel.resumeDownload(entity.id, allowToDownload)
                                    }
                                })
                        else -> {

                        }
                    }
                }
            }

            // The listener shows this circular button only while DOWNLOADING, so here it only
            // pauses.
            holder.binding.btnCircleDownload.setOnClickListener {
                run {
                    mViewModel.pauseDownload(entity.id)
                }
            }

            holder.binding.btnDelete.setOnClickListener {
                run {
                    showDeleteApkDialog(entity)
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mViewModel, DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_download, parent, false))
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    @SuppressLint("SetTextI18n")
    class ViewHolder(mViewModel: DownloadViewModel, val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilt on each bind so that it captures the entity currently shown.
         */
        private lateinit var listener: DownloadListener
        /**
         * Kept so the next bind can unregister the previous registration.
         */
        private var unregisteredListener: AutoUnregisteredListener? = null
        /**
         * The last progress as a percentage from 0 to 100. It scales by 10 onto the status button,
         * where 1000 is full, and onSpeedChanged uses it to estimate downloaded bytes.
         */
        private var progress = 0f
        /**
         * The cached downloaded-size text. It is cleared on bind and overwritten by each speed
         * update, so the paused and waiting states show the last value seen.
         */
        private var progressText = ""
        /**
         * Grey used for status text in non-downloading states; speed updates switch the text to
         * blue.
         */
        private var statusColor = "#919499"

        fun bind(fragment: Fragment, entity: DownloadEntity) {
            // Clearing it stops a recycled row from showing the previous entity's size.
            progressText = ""
            listener = object : DownloadListener {
                override fun onStatusChanged(status: ApkStatus) {
                    // Writing back keeps entity.status in step for the click handler in
                    // onBindViewHolder.
                    entity.status = status
                    when (status) {
                        ApkStatus.DOWNLOADING -> {
                            binding.tvTime.visibility = View.VISIBLE
                            binding.btnStatus.visibility = View.GONE
                            binding.btnCircleDownload.visibility = View.VISIBLE
                        }
                        ApkStatus.PAUSED, ApkStatus.QUEUED -> {
                            binding.btnCircleDownload.visibility = View.GONE
                            binding.btnStatus.visibility = View.VISIBLE
                            binding.tvTime.visibility = View.GONE
                            // entity.downloadedBytes is used only when no speed update has filled
                            // progressText since this bind.
                            if (progressText == "")
                                progressText = Formatter.formatFileSize(binding.container.context, entity.downloadedBytes).normalizeSizeUnits()
                            binding.tvProgress.text = "$progressText / ${Formatter.formatFileSize(binding.container.context, entity.totalBytes).normalizeSizeUnits()}"
                            binding.tvStatus.setTextColor(Color.parseColor(statusColor))
                            binding.tvStatus.text = if (status == ApkStatus.PAUSED) "已暂停" else "任务排队中"
                            binding.btnStatus.setText(if (status == ApkStatus.PAUSED) "继续" else "等待")
                        }
                        ApkStatus.WAITINGWIFI -> {
                            binding.btnCircleDownload.visibility = View.GONE
                            binding.btnStatus.visibility = View.VISIBLE
                            binding.tvTime.visibility = View.GONE
                            if (progressText == "")
                                progressText = Formatter.formatFileSize(binding.container.context, entity.downloadedBytes).normalizeSizeUnits()
                            binding.tvProgress.text = "$progressText / ${Formatter.formatFileSize(binding.container.context, entity.totalBytes).normalizeSizeUnits()}"
                            binding.tvStatus.setTextColor(Color.parseColor(statusColor))
                            binding.tvStatus.text = "等待WiFi自动下载"
                            binding.btnStatus.setText("继续")
                        }
                        ApkStatus.DOWNLOADED -> {
                            binding.btnCircleDownload.visibility = View.GONE
                            binding.btnStatus.visibility = View.VISIBLE
                            binding.tvTime.visibility = View.GONE
                            binding.tvStatus.setTextColor(Color.parseColor(statusColor))
                            binding.tvStatus.text = "已完成"
                            binding.btnStatus.setText("安装")
                            binding.tvProgress.text = Formatter.formatFileSize(binding.container.context, entity.totalBytes).normalizeSizeUnits()
                            // Full scale, matching progress 100 × 10 in onProgressChanged.
                            binding.btnStatus.setProgress(1000)
                        }
                        else -> {
                        }
                    }
                }

                override fun onTotalBytesChanged(totalBytes: Long) {
                    // Stored on the entity because later size, estimate and countdown texts all
                    // read entity.totalBytes.
                    entity.totalBytes = totalBytes
                }

                override fun onProgressChanged(progress: Float) {
                    this@ViewHolder.progress = progress
                    // For example, 42.5 percent becomes 425 on the button's 0–1000 scale.
                    binding.btnStatus.progress = (progress * 10).toInt()
                    binding.btnCircleDownload.setProgress(progress)
                }

                override fun onSpeedChanged(speed: Float) {
                    // Downloaded bytes are estimated as totalBytes × progress / 100. For example,
                    // 200,000,000 bytes at 25 percent gives 50,000,000.
                    progressText = Formatter.formatFileSize(binding.container.context, (entity.totalBytes * (this@ViewHolder.progress / 100f)).toLong()).normalizeSizeUnits()
                    binding.tvProgress.text = "${Formatter.formatFileSize(binding.container.context, (entity.totalBytes * (this@ViewHolder.progress / 100f)).toLong()).normalizeSizeUnits()} / ${Formatter.formatFileSize(binding.container.context, entity.totalBytes).normalizeSizeUnits()}"
                    // The countdown gets the total, that same estimate, and speed × 1024 as the
                    // rate, while the rate shown in tvStatus below uses speed × 1000.
                    binding.tvTime.text = "剩余时间 ${DownloadUtils.formatCountdown(entity.totalBytes, (entity.totalBytes * (this@ViewHolder.progress / 100f)).toLong(), (speed * 1024).toLong())}"
                    binding.tvStatus.text = "${Formatter.formatFileSize(binding.container.context, (speed * 1000).toLong()).normalizeSizeUnits()}/S"
                    binding.tvStatus.setTextColor(Color.parseColor("#219bfd"))
                }
            }

            // Unregistering first leaves at most one live registration per holder. The new one
            // receives the fragment, the listener and an AppInfo built from the entity's id,
            // version and package name.
            unregisteredListener?.unregister()
            unregisteredListener = AutoUnregisteredListener(fragment, AppInfo(entity.id, entity.version, entity.packageName, ""), listener)
        }
    }
}
