package com.gh.zqzs.common.view

import android.view.View

/**
 * An activity that gives its fragment a toolbar: the fragment sets the toolbar's title and menu
 * (a layout of menu views) and finds the menu's views through it.
 */
interface FragmentHost {

    fun closeHost()

    fun getToolbarTitle(): String

    fun setStatus(resId: Int)

    fun setSubtitle(resId: String)

    fun setToolbarTitle(resId: Int)

    fun <T : View?> findMenuView(resID: Int): T?
}
