/*
 * Shows a two-page screen, with a download list and an installed list, in a ViewPager linked to a
 * TabLayout and a custom indicator. onCreate reads the starting page from the launch intent, wires
 * the back button and title, then builds the pager and tab headers before asking
 * DownloadMessageHandler to refresh sizes. The tab listener keeps the pager position, tab text
 * colours and a stored page name in step, and runs one-time setup the first time the installed tab
 * is selected. Public methods let other code switch pages and show or hide the red-dot badges.
 */
package com.gh.zqzs.view.download

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.download_refactor.DownloadMessageHandler
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.TabIndicatorView
import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class DownloadActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Starting page read from the launch intent; the listener also checks it to decide whether the
     * installed page should load its data itself.
     */
    var tabIndex: Int = 0
        private set

    /**
     * Guard so the first-selection work for the installed tab runs only once per activity
     * instance.
     */
    private var installTabLoaded: Boolean = false

    private var fragmentList: ArrayList<Fragment> = ArrayList()

    override fun createContentView(): View? {
        return inflateView(R.layout.activity_download)
    }

    @Inject
    lateinit var dispatchingInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingInjector
    }

    @BindView(R.id.appbar_back_container)
    lateinit var backContainer: ImageView

    @BindView(R.id.appbar_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.activity_download_tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.activity_download_tab_indicator)
    lateinit var mTabIndicator: TabIndicatorView

    @BindView(R.id.activity_download_view_pager)
    lateinit var viewPager: ViewPager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The activity must be started with extras, or the !! throws; if "key_data" is absent,
        // getInt yields 0, the download page.
        tabIndex = intent.extras!!.getInt("key_data")
        initView()
        initTabs()
        DownloadMessageHandler.instance.updateDownloadAndUpdateSize()
    }

    private fun initView() {
        backContainer.setOnClickListener {
            onBackPressed()
        }
        tvTitle.text = "游戏管理"
    }

    private fun initTabs() {
        fragmentList.add(DownloadManagerFragment())
        // An absent "key_id" gives an empty game id.
        val id: String = intent.extras!!.getString("key_id", "")
        fragmentList.add(InstallManagerFragment().also { it.setGameId(id) })
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = 2
            // Pages are created once in initTabs and reused, so the pager always shows these same
            // two fragment instances.
            override fun getItem(position: Int): Fragment = if (position == 0) fragmentList[0] else fragmentList[1]
        }

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
        // must be set after this call.
        tabLayout.setupWithViewPager(viewPager)
        mTabIndicator.setIndicatorWidth(20)
        mTabIndicator.setupWithTabLayout(tabLayout)
        mTabIndicator.setupWithViewPager(viewPager)

        tabLayout.getTabAt(0)?.setCustomView(R.layout.item_red_dot_tab)
        tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab)?.let {
            it.text = "下载管理"
            // The first tab starts in the selected colour; later colour changes happen only in the
            // listener below.
            it.setTextColor(ContextCompat.getColor(this@DownloadActivity, R.color.colorBlueTheme))
        }

        tabLayout.getTabAt(1)?.setCustomView(R.layout.item_red_dot_small_tab)
        val installTab = tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_tab)
        installTab?.text = "已安装"

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    SPUtils.putString("sp_key_crash_page_name", "下载管理")
                } else {
                    SPUtils.putString("sp_key_crash_page_name", "已安装")
                }

                // The installed list is loaded lazily the first time its tab is shown
                if (tab?.position == 1 && !installTabLoaded) {
                    installTabLoaded = true
                    setInstalledBadgeVisible(false)
                    if (tabIndex == 0) {
                        (fragmentList[1] as InstallManagerFragment).loadData()
                    }
                }

                // A null tab falls back to page 0.
                viewPager.currentItem = tab?.position ?: 0
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.let {
                    it.setTextColor(ContextCompat.getColor(this@DownloadActivity, R.color.colorBlueTheme))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.let {
                    it.setTextColor(ContextCompat.getColor(this@DownloadActivity, R.color.colorTextSubtitleDesc))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                //do nothing
            }
        })
        // Set after the listener is registered, so a non-zero start page passes through
        // onTabSelected; page 0 is already selected and fires no callback.
        viewPager.currentItem = tabIndex
    }

    fun selectPage(index: Int) {
        viewPager.currentItem = index
    }

    fun setDownloadBadgeCount(count: Int) {
        tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_red_dot)?.let {
            // Zero hides the badge; any other count, negative included, is shown as text.
            if (count == 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = count.toString()
            }
        }
    }

    fun setInstalledBadgeVisible(show: Boolean) {
        tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_red_dot)?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
