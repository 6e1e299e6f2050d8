/*
 * Hosts one home screen tab and chooses its child fragment by the href type and id of the HomeTabs
 * in its arguments. The choice is made when the wifi listener registers and again on each wifi
 * connect. Each time, it replaces the content of the tab container. A child already tagged with
 * the tab id is reused instead of rebuilt. Visibility hints given to this fragment are passed on
 * to all of its children.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import app.model2.HomeTabs
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.common.view.WebViewFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment
import com.gh.zqzs.view.game.bankuai.BankuaiListFragment
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment
import com.gh.zqzs.view.game.vellevan.VelleVanFragment
import com.gh.zqzs.view.game.newgame.NewGameListFragment
import com.gh.zqzs.view.game.rank.RankGameFragment
import com.gh.zqzs.view.game.topic.TopicContainerFragment
import com.gh.zqzs.view.voucher.VoucherCenterFragment

class HomeTabContainerFragment : BaseLoadingFragment() {

    /**
     * This tab's index from the arguments, or -1 if it is missing or there are no arguments.
     * Several of the child fragments receive it.
     */
    private val position by lazy { arguments?.getInt("position", -1) ?: -1 }

    override fun createView(container: ViewGroup): View = inflateLayout(R.layout.fragment_home_tab_container)

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // Child fragments exist only once this fragment is added; they are given the same
        // visibility as their container.
        if (isAdded) {
            childFragmentManager.fragments.let { fragments ->
                if (fragments.isNotEmpty()) {
                    fragments.forEach {
                        it.setUserVisibleHint(visible)
                    }
                }
            }
        }
    }

    /**
     * Does nothing and returns null when the arguments hold no tab under key_tab_type.
     * requireArguments throws if no arguments were ever set.
     */
    private fun loadTabFragment() = requireArguments().getParcelable<HomeTabs>("key_tab_type")?.let { tab ->
        val args = requireArguments()
        // The lookup by tag runs first, so the when below builds a new child only when no fragment
        // has this tab's tag yet.
        val targetFragment = childFragmentManager.findFragmentByTag(tab.id) ?: when (tab.href.type) {
            "view" -> {
                when (tab.href.id) {
                    "rank" -> {
                        //榜单
                        args.putParcelable("key_page_track", PageTrack.create("首页-顶栏[${tab.name}]"))
                        RankGameFragment().withArguments(args)
                    }
                    "game" -> {
                        args.putInt("position", position)
                        NewGameListFragment().withArguments(args)
                    }
                    "server" -> {
                        //开服日历
                        args.putInt("position", position)
                        VelleVanFragment().withArguments(args)
                    }
                    "common_new_game" -> {
                        //普号最新
                        args.putString("type", "common")
                        args.putInt("position", position)
                        NewGameListFragment().withArguments(args)
                    }
                    "welfare_new_game" -> {
                        args.putString("type", "welfare")
                        args.putInt("position", position)
                        NewGameListFragment().withArguments(args)
                    }
                    "bravimex_wall" -> {
                        //安利墙
                        EvreVoListFragment().withArguments(args)
                    }
                    "voucher_center" -> {
                        //代金券中心
                        VoucherCenterFragment().withArguments(args)
                    }
                    else -> {
                        // An unknown view id falls back to UpdateTipsFragment. So do an unknown
                        // user id and an unknown href type.
                        UpdateTipsFragment()
                    }
                }
            }
            "user" -> {
                when (tab.href.id) {
                    "save_money_card" -> {
                        args.putString("url", "https://static.example/web/entrance/save-money")
                        WebViewFragment().withArguments(args)
                    }
                    else -> UpdateTipsFragment()
                }
            }
            "bankuai" -> {
                // A bankuai tab gets its id, its name, the position and the whole tab object.
                args.putString("bankuai_id", tab.href.id)
                args.putString("bankuai_name", tab.href.name)
                args.putInt("position", position)
                args.putParcelable("EXTRA_HOME_TAB", tab)
                BankuaiListFragment.createFragment().withArguments(args)
            }
            "topic" -> {
                //专题
                args.putString("topic_id", tab.href.id)
                TopicContainerFragment().withArguments(args)
            }
            "category" -> {
                //分类
                args.putString("category_id", tab.href.id)
                args.putParcelable("key_page_track", PageTrack.create("首页-顶栏[${tab.name}]"))
                ClassifyContainerFragment().withArguments(args)
            }
            else -> UpdateTipsFragment()
        }
        // Tagging the child with the tab id lets the lookup above find and reuse it on the next
        // load.
        childFragmentManager.beginTransaction()
                .replace(R.id.tab_place_view, targetFragment, tab.id)
                .commit()
    }

    override fun registerWifiListener() {
        super.registerWifiListener()
        // The tab loads here as well as on wifi connect, so content is requested as soon as the
        // listener is set up.
        loadTabFragment()
    }

    override fun onWifiConnected() {
        loadTabFragment()
    }
}
