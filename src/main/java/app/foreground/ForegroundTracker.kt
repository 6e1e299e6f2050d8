/*
 * Counts activities that have started and not yet stopped, treats any count above zero as
 * foreground, and pushes changes to subscribers. Callers must pair each onActivityStarted with an
 * onActivityStopped.
 */
package app.foreground

import android.app.Activity
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

/**
 * 持有前台状态的单例。
 *
 * 统计 Activity 数量来判断前台状态
 */
object ForegroundTracker {

    private var foregroundCount = 0

    /**
     * A publish subject replays nothing, so a new subscriber sees only later events.
     */
    private val foregroundSubject: PublishSubject<Boolean> = PublishSubject.create()

    @JvmStatic
    val isForeground: Boolean
        get() = foregroundCount > 0

    @JvmStatic
    fun getForegroundObservable(): Observable<Boolean> {
        return foregroundSubject.hide()
    }

    private fun publishForeground(isForeground: Boolean) {
        foregroundSubject.onNext(isForeground)
    }

    fun onActivityStarted(activity: Activity?) {
        if (activity == null) return
        // True is emitted on every start that leaves the count positive, not only on the first
        // one.
        foregroundCount++
        if (foregroundCount > 0) {
            publishForeground(true)
        }
    }

    fun onActivityStopped(activity: Activity?) {
        if (activity == null) return
        foregroundCount--
        if (foregroundCount == 0) {
            publishForeground(false)
        }
    }
}
