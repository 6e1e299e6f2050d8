/*
 * Builds a two-page pager of messages and notifications, tied to the tab layout and the indicator.
 * It then marks the shown page read, once for the first page and again on every page change. The
 * unread dot follows MessageFragmentViewModel.notifyRedPoint, which loadNotifyRedPoint fills and
 * markRead clears when the notifications page shows. The order of pages must match titles and the
 * index 1 used for the notifications tab.
 */
package com.gh.zqzs.view.me.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout
import notification.NotificationFragment

/**
 * The message center: the user's messages and the system notifications, one tab each. A tab is
 * marked read on the server when it is shown; the notifications tab carries a dot while some are
 * unread. The "switch" argument opens the notifications tab first.
 */
@Route(container = "router_container", path = "intent_message", needLogin = true)
class MessageFragment : BaseFragment(), Injectable {

    /**
     * Must be set before onCreate, which builds the view model from it.
     */
    lateinit var viewModelFactory: ViewModelProviderFactory<MessageFragmentViewModel>

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var mTabIndicator: TabIndicatorView

    private lateinit var viewModel: MessageFragmentViewModel

    /**
     * Index 0 is messages and 1 is notifications; getPageTitle and the unread dot both read this
     * list.
     */
    private val titles = listOf("消息", "通知")

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MessageFragmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("消息中心")
        // The page instances are made once per view, and the adapter hands back these same
        // objects.
        val pages = listOf<Fragment>(message.MessageFragment(), NotificationFragment())
        // With this behaviour only the shown page is resumed; the other stays merely started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        tabLayout.setupWithViewPager(viewPager)
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                markRead(position)
            }
        })
        // Tied to the view's lifecycle, so the observer goes away with the view. The dot is added
        // to the tab's text, and a false or null value restores the plain title.
        viewModel.notifyRedPoint.observe(viewLifecycleOwner) { unread ->
            tabLayout.getTabAt(1)?.text = if (unread == true) titles[1] + " •" else titles[1]
        }
        viewModel.loadNotifyRedPoint()
        // Defaults to false, so without arguments the messages page opens first.
        val notificationsFirst = arguments?.getBoolean(IntentNavigator.dataKey, false) ?: false
        viewPager.currentItem = if (notificationsFirst) 1 else 0
        // Setting currentItem to 0 fires no page change, so this call marks the first page. When
        // the screen starts on notifications, the listener added above may already have marked it,
        // so that request can be sent twice.
        markRead(viewPager.currentItem)
    }

    private fun markRead(position: Int) {
        if (position == 0) {
            viewModel.setMsgHaveRead()
        } else {
            viewModel.setNotifyHaveRead()
            // Cleared at once, without waiting for the server, so the dot goes away as soon as the
            // tab shows.
            viewModel.notifyRedPoint.value = false
        }
    }
}
