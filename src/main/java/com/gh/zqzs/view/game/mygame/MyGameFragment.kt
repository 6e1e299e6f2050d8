/*
 * Hosts a three-tab pager of the user's played, collected and reserved games, reached only after
 * login. The view pager is set up once the view exists. The start tab comes from the fragment
 * arguments: a "page" name picks the tab by fragment type, and a numeric index is the fallback.
 */
package com.gh.zqzs.view.game.mygame

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.collection.CollectedFragment
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.FragmentMyGameBinding
import mygame.MyGameFragment as MyPlayedGameFragment
import app.reservation.ReservedGameFragment

@Route(container = "toolbar_container", needLogin = true, path = "intent_played_game")
class MyGameFragment : HostAwareFragment() {

    lateinit var binding: FragmentMyGameBinding

    private var fragments = arrayListOf<Fragment>()
    /**
     * The order must match the order the fragments are added in setupViewPager, because
     * getPageTitle and getItem share the same position.
     */
    private var titles =  arrayListOf("玩过的", "已收藏", "已预约")

    companion object {}

    override fun onCreateView(container: ViewGroup): View {
        binding = FragmentMyGameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("我的游戏")
        setupViewPager()
    }

    private fun setupViewPager(){
        val adapter = object :
                FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        // The pages are only built the first time the view pager is set up
        if (fragments.isEmpty()) {
            fragments.add(MyPlayedGameFragment())
            fragments.add(CollectedFragment())
            fragments.add(ReservedGameFragment())
        }
        // The adapter, tabs and indicator are attached only while the pager has no child views, so
        // a second setup call does not rebind them.
        if (binding.viewPager.childCount == 0) {
            binding.viewPager.adapter = adapter
            // Every page stays alive off screen, so switching tabs never destroys the other two
            // lists.
            binding.viewPager.offscreenPageLimit = fragments.size
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabIndicator.apply{
                setIndicatorWidth(20)
                setupWithTabLayout(binding.tabLayout)
                setupWithViewPager(binding.viewPager)
            }
        }

        binding.viewPager.currentItem = getInitialPosition()
    }

    /**
     * With no "page" name, the int under idKey is used, and Bundle.getInt gives 0 when the key is
     * missing. With page="collected", the loop finds CollectedFragment at index 1. An unknown name
     * yields 0.
     */
    private fun getInitialPosition(): Int {
        val page = arguments?.getString("page")
        if (page.isNullOrEmpty())
            return arguments?.getInt(IntentNavigator.idKey) ?: 0
        fragments.forEachIndexed { index, fragment ->
            if ((fragment is MyPlayedGameFragment && page == "played")
                    || (fragment is CollectedFragment && page == "collected")
                    || (fragment is ReservedGameFragment && page == "reserved"))
                return index
        }
        return 0
    }
}
