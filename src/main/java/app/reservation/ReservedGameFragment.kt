/*
 * Shows the user's reserved games as a list whose manage mode lets them cancel selected
 * reservations. createViewModel stores the ReservationViewModel in mViewModel, and both
 * createListAdapter and the observer in onViewCreated depend on that field. onManageAction
 * collects the selected reservation ids, asks for confirmation in a dialog, and calls
 * cancelReservations. When the view model reports success, the observer passes the selected games
 * to ReservationUtils.addGames, clears the selection and redraws the list. Each click, popup and
 * popup button is also sent to analytics.
 */
package app.reservation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.SensorsAnalytics
import app.dialog.CommonDialogBuilder
import app.model2.Game
import app.mypage.MyGameListFragment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ReservationUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import ui.list.BaseListAdapter
import ui.list.BasePagingViewModel

class ReservedGameFragment :
    MyGameListFragment<Game>() {

    /**
     * Assigned only in createViewModel. Reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: ReservationViewModel

    override fun onManageAction() {
        // actionId ties the manage-button click to the popup it opens. popUpsSessionId, made
        // below, ties that popup to the dialog button the user then presses.
        val actionId = EventTracker.randomId()

        SensorsAnalytics.trackEvent("mypage_game_manage_click",
            mapOf("my_game_type" to "取消预约")
        )

        trackAction(actionId, "area_name" to "取消预约按钮")

        // If the adapter is not a ReservedGameAdapter, the method returns after the click has been
        // tracked and shows no dialog.
        val adapter = listAdapter as? ReservedGameAdapter ?: return

        val ids = arrayListOf<String>()

        adapter.getSelectedItems().forEach {
            val id: String? = it.reservationId

            // Null or blank reservation ids are skipped. For example, three selected games where
            // one has a blank id give two ids. If no ids are left, a toast is shown and the method
            // stops.
            if (id != null && !id.isBlank()) {
                ids.add(id)
            }
        }

        if (ids.isEmpty()) {
            ToastUtils.showShortToastAsync(App.getContextString(R.string.fragment_me_toast_please_choose_game))
            return
        }

        val popUpsSessionId = EventTracker.randomId()
        trackPopUp(actionId, popUpsSessionId, App.getContextString(R.string.fragment_me_cancel_reserved_title))

        CommonDialogBuilder
            .newBuilder()
            .setTitleRes(R.string.fragment_me_cancel_reserved_title)
            .setMessageRes(R.string.fragment_me_cancel_reserved_message)
            .setNegativeButtonRes(R.string.fragment_me_cancel_reserved_btn_dismiss) {
                trackPopUpClick(
                    popUpsSessionId,
                    App.getContextString(R.string.fragment_me_cancel_reserved_title),
                    App.getContextString(R.string.fragment_me_cancel_reserved_btn_dismiss)
                )
            }
            .setPositiveButtonRes(R.string.fragment_me_cancel_reserved_btn_confirm) {
                trackPopUpClick(
                    popUpsSessionId,
                    App.getContextString(R.string.fragment_me_cancel_reserved_title),
                    App.getContextString(R.string.fragment_me_cancel_reserved_btn_confirm)
                )
                // ids was built before the dialog opened, so changing the selection while the
                // dialog is showing does not change what gets cancelled.
                mViewModel.cancelReservations(ids)
            }
            .show(activity ?: return)
    }

    /**
     * Switches the adapter's edit mode and redraws every row so their selection controls update.
     */
    override fun onManageModeChanged(isManageMode: Boolean) {
        (listAdapter as? ReservedGameAdapter)?.isEditMode = isManageMode
        listAdapter.notifyDataSetChanged()
    }

    override fun getTitle(): String =
        getString(R.string.fragment_me_btn_cancel_reserved)

    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        return ViewModelProvider(this).get(ReservationViewModel::class.java).also {
            mViewModel = it
        }
    }

    /**
     * Needs mViewModel, so it only works after createViewModel has run.
     */
    override fun createListAdapter(): BaseListAdapter<Game> {
        return ReservedGameAdapter(this, mViewModel, getPageTrack())
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Removes the error text's drawables and shows the reserved-games empty message. The
        // bottom button opens the servers test page with this page's track.
        errorText.setCompoundDrawables(null, null, null, null)
        errorText.text = getString(R.string.fragment_me_empty_reserved_tips)

        val btnTitle = getString(R.string.fragment_me_empty_btn_goto_new_game)
        setBottomButton(btnTitle) { _ ->
            SensorsAnalytics.trackEvent(
                "mypage_game_home_click",
                mapOf("my_game_type" to "已预约")
            )
            trackClick("area_name" to "找新游按钮")
            IntentNavigator.openServersTest(context, null, getPageTrack())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When hosted in MainActivity, a page track is stored under key_page_track before
        // super.onCreate runs. Any page track already in the arguments is replaced.
        if (activity is MainActivity) {
            if (arguments == null) arguments = Bundle()
            arguments?.putParcelable("key_page_track", PageTrack.create("我的"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(bottom = ScreenUtils.dpToPx(0.5f))
        )

        // On success, the selected games go to ReservationUtils.addGames before the selection is
        // cleared, because clearing first would leave nothing to pass on. The selected count is
        // then reset to 0. A false value does nothing.
        mViewModel.getCancelSuccess().observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                val adapter = listAdapter as? ReservedGameAdapter
                ReservationUtils.addGames(adapter?.getSelectedItems())
                adapter?.getSelectedItems()?.clear()
                listAdapter.notifyDataSetChanged()

                updateCountColor(0)
            }
        }
    }
}
