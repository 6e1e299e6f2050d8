/*
 * Hosts one fragment picked from the launch extras. handleIntent reads "intent_type", asks
 * RouteNavigator for the matching BaseLoadingFragment and swaps it into the container under a
 * fixed tag. After recreation, the fragment manager restores that fragment, so onCreate looks it
 * up by the tag instead. A missing type or an unknown fragment finishes the activity. The shown
 * fragment gets onPrepare before the activity finishes.
 */
package com.gh.zqzs.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.RouteNavigator
import com.gh.zqzs.common.util.logMessageOrDefault
import com.gh.zqzs.common.util.sensors.BaseSensorsTrackActivity

open class RouterActivity : BaseSensorsTrackActivity() {

    var intentType: String = ""
        private set
    protected var currentFragment: BaseLoadingFragment? = null
        private set

    override fun createContentView(container: ViewGroup): View {
        return inflateContentView(R.layout.activity_router)
    }

    override fun finish() {
        currentFragment?.onPrepare()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh launch builds a fragment; after recreation, building a new one would
        // replace the restored fragment.
        if (savedInstanceState == null) {
            handleIntent(intent.extras)
        } else {
            currentFragment = supportFragmentManager.findFragmentByTag(TOOLBAR_FRAGMENT_TAG) as? BaseLoadingFragment
                ?: run {
                    logMessageOrDefault("router fragment is not found")
                    null
                }
        }
    }

    /**
     * Each new intent replaces the shown fragment with one built from its extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent?.extras)
    }

    private fun handleIntent(bundle: Bundle?) {
        // A null bundle and a missing key both give "", which the check below treats as fatal.
        intentType = bundle?.getString("intent_type") ?: ""
        // Compared with true because a null bundle yields null rather than false.
        if (bundle?.getBoolean("key_use_keyboard") == true) {
            // 如果跳转的页面有输入框存在且需要键盘监听，则新建一个 Helper
            KeyboardHelper(this, mContentView)
        }
        if (intentType.isEmpty()) {
            logMessageOrDefault("intent type must not be null")
            finish()
            return
        }
        RouteNavigator.createFragment(intentType, bundle)?.let {
            showFragment(it)
        } ?: run {
            logMessageOrDefault("fragment not found, check please")
            finish()
        }
    }

    private fun showFragment(fragment: BaseLoadingFragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, TOOLBAR_FRAGMENT_TAG)
            .commit()
    }

    companion object {
        /**
         * The same tag is written by showFragment and read back by onCreate on restore.
         */
        private const val TOOLBAR_FRAGMENT_TAG = "TOOLBAR_FRAGMENT_TAG"
    }
}
