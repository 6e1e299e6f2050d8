package app.startup

import android.os.Handler
import android.os.Looper
import com.gh.zqzs.common.AppExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The threads the app shares for its session: a background executor for disk and network work,
 * the main thread, and a handler on the main looper for delayed work.
 */
class SessionStore {

    val handler = Handler(Looper.getMainLooper())

    val executor: Executor = Executors.newSingleThreadExecutor()

    private val mainThread = AppExecutor.MainThreadExecutor()

    fun mainThread(): AppExecutor.MainThreadExecutor = mainThread
}
