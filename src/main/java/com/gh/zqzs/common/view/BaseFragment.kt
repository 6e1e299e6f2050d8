/*
 * Adds lazy loading to fragments: onFirstUserVisible runs at most once per instance, after the
 * view exists and the fragment is visible to the user, so whichever of onViewCreated or
 * setUserVisibleHint happens last triggers it.
 */
package com.gh.zqzs.common.view

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife

abstract class BaseFragment : BaseLoadingFragment() {

    private var hasLoaded: Boolean = false
    private var createdView: View? = null

    override fun withArguments(bundle: Bundle): BaseFragment {
        arguments = bundle
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        super.onViewCreated(view, savedInstanceState)
        // Only the first created view counts; a recreated view skips this check, and hasLoaded
        // never resets.
        if (createdView == null) {
            createdView = view
            if (userVisibleHint && !hasLoaded) {
                onFirstUserVisible()
                hasLoaded = true
            }
        }
    }

    /**
     * 控制fragment懒加载的方法
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (createdView == null) {
            return
        }
        if (isVisibleToUser && !hasLoaded) {
            onFirstUserVisible()
            hasLoaded = true
        }
    }

    open fun onFirstUserVisible() {}
}
