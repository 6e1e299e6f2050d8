/*
 * Reads the user id from the arguments, loads that user's info through UserCenterViewModel and
 * binds each result into the layout. A follow or unfollow sets the bound user's isFollow flag,
 * then reloads the info so the counts match. A message with code 2 toasts that the user was reset.
 * Both child pages get the same id. The follow state is read back from the binding, so the button
 * knows it only after a load has bound a user.
 */
package com.gh.zqzs.view.me.personcenter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.account3.UserManager
import app.binding.CollapsingTabsBinding
import app.homepage.CommentFragment
import app.homepage.GameFragment
import app.homepage.UserCenterViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment

/**
 * Another user's homepage (or one's own): avatar, nickname, signature, the follow, fans and likes
 * counts, the follow button, and two tabs with the user's comments and played games. The follows
 * and fans counts open their lists.
 */
@Route(container = "router_container", path = "intent_personal_homepage")
class SocialPageFragment : BaseFragment() {

    /**
     * Created in createContentView; every later access to the views goes through it and relies on
     * that having run.
     */
    private lateinit var binding: CollapsingTabsBinding
    lateinit var viewModelFactory: ViewModelProviderFactory<SocialPageViewModel>
    private lateinit var viewModel: UserCenterViewModel
    /**
     * Empty when the argument is missing, and passed as it is to every request and page.
     */
    private var userId = ""

    override fun createContentView(container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_personal_homepage, null, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString(IntentNavigator.idKey).orEmpty()
        // Built with the default factory, so the view model belongs to this fragment and lives
        // through configuration changes.
        viewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        viewModel.userInfoLiveData.observe(this) { user ->
            binding.setTabViewModel(user)
            // executePendingBindings applies the new values at once instead of on the next frame.
            binding.executePendingBindings()
        }
        viewModel.followLiveData.observe(this) { followed ->
            val user = binding.tabViewModel ?: return@observe
            // With no bound user the change is dropped. Otherwise the same object is changed in
            // place and bound again so the button redraws.
            user.isFollow = followed
            binding.setTabViewModel(user)
            binding.executePendingBindings()
            // the counts (fans) change with it
            viewModel.fetchUserInfo(userId)
        }
        viewModel.messageLiveData.observe(this) { message ->
            if (message.first == 2) {
                ToastUtils.showShortToastAsync("该用户信息已被重置")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = listOf<Fragment>(CommentFragment(), GameFragment())
        // Each page gets its own Bundle holding the same id under IntentNavigator.idKey.
        pages.forEach { it.arguments = bundleOf(IntentNavigator.idKey to userId) }
        val titles = listOf("评论", "玩过的游戏")
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.setupWithTabLayout(binding.tabLayout)
        binding.tabIndicator.setupWithViewPager(binding.viewPager)

        binding.shareIcon.setOnClickListener { activity?.finish() }
        // The bottom area opens the follows list (fans false), and the header area opens the fans
        // list (fans true).
        binding.bottomContainer.setOnClickListener { openFans(false) }
        binding.headerContainer.setOnClickListener { openFans(true) }
        // one's own page has no follow button
        binding.rootContainer.visibility = if (userId == UserManager.userId) View.GONE else View.VISIBLE
        // The first load starts only after the pager and click handlers are in place.
        viewModel.fetchUserInfo(userId)
    }

    /** The follow button: follows or unfollows (logged in only). */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_notice -> {
                // A logged-out user gets a toast and the log-in page, and no request is sent.
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showShortToastAsync(getString(R.string.need_login))
                    IntentNavigator.openLogin(context)
                    return
                }
                // Before a user is bound, isFollow counts as not true, so the click follows.
                if (binding.tabViewModel?.isFollow == true) {
                    viewModel.cancelFollow(userId)
                } else {
                    viewModel.follow(userId)
                }
            }
        }
    }

    private fun openFans(fans: Boolean) {
        // Before a user is bound, the list opens with an empty name.
        val name = binding.tabViewModel?.nickname.orEmpty()
        IntentNavigator.openFans(context, userId, name, fans, pageTrack.merge("个人主页"))
    }
}
