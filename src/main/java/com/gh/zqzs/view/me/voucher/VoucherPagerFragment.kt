/*
 * Hosts three voucher lists of type "unused" in a ViewPager, one per sort key, and switches
 * between them when one of three header views is tapped. onViewCreated gets the RedPointViewModel
 * and observes its red-point pair, then builds the pager and wires the clicks.
 * VoucherTabChangeListener restyles the header on each page change and clears the red points
 * through this fragment's viewModel.
 */
package com.gh.zqzs.view.me.voucher

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentUnusedVoucherBinding
import app.binding2.RedPointViewModel
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack

class VoucherPagerFragment : BaseLoadingFragment() {

    private lateinit var binding: FragmentUnusedVoucherBinding
    /**
     * This is internal so VoucherTabChangeListener can call markTabRead on it. It is assigned in
     * onViewCreated before setupViewPager installs that listener.
     */
    internal lateinit var viewModel: RedPointViewModel
    private val fragments = ArrayList<Fragment>()

    companion object {
        fun newInstance(pageTrack: PageTrack): VoucherPagerFragment {
            val fragment = VoucherPagerFragment()
            val bundle = Bundle().apply {
                putParcelable("key_page_track", pageTrack)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createView(container: ViewGroup?): View {
        binding = FragmentUnusedVoucherBinding.inflate(layoutInflater)
        return binding.root
    }

    fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size
        }
        // The page order (default, time_out, low_threshold) must match the indices used by
        // initClickListeners and VoucherTabChangeListener.
        fragments.clear()
        // Only type and sort key are passed, so every display flag takes newInstance's default of
        // true.
        fragments.add(
            VoucherListFragment.newInstance("unused", "default", pageTrack = pageTrack)
        )
        fragments.add(
            VoucherListFragment.newInstance("unused", "time_out", pageTrack = pageTrack)
        )
        fragments.add(
            VoucherListFragment.newInstance("unused", "low_threshold", pageTrack = pageTrack)
        )

        binding.viewPager.adapter = adapter
        // A limit equal to the page count keeps all three list fragments alive rather than
        // recreating them on swipes.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.addOnPageChangeListener(
            VoucherTabChangeListener(
                binding,
                this@VoucherPagerFragment
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[RedPointViewModel::class.java]
        this.viewModel = viewModel
        viewModel.redPoints.observe(viewLifecycleOwner) {
            // This observer only ever makes the dots visible. VoucherTabChangeListener hides them
            // when the matching page is selected.
            if (it.first) {
                binding.divider.visibility = View.VISIBLE
            }
            if (it.second) {
                binding.dividerBottom.visibility = View.VISIBLE
            }
        }
        // Runs once per view creation; fragments is cleared first, so the pager keeps three pages.
        setupViewPager()
        initClickListeners()
    }

     private fun initClickListeners() {
        binding.usableTab.setOnClickListener {
            // Passing false jumps to the page without the smooth-scroll animation.
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.emptyLayout.setOnClickListener {
            binding.viewPager.setCurrentItem(1, false)
        }
        binding.contentLayout.setOnClickListener {
            binding.viewPager.setCurrentItem(2, false)
        }
    }
}
