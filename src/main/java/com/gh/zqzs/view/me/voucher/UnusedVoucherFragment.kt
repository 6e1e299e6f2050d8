/*
 * Hosts three pages of unused vouchers in a ViewPager, one VoucherListFragment per sort type
 * (default, time_out, low_threshold), and styles a row of tab buttons to match the selected page.
 * Clicking a button jumps straight to its page, and every page change restyles the buttons through
 * TabPageChangeListener. Red dots on the time_out and low_threshold tabs follow the view model's
 * pair. They appear when it updates, and the listener clears them when their page is opened, which
 * also reports that sort type to the view model.
 */
package com.gh.zqzs.view.me.voucher

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseFragment
import app.binding.FragmentUnusedVoucherBinding

class UnusedVoucherFragment : BaseFragment() {
    private lateinit var mBinding: FragmentUnusedVoucherBinding
    private lateinit var mViewModel: UnusedVoucherViewModel
    /**
     * Page fragments in tab order: 0 is default, 1 is time_out, 2 is low_threshold. The pager
     * adapter reads this list live through its fragment reference.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()

    override fun createView(): View {
        mBinding = FragmentUnusedVoucherBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(UnusedVoucherViewModel::class.java)
        // The observer only ever turns dots on, so a dot stays until the listener clears it. first
        // drives redDot on the time_out tab, and second drives redDot2 on the low_threshold tab.
        mViewModel.redDotLiveData.observe(viewLifecycleOwner, {
            if (it.first) mBinding.redDot.visibility = View.VISIBLE
            if (it.second) mBinding.redDot2.visibility = View.VISIBLE
        })
        initViewPager()
    }

    private fun initViewPager() {
        val pagerAdapter = VoucherPagerAdapter(childFragmentManager, this)
        // The list is a field that outlives the view, so it is cleared first. Otherwise a
        // recreated view would append three more pages and the count would become 6.
        mFragmentList.clear()
        val bundle1 = Bundle().apply {
            putString("voucher_type", "unused")
            putString("sort_type", "default")
        }
        val fragment1 = VoucherListFragment().apply {
            withArgs(bundle1)
        }
        mFragmentList.add(fragment1)

        val bundle2 = Bundle().apply {
            putString("voucher_type", "unused")
            putString("sort_type", "time_out")
        }
        val fragment2 = VoucherListFragment().apply {
            withArgs(bundle2)
        }
        mFragmentList.add(fragment2)

        val bundle3 = Bundle().apply {
            putString("voucher_type", "unused")
            putString("sort_type", "low_threshold")
        }
        val fragment3 = VoucherListFragment().apply {
            withArgs(bundle3)
        }
        mFragmentList.add(fragment3)
        mBinding.viewPager.adapter = pagerAdapter
        // A limit of 3 with three pages keeps every page attached, so switching tabs does not
        // rebuild the lists.
        mBinding.viewPager.offscreenPageLimit = mFragmentList.size
        // onPageSelected fires for both swipes and setCurrentItem changes, so all tab styling
        // happens there.
        mBinding.viewPager.addOnPageChangeListener(TabPageChangeListener(mBinding, this))
    }

    @OnClick(R.id.container1, R.id.container2, R.id.tv_default)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.container1 -> {
                mBinding.viewPager.setCurrentItem(1, false)
            }
            R.id.container2 -> {
                mBinding.viewPager.setCurrentItem(2, false)
            }
            R.id.tv_default -> {
                mBinding.viewPager.setCurrentItem(0, false)
            }
        }
    }

    /**
     * The chosen tab button gets the highlighted background and white text, and the others get the
     * grey background and black text. Only onPageSelected does any work, and positions outside
     * 0..2 change nothing.
     */
    class TabPageChangeListener(private val binding: FragmentUnusedVoucherBinding, private val fragment: UnusedVoucherFragment) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    binding.tvDefault.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite))
                    binding.tvDefault.setBackgroundResource(R.drawable.selector_retengle_a0d0ff_3390ff)
                    binding.containerTimeOut.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.tvTimeOut.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
                    binding.containerLowThreshold.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.tvLowThreshold.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))

                }
                1 -> {
                    binding.tvDefault.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
                    binding.tvDefault.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.containerTimeOut.setBackgroundResource(R.drawable.selector_retengle_a0d0ff_3390ff)
                    binding.tvTimeOut.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite))
                    // Testing visibility means selectSortType is reported once per shown dot.
                    // Opening the tab again after the dot is gone sends nothing.
                    if (binding.redDot.visibility == View.VISIBLE) {
                        binding.redDot.visibility = View.GONE
                        fragment.mViewModel.selectSortType("time_out")
                    }
                    binding.containerLowThreshold.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.tvLowThreshold.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))

                }
                2 -> {
                    binding.tvDefault.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
                    binding.tvDefault.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.containerTimeOut.setBackgroundResource(R.drawable.bg_shape_f4f5f6_4dp)
                    binding.tvTimeOut.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorBlack))
                    binding.containerLowThreshold.setBackgroundResource(R.drawable.selector_retengle_a0d0ff_3390ff)
                    binding.tvLowThreshold.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite))
                    if (binding.redDot2.visibility == View.VISIBLE) {
                        binding.redDot2.visibility = View.GONE
                        fragment.mViewModel.selectSortType("low_threshold")
                    }
                }
            }
        }
    }

    /**
     * getItem returns the stored instances rather than building new ones, so each page keeps the
     * arguments set in initViewPager. The count follows mFragmentList at the time of each call.
     */
    class VoucherPagerAdapter(fm: FragmentManager, private val fragment: UnusedVoucherFragment) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragment.mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragment.mFragmentList[position]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
