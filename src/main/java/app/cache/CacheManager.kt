package app.cache

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/**
 * The app's living activities in the order they came to the front (ActivityLifecycleListener feeds
 * it), so that code without a context of its own reaches the activity on top.
 */
class CacheManager private constructor() {

    private val activities = ArrayList<WeakReference<Activity>>()

    /** The activity on top: the last one created, started or resumed that is not destroyed. */
    val currentActivity: Activity?
        @JvmName("currentActivityValue") get() = top()

    val topActivity: Activity?
        @JvmName("topActivityValue") get() = top()

    val activity: Activity?
        get() = top()

    val context: Context?
        get() = top()

    fun currentActivity(): Activity? = top()

    fun getCurrentActivity(): Activity? = top()

    fun topActivity(): Activity? = top()

    fun getTopActivity(): Activity? = top()

    @Synchronized
    private fun top(): Activity? {
        for (i in activities.indices.reversed()) {
            val activity = activities[i].get()
            if (activity != null && !activity.isFinishing) {
                return activity
            }
        }
        return null
    }

    @Synchronized
    private fun moveToTop(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    fun onActivityCreated(activity: Activity) = moveToTop(activity)

    fun onActivityStarted(activity: Activity) = moveToTop(activity)

    fun onActivityResumed(activity: Activity) = moveToTop(activity)

    @Synchronized
    fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** Finishes every activity still open and forgets them. */
    @Synchronized
    fun clear() {
        for (reference in activities) {
            reference.get()?.finish()
        }
        activities.clear()
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance

        @JvmStatic
        fun get(): CacheManager = instance

        @JvmStatic
        fun activityStack(): CacheManager = instance
    }
}
