package com.gh.zqzs.view.me.feedback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseFragment

/**
 * The feedback center: picks the kind of feedback (app fault, app advice, game problem, a game to
 * add, other) and opens the feedback form for it.
 */
@Route(container = "toolbar_container", path = "intent_main_feed_back")
class MainFeedBackFragment : BaseFragment() {

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_main_feedbback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.fragment_main_feedback_title))
    }

    fun onClick(v: View) {
        // the ids the feedback form reads its kind from
        val kind = when (v.id) {
            R.id.item_app_fault -> 0
            R.id.item_app_advise -> 1
            R.id.item_game_problem -> 2
            R.id.item_game_employ -> 3
            else -> 4
        }
        IntentNavigator.openBugFeedbackById(context, kind, pageTrack.merge("意见反馈"))
    }
}
