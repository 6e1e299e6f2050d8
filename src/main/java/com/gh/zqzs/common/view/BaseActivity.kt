/*
 * Base for the app's activities. It builds the content view in onCreate through the
 * createContentView overloads, styles the status bar, and reads a PageTrack from the intent
 * extras. It also passes every getResources() result through ResourceScaler, and hands back
 * presses and activity results to fragments. A subclass must override one of the two
 * createContentView overloads, or onCreate throws.
 */
package com.gh.zqzs.common.view

import android.content.Intent
import android.content.res.Resources
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.arch.safely.SafelyActivity
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.SplashActivity
import app.backpress.BackPressHandler
import app.display.ResourceScaler

abstract class BaseActivity : SafelyActivity() {

    companion object

    /**
     * Assigned in onCreate before setContentView. Reading it before super.onCreate() has run
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContentView: View

    /**
     * Holds a placeholder until onCreate replaces it with the extra or a fresh PageTrack.
     */
    var pageTrack: PageTrack = PageTrack.create("(unknown)")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentView = createContentView(findViewById(android.R.id.content))
        setContentView(mContentView)

        // The splash screen is excluded so it keeps its own status bar styling; the light status
        // bar flag needs API 23 to take effect, so the white color is applied only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this !is SplashActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
            // Assignment replaces any system UI flags set earlier instead of adding to them. The
            // flags are applied from API 21 even though the color is set only from API 23.
            window.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // intentExtras 可能为空
        pageTrack = try {
            // A missing extra gives null and falls back to PageTrack.create(). A malformed parcel
            // throws BadParcelableException and gets the same fallback.
            intent.getParcelableExtra<PageTrack>("key_page_track") ?: PageTrack.create()
        } catch (e: BadParcelableException) {
            PageTrack.create()
        }

    }

    /**
     * The activity's content: subclasses override this, or createContentView without the
     * container (the older activities do).
     */
    protected open fun createContentView(container: ViewGroup): View {
        // The container overload delegates to the no-argument one. If a subclass overrides
        // neither, this throws with the class name and onCreate fails.
        return createContentView() ?: throw IllegalStateException("${javaClass.name} has no content view")
    }

    protected open fun createContentView(): View? = null

    protected fun inflateView(@LayoutRes id: Int): View = inflateContentView(id)

    protected fun inflateLayout(@LayoutRes id: Int): View = inflateContentView(id)

    protected fun inflateContentView(@LayoutRes id: Int): View {
        // With a null root, the layout's own layout_* attributes on its root view are not applied.
        return layoutInflater.inflate(id, null)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Runs on every getResources() call, so every resource lookup goes through the scaling
        // call with App.designWidth.
        return ResourceScaler.scale(resources, App.designWidth)
    }

    override fun onBackPressed() {
        // If a fragment consumes the press, nothing else happens. Otherwise the activity calls
        // finish() directly, without super.onBackPressed().
        if (isBackHandledByFragment()) return
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each fragment in the activity's fragment manager.
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected fun isBackHandledByFragment(): Boolean {
        // Only the fragment in R.id.fragment_container is asked. If there is none, the result is
        // false and the activity finishes.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A BaseLoadingFragment is asked once, through handleBackPressed(), which asks its
        // BackPressHandler side too.
        if (fragment is BaseLoadingFragment) return fragment.handleBackPressed()
        return (fragment is BackPressHandler) && fragment.onBackPressed()
    }
}
