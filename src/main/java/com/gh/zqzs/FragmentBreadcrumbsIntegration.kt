/*
 * Adds Sentry navigation breadcrumbs for one fragment per activity. After Sentry calls register,
 * the integration listens to every activity's lifecycle. For FragmentActivity instances it looks
 * up the fragment tagged TOOLBAR_FRAGMENT_TAG and records the activity's lifecycle step against
 * that fragment's class name. close detaches the callbacks, and App.initServices adds the
 * integration to the Sentry options.
 */
package com.gh.zqzs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import java.io.Closeable
import java.io.IOException

class FragmentBreadcrumbsIntegration(
    private val application: Application
) : Integration, Closeable, Application.ActivityLifecycleCallbacks {
    /**
     * Used only so close can log; set in register.
     */
    private var sentryOptions: SentryAndroidOptions? = null
    /**
     * Null until register runs, and addBreadcrumb does nothing while it is null.
     */
    private var hub: IHub? = null

    override fun register(hub: IHub, options: SentryOptions) {
        // Options of any other type make requireNotNull throw IllegalArgumentException, so the
        // integration works only under the Android Sentry setup.
        sentryOptions = requireNotNull(options as? SentryAndroidOptions) {
            "SentryAndroidOptions is required"
        }
        this.hub = hub
        // Callbacks start here, not in the constructor, so activities are tracked only once Sentry
        // has registered the integration.
        application.registerActivityLifecycleCallbacks(this)
        options.logger.log(SentryLevel.DEBUG, "FragmentBreadcrumbsIntegration installed.")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The state recorded is the activity's lifecycle step, not the fragment's own. If no
        // fragment with that tag is in the activity's support fragment manager, no breadcrumb is
        // added. Each callback below repeats this lookup.
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "created")
    }

    override fun onActivityStarted(activity: Activity) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "started")
    }

    override fun onActivityResumed(activity: Activity) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "resumed")

    }

    override fun onActivityPaused(activity: Activity) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "paused")

    }

    override fun onActivityStopped(activity: Activity) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "stopped")

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "saveInstanceState")

    }

    override fun onActivityDestroyed(activity: Activity) {
        val fragment: Fragment? = getFragment(activity)
            ?.supportFragmentManager
            ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")
        addBreadcrumb(fragment, "destroyed")

    }

    /**
     * Activities that are not FragmentActivity have no support fragment manager, so they yield
     * null and get no breadcrumbs.
     */
    private fun getFragment(activity: Activity): FragmentActivity? {
        return if (activity is FragmentActivity) {
            activity
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // Unregistering stops further breadcrumbs; hub stays set, but no callbacks reach it.
        application.unregisterActivityLifecycleCallbacks(this)
        sentryOptions?.logger?.log(SentryLevel.DEBUG, "FragmentBreadcrumbsIntegration removed.")
    }

    private fun addBreadcrumb(fragment: Fragment?, state: String) {
        // A breadcrumb is sent only when both hub and fragment exist. Its screen entry holds the
        // fragment class's simple name, without package.
        if (hub != null && fragment != null) {
            val breadcrumb = Breadcrumb()
            breadcrumb.setType("navigation")
            breadcrumb.setData("state", state)
            breadcrumb.setData("screen", fragment.javaClass.simpleName)
            breadcrumb.setCategory("ui.fragment")
            breadcrumb.setLevel(SentryLevel.INFO)
            hub?.addBreadcrumb(breadcrumb)
        }
    }
}
