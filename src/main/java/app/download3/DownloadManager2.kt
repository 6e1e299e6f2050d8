/*
 * Keeps an in-memory list of the stored download entities. It sends download commands straight to
 * DownloadController once the service has called markBound; before that, it sends them as an
 * Intent that starts FileDownloadService. At first use it does three things: it checks stored
 * statuses against what is really installed, marks unfinished downloads as waiting for Wi-Fi, and
 * resumes them if Wi-Fi is up. It rescans whenever an installed-change or Wi-Fi status event
 * arrives on RxBus. setStatus is the hub for status changes: it posts download events, handles
 * finished APKs, saves the entity on the session executor, reloads the list and shows a
 * notification.
 */
package app.download3

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.gh.zqzs.App
import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.download.FileDownloadService
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.Md5Utils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ChannelUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.SentryReporter
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import com.fenvifen.download.FileUtils
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import io.sentry.android.core.SentryLogcatAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import app.model2.AppInfo
import app.model2.Game
import app.download2.DownloadController
import app.download2.DownloadDao
import app.download2.DownloadEntityFactory
import app.download2.DownloadEvent
import app.download2.DownloadEventBus
import app.download2.DownloadNotifier
import app.download2.DownloadStatus
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * The Disposables returned by the RxBus and network subscriptions below are discarded, so those
 * subscriptions stay active for the lifetime of this object.
 */
@SuppressLint("CheckResult")
object DownloadManager2 {
    /**
     * Property initializers run in order, and queue reads from this DAO, so it must stay declared
     * above queue and the init block.
     */
    private val downloadDao: DownloadDao = AppDataBase.getInstance().downloadDao()

    /**
     * Loaded once at class init with every stored row; refreshList replaces the list rather than
     * editing it, so callers holding getEntities keep an old snapshot.
     */
    private var queue: List<DownloadEntity> = ArrayList<DownloadEntity>(downloadDao.getAll())
    /**
     * Held weakly so this object does not keep the service alive; detachService does not clear it,
     * so only bound decides whether the service is used directly.
     */
    private var downloadService: WeakReference<FileDownloadService>? = null

    //建立服务是否完成
    private var bound: Boolean = false

    /**
     * Set true only by sendServiceIntent when it starts the service with startForegroundService;
     * stopService and the empty-database check in setStatus use it to decide whether a foreground
     * notification must be removed.
     */
    private var isForeground: Boolean = false

    init {
        // The three steps run in order as one task, but scanAsync only posts its work as another
        // executor task, so its reconciliation may finish after the marking and resuming steps.
        App.instance.sessionStore.executor.execute {
            scanAsync()
            // Every stored QUEUED or DOWNLOADING entity becomes WAITINGWIFI, so resumeWifiQueued
            // restarts them only when Wi-Fi is connected.
            markQueuedAsWaitingWifi()
            resumeWifiQueued()
        }

        // scan after installed state changed at runtime
        RxBus.toObservable(BusEvent.InstalledChangedEvent::class.java).subscribe {
            scanAsync()
        }

        // The event's payload is ignored; resumeWifiQueued checks connectivity itself, so an event
        // reporting a disconnect does nothing.
        RxBus.toObservable(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS, ActionConstants::class.java).subscribe {
            // 在非wifi条件下下载任务会进入到等待wifi状态，当wifi重新连接后继续等待wifi的任务
            resumeWifiQueued()
        }
    }

    /**
     * 服务是否建立完毕
     */
    private fun isBound() = bound

    @JvmStatic
    fun markBound() {
        // Called by the service once it is ready; from then on resume, pause, cancel and the rest
        // skip the Intent and call DownloadController directly.
        bound = true
    }

    fun prepare() {
    }

    private fun scanAsync() {
        // Two passes on the executor: first each known app info is checked against the device,
        // then finished downloads whose package is already installed are closed off.
        App.instance.sessionStore.executor.execute {
            // 核对数据库里记录的状态和实际安装情况，不一致的就改过来
            for (info in DownloadManager.appInfos) {
                // History-version entries match on version name as well as package, so an
                // installed app of a different version counts as not installed here.
                if (info.isHistoryVersion) {//判断历史版本（备份包），从历史版本中找自己的包名
                    val isSamePackage = ChannelUtils.isPackageLaunchable(info.packageName)//是否包含了同包名的应用
                            && ChannelUtils.getInstalledVersionName(info.packageName) == info.version//获取版本名
                    if (isSamePackage) {
                        info.lastApkStatus = DownloadStatus.INSTALLED
                        setStatus(info.gameId, DownloadStatus.INSTALLED)
                        for (entity in queue) {
                            if (entity.id == info.gameId) {
                                // The download for an installed history version is cancelled; the
                                // autoDelete preference, default true, decides whether its file is
                                // deleted too.
                                cancel(entity.id, SpUtils.getBooleanWithDefault("autoDelete", true))
                            }
                        }
                    } else if (queue.any { entity -> entity.status == DownloadStatus.DOWNLOADED && entity.id == info.gameId }) {
                        info.lastApkStatus = DownloadStatus.DOWNLOADED
                        setStatus(info.gameId, DownloadStatus.DOWNLOADED)
                    } else {
                        info.lastApkStatus = DownloadStatus.UNKNOWN
                        setStatus(info.gameId, DownloadStatus.UNKNOWN)
                    }
                } else {
                    val entity = findEntity(info.gameId)
                    // Only entries with no stored download row are changed below; find is null
                    // both for games absent from queue and for rows deleted since queue was
                    // loaded.
                    val find = entity?.let { downloadDao.getById(it.id) }
                    if (find == null) {
                        // Example: an info stored as INSTALLED whose app the user has since
                        // uninstalled is reset to UNKNOWN.
                        if ((info.lastApkStatus == DownloadStatus.INSTALLED || info.lastApkStatus == DownloadStatus.UPDATABLE) && !ChannelUtils.isPackageLaunchable(info.packageName)) {
                            // packageutils 没安装但是数据库存为安装， 改为unknown
                            setStatus(info.gameId, DownloadStatus.UNKNOWN)
                        } else if (info.lastApkStatus == DownloadStatus.UNKNOWN && ChannelUtils.isPackageLaunchable(info.packageName)) {
                            // UPDATABLE needs both the server's updateStatus of "on" and
                            // PackageUtils.isNewerVersion returning true for the listed version;
                            // otherwise a launchable package is recorded as INSTALLED.
                            if (info.updateStatus == "on" && PackageUtils.isNewerVersion(
                                    info.packageName,
                                    info.version
                                )
                            ) {
                                info.lastApkStatus = DownloadStatus.UPDATABLE
                                setStatus(info.gameId, DownloadStatus.UPDATABLE)
                            } else {
                                info.lastApkStatus = DownloadStatus.INSTALLED
                                setStatus(info.gameId, DownloadStatus.INSTALLED)
                            }
                        }
                    }
                }
            }
            for (entity in queue) {
                // When needsUpdate holds, the entity is marked INSTALLED in memory and in the
                // database and then cancelled, with file deletion following autoDelete.
                if (needsUpdate(entity)) {
                    entity.status = DownloadStatus.INSTALLED
                    setStatus(entity.id, DownloadStatus.INSTALLED)
                    cancel(entity.id, SpUtils.getBooleanWithDefault("autoDelete", true))
                }
            }
        }
    }

    /**
     * 绑定下载服务
     */
    @JvmStatic
    fun attachService(service: FileDownloadService) {
        downloadService = WeakReference(service)
    }

    /**
     * 解绑下载服务
     */
    @JvmStatic
    fun detachService() {
        // Only the flags are reset; commands go back to the Intent path until markBound is called
        // again.
        bound = false
        isForeground = false
    }

    fun startService() {
        if (!isBound()) {
            // With a null action the Intent carries only the is_foreground extra, so it just
            // starts the service.
            sendServiceIntent(null)
        }
    }

    fun stopService() {
        // Removes the foreground notification only when a background start promoted the service;
        // otherwise there is nothing to remove.
        if (isBound() && isForeground) {
            downloadService?.get()?.stopForegroundNotification()
            isForeground = false
        }
    }


    fun findEntity(gameId: String): DownloadEntity? {
        // Linear search of the current snapshot; returns null for unknown ids and for entities
        // saved since the last refreshList.
        return queue.find { it.id == gameId }
    }

    fun getDao(): DownloadDao {
        return downloadDao
    }

    fun getEntities(): List<DownloadEntity> {
        return queue
    }

    @JvmStatic
    fun resume(gameId: String) {
        // When bound, an id missing from queue is silently ignored; when unbound, the id is sent
        // in the Intent without any lookup.
        if (isBound()) {
            findEntity(gameId)?.let { entity ->
                DownloadController.resume(entity.id)
            }
        } else {
            sendServiceIntent(DownloadAction.resume, gameId)
        }
    }

    @JvmStatic
    fun restart(gameId: String) {
        if (isBound()) {
            findEntity(gameId)?.let { entity ->
                DownloadController.restart(entity.id)
            }
        } else {
            sendServiceIntent(DownloadAction.restart, gameId)
        }
    }

    @JvmStatic
    fun resumeAll() {
        if (isBound()) {
            DownloadController.resumeAll()
        } else {
            sendServiceIntent(DownloadAction.resumeWaiting)
        }
    }

    @JvmStatic
    fun pause(gameId: String) {
        if (isBound()) {
            findEntity(gameId)?.let { entity ->
                DownloadController.pause(entity.id)
            }
        } else {
            sendServiceIntent(DownloadAction.pause, gameId)
        }
    }

    @JvmStatic
    fun cancel(gameId: String, deleteFile: Boolean = true) {
        // When bound, deleteFile, default true, is passed to DownloadController along with the
        // entity's id.
        if (isBound()) {
            findEntity(gameId)?.let {
                DownloadController.cancel(it.id, deleteFile)
            }
        } else {
            sendServiceIntent(DownloadAction.cancel, gameId)
        }
    }

    @JvmStatic
    fun queueWaitWifi(downloadEntity: DownloadEntity) {
        // Unlike the id-based commands, the whole entity is handed over, so it need not be in
        // queue yet; when unbound, it travels as EXTRA_ACTION_DATA.
        if (isBound()) {
            DownloadController.waitWifi(downloadEntity)
        } else {
            sendServiceIntent(DownloadAction.waitWiFi, entity = downloadEntity)
        }
    }

    @JvmStatic
    fun download(downloadEntity: DownloadEntity) {
        if (isBound()) {
            DownloadController.download(downloadEntity)
        } else {
            sendServiceIntent(DownloadAction.download, entity = downloadEntity)
        }
    }

    fun enqueueGame(game: Game, track: PageTrack?) {
        // validateGame shows a toast and returns false for a missing apk, package name or URL, so
        // nothing is queued in that case.
        if (validateGame(game)) {
            queueWaitWifi(DownloadEntityFactory.createEntityFromGame(game, track))
        }
    }

    fun downloadGame(game: Game, track: PageTrack?) {
        if (validateGame(game)) {
            download(DownloadEntityFactory.createEntityFromGame(game, track))
        }
    }


    fun getInstallable(): List<DownloadEntity> {
        // Keeps entities whose exact version is not installed and whose file at dirPath plus
        // fileName plus ".apk" parses as a package archive. Example: version 2.0 with 1.0
        // installed and a valid file is kept; the same entity with 2.0 installed is dropped.
        return queue.filterNot {
            (ChannelUtils.isPackageLaunchable(it.packageName) &&
                    ChannelUtils.getInstalledVersionName(it.packageName) == it.version)
        }.filterNot {
            ChannelUtils.getArchivePackageInfo("${it.dirPath}${it.fileName}.apk") == null
        }
    }

    private fun sendServiceIntent(
        action: DownloadAction?,
        gameId: String = "",
        entity: DownloadEntity? = null
    ) {
        val context = App.getInstance().applicationContext
        val intent = Intent(context, FileDownloadService::class.java)
        if (action != null) {
            intent.putExtra("EXTRA_ACTION_TYPE", action.name)
            intent.putExtra("EXTRA_GAME_ID", gameId)
            entity?.let {
                intent.putExtra("EXTRA_ACTION_DATA", it)
            }
        }
        // Background means Android O or later with the app not in front; a background app on O or
        // later has to use startForegroundService to start a service.
        val inBackground =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !ResourceUtils.isAppInForeground(context)
        // Only sets the flag, so a later foreground-app call keeps it when an earlier background
        // start set it.
        if (inBackground) {
            isForeground = true
        }

        // This extra is true exactly when startForegroundService is used below.
        intent.putExtra("is_foreground", inBackground)

        if (inBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    fun refreshList() {
        // Replaces queue with a fresh database read; entities taken from the old list are no
        // longer the ones findEntity returns, so later edits to them need saveEntity.
        queue = ArrayList(downloadDao.getAll())
    }

    fun saveEntity(downloadEntity: DownloadEntity) {
        // Writes the entity's current fields but does not reload queue.
        downloadDao.update(downloadEntity)
    }

    /**
     * Deletes the stored entity; the reload and refresh event then
     * update the list from the database.
     */
    fun removeEntity(downloadEntity: DownloadEntity) {
        downloadDao.delete(downloadEntity)
        refreshList()
        RxBus.post(BusEvent.RefreshEvent)
    }

    fun deleteEntity(downloadEntity: DownloadEntity) {
        // Same steps as removeEntity: delete the row, reload queue, then post RefreshEvent so
        // listeners read the new list.
        downloadDao.delete(downloadEntity)
        refreshList()
        RxBus.post(BusEvent.RefreshEvent)
    }

    @JvmStatic
    fun count(): Int {
        return queue.size
    }

    fun needsUpdate(downloadEntity: DownloadEntity): Boolean {
        // True for a finished download whose package is launchable and for which
        // PackageUtils.isNewerVersion returns false; scanAsync then treats it as installed.
        return downloadEntity.status == DownloadStatus.DOWNLOADED
                && ChannelUtils.isPackageLaunchable(downloadEntity.packageName)
                && !PackageUtils.isNewerVersion(downloadEntity.packageName, downloadEntity.version)
    }

    /**
     * 检查游戏的下载信息是否有效
     */
    fun validateGame(game: Game): Boolean {
        // Checks run in order, and only the first failure shows a toast.
        if (game.apk == null) {
            ToastUtils.showShortToastAsync("安装包为空，无法下载")
            return false
        }
        if (TextUtils.isEmpty(game.apk?.packageName)) {
            ToastUtils.showShortToastAsync("包名为空，无法下载")
            return false
        }
        if (TextUtils.isEmpty(game.apk?.url)) {
            ToastUtils.showShortToastAsync("下载链接为空，无法下载")
            return false
        }
        return true
    }

    /**
     * 检查是否已安装
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        // A null package name counts as not installed.
        return packageName?.let { ChannelUtils.isPackageLaunchable(it) } ?: false
    }

    fun checkAppInfo(appInfo: AppInfo): io.reactivex.Observable<app.download3.DownloadEvent> {
        return DownloadManager.register(appInfo)
    }

    /**
     * 设置文件的下载状态
     * 发出通知
     * 放入数据库
     */
    @SuppressLint("CheckResult")
    fun setStatus(gameId: String, status: DownloadStatus) {
        // For an id not in queue, no event, file handling, save or notification happens, but
        // DownloadManager.updateStatus at the end still runs.
        findEntity(gameId)?.let { downloadEntity ->
            when (status) {
                DownloadStatus.DOWNLOADED -> {
                    // The completion event is posted before the rename, and both the install and
                    // the checks below use the renamed path with ".apk".
                    DownloadEventBus.post(
                        DownloadEvent.DownloadCompleteEvent(
                            downloadEntity.id,
                            downloadEntity.displayName
                        )
                    )

                    // 给下载好的文件加上 .apk 后缀
                    FileUtils.renameFile(
                        downloadEntity.dirPath + downloadEntity.fileName,
                        downloadEntity.dirPath + downloadEntity.fileName + ".apk"
                    )
                    // A non-blank value stored under the game id marks a pending timed mission;
                    // its key is removed only after a successful upload, so a failed upload leaves
                    // it in place for the next completion.
                    val missionId = SpUtils.getString(gameId)
                    if (!missionId.isBlank()) {
                        val params = HashMap<String, String>()
                        params["game_id"] = gameId
                        params["mission_id"] = SpUtils.getString(gameId)

                        val body = RequestBody.create(
                            MediaType.parse("application/json"),
                            JsonUtils.toJson(params)
                        )

                        val dataManager = ResourceUtils.getDataManager()
                        // The request runs on the io scheduler, and its result is handled on the
                        // main thread.
                        dataManager.recordApkDownload(body)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({
                                SentryLogcatAdapter.d("DownloadManager", "上传下载限时任务完成事件成功")
                                SpUtils.remove2(gameId)
                            },
                                {
                                    it.printStackTrace()
                                    SentryLogcatAdapter.d("DownloadManager", "上传下载限时任务完成事件失败")
                                })
                    }

                    // 下载完成后是否需要自动安装
                    if (SpUtils.getBooleanWithDefault("auto_install", true)) {
                        // With auto_install on (default true), a missing or empty APK is cancelled
                        // with its file deleted, since deleteFile defaults to true; otherwise
                        // installation starts from the renamed path.
                        if (FileUtils.isFileMissingOrEmpty("${downloadEntity.dirPath}${downloadEntity.fileName}.apk")) {
                            ToastUtils.showShortToastAsync("解析包出错（可能被误删了），请重新下载")
                            cancel(downloadEntity.id)
                        } else {
                            DownloadHelper.installFromPath(
                                downloadEntity.id,
                                downloadEntity.displayName,
                                "${downloadEntity.dirPath}${downloadEntity.fileName}.apk",
                                downloadEntity.packageName
                            )
                        }
                    }
                    // These checks run even when auto-install is off; any throwable from them is
                    // printed so that the status save below still happens.
                    try {
                        val localApk =
                            downloadEntity.dirPath + downloadEntity.fileName + ".apk"
                        // 检查 APK
                        if (!FileUtils.isFileMissingOrEmpty(localApk)) {
                            // A file that exists but does not parse is reported with its size, the
                            // expected totalBytes, its md5 and its URL, and the user is told the
                            // package is damaged.
                            if (ChannelUtils.getArchivePackageInfo("${downloadEntity.dirPath}${downloadEntity.fileName}.apk") == null) {
                                SentryReporter.reportEvent(
                                    "解析包错误",
                                    "file.size", File(localApk).length().toString(),
                                    "real.size", downloadEntity.totalBytes.toString(),
                                    "game.name", downloadEntity.displayName,
                                    "file.md5", Md5Utils.md5OfFile(File(localApk)),
                                    "file.url", downloadEntity.url,
                                )
                                ToastUtils.showLongToastAsync("安装包已损坏")
                            }
                        } else {
                            SentryReporter.reportEvent(
                                "下载错误",
                                "error.type", "APK_FILE_NOT_FOUND",
                                "game.name", downloadEntity.displayName
                            )
                        }

                        // 游戏下载日志上报
                        ResourceUtils.getDataManager()
                            .recordGameDownload(ResourceUtils.toJsonRequestBody(JSONObject().put("game_id", gameId)))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe({}, {})
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }

                DownloadStatus.PAUSED -> {
                    DownloadEventBus.post(
                        DownloadEvent.PauseDownloadEvent(
                            downloadEntity.id,
                            downloadEntity.displayName
                        )
                    )
                }

                DownloadStatus.INSTALLED -> {
                    DownloadEventBus.post(
                        DownloadEvent.InstallCompleteEvent(
                            downloadEntity.id,
                            downloadEntity.displayName
                        )
                    )
                }

                DownloadStatus.WAITINGWIFI -> {
                    DownloadEventBus.post(
                        DownloadEvent.WaitingWifiDownloadEvent(
                            downloadEntity.id,
                            downloadEntity.displayName
                        )
                    )
                }

                else -> {
                }
            }
            // The status is set in memory first, so the executor task below saves the new value.
            downloadEntity.status = status
            // The save, reload and empty check run on the executor; the notification below runs on
            // the calling thread and may show before the save finishes.
            App.instance.sessionStore.executor.execute {
                saveEntity(downloadEntity)
                refreshList()
                // Once the database holds no rows and a background start had promoted the service,
                // the foreground notification is dropped.
                if (isForeground && downloadDao.getAll().isEmpty()) {
                    stopService()
                }
            }
            // 显示通知
            DownloadNotifier.showNotification(downloadEntity)
        }
        // Runs for every id, including ones not in queue, so DownloadManager's status keeps pace
        // even without a download row.
        DownloadManager.updateStatus(gameId, status)
    }

    private fun markQueuedAsWaitingWifi() {
        // Changes entities inside queue and saves each one, so the in-memory list and the database
        // stay in step without a reload.
        for (entity in queue) {
            if (entity.status == DownloadStatus.QUEUED || entity.status == DownloadStatus.DOWNLOADING) {
                entity.status = DownloadStatus.WAITINGWIFI
                saveEntity(entity)
            }
        }
    }

    fun resumeWifiQueued() {
        // Without Wi-Fi nothing happens, and entities stay WAITINGWIFI until the next Wi-Fi event;
        // DownloadController is called directly, whether or not the service is bound.
        if (NetworkUtils.isWifiConnected(App.getInstance())) {
            for (entity in queue) {
                if (entity.status == DownloadStatus.WAITINGWIFI) {
                    DownloadController.resume(entity.id)
                }
            }
        }
    }

}
