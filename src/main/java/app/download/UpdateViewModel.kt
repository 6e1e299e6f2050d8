/*
 * Builds the list of installed games that have updates and starts their downloads. Each refresh
 * runs at construction and on install-change or refresh bus events. It runs on the session
 * executor and sends the installed package list to the update check API. The response is split
 * into games with a newer version, placed first and marked update or updating, and the rest,
 * marked installed. The ids of updatable games replace packageNames, and updateFlag reports
 * whether any of them is missing from UpdateChecker's stored ids.
 */
package app.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.App
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.UpdateChecker
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.InstallGuide
import app.download3.DownloadManager2
import io.reactivex.schedulers.Schedulers
import app.model2.Game
import app.download2.DownloadStatus

class UpdateViewModel(application: Application) : BaseViewModel(application) {

    val updateList = MutableLiveData<List<Game>>()
    val updateFlag = MutableLiveData<Boolean>()

    val packageNames = arrayListOf<String>()
    var hasUpdate = false

    /**
     * Recomputed from ChannelUtils on every read, so each request sends the packages installed at
     * that moment.
     */
    private val installedPackageNames: ArrayList<String>
        get() = ChannelUtils.getUserInstalledPackages(getApplication())

    val installGuide = MutableLiveData<InstallGuide>()
    private var installGuideRequested = false

    init {
        RxBus.toObservable(BusEvent.InstalledChangedEvent::class.java)
                .subscribe { refreshList() }
                .autoDispose()
        RxBus.toObservable(BusEvent.RefreshEvent::class.java)
                .subscribe { refreshList() }
                .autoDispose()
        refreshList()
    }

    fun refreshList() {
        App.instance.sessionStore.executor.execute {
            loadUpdateList()
        }
    }

    private fun loadUpdateList() {
        // packageNames is replaced as a whole once the request returns.
        val ids = arrayListOf<String>()
        val updateList = arrayListOf<Game>()
        val list = arrayListOf<Game>()

        val preUpdateKey = UpdateChecker.getUpdateIds()

        ApiManager.getInstance()
                .checkUpdate(mapOf("packages" to installedPackageNames).mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    hasUpdate = false
                    // A game counts as updatable only when its update status is "on" and
                    // PackageUtils reports its package and version as newer.
                    it.forEach { game ->
                        if (game.updateStatus == "on"
                                && PackageUtils.isNewerVersion(game.apk?.packageName, game.apk?.version)) {
                            val entity = DownloadManager2.findEntity(game.id)
                            // A game whose download entity is paused, downloading, waiting for
                            // Wi-Fi or downloaded is shown as "updating". No entity, or any other
                            // status, gives "update".
                            val canInstall = entity != null
                                    && (entity.status == DownloadStatus.PAUSED
                                    || entity.status == DownloadStatus.DOWNLOADING
                                    || entity.status == DownloadStatus.WAITINGWIFI
                                    || entity.status == DownloadStatus.DOWNLOADED)
                            game.installStatus = if (canInstall) "updating" else "update"
                            ids.add(game.id)
                            updateList.add(game)
                            // hasUpdate is reset on each refresh and set when an unseen update id
                            // appears.
                            if (!preUpdateKey.contains(game.id)) {
                                hasUpdate = true
                            }
                        } else {
                            game.installStatus = "installed"
                            list.add(game)
                        }
                    }
                    // Cleared and refilled under its own lock, so other code that synchronises on
                    // packageNames never sees a half-built list.
                    synchronized(packageNames) {
                        packageNames.clear()
                        packageNames.addAll(ids)
                    }
                    updateFlag.postValue(hasUpdate)
                    // With no updates the response is posted in its original order; otherwise
                    // updates come first, so a response [A installed, B updatable] is posted as
                    // [B, A].
                    if (updateList.isEmpty()) {
                        this.updateList.postValue(it)
                    } else {
                        this.updateList.postValue(updateList + list)
                    }
                }, {
                    it.printStackTrace()
                    // A failed request posts an empty list and leaves updateFlag and packageNames
                    // as they were.
                    this.updateList.postValue(arrayListOf())
                })
                .autoDispose()
    }

    private fun showInstallGuide() {
        // Guides are fetched at most once per view model, and only when the channel cannot install
        // APKs. Request errors are dropped, and the flag stays set.
        if (ChannelUtils.canInstallApk() || installGuideRequested) {
            return
        }
        installGuideRequested = true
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

    fun ignorePackage(packageName: String) {
        // Only launches the app for packageName.
        PackageUtils.launchApp(getApplication(), packageName)
    }

    fun toggleDownload(id: String, isWaitWifi: Boolean) {
        if (isWaitWifi) {
            val entity = DownloadManager2.findEntity(id)
            DownloadManager2.queueWaitWifi(entity!!)
        } else {
            DownloadManager2.resume(id)
        }
        showInstallGuide()
    }

    /**
     * isWaitWifi picks queueing for Wi-Fi over an immediate download. Either way the install guide
     * may then be requested.
     */
    fun toggleGameDownload(game: Game, pageTrack: PageTrack?, isWaitWifi: Boolean = false) {
        if (isWaitWifi) {
            DownloadManager2.enqueueGame(game, pageTrack)
        } else {
            DownloadManager2.downloadGame(game, pageTrack)
        }
        showInstallGuide()
    }
}
