/*
 * Shows the change-game gift center as a list screen with a header for the user's account, on top
 * of the shared list base class. The base class drives loading through the view model and adapter
 * created here. The header is redrawn by updateLoginState after view creation, after a user-info
 * update, and after a result with request code 130. The merged page track is built once and passed
 * to every navigation and to the floating icon. Both lateinit fields must be set, the binding in
 * onCreateContentView and the view model in createViewModel, before onViewCreated or onResume read
 * them.
 */
package com.gh.zqzs.view.game.changeGame.center

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.analytics.SensorsAnalytics
import app.binding.FragmentChangeGameCenterBinding
import app.comment.RewardIconBinder
import app.floaticon.FloatIconLoadParams
import app.account3.UserManager
import app.welfare2.ExchangeCenterViewModel as ChangeGameCenterViewModel
import app.welfare2.GameWelfare as GameWelfareItem
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.LinkRouter
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.float_.FloatIconManager
import ui.list.BaseListFragment
import ui.list.ListViewModel
import kotlin.math.abs

/**
 * 换游礼包中心页
 */
@Route(container = "single_task_router_container", path = "intent_change_game_center")
class ChangeGameCenterFragment : BaseListFragment<Any, Any>() {
    private lateinit var viewModel: ChangeGameCenterViewModel
    private lateinit var binding: FragmentChangeGameCenterBinding
    /**
     * Built lazily on first use, since getString needs the fragment attached; after that every
     * caller gets the same merged track.
     */
    private val pageTrackLazy = lazy {
        pageTrack.merge(getString(R.string.fragment_change_game_center_page_track))
    }

    private fun overridePageTrack(): PageTrack = pageTrackLazy.value

    override fun floatIconManager(): FloatIconManager {
        return FloatIconManager.getInstance(this) {
            // The lambda builds the load parameters under the "change_game_center" key, with this
            // screen's page name and merged track.
            FloatIconLoadParams(
                "change_game_center",
                "",
                "",
                pageTrack = overridePageTrack(),
                pageName = getString(R.string.fragment_change_game_center_page_track)
            )
        }
    }

    override fun createListAdapter(): GameCenterAdapter {
        return GameCenterAdapter(object : GameCenterAdapter.Listener {
            override fun onDetailClick(data: GameWelfareItem) {
                // An item without a game is ignored, so no event is tracked and nothing opens.
                val detail = data.game ?: return
                SensorsAnalytics.trackEvent(
                    "findgame_gameicon_look_click", mapOf(
                        "game_id" to detail.id,
                        "game_name" to detail.showName
                    )
                )
                IntentNavigator.openExchangeGameDorsania(this@ChangeGameCenterFragment.context, detail, overridePageTrack())
            }

            override fun onBannerClick() {
                IntentNavigator.openHomePage(this@ChangeGameCenterFragment.context, overridePageTrack())
            }

            override fun onWelfareClick(data: GameWelfareItem) {
                // Same guard as onDetailClick, but this path tracks a different event and opens
                // the game detail page by id instead of the exchange page.
                val detail = data.game ?: return
                SensorsAnalytics.trackEvent(
                    "findgame_gameicon_click", mapOf(
                        "game_id" to detail.id,
                        "game_name" to detail.showName
                    )
                )
                IntentNavigator.openGameDetail(
                    this@ChangeGameCenterFragment.context,
                    detail.id,
                    overridePageTrack()
                )
            }
        })
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        binding = FragmentChangeGameCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun refresh() {
        super.refresh()
        // Reloads the floating icon along with the list, so a list refresh also refreshes the
        // icon.
        val manager = floatIconManager()
        manager?.refresh()
    }

    override fun createViewModel(): ListViewModel<Any, Any> {
        val vm = ViewModelProvider(this).get(ChangeGameCenterViewModel::class.java)
        // Kept in a field because onViewCreated observes userInfo and onResume calls loadUserInfo;
        // both would fail if this had not run first.
        viewModel = vm
        return vm
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Redraws the header from UserManager's current state only when the request code is 130.
        if (requestCode == 130) updateLoginState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏背景透明
        activity?.window?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP }?.let {
            // On API 21 and later, the status bar is made transparent and the layout is laid out
            // fullscreen and stable, so the content draws behind the status bar.
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    override fun onListEmpty() {
        // If the list turns out empty before the first onResume, that first resume will also
        // refresh.
        firstResume = false
    }

    /**
     * The first resume skips reloading, and every later resume clears nothing more and refreshes
     * and reloads. onListEmpty may also clear this flag early.
     */
    private var firstResume = true

    private val pageLabel = "change_game_center"

    override fun onResume() {
        super.onResume()
        // After the first resume, the list and floating icon are refreshed and user info is
        // reloaded; the userInfo observer then redraws the header.
        if (!firstResume) {
            refresh()
            viewModel.loadUserInfo()
        }
        firstResume = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackEvent("findgame_view")
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Read once when the listener is made; scroll steps at or below this many pixels are
            // ignored.
            private val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With a slop of 8, dy = 5 does nothing, dy = 12 (scrolling down) hides the icon
                // and dy = -12 shows it again.
                if (abs(dy) > touchSlop) {
                    if (dy > 0) {
                        floatIconManager().hide()
                    } else {
                        floatIconManager().show()
                    }
                }
            }
        })
        // 弹框公告
        activity?.let { act ->
            DialogHelper.showPageAnnouncement(act, null, {
                // The callback forwards the item's link fields to the router, passing linkValue
                // and linkText twice, with the page track given a "-页面弹窗" suffix.
                LinkRouter.routeLink(
                    act,
                    it.linkType,
                    it.linkValue,
                    it.linkText,
                    it.linkExtra,
                    it.linkValue,
                    it.linkText,
                    overridePageTrack().merge("-页面弹窗")
                )
            }, pageLabel, overridePageTrack())
        }
        binding.toolbar.apply {
            setTitle(R.string.fragment_change_game_center_title)
            setNavigationTitleColor(ContextCompat.getColor(context, R.color.colorWhite))
            setNavigationIcon(R.drawable.ic_back_light_white)
            (findMenuView(R.id.menu_text) as TextView?)?.setTextColor(Color.WHITE)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        // The user panel stays hidden until the blur view reports that it has drawn, so it never
        // appears over an unblurred backdrop.
        binding.clUserInfo.visibility = View.GONE
        binding.blurView.setOnDrawBlurCallback {
            binding.clUserInfo.visibility = View.VISIBLE
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            updateLoginState()
        }
        // Fills the header right away instead of waiting for the first userInfo update.
        updateLoginState()
    }

    private fun updateLoginState() {
        if (UserManager.isLogin()) {
            binding.sixthText.text = UserManager.userInfo().nickname
            binding.secondText.text = UserManager.currentUser.changeGamePoint.toString()
            binding.secondText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_change_game_value_number, 0
            )
            val icon = UserManager.userInfo().icon
            ImageLoader.loadCircleImageWithPlaceholder(context, icon, binding.avatarImage, R.drawable.ic_pikaqiu)
            // Cleared to transparent first, so a level icon from an earlier state does not remain
            // if the binder sets nothing; a missing membership passes level -1.
            binding.ivWealthLevel.setImageResource(R.color.transparent)
            RewardIconBinder.setWealthLevelResource(UserManager.currentUser.zhiyueMember?.level ?: -1, binding.ivWealthLevel)
            binding.tvGotoChangeGameValue.visibility = View.VISIBLE
            binding.tvGotoChangeGameRecord.visibility = View.VISIBLE
            // Empty listeners replace the login listeners set in the logged-out branch; without
            // them, tapping the avatar or name after login would still open the login screen.
            binding.avatarImage.setOnClickListener {}
            binding.sixthText.setOnClickListener {}
            binding.emptyContainer.setOnClickListener {
                // When logged in, the empty area leads to the change-game value list rather than
                // to login.
                IntentNavigator.openChangeGameValueList(this.context, overridePageTrack())
            }
            binding.tvGotoChangeGameValue.setOnClickListener {
                IntentNavigator.openExchangeGamePoint(this.context, overridePageTrack())
            }
            binding.tvGotoChangeGameRecord.setOnClickListener {
                IntentNavigator.openChangeGameRecord(this.context, overridePageTrack())
            }
        } else {
            binding.sixthText.text = getString(R.string.fragment_change_game_center_btn_login)
            binding.secondText.text = getString(R.string.fragment_change_game_center_btn_view_after_login)
            // Removes the points icon that the logged-in branch adds, since the header views keep
            // their state between calls.
            binding.secondText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.avatarImage.setImageResource(R.drawable.ic_pikaqiu)
            binding.ivWealthLevel.setImageResource(R.color.transparent)
            binding.tvGotoChangeGameValue.visibility = View.GONE
            binding.tvGotoChangeGameRecord.visibility = View.GONE
            // Avatar, name and empty area all open login for a result, and the header is redrawn
            // in onActivityResult.
            binding.avatarImage.setOnClickListener {
                IntentNavigator.openLoginForResult(this)
            }
            binding.sixthText.setOnClickListener {
                IntentNavigator.openLoginForResult(this)
            }
            binding.emptyContainer.setOnClickListener {
                IntentNavigator.openLoginForResult(this)
            }
        }
    }
}
