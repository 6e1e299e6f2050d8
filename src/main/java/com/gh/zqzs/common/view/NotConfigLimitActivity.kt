/*
 * Hosts one screen fragment chosen at runtime from the launching intent's "intent_type" extra, and
 * hands that fragment the whole extras bundle. On a fresh start, onCreate passes the extras to
 * initFragment. initFragment may attach KeyboardUtils, then asks IntentHelper.createFragment for a
 * BaseLoadingFragment and either shows it or finishes. showFragment records the fragment in
 * currentFragment and in the shared gameInfoShown flag, and back handling and the exit animation
 * in finish depend on these. Activity results are passed on to every attached fragment.
 */
package com.gh.zqzs.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentHelper
import com.gh.zqzs.common.util.KeyboardUtils
import com.gh.zqzs.common.util.logMessage
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.me.codelogin.CodeLoginFragment
import com.gh.zqzs.view.me.fastLogin.FastLoginFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class NotConfigLimitActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Only showFragment sets this. After the activity is recreated from saved state it stays null,
     * so back presses go straight to the default handling.
     */
    private var currentFragment: BaseLoadingFragment? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tv_right_toolbar)
    lateinit var toolbarRightTv: TextView

    @BindView(R.id.container_toolbar)
    lateinit var toolbarContainer: View

    @BindView(R.id.iv_back)
    lateinit var back: ImageView

    @BindView(R.id.toolbar_title)
    lateinit var tvTitle: TextView

    private lateinit var contentView: View

    override fun createContentView(): View {
        // initFragment reads contentView, so it must be assigned here before that runs, or the
        // lateinit read throws.
        contentView = inflateView(R.layout.activity_ghost)
        return contentView
    }

    companion object {

        /**
         * Kept in the companion, so one value is shared by all instances; only showFragment writes
         * it, so it reflects the fragment shown most recently by any instance.
         */
        private var gameInfoShown = false

        fun isGameInfoFragment(): Boolean {
            return gameInfoShown
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When restoring from saved state, the fragment manager already holds the earlier
        // fragment, so no new one is built.
        if (savedInstanceState == null) {
            val intent = intent
            val bundle = intent.extras
            initFragment(bundle)
        }
        back.setOnClickListener { onBackPressed() }
    }

    private fun initFragment(bundle: Bundle?) {
        val type = bundle?.getString("intent_type")
        // getBoolean gives false when the key is missing, and the safe call gives null when there
        // are no extras; comparing with true covers both cases.
        val keyBoard = bundle?.getBoolean("key_use_keyboard")
        if (keyBoard == true) {
            KeyboardUtils(this, contentView)
        }
        if (type.isNullOrEmpty()) {
            logMessage("intent type must not be null")
            finish()
            return
        }

        val fragment = IntentHelper.createFragment(type, bundle)
        if (fragment != null) {
            showFragment(fragment)
        } else {
            logMessage("fragment not found, check please")
            finish()
        }
    }

    private fun showFragment(baseFragment: BaseLoadingFragment) {
        gameInfoShown = baseFragment is GameDetailFragment
        currentFragment = baseFragment
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.view_placeholder, baseFragment)
                .commitAllowingStateLoss()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun finish() {
        super.finish()
        if (currentFragment != null) {
            // The custom transition is applied right after super.finish, and only when the current
            // fragment is one of the two login fragments.
            if (currentFragment is CodeLoginFragment ||
                    currentFragment is FastLoginFragment) {
                overridePendingTransition(R.anim.silent_animation, R.anim.exit_from_bottom)
            }
        }
    }

    fun hideToolbar() {
        toolbarContainer.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment in the manager gets the result, not only currentFragment.
        val fragments = supportFragmentManager.fragments
        if (fragments == null) return
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        if (currentFragment != null) {
            // A true result means the fragment handled the press, and the activity stays open.
            if (!currentFragment!!.handleBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
