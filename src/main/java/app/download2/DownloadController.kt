package app.download2

import app.download3.DownloadManager2
import app.download3.createListener
import com.fenvifen.download.FileUtils
import com.fenvifen.rdownload.DownloadStatus as DownloadTaskStatus
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.meltatec.CollectionUtils
import com.meltatec.DatabaseInitializer
import com.meltatec.DownloadManager

/**
 * Runs the downloads DownloadManager2 asks for on the download engine (com.meltatec). Each task is
 * keyed by the game id, writes to dirPath + fileName, and reports to DownloadManager2's listener.
 */
object DownloadController {

    /**
     * Two tasks download at a time; the others wait as QUEUED until resumeAll frees a slot.
     */
    private const val MAX_CONCURRENT = 2

    private val engine: DownloadManager by lazy {
        DatabaseInitializer.initialize(App.app)
        DownloadManager.getInstance().apply { setMaxConcurrent(MAX_CONCURRENT) }
    }

    private fun store(entity: DownloadEntity) {
        DownloadManager2.getDao().insert(entity)
        DownloadManager2.refreshList()
    }

    /**
     * Like a tap on the download button: a new task is stored and started, a running one is
     * paused, and a stopped, queued or waiting one goes on.
     */
    fun download(entity: DownloadEntity) {
        when (engine.getStatus(entity.id)) {
            DownloadTaskStatus.UNKNOWN -> {
                // A task stopped in an earlier run goes on into its own file.
                val task = DownloadManager2.findEntity(entity.id) ?: entity.also { store(it) }
                engine.start(DownloadEntityFactory.buildConfig(task))
            }
            DownloadTaskStatus.DOWNLOADING -> engine.pause(entity.id)
            else -> engine.resumeTask(entity.id)
        }
    }

    /**
     * Stores the task without starting it; resumeWifiQueued starts it once Wi-Fi is connected.
     */
    fun waitWifi(entity: DownloadEntity) {
        store(entity)
        DownloadManager2.setStatus(entity.id, DownloadStatus.WAITINGWIFI)
    }

    fun pause(id: String) {
        if (engine.getStatus(id) == DownloadTaskStatus.UNKNOWN) {
            DownloadManager2.setStatus(id, DownloadStatus.PAUSED)
        } else {
            engine.pause(id)
        }
    }

    /**
     * A task the engine still holds goes on from where it stopped; otherwise it is rebuilt from the
     * stored entity, and the engine finds its saved blocks by the game id.
     */
    fun resume(id: String) {
        if (engine.getStatus(id) != DownloadTaskStatus.UNKNOWN) {
            engine.resumeTask(id)
        } else {
            DownloadManager2.findEntity(id)?.let { engine.start(DownloadEntityFactory.buildConfig(it)) }
        }
    }

    fun restart(id: String) {
        val entity = DownloadManager2.findEntity(id) ?: return
        engine.deleteTask(id)
        entity.progress = 0f
        entity.downloadedBytes = 0L
        DownloadManager2.saveEntity(entity)
        engine.start(DownloadEntityFactory.buildConfig(entity))
    }

    fun cancel(id: String, deleteFile: Boolean) {
        val entity = DownloadManager2.findEntity(id)
        if (deleteFile) {
            engine.deleteTask(id)
            entity?.let { FileUtils.deleteFile(it.dirPath + it.fileName + ".apk") }
        } else {
            engine.pause(id)
        }
        // Sent through the engine's callback thread, after the pause the engine reports itself.
        CollectionUtils.getExecutor().execute {
            DownloadManager2.createListener().onStatusChanged(id, DownloadTaskStatus.CANCELLED)
        }
    }

    fun resumeAll() {
        engine.startQueued()
    }

    fun getStatus(id: String): DownloadTaskStatus {
        return engine.getStatus(id)
    }
}
