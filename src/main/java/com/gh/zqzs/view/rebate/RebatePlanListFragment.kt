/*
 * Shows a paged list of rebate plans, with a toolbar text menu that opens rebate history and an
 * icon that opens customer service. createAdapter reads the viewModel field that createViewModel
 * assigns, so createViewModel has to run first or the lateinit read throws. Login state is checked
 * on create, on resume, on the menu tap and when the list is empty, so a logged-out user is sent
 * to login or shown a login button.
 */
package com.gh.zqzs.view.rebate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import app.account3.UserManager
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.common.view.SpaceItemDecoration
import com.gh.zqzs.data.RebatePlan

@Route(container = "toolbar_container", path = "intent_rebate_plan", needLogin = true)
class RebatePlanListFragment : ListFragment<RebatePlan, RebatePlan>(), Injectable {

    /**
     * Read only in createViewModel, so it must be assigned before that call or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<RebatePlanListViewModel>

    private lateinit var viewModel: RebatePlanListViewModel

    @BindView(R.id.kefu_iv)
    lateinit var kefuIv: ImageView

    @BindView(R.id.no_rebate_tip)
    lateinit var noRebateTipTv: TextView

    override fun createContentView(): View {
        return inflateLayout(R.layout.fragment_rebate_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only redirects; creation continues, so the later hooks still run while logged out.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show(getString(R.string.need_login))
            IntentUtils.toLogin(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pull-to-refresh stays off until the user is logged in.
        mSwipeRefreshLayout.isEnabled = UserManager.isLoggedIn()
        // A visible error button means the last load showed an error or the login prompt, so
        // returning here logged in reloads the list.
        if (UserManager.isLoggedIn() && mErrorBtn.visibility == View.VISIBLE) {
            onRefresh()
        }
    }

    override fun createViewModel(): PagingViewModel<RebatePlan, RebatePlan> {
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RebatePlanListViewModel::class.java)
        return viewModel
    }

    override fun createAdapter(): PagingAdapter<RebatePlan> {
        return RebatePlanListAdapter(this, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.rebate_title))
        setHostStatus(R.layout.layout_menu_text)
        (findHostView(R.id.menu_text) as TextView?)?.text = getString(R.string.rebate_history)

        mRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                left = DisplayUtils.dpToPx(7f)
            )
        )

        kefuIv.setOnClickListener {
            IntentUtils.toCustomerService(context)
        }
    }

    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_text -> {
                // Login is checked again at tap time because it may have changed since onCreate.
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show(getString(R.string.need_login))
                    IntentUtils.toLogin(context)
                } else {
                    IntentUtils.toRebateHistory(context, false)
                }
            }
        }
    }

    override fun showEmptyState() {
        // When logged in, an empty list means there are no plans, so the button is hidden and the
        // extra tip is shown.
        if (UserManager.isLoggedIn()) {
            hideErrorButton()
            mErrorTv.text = "暂无返利可申请"
            noRebateTipTv.visibility = View.VISIBLE
        } else {
            // When logged out, the message is cleared and the button opens login, after which
            // onResume refreshes.
            mErrorTv.text = ""
            setErrorButton("请登录") {
                IntentUtils.toLogin(activity)
            }
        }
    }

    @OnClick
    fun onClick(view: View) {
        if (view.id == R.id.btn_error) {
            IntentUtils.toLogin(activity)
        }
    }
}
