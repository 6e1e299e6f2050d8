/*
 * Shows the logged-in user's change-game records through the shared list-fragment base. That base
 * gets its adapter and view model from the two factory methods here. Tapping a record opens its
 * detail page with this page's track, and onViewCreated sets the title, background and row
 * spacing.
 */
package com.gh.zqzs.view.game.changeGame.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel as ListViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.PageTrack
import app.data.ChangeGameRecord
import app.data.GameListDataSource

/**
 * 转游记录页
 * */
@Route(path = "intent_change_game_record", container = "toolbar_container", needLogin = true)
class ChangeGameRecordFragment : BaseListFragment<Any, Any>() {
    /**
     * Lazy, so the merged track is built once, on first use, and then shared by every click.
     */
    private val pageTrackLazy = lazy { basePageTrack().merge("转游记录") }

    private val pageTrack: PageTrack
        /**
         * The getter reads the lazy value, giving the same PageTrack instance every time.
         */
        @JvmName("pageTrackValue") get() {
            return pageTrackLazy.value
        }

    override fun createListAdapter(): ChangeGameRecordAdapter {
        return ChangeGameRecordAdapter(object : ChangeGameRecordAdapter.OnRecordClickListener {
            override fun onRecordClick(data: ChangeGameRecord) {
                // Passes the fragment's context, the tapped record and the shared track to the
                // detail navigation.
                IntentNavigator.openChangeGameRecordDetail(context, data, pageTrack)
            }
        })
    }

    override fun createViewModel(): ListViewModel<Any, Any> {
        // ViewModelProvider(this) scopes the GameListDataSource to this fragment, so the same
        // instance is returned while the fragment lives.
        return ViewModelProvider(this)
            .get(GameListDataSource::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_change_game_record_title)
        swipeRefreshLayout.setBackgroundResource(R.color.color_f8f9fa)
        // Converts 12dp to pixels as the decoration's top spacing.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                top = ScreenUtils.dpToPx(12F)
            )
        )
    }


}
