/*
 * Hosts one BaseLoadingFragment chosen by the intent's "intent_type" string through
 * RouteNavigator. On first creation, handleIntent applies orientation and keyboard options from
 * the extras and then shows the fragment. After recreation, the restored fragment is only looked
 * up again. Back presses are ignored while the hosted fragment reports isWifiRequired(); otherwise
 * BaseActivity's handling applies.
 */
package com.gh.zqzs.common.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.RouteNavigator
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment

class FullScreenActivity : BaseActivity() {

    companion object {

        /**
         * Shared by all instances. It holds whether the fragment most recently shown by any
         * instance was a GameDetailFragment.
         */
        private var isGameDetail = false
    }

    /**
     * Set by showFragment or by the lookup after recreation. It stays null when the intent named
     * no usable fragment.
     */
    private var mFragment: BaseLoadingFragment? = null

    override fun createContentView(container: ViewGroup): View {
        // Ignores the container. This layout must contain view_placeholder, where showFragment
        // puts the fragment.
        return inflateContentView(R.layout.activity_full_screen)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // mFragment is looked up again.
        if (savedInstanceState == null) {
            handleIntent(intent.extras)
        } else {
            mFragment = supportFragmentManager.findFragmentById(R.id.view_placeholder) as? BaseLoadingFragment
        }

    }

    override fun onBackPressed() {
        val fragment = this.mFragment
        if (fragment != null) {
            // While the fragment reports isWifiRequired() as true, the back press is swallowed.
            if (!fragment.isWifiRequired()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun showFragment(fragment: BaseLoadingFragment) {
        isGameDetail = fragment is GameDetailFragment
        this.mFragment = fragment
        // mFragment is set before this asynchronous commit, so it is available even before the
        // fragment is attached.
        supportFragmentManager.beginTransaction()
                .replace(R.id.view_placeholder, fragment)
                .commit()

    }

    private fun handleIntent(bundle: Bundle?) {
        val type = bundle?.getString("intent_type")
        // Null when there are no extras. Only an explicit true enables the keyboard helper.
        val useKeyboard = bundle?.getBoolean("key_use_keyboard")
        // A missing extra means portrait.
        val isLandscape = bundle?.getBoolean("key_landscape") ?: false
        requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (useKeyboard == true) {
            // Relies on mContentView, which BaseActivity.onCreate assigned before handleIntent
            // runs.
            KeyboardHelper(this, mContentView)
        }
        // Orientation and keyboard handling are applied before this check, so an intent without a
        // type still sets them before finishing.
        if (type.isNullOrEmpty()) {
            logMessageOrDefault("intent type must not be null")
            finish()
            return
        }
        // A null result means no route matched the type. The activity logs it and finishes.
        val fragment = RouteNavigator.createFragment(type, bundle)
        if (fragment != null) {
            showFragment(fragment)
        } else {
            logMessageOrDefault("fragment not found, check please")
            finish()
        }
    }
}
