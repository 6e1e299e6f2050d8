/*
 * Groups the executors for disk work, network work and main-thread posting. The no-argument
 * constructor supplies a single disk thread, a fixed pool of three network threads and a
 * main-looper executor.
 */
package com.gh.zqzs.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutor(
    val diskIO: Executor,
    networkIO: Executor,
    val mainThread: MainThreadExecutor
) {

    constructor () : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        MainThreadExecutor()
    )

    fun diskIO(): Executor {
        return diskIO
    }

    fun mainThread(): MainThreadExecutor {
        return mainThread
    }


    /**
     * Posts commands to a Handler on the main Looper, so they run in posting order on the UI
     * thread; executeDelayed first waits delayMillis.
     */
    class MainThreadExecutor : Executor {

        private val handler = Handler(Looper.getMainLooper())

        fun executeDelayed(command: Runnable, delayMillis: Long) {
            handler.postDelayed(command, delayMillis)
        }

        override fun execute(command: Runnable) {
            handler.post(command)
        }

    }


}
