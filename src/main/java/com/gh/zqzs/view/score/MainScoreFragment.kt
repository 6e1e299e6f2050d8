/*
 * Shows the signed-in user's point score, a paged mission list and one action button that opens
 * either an exchange page or a points-detail page. The list base class builds the screen through
 * createContentView, createViewModel and createAdapter, and onViewCreated then observes the view
 * model's user info and mission text. The firstLoad flag stays true until the first list load
 * ends; after that, resuming or becoming visible triggers onRefresh. refreshScoreView reads the
 * exchange switch from preferences into exchangeSwitchClosed, which later decides where the button
 * click goes.
 */
package com.gh.zqzs.view.score

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.data.Mission
import com.gh.zqzs.data.UserInfo
import com.gh.zqzs.databinding.FragmentMainScoreBinding
import com.yy.mobile.rollingtextview.strategy.Strategy

class MainScoreFragment : ListFragment<Mission, MainTalvoTroListItemData>(), Injectable {

    /**
     * Must be assigned before createViewModel runs, since reading a lateinit property that has not
     * been set throws.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<MainScoreViewModel>

    /**
     * Stops onResume and setUserVisibleHint from refreshing while the first load is still in
     * progress.
     */
    private var firstLoad = true

    lateinit var viewModel: MainScoreViewModel

    lateinit var adapter: MainScoreAdapter

    /**
     * Cached by refreshScoreView so that onClick uses the same state as the label that is
     * currently shown.
     */
    private var exchangeSwitchClosed = false

    lateinit var binding: FragmentMainScoreBinding

    override fun createContentView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_main_score, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewModel(): ListViewModel<Mission, MainTalvoTroListItemData> {
        // Kept in a field because createAdapter and onViewCreated read it, so this must run before
        // both.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainScoreViewModel::class.java)
        return viewModel
    }

    override fun createAdapter(): ListAdapter<MainTalvoTroListItemData> {
        adapter = MainScoreAdapter(requireContext(), viewModel, pageTrack)
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new user info rolls the score digits to the new value and stops the refresh spin
        // started in onClick.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer<UserInfo> { userInfo ->
            binding.setUserInfo(userInfo)
            binding.scoreText.apply {
                setCharStrategy(Strategy.StickyAnimation(0.99))
                addCharOrder("0123456789")
                setAnimationInterpolator(AccelerateDecelerateInterpolator())
                // Throws if a null user info is posted.
                text = userInfo!!.score.toString()
            }
            binding.refreshImage.clearAnimation()
        })
        viewModel.missionDesc.observe(viewLifecycleOwner, Observer<String> {
            binding.exchangeCoinText.text = it
        })
        viewModel.loadMissionDesc()

        // Without a login or a network connection the score keeps its bound value and no request
        // is made.
        if (UserManager.isLogin() && NetworkUtils.isNetworkAvailable(context)) {
            viewModel.loadUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        refreshScoreView()

        if (!UserManager.isLogin()) {
            // Shows "0" for a logged-out user whatever value was last observed.
            binding.scoreText.text = "0"
        }

        // Resuming into a visible page refreshes the list, except before the first load has
        // finished.
        if (!firstLoad && userVisibleHint) {
            onRefresh()
        }
    }

    override fun onListLoaded() {
        // Later loads force a full rebind; the first load ends with firstLoad cleared, which
        // enables refreshes from then on.
        if (!firstLoad) {
            adapter.notifyDataSetChanged()
        }
        firstLoad = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            // The visibility hint can arrive before createContentView has set binding, so the view
            // update is skipped until then.
            if (this::binding.isInitialized) {
                refreshScoreView()
            }
            if (!firstLoad) {
                onRefresh()
            }
            if (activity != null) {
                // The announcement's link is routed with the page track extended by a suffix.
                DialogHelper.showPageAnnouncement(requireActivity(), null, {
                    LinkRouter.routeLink(requireContext(), it.linkType, it.link, it.linkText, it.title, it.link, it.linkText, pageTrack.merge("-页面弹窗"))
                }, "mission", pageTrack)
            }
            // the view model may not exist yet when the hint is set before the view is created
            if (isVisibleToUser && this::viewModel.isInitialized) {
                viewModel.loadActivityInfo()
            }
        }
    }

    /**
     * Reloads the list in every case, and reloads user info only when logged in.
     */
    fun onReload() {
        if (UserManager.isLogin()) {
            viewModel.loadUserInfo()
        }
        viewModel.loadInitial()
    }

    override fun getTitle(): String {
        return getString(R.string.activity_main_earn_points)
    }

    @OnClick(R.id.exchangeCoin, R.id.vp_refresh_score)
    fun onClick(view: View) {
        when (view.id) {
            R.id.vp_refresh_score -> {
                // Logged-out taps on either button show a toast and go to login instead.
                if (UserManager.isLogin()) {
                    viewModel.loadUserInfo()
                    // 执行动画
                    val animation = AnimationUtils.loadAnimation(context, R.anim.refresh_animation)
                    val interpolator = LinearInterpolator()
                    animation.interpolator = interpolator
                    binding.refreshImage.startAnimation(animation)
                } else {
                    ToastUtil.show(getString(R.string.need_login))
                    GameNavigator.toLogin(context)
                }
            }
            R.id.exchangeCoin -> {
                if (UserManager.isLogin()) {
                    // With the switch closed, the button leads to point details; otherwise it
                    // leads to the exchange page.
                    if (exchangeSwitchClosed) {
                        GameNavigator.openUrl(context, "https://app-static.pointsapp.example/web/v4d2/point/detail")
                    } else {
                        GameNavigator.openUrl(context, "https://app-static.pointsapp.example/web/v4d2/exchangeCoin")
                    }
                } else {
                    ToastUtil.show(getString(R.string.need_login))
                    GameNavigator.toLogin(context)
                }
            }
        }
    }

    private fun refreshScoreView() {
        // Read on each call, so a changed preference applies on the next resume or visibility
        // change.
        exchangeSwitchClosed = SpUtils.getBoolean2("sp_key_close_exchange_switch")
        binding.setLoggedIn(UserManager.isLogin())
        binding.actionText.text = if (UserManager.isLogin()) {
            if (exchangeSwitchClosed) getString(R.string.points_details) else getString(R.string.fragment_main_score_exchange_coin)
        } else {
            getString(R.string.fragment_main_score_login)
        }
        // The icon appears only with the exchange label, that is, when logged in and the switch is
        // open.
        binding.exchangeIcon.visibility = if (UserManager.isLogin() && !exchangeSwitchClosed) View.VISIBLE else View.GONE
    }
}
