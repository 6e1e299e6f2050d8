/*
 * Hosts one BaseLoadingFragment picked at runtime from a type string in the launching intent's
 * extras. On a fresh start onCreate builds it through IntentHelper; after a restore it finds the
 * copy the fragment manager brought back. Either way the reference is kept so back presses reach
 * the fragment first. The activity also hands Dagger's injector to the fragments it hosts.
 */
package com.gh.zqzs.common.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentHelper
import com.gh.zqzs.common.util.KeyboardUtils
import com.gh.zqzs.common.util.logMessage
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class SingleTaskActivity : BaseActivity(), HasAndroidInjector {


    @BindView(R.id.view_toolbar_container)
    lateinit var toolbarContainer: View

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @Inject
    lateinit var mDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private var fragment: BaseLoadingFragment? = null

    override fun createContentView(): View {
        return inflateView(R.layout.activity_ghost)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after a restore the fragment manager has already re-added the
        // fragment, and building another would replace it.
        if (savedInstanceState == null) {
            initFragment(intent.extras)
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.view_placeholder) as? BaseLoadingFragment
        }
    }

    override fun onBackPressed() {
        if (fragment != null) {
            // A true result means the fragment used up the press; otherwise the activity goes back
            // as usual.
            if (!fragment!!.handleBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun initFragment(bundle: Bundle?) {
        val type = bundle?.getString("intent_type")
        val useKeyboard = bundle?.getBoolean("key_use_keyboard")
        // The flag is null when there are no extras, so it must be both non-null and true to
        // attach KeyboardUtils.
        if (useKeyboard != null && useKeyboard) {
            KeyboardUtils(this, findViewById(android.R.id.content))
        }
        // With a missing or empty type, or one IntentHelper cannot turn into a fragment, there is
        // nothing to show, so the activity closes at once.
        if (type == null || type.isEmpty()) {
            logMessage("intent type must not be null")
            finish()
            return
        } else {
            val newFragment = IntentHelper.createFragment(type, bundle)
            if (newFragment != null) {
                showFragment(newFragment)
            } else {
                logMessage("fragment not found, check please")
                finish()
                return
            }
        }

    }

    private fun showFragment(newFragment: BaseLoadingFragment) {
        // Kept so onBackPressed can reach the fragment; onCreate looks it up again after a restore
        // from saved state.
        fragment = newFragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.view_placeholder, newFragment)
        fragmentTransaction.commit()
    }

    fun hideToolbar() {
        toolbarContainer.visibility = View.GONE
    }

    /**
     * Fragments hosted here get their dependencies through this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return mDispatchingAndroidInjector
    }


}
