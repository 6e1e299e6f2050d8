/*
 * Hosts the account-deletion flow under a toolbar, and the route requires login. On first creation
 * it puts DeleteUserFragment into content_container. Later steps come in through showFragment,
 * which stacks them on top. Back presses go to a child fragment when that child can handle them.
 */
package com.gh.zqzs.view.me.personalcenter.deleteuser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.gh.zqzs.common.annotation.Route

import com.beieryouxi.zqyxh.R

import app.backpress.BackPressHandler as OnBackPressedHandler


import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.HostAwareFragment as BaseToolbarFragment

@Route(container = "toolbar_container", path = "intent_delete_user", needLogin = true)
class DeleteUserContainerFragment : BaseToolbarFragment(), OnBackPressedHandler {

    override fun createContentView(parent: ViewGroup): View {
        return inflateLayout(R.layout.fragment_container)
    }

    override fun onBackPressed(): Boolean {
        // Only the first entry of childFragmentManager.fragments is asked, not the most recently
        // added one.
        val fragment = childFragmentManager.fragments.firstOrNull()
        if (fragment != null && fragment is OnBackPressedHandler) {
            return fragment.onBackPressed()
        }
        // Returning false reports the back press as not consumed by this container.
        return false
    }

    /**
     * Uses add rather than replace, so earlier steps stay underneath. addToBackStack lets back pop
     * each step off again.
     */
    fun showFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
                .add(R.id.content_container, fragment)
                .addToBackStack(null)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "申请注销指趣账号"
        // When state is being restored, the fragment manager brings back its children itself.
        // Replacing here again would recreate the first step.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.content_container, DeleteUserFragment())
                    .commit()
        }
    }

}
