/*
 * Lists the user's collected games and supports a manage mode for removing several collections at
 * once. The adapter and view model come from the base class's create hooks, and a manage-mode
 * change switches the adapter's edit mode and rebinds every row. onManageAction gathers collection
 * ids from the adapter's selection, asks for confirmation in a dialog and passes the ids to the
 * view model. The view model's cancelSuccess result then clears the selection and resets the
 * count. With an empty list, a button leads to the main page.
 */
package app.collection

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
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.list.BaseListAdapter
import ui.list.BasePagingViewModel

class CollectedFragment : MyGameListFragment<Game>() {

    private lateinit var mViewModel: CollectedGameViewModel

    override fun getTitle(): String {
        return getString(R.string.fragment_me_btn_cancel_collected)
    }

    /**
     * A full rebind is needed because check-icon visibility is set only in bindItem.
     */
    override fun onManageModeChanged(isManageMode: Boolean) {
        (listAdapter as? CollectedAdapter)?.setEditMode(isManageMode)
        listAdapter.notifyDataSetChanged()
    }

    override fun createListAdapter(): BaseListAdapter<Game> {
        return CollectedAdapter(this, pageTrack)
    }

    /**
     * Later reads of mViewModel in onViewCreated and onManageAction depend on this having run
     * first, or the lateinit access throws.
     */
    override fun createViewModel(): BasePagingViewModel<Game, Game> {
        mViewModel = ViewModelProvider(this).get(CollectedGameViewModel::class.java)
        return mViewModel
    }

    override fun showEmptyState() {
        super.showEmptyState()
        errorText.setCompoundDrawables(null, null, null, null)
        errorText.text = getString(R.string.fragment_me_empty_collected_tips)
        setBottomButton(getString(R.string.fragment_me_empty_btn_goto_home)) {
            SensorsAnalytics.trackEvent("mypage_game_opentest_click", mapOf("my_game_type" to "已收藏"))
            trackClick("area_name" to "去首页按钮")
            // With no attached activity the button still records analytics but does not navigate.
            activity?.let { hostActivity ->
                IntentNavigator.openMainPage(hostActivity, "home", "recommend")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The argument is written before super.onCreate so it is present when the base onCreate runs;
     * it replaces any existing value under that key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            if (arguments == null) {
                arguments = Bundle()
            }
            arguments?.putParcelable("key_page_track", PageTrack.create("我的"))
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds half a dp of spacing between rows and leaves the first row undecorated.
        recyclerView.addItemDecoration(SpacingItemDecoration(notDecorateTheFirstItem = true, top = ScreenUtils.dpToPxWithContext(
                context, .5f)))

        // cancelSuccess starts as false, so only a completed cancellation clears anything; because
        // LiveData keeps the last value, a recreated view that observes a stored true clears the
        // selection again.
        mViewModel.cancelSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                val adapter = listAdapter as? CollectedAdapter
                adapter?.selectedItems?.clear()
                listAdapter.notifyDataSetChanged()
                updateCountColor(0)
            }
        }
    }

    override fun onManageAction() {
        val actionId = EventTracker.randomId()
        SensorsAnalytics.trackEvent("mypage_game_manage_click", mapOf("my_game_type" to "取消收藏"))
        trackAction(actionId, "area_name" to "取消收藏按钮")

        val adapter = listAdapter as? CollectedAdapter?
        if (adapter == null) {
            return
        }
        val selectedList = mutableListOf<String>()
        // Games with a null or blank collectionId are skipped, so three selected games with one
        // blank id send two ids.
        for (item in adapter.selectedItems) {
            val collectionId = item.collectionId
            if (!collectionId.isNullOrBlank()) {
                selectedList.add(collectionId)
            }
        }
        // With no usable ids the user sees a toast and no dialog opens.
        if (selectedList.isEmpty()) {
            ToastUtils.showShortToastAsync(ResourceUtils.getContextString(App, R.string.fragment_me_toast_please_choose_game))
            return
        }

        // The popup session id ties the popup and its button clicks together, while actionId links
        // them to the manage click.
        val popUpsSessionId = EventTracker.randomId()
        val title = ResourceUtils.getContextString(App, R.string.fragment_me_cancel_collected_title)
        trackPopUp(actionId, popUpsSessionId, title)

        CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.fragment_me_cancel_collected_title)
                .setMessageRes(R.string.fragment_me_cancel_collected_message)
                .setNegativeButtonRes(R.string.fragment_me_cancel_collected_btn_dismiss) {
                    val info = ResourceUtils.getContextString(App, R.string.fragment_me_cancel_collected_btn_dismiss)
                    trackPopUpClick(popUpsSessionId, title, info)
                }
                .setPositiveButtonRes(R.string.fragment_me_cancel_collected_btn_confirm) {
                    val info = ResourceUtils.getContextString(App, R.string.fragment_me_cancel_collected_btn_confirm)
                    trackPopUpClick(popUpsSessionId, title, info)

                    // The ids were captured when the dialog opened, so later selection changes are
                    // not sent.
                    mViewModel.cancelCollections(selectedList)
                }
                .show(activity ?: return)
    }
}
