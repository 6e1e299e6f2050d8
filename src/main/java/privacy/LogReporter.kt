package privacy

import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.data.LogCache

object LogReporter {

    private val logDao =AppDataBase.getInstance().gameDao

    private fun saveLog(action: String, vararg kv: String) {
        logDao.insert(LogCache(action = action, kv = arrayListOf(*kv)))

    }

    fun uploadLogs() {

        if (!DeviceIdProvider.isPrivacyAccepted()) {
            ResourceUtils.logMessage("不要在未同意隐私政策之前上报日志")
            return
        }
        // Replays each cached event with its stored key-value list, in the order getAll returns
        // them, then clears the cache so a later call does not send them again.
        logDao.getAll().forEach {
            EventTracker.getInstance().logEvent(it.action, *it.kv.toTypedArray())
        }
        logDao.delete()
    }


    /**
     * 先本地保存，同意隐私政策之后再上报
     */
    fun logEvent(action: String, vararg kv: String) {
        // With consent, events are sent at once; before that they are only cached, and sent by
        // uploadLogs.
        if (DeviceIdProvider.isPrivacyAccepted()) {
            EventTracker.getInstance().logEvent(action, *kv)
        } else {
            saveLog(action, *kv)
        }
    }
}
