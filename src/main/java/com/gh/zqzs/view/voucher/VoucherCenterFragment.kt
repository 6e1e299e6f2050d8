/*
 * Hosts a three-page voucher list behind icon tabs, with an optional banner above it and an
 * indicator image that slides as the pages scroll. The layout depends on whether the host activity
 * is MainActivity. When embedded there, the footer is hidden and a home page track is attached.
 * When standalone, the status bar goes transparent and the content fits system windows.
 * VoucherHomeViewModel supplies banner data, which is observed before loadBanners is called and
 * inflated into a ViewStub at most once. Each page is a VoucherListFragment that learns its list
 * type from a "type" argument.
 */
package com.gh.zqzs.view.voucher

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.VoucherCenterBinding2
import app.model2.Rotation
import app.statusbar.withFragmentStatusBar
import app.voucher2.VoucherBannerHolder
import app.voucher2.VoucherHomeViewModel
import app.voucher2.VoucherListFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import app.account3.UserManager

@Route(path = "intent_voucher_center", container = "router_container")
class VoucherCenterFragment : BaseLoadingFragment() {

    private lateinit var mBinding: VoucherCenterBinding2

    private lateinit var mViewModel: VoucherHomeViewModel

    override fun onCreateContentView(parent: ViewGroup?): View {
        mBinding = VoucherCenterBinding2.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written into the arguments before super.onCreate is called; when the fragment has no
        // arguments, nothing is added.
        arguments?.let {
            val isFromHome = activity is MainActivity
            if (isFromHome) {
                it.putParcelable("key_page_track", PageTrack.create("首页"))
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when hosted outside MainActivity on API 21 or higher is the layout extended under a
        // transparent status bar.
        if (requireActivity() !is MainActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            withFragmentStatusBar {
                it.setLayoutFullscreen(true)
                it.setStatusBarColor(Color.TRANSPARENT)
            }
        }
        val isFromHome = requireActivity() is MainActivity
        // Embedded in MainActivity, the pager gets only an 8dp top inset. Standalone, the content
        // container fits system windows so it clears the transparent status bar set above.
        if (isFromHome) {
            mBinding.llFooter.visibility = View.GONE
            mBinding.pager.setPadding(0, ResourceUtils.dpToPxInt(8), 0, 0)
        } else {
            mBinding.llContent.fitsSystemWindows = true
        }
        mViewModel = ViewModelProvider(this).get(VoucherHomeViewModel::class.java)
        // Observed before loadBanners is requested below.
        mViewModel.bannerData.observe(viewLifecycleOwner) { bannerList ->
            if (bannerList.isNullOrEmpty()) return@observe
            // After inflate, a ViewStub leaves the view hierarchy, so this lookup returns null and
            // any later banner emission is ignored; the banner is built at most once.
            if (view.findViewById<View>(R.id.bannerViewStub) == null) return@observe
            // Inside MainActivity the app bar gets a 5dp top margin only once a banner is actually
            // shown.
            if (requireActivity() is MainActivity) {
                val layoutParams = mBinding.appBar.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = ResourceUtils.dpToPxInt(5)
                mBinding.appBar.layoutParams = layoutParams
            }
            val viewStub = view.findViewById<ViewStub>(R.id.bannerViewStub)
            val bannerView = viewStub.inflate()
            val bannerHolder = VoucherBannerHolder(
                bannerView,
                this.pageTrack,
                getString(R.string.receive_voucher_center)
            )
            val bannerRotationList = arrayListOf<Rotation>()
            for (data in bannerList) {
                // only these fields are set, the rest keep their defaults
                bannerRotationList.add(
                    Rotation(
                        name = data.linkName,
                        icon = data.icon,
                        type = data.linkType,
                        link = data.linkId
                    )
                )
            }
            bannerHolder.bind(bannerRotationList)
        }

        mViewModel.loadBanners()

        initViewPager()
        initClickListeners()
    }

    private fun initViewPager() {
        val adapter = VoucherPagerAdapter(childFragmentManager)
        // With exactly three pages, this keeps every page alive while the user swipes.
        mBinding.pager.offscreenPageLimit = 3
        // Captured by both lambdas below. It stays 0, so the indicator does not move, until the
        // posted block runs after layout.
        var scrollDistance = 0
        mBinding.ivShare.post {
            // Worked example: a 1080px screen minus 38dp (114px at density 3) gives 966. With a
            // 100px-wide ivShare, the distance is (966 - 100) / 2 = 433px, which is the
            // indicator's margin step per page.
            val screenW = ScreenUtils.getScreenWidth(context) - ResourceUtils.dpToPxInt(38)
            val leftMarginEndDynamic = (screenW - mBinding.ivShare.width) / 2
            scrollDistance = leftMarginEndDynamic
        }
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 means a page is settled, so the margin keeps its last value.
                // Swiping halfway from page 0 sets marginStart to 216 (0.5 * 433). Swiping halfway
                // from page 1 sets it to 216 + 433 = 649.
                if (positionOffset != 0f) {
                    val change = (positionOffset * scrollDistance).toInt()
                    val params = mBinding.ivShare.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = if (position == 0) {
                        change
                    } else {
                        change + scrollDistance
                    }
                    mBinding.ivShare.layoutParams = params
                }
            }

            override fun onPageSelected(position: Int) {
                // Tab highlighting follows selection changes only, not scroll progress.
                updateTabAlpha(position)
            }
        })
        mBinding.pager.adapter = adapter
    }

    fun initClickListeners() {
        mBinding.ivArrow.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.tvTabSecondary.setOnClickListener {
            // Without a login, the user gets a toast and is sent to the login screen instead of
            // the user's own voucher page.
            if (UserManager.isLogin()) {
                IntentNavigator.openMyVoucher(requireContext(), pageTrack.merge("领劵中心"))
            } else {
                ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.need_login))
                IntentNavigator.openLogin(requireContext())
            }
        }
        // The three icons select pages 0, 1 and 2, matching the adapter's page order.
        mBinding.ivFilter.setOnClickListener {
            mBinding.pager.currentItem = 0
        }
        mBinding.ivSearch.setOnClickListener {
            mBinding.pager.currentItem = 1
        }
        mBinding.ivHelp.setOnClickListener {
            mBinding.pager.currentItem = 2
        }
    }

    /**
     * The selected tab is fully opaque and the other two drop to 0.6; an index outside 0..2 leaves
     * the alphas unchanged.
     */
    private fun updateTabAlpha(index: Int) {
        when (index) {
            0 -> {
                mBinding.ivFilter.alpha = 1f
                mBinding.ivSearch.alpha = 0.6f
                mBinding.ivHelp.alpha = 0.6f
            }
            1 -> {
                mBinding.ivFilter.alpha = 0.6f
                mBinding.ivSearch.alpha = 1f
                mBinding.ivHelp.alpha = 0.6f
            }
            2 -> {
                mBinding.ivFilter.alpha = 0.6f
                mBinding.ivSearch.alpha = 0.6f
                mBinding.ivHelp.alpha = 1f
            }
        }
    }

    /**
     * Pages are created by position. Only 0 and 1 have their own type; every other position falls
     * through to "large_money".
     */
    class VoucherPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // 全部/0元代金券/大额代金券
            return 3
        }

        override fun getItem(position: Int): Fragment {
            val bundle = Bundle()
            val type = when (position) {
                0 -> {
                    "all"
                }
                1 -> {
                    "zero"
                }
                else -> {
                    "large_money"
                }
            }
            // Each page gets a fresh Bundle, and VoucherListFragment receives its list type
            // through the "type" key.
            bundle.putString("type", type)
            return VoucherListFragment().apply { arguments = bundle }
        }
    }

    companion object
}
