/*
 * Offers two lookups of this app's activities. One reads the framework's internal activity records
 * through reflection on private fields. The other asks ActivityManager for running tasks and picks
 * the task rooted in this package.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.gh.zqzs.App

object ActivityUtils {

    fun getActivities(application: Application): List<Activity> {
        val activities = arrayListOf<Activity>()

        try {
            // Walks Application.mLoadedApk, then mActivityThread, then mActivities by their
            // private field names. A missing field or an access failure throws, is caught below,
            // and the method returns whatever was collected so far.
            val mLoadedApk = Application::class.java.getDeclaredField("mLoadedApk")
            mLoadedApk.isAccessible = true
            val mLoadedApkValue = mLoadedApk.get(application)
            val mActivityThread = mLoadedApkValue.javaClass.getDeclaredField("mActivityThread")
            mActivityThread.isAccessible = true
            val mActivityThreadValue = mActivityThread.get(mLoadedApkValue)
            val mActivities =
                mActivityThreadValue.javaClass.getDeclaredField("mActivities")
            mActivities.isAccessible = true
            val activityThreadValue = mActivities.get(mActivityThreadValue)
            // Only a Map is handled, and its values are the per-activity records.
            val values: Collection<*> = when (activityThreadValue) {
                is Map<*, *> -> activityThreadValue.values
                else -> return activities
            }
            for (activityClientRecord in values) {
                // A null record falls back to the Activity class for the field lookup.
                val activityClientRecordClass: Class<*> = activityClientRecord?.javaClass
                        ?: Activity::class.java
                val activityField = activityClientRecordClass.getDeclaredField("activity")
                activityField.isAccessible = true
                activities.add(activityField.get(activityClientRecord) as Activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return activities
    }

    /**
     * 获取本应用任务的根 activity 类名
     * */
    fun getTopActivityClassName(): String? {
        val manager = App.instance.getSystemService(Context.ACTIVITY_SERVICE)
        if (manager !is ActivityManager) {
            return null
        }

        // Scans up to 100 tasks in the order ActivityManager returns them. It returns the base
        // activity of the first task whose base belongs to this package, so the result is a task's
        // root activity.
        manager.getRunningTasks(100).forEach { task ->
            if (task.baseActivity?.packageName == App.instance.packageName) {
                return task.baseActivity?.className
            }
        }
        return null
    }

}
