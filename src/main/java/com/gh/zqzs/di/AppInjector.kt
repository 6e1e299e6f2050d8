/*
 * Hooks dependency injection into the Android lifecycle, so no screen has to inject itself. init
 * wires up the component and the activity callback. handleActivity then adds a fragment callback
 * to each new FragmentActivity. Activities and fragments opt in only by passing the
 * HasAndroidInjector and Injectable checks. init must run before the first activity is created,
 * because a lifecycle callback registered later never sees activities that already exist.
 */
package com.gh.zqzs.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.gh.zqzs.App
import com.gh.zqzs.common.di.Injectable
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Builds the graph and injects App; then injects every activity that hands out an injector
 * (HasAndroidInjector) as it is created, and every Injectable fragment before it attaches, so
 * both have their injected fields before they use them.
 */
object AppInjector {

    fun init(app: App) {
        DaggerAppComponent.builder().setApplication(app).build().inject(app)
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // This is dispatched from the activity's super.onCreate, so injected fields are
            // already set for any code after that call.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun handleActivity(activity: Activity) {
        if (activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // Registered with recursive set to true, so fragments nested inside other fragments
            // are injected too. Each new activity instance, including a recreated one, gets its
            // own registration.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        if (f is Injectable) {
                            AndroidSupportInjection.inject(f)
                        }
                    }
                }, true)
        }
    }
}
