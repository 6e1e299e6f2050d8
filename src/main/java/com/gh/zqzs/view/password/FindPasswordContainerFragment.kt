package com.gh.zqzs.view.password

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.backpress.BackPressHandler
import app.findpassword.FindPasswordStepOneFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseLoadingFragment

/**
 * Hosts the steps of finding a password (phone, code, new password, log in), one over the other:
 * each step shows the next through this container, and back returns to the step before.
 */
@Route(container = "toolbar_container", path = "intent_find_password")
class FindPasswordContainerFragment : BaseLoadingFragment(), BackPressHandler {

    override fun createView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.content_container, FindPasswordStepOneFragment())
                    .commit()
        }
    }

    /** Shows the next step over the current one; back returns to it. */
    fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .add(R.id.content_container, fragment)
                .addToBackStack(null)
                .commit()
    }

    fun show(fragment: Fragment) = showFragment(fragment)

    /** Takes a finished step away, so back skips it. */
    fun dismiss(fragment: Fragment) {
        childFragmentManager.popBackStackImmediate()
        if (fragment.isAdded) {
            childFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    override fun onBackPressed(): Boolean {
        val current = childFragmentManager.fragments.lastOrNull()
        if (current is BackPressHandler && current.onBackPressed()) {
            return true
        }
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }
}
