/*
 * Shows the user's change-game point balance, along with avatar, name and wealth level, above a
 * two-page pager of income and outlay lists. onViewCreated builds the pager and tabs, then fills
 * the header from the user data UserManager already holds. A RefreshType event posted on RxBus
 * starts a network fetch of user info, which updates UserManager and refills the header. A failed
 * fetch leaves the header as it was.
 */
package com.gh.zqzs.view.game.changeGame.valueList

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.api.ApiCallback
import app.api.ApiManager
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.FragmentChangeGameValueListBinding
import app.exchange.ChangeGameIncomeOutlay
import app.exchange.RefreshType
import app.changegame.income.RedeemIncomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BaseListFragment
import app.model2.NetworkError
import app.model2.UserInfo
import app.exchange.changegame.ChangeGameFragment
import app.account3.UserManager
import app.comment.RewardIconBinder

@Route(path = "intent_change_game_value_list", container = "toolbar_container", needLogin = true)
class ChangeGameValueListFragment : HostAwareFragment() {
    private lateinit var binding: FragmentChangeGameValueListBinding

    /**
     * Lazy because getString needs the fragment to be attached, and the first access happens in
     * onViewCreated. Index 0 is the income tab and index 1 the outlay tab. The pager adapter's
     * title, page and count all read this list, so each page fragment is created once and then
     * reused.
     */
    private val fragmentList: List<Pair<String, BaseListFragment<ChangeGameIncomeOutlay, ChangeGameIncomeOutlay>>> by lazy {
        listOf(
            getString(R.string.fragment_change_game_value_list_tab_income) to RedeemIncomeFragment(),
            getString(R.string.fragment_change_game_value_list_tab_outlay) to ChangeGameFragment()
        )
    }

    override fun createContentView(parent: ViewGroup?): View {
        binding = FragmentChangeGameValueListBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_change_game_value_list_title)
        binding.viewPager.apply {
            adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getPageTitle(position: Int): CharSequence {
                    return fragmentList[position].first
                }

                override fun getItem(position: Int): Fragment {
                    return fragmentList[position].second
                }

                override fun getCount(): Int {
                    return fragmentList.size
                }
            }
            // Set to the page count, which is 2, so both pages stay alive instead of being torn
            // down when the user switches tabs.
            offscreenPageLimit = fragmentList.size
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The indicator is tied to both the tab layout and the pager, after the tabs have already
        // been linked to the pager.
        binding.tabIndicator.apply {
            setIndicatorWidth(20)
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.viewPager)
        }

        // This first fill uses whatever UserManager already holds, and no request is made here.
        bindUserInfo()
    }

    private fun loadUserInfo() {
        val disposable = ApiManager.apiService.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<UserInfo>() {
                override fun onSuccess(data: UserInfo) {
                    UserManager.setUserInfo(data)
                    bindUserInfo()
                }

                override fun onFailure(error: NetworkError) {
                }
            })
        // The subscription is tied to viewLifecycleOwner, which matches the binding that this
        // callback writes to.
        disposable.bindLifecycle(viewLifecycleOwner)
    }

    private fun bindUserInfo() {
        binding.tvName.text = UserManager.getUser().nickname
        binding.tvChangeGamePointNumber.text = UserManager.userInfo.changeGamePoint.toString()
        ImageLoader.loadCircleImageWithPlaceholder(context, UserManager.getUser().icon, binding.ivAvatar, R.drawable.ic_pikaqiu)
        // Clears any previous icon before the level is applied.
        binding.ivWealthLevel.setImageResource(R.color.transparent)
        // A user with no zhiyueMember gets level -1.
        val level = UserManager.userInfo.zhiyueMember?.level ?: -1
        RewardIconBinder.setWealthLevelResource(level, binding.ivWealthLevel)
    }

    init {
        // Reload the user info whenever a refresh event is posted
        val disposable = RxBus.toObservable(RefreshType::class.java).subscribe {
            // An event arriving while there is no view is skipped, since loadUserInfo reads
            // viewLifecycleOwner and binding.
            if (view != null) loadUserInfo()
        }
        // Tied to the fragment itself rather than its view, because this subscription is made in
        // init, before any view exists.
        disposable.bindLifecycle(this)
    }
}
