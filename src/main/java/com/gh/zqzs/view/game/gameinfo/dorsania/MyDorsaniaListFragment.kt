/*
 * Shows the signed-in user's dorsania list at route "intent_my_dorsania", using
 * MyDorsaniaListAdapter and a MyDorsaniaListViewModel from the injected factory. If the user is
 * not logged in when the fragment is created, it shows a toast and opens a login screen. The view
 * model reloads itself when a login succeeds. When hosted in a GhostActivity, the fragment sets
 * that activity's page title.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Dorsania
import javax.inject.Inject

@Route(path = "intent_my_dorsania")
class MyDorsaniaListFragment : ListFragment<Dorsania, Dorsania>(), Injectable {

    private var viewCache: HashMap<Any, Any>? = null
    @Inject
    lateinit var factory: ViewModelProviderFactory<MyDorsaniaListViewModel>

    override fun createAdapter(): ListAdapter<Dorsania> {
        return MyDorsaniaListAdapter()
    }

    override fun createViewModel(): ListViewModel<Dorsania, Dorsania> {
        return ViewModelProvider(this, factory).get(MyDorsaniaListViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is not closed here, so it stays in place behind the login screen and its
        // list loads after login through the view model's RxBus subscription.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showLocalizedToast(getString(R.string.need_login))
            // A stored token picks the fast login path even while logged out; only an empty token
            // sends the user to the full login.
            if (TokenUtils.getToken().isEmpty()) {
                IntentUtils.openLogin(context)
            } else {
                IntentUtils.openFastLogin(context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is GhostActivity) {
            (context as GhostActivity).setPageTitle("我的礼包")
        }
    }


    private fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
