/*
 * Lists installed non-system apps other than this app and passes a tapped one to callback. Loading
 * runs when the adapter is built and again if the permission dialog is accepted:
 * collectInstalledApps builds rows on an io thread, swaps them into appList on the main thread,
 * then signals the Observable, whose main-thread subscriber notifies again and hides the progress
 * view pb. Rows bind an icon and a name and record each click for analytics.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectGameItemBinding
import app.dialog2.PermissionDialog
import com.gh.zqzs.data.LocalAppInfo
import com.gh.zqzs.common.util.InstalledAppUtils as InstalledAppsUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvifen.adapter.BaseRecyclerAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.prefs.DownloadSettings
import io.reactivex.android.schedulers.AndroidSchedulers

class InstalledAppAdapter(
    context: FragmentActivity,
    private val pb: LinearLayout,
    private val callback: (LocalAppInfo) -> Unit
) : BaseRecyclerAdapter<InstalledAppAdapter.AppViewHolder>(context) {

    /**
     * This list is replaced on the main thread once loading on an io thread finishes, and read by
     * the adapter on the main thread.
     */
    private val appList = ArrayList<LocalAppInfo>()

    // ---- initialization ----
    init {
        // The first load runs whatever isAllowGetInstalledList says; the dialog only decides
        // whether a second load follows.
        loadInstalledApps()
        if (!DownloadSettings.isAllowGetInstalledList) {
            PermissionDialog.show(context) { allowed ->
                if (allowed) {
                    // Each load replaces the contents of appList, so a second load lists apps once.
                    loadInstalledApps()
                }
            }
        }
    }

    // ---- data loading ----
    @SuppressLint("CheckResult")
    private fun loadInstalledApps() {
        // The emitted string carries no data; it only tells the subscriber that appList has been
        // replaced.
        Observable.create<String> { emitter ->
            collectInstalledApps(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAppsLoaded(it) }
    }

    private fun collectInstalledApps(emitter: ObservableEmitter<String>) {
        val packageManager = context.packageManager
        val loaded = ArrayList<LocalAppInfo>()
        // The system flag bit is tested before anything is loaded, so system apps cost no icon or
        // label lookup; with 40 packages, 30 of them system and one this app, 9 rows result.
        for (pkg in InstalledAppsUtils.getInstalledPackages2()) {
            // skip system apps
            if (pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue

            // A package whose icon or label fails to load is dropped whole, never added with
            // partial fields.
            try {
                val info = LocalAppInfo()
                info.icon = pkg.applicationInfo.loadIcon(packageManager)
                info.versionName = pkg.versionName
                info.name = pkg.applicationInfo.loadLabel(packageManager).toString()
                info.packageName = pkg.packageName

                // exclude own package
                if (info.packageName != "com.beieryouxi.zqyxh") {
                    loaded.add(info)
                }
            } catch (e: Exception) {
                // skip apps that fail to load info
            }
        }
        // The finished list is copied in on the main thread, where the adapter reads it, so a bind
        // never sees a half-filled list; onNext follows the swap, so onAppsLoaded runs after it.
        AndroidSchedulers.mainThread().scheduleDirect {
            appList.clear()
            appList.addAll(loaded)
            notifyDataSetChanged()
            emitter.onNext("")
        }
    }

    /**
     * The emitted value is ignored; pb stays visible until the first load ends.
     */
    private fun onAppsLoaded(unused: Any?) {
        notifyDataSetChanged()
        pb.visibility = View.GONE
    }

    // ---- interaction ----
    @SensorsDataInstrumented
    private fun onAppClicked(item: LocalAppInfo, view: View) {
        callback(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ---- RecyclerView.Adapter implementation ----
    override fun getItemCount(): Int = appList.size

    /**
     * The click handler is rebound on each bind so a recycled row reports its current app.
     */
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = appList[position]
        holder.binding.gameIcon.setImageDrawable(item.icon)
        holder.binding.gameName.text = item.name
        holder.itemView.setOnClickListener { onAppClicked(item, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = SelectGameItemBinding.inflate(inflater, parent, false)
        return AppViewHolder(binding)
    }

    class AppViewHolder(val binding: SelectGameItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}
