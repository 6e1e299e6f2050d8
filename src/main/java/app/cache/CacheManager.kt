package app.cache

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * Keeps the app's live activities in the order they came to the front, fed by the activity
 * lifecycle callbacks. The current (top) activity is the one last created, started or resumed
 * that is not destroyed yet.
 */
object CacheManager {

    @JvmField
    val instance = this

    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun get() = this

    @JvmStatic
    fun activityStack() = this

    fun onActivityCreated(activity: Activity) = moveToTop(activity)

    fun onActivityStarted(activity: Activity) = moveToTop(activity)

    fun onActivityResumed(activity: Activity) = moveToTop(activity)

    @Synchronized
    fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    @Synchronized
    private fun moveToTop(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    @Synchronized
    fun topActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    fun getTopActivity(): Activity? = topActivity()

    fun currentActivity(): Activity? = topActivity()

    fun getCurrentActivity(): Activity? = topActivity()

    val topActivity: Activity?
        @JvmName("topActivityValue") get() = topActivity()

    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = topActivity()

    val activity: Activity?
        get() = topActivity()

    val context: Context?
        get() = topActivity()

    /** Finishes every live activity, which leaves the app. */
    @Synchronized
    fun clear() {
        val live = activities.mapNotNull { it.get() }
        activities.clear()
        live.forEach { it.finish() }
    }
}
