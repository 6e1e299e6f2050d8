/*
 * Builds a new list of three game-list fragments paired with their string-resource tab titles, in
 * the order played, collected, reserved. Each fragment gets a 150dp error height. Every call makes
 * new fragment instances, so MyPageFragment caches the result lazily.
 */
package app.home2

import app.collection.CollectedFragment
import app.mypage.MyGameListFragment
import app.reservation.ReservedGameFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ScreenUtils
import mygame.MyGameFragment

object TabListFactory : () -> List<Pair<MyGameListFragment<*>, String>> {
    override operator fun invoke(): List<Pair<MyGameListFragment<*>, String>> {
        return listOf<Pair<MyGameListFragment<*>, String>>(
            MyGameFragment() to App.instance.getString(R.string.fragment_me_tab_played_game),
            CollectedFragment() to App.instance.getString(R.string.fragment_me_tab_collected_game),
            ReservedGameFragment() to App.instance.getString(R.string.fragment_me_tab_reserved_game)
        ).also { list ->
            list.forEach {
                it.first.setErrorHeight(ScreenUtils.dpToPx(150f))
            }
        }
    }
}
