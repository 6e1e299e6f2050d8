/*
 * Loads the download manager's entities on the session executor and posts them, with their count,
 * as LiveData. It reloads whenever install-change or refresh events arrive on the bus. Resuming a
 * download may also fetch install guides once and post the one that matches this device.
 * Installing checks the APK file on disk before handing the entity to the download helper.
 */
package app.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import com.fenvifen.download.FileUtils
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import app.download3.DownloadHelper
import app.download3.DownloadManager2
import io.reactivex.schedulers.Schedulers

class DownloadViewModel(application: Application) : BaseViewModel(application) {

    val downloadList: MutableLiveData<List<DownloadEntity>> = MutableLiveData()

    val downloadCountData: MutableLiveData<Int> = MutableLiveData()
    private var downloadCount: Int = 0

    val installGuide = MutableLiveData<InstallGuide>()
    private var resumeRequested = false

    /**
     * Runs on the session executor, so loadDownloads must post its results instead of setting
     * them.
     */
    private fun reloadDownloads() {
        App.instance.sessionStore.executor.execute {
            loadDownloads()
        }
    }

    fun resume(id: String, isWaitWifi: Boolean) {
        // Guides are requested at most once per view model, and only when the channel cannot
        // install APKs. A failed request is ignored and leaves resumeRequested set, so it is not
        // retried.
        if (!ChannelUtils.canInstallApk() && !resumeRequested) {
            resumeRequested = true
            ApiManager.getInstance().getInstallGuides()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val guide = InstallGuideHelper.findInstallGuide(it)
                        if (guide != null) {
                            installGuide.postValue(guide)
                        }
                    }, { })
                    .autoDispose()
        }

        // The Wi-Fi wait needs the stored entity, so the id must already be known to the download
        // manager.
        if (isWaitWifi) {
            val entity = DownloadManager2.findEntity(id)
            DownloadManager2.queueWaitWifi(entity!!)
        } else {
            DownloadManager2.resume(id)
        }
    }

    private fun loadDownloads() {
        val downloads = DownloadManager2.getEntities()
        downloadCount = downloads.size
        downloadCountData.postValue(downloads.size)
        downloadList.postValue(downloads)
    }

    fun initLiveData() {
        reloadDownloads()
        RxBus.toObservable(BusEvent.InstalledChangedEvent::class.java)
                .subscribe { reloadDownloads() }
                .autoDispose()
        RxBus.toObservable(BusEvent.RefreshEvent::class.java)
                .subscribe { reloadDownloads() }
                .autoDispose()
    }

    fun installDownloadedApk(downloadEntity: DownloadEntity) {
        // Directory and name are joined with no separator: dirPath "/d/" and fileName "g" give
        // "/d/g.apk".
        val apkPath = downloadEntity.dirPath + downloadEntity.fileName + ".apk"
        val broken = FileUtils.isFileMissingOrEmpty(apkPath)
        // A missing or empty file cancels the download so it can be fetched again, and nothing is
        // installed.
        if (broken) {
            ToastUtils.showShortToastAsync("解析包出错（可能被误删了），请重新下载")
            DownloadManager2.cancel(downloadEntity.id)
            return
        }
        DownloadHelper.installDownloaded(downloadEntity)
    }
}
