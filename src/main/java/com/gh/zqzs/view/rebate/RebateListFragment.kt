/*
 * Shows the user's rebate entries as a list. BaseListFragment does the loading and display, using
 * the layout, RebateAdapter and RebateViewModel given here. Login state is checked at several
 * points. On creation a toast is shown and the login screen opens. The empty view offers a login
 * button. The action button is enabled only while logged in.
 */
package com.gh.zqzs.view.rebate

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.view.game.rebate.RebateApplyHistory
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo

import com.beieryouxi.zqyxh.R

import app.account3.UserManager

import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import k4.ListViewModel

import com.gh.zqzs.view.game.rebate.RebateAdapter
import o9.RebateViewModel

import r5.SpaceItemDecoration

@Route(container = "toolbar_container", path = "intent_rebate_list", needLogin = true)
class RebateListFragment : BaseListFragment<RebateApplyHistory, RebateActiviteInfo>() {

    override fun createContentView(parent: ViewGroup): View {
        return inflateLayout(R.layout.fragment_rebate_list)
    }

    override fun createAdapter(): BaseListAdapter<RebateActiviteInfo> {
        return RebateAdapter(this)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    override fun createViewModel(): ListViewModel<RebateApplyHistory, RebateActiviteInfo>? {
        return ViewModelProvider(this).get(RebateViewModel::class.java)
    }

    override fun showEmptyView() {
        super.showEmptyView()
        // Only logged-out users get the login button, so a logged-in user sees the plain empty
        // view.
        if (!UserManager.isLogin()) {
            setEmptyButton(getString(R.string.fragment_rebate_list_btn_login)) {
                NavigationUtils.openLogin(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs even though the route sets needLogin; the user is still sent to the
        // login screen here.
        if (!UserManager.isLogin()) {
            ToastUtils.showToast(getString(R.string.need_login))
            NavigationUtils.openLogin(context)
        }
    }

    /**
     * Runs again after returning from the login screen, so the button state follows the new login
     * status.
     */
    override fun onResume() {
        super.onResume()
        actionButton.isEnabled = UserManager.isLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.fragment_rebate_list_title)
        recyclerView.setBackgroundResource(R.color.color_f8f9fa)
        // The 12dp top spacing is converted for screen density, for example 36px at density 3.
        recyclerView.addItemDecoration(SpaceItemDecoration(top = DensityUtils.dp2px(context, 12f)))
    }
}
