/*
 * Shows the user's played games as a paged list, with a manage mode for removing them. The
 * fragment creates a PlayedGameAdapter and a MyGameViewModel. In manage mode, the adapter's
 * selection supplies the game ids, and a confirmation dialog passes them to the view model. When
 * the view model's cancelResult reports success, the selection is cleared. Clicks and dialog
 * events go to analytics, and the empty state offers a button that opens the home page's recommend
 * tab.
 */
package mygame

import app.analytics.SensorsAnalytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import app.dialog.CommonDialogBuilder
import ui.list.BaseListAdapter
import ui.list.BasePagingViewModel
import app.model2.Game
import app.mypage.MyGameListFragment

class MyGameFragment : MyGameListFragment<Game>() {
    /**
     * Set in createViewModel. onManageAction and onViewCreated read it, so it must already be
     * assigned when they run, or the lateinit access throws.
     */
    private lateinit var viewModel: MyGameViewModel

    override fun onManageAction() {
        // One id passed to both trackAction and trackPopUp, so the click and the popup it opens
        // carry the same session.
        val sessionId = EventTracker.randomId()

        SensorsAnalytics.trackEvent("mypage_game_manage_click", mapOf("my_game_type" to "列表删除游戏"))
        trackAction(sessionId, "area_name" to "从列表中移除按钮")

        // Only PlayedGameAdapter holds a selection; with any other adapter the action stops after
        // the tracking above.
        val adapter = listAdapter as? PlayedGameAdapter ?: return
        val selected = adapter.getSelectedItems()
        // Blank ids are dropped. If every selected game has an id like "" or " ", the list is
        // empty and the toast shows instead of the dialog.
        val ids = selected.map { it.gameId.ifBlank { null } }.filterNotNull()
        if (ids.isEmpty()) {
            ToastUtils.showShortToastAsync(ResourceUtils.getContextString(
                App,
                R.string.fragment_me_toast_please_choose_game
            ))
        } else {
            // A separate id for this popup, shared by its show event and either button's click
            // event.
            val popupsSessionId = EventTracker.randomId()
            trackPopUp(sessionId, popupsSessionId,
                ResourceUtils.getContextString(App, R.string.fragment_me_cancel_played_title))

            CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.fragment_me_cancel_played_title)
                .setMessageRes(R.string.fragment_me_cancel_played_message)
                .setNegativeButtonRes(R.string.fragment_me_cancel_played_btn_dismiss) {
                    trackPopUpClick(popupsSessionId, ResourceUtils.getContextString(
                        App,
                        R.string.fragment_me_cancel_played_title
                    ),
                        ResourceUtils.getContextString(
                            App,
                            R.string.fragment_me_cancel_played_btn_dismiss
                        ))
                }
                .setPositiveButtonRes(R.string.fragment_me_cancel_played_btn_confirm) {
                    trackPopUpClick(popupsSessionId, ResourceUtils.getContextString(
                        App,
                        R.string.fragment_me_cancel_played_title
                    ),
                        ResourceUtils.getContextString(
                            App,
                            R.string.fragment_me_cancel_played_btn_confirm
                        ))
                    // Only the confirm button removes games. It sends the ids collected when the
                    // dialog was opened.
                    viewModel.cancelPlayed(ids)
                }
                .show(activity ?: return)
        }

    }

    override fun getTitle(): String =
        getString(R.string.fragment_me_btn_delete)

    /**
     * Passes the mode to the adapter, then redraws every row so each one reflects the new mode.
     */
    override fun onManageModeChanged(manageMode: Boolean) {
        (listAdapter as? PlayedGameAdapter)?.setSelectMode(manageMode)
        listAdapter.notifyDataSetChanged()
    }

    override fun createListAdapter(): BaseListAdapter<Game> {
        return PlayedGameAdapter(this, pageTrack)
    }

    /**
     * Keeps the view model in the field as well as returning it, so cancelPlayed and cancelResult
     * can be reached later.
     */
    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        viewModel = ViewModelProvider(this).get(MyGameViewModel::class.java)
        return viewModel
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Removes any compound drawables from the error text, leaving only the empty-list tip.
        errorText.setCompoundDrawables(null, null, null, null)
        errorText.text = getString(R.string.fragment_me_empty_played_tips)
        setBottomButton(getString(R.string.fragment_me_empty_btn_goto_home)) {
            SensorsAnalytics.trackEvent("mypage_game_opentest_click", mapOf("my_game_type" to "正在玩"))
            trackClick("area_name" to "去首页按钮")
            // Returns from the click lambda without navigating when the fragment is detached.
            val activity = activity ?: return@setBottomButton
            IntentNavigator.openMainPage(activity, "home", "recommend")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When hosted by the main screen, tag this page with its own page track
        if(activity is MainActivity) {
            // A fragment created without arguments has none, so a bundle is made before the page
            // track is stored.
            if(arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable("key_page_track", PageTrack.create("我的"))
        }
        // Called after the arguments are filled in, so anything super.onCreate reads from them
        // already includes the page track.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a half-dp gap above each row except the first.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                notDecorateTheFirstItem = true,
                top = ScreenUtils.dpToPxWithContext(context, 0.5f)
            )
        )
        // cancelResult starts false and becomes false again on failure. So only a successful
        // removal clears the selection, redraws the rows and calls updateCountColor with 0.
        viewModel.cancelResult.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                (listAdapter as? PlayedGameAdapter)?.clearSelection()
                listAdapter.notifyDataSetChanged()
                updateCountColor(0)
            }
        }
    }
}
