/*
 * Shows a paged list of Dorsania items through BaseListFragment, which takes its view model and
 * adapter from the two factory overrides here. Creation first checks the login state; for a
 * signed-out user it queues a toast and opens login while the fragment itself goes on being
 * created. The adapter's page track and the host subtitle both carry the label 我的礼包.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dorsania.DorsaniaAdapter
import app.dorsania.DorsaniaListViewModel
import app.model2.Dorsania
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import app.account3.UserManager
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * Routed into the toolbar container under "intent_my_dorsania"; the subtitle is set once the view
 * exists.
 */
@Route(path = "intent_my_dorsania", container = "toolbar_container")
class MyDorsaniaListFragment : BaseListFragment<Dorsania, Dorsania>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check does not return early, so the view model and list are still set up behind the
        // login screen.
        if (!UserManager.isLogin()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLogin(context)
        }
    }

    override fun createViewModel(): BasePagingViewModel<Dorsania, Dorsania> {
        return ViewModelProvider(this).get(DorsaniaListViewModel::class.java)
    }

    override fun createListAdapter(): BaseListAdapter<Dorsania> {
        return DorsaniaAdapter(pageTrack.merge("我的礼包"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHostSubtitle("我的礼包")
    }

}
