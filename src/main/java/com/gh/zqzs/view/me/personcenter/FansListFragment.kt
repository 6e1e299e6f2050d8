/*
 * Shows a paged list of either the followers of a user or the users that user follows, depending
 * on the boolean "key_switch" argument. createViewModel reads the arguments, stores the mode and
 * user id in fields, and hands both to the view model before returning it. The adapter built in
 * createListAdapter takes that view model, and showEmptyState and onViewCreated read the mode and
 * user id, so all of them depend on createViewModel having run first.
 */
package com.gh.zqzs.view.me.personcenter

import app.account3.UserManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import app.homepage.FansListAdapter
import app.homepage.FansViewModel as FansListViewModel
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import app.model2.Fan

@Route(container = "toolbar_container", path = "intent_fans")
class FansListFragment : BaseListFragment<Fan, Fan>() {

    private var showFans = false
    private var userName = ""

    lateinit var mViewModel: FansListViewModel

    lateinit var adapter: FansListAdapter

    /**
     * mViewModel must already be set by createViewModel here, otherwise reading the lateinit field
     * throws.
     */
    override fun createListAdapter(): BaseListAdapter<Fan> {
        adapter = FansListAdapter(this, mViewModel, pageTrack)
        return adapter

    }

    override fun createViewModel(): BasePagingViewModel<Fan, Fan> {
        // Stored in a field because showEmptyState and onViewCreated also pick their text from it;
        // true means the followers list, false the following list.
        showFans = requireArguments().getBoolean("key_switch")
        mViewModel = ViewModelProvider(this).get(FansListViewModel::class.java)
        userName = requireArguments().getString(IntentNavigator.getIdKey()).orEmpty()
        mViewModel.userId = userName
        mViewModel.fansOnly = showFans
        return mViewModel
    }

    override fun showEmptyState() {
        if (showFans) {
            // Comparing with the logged-in id picks the first-person message for your own list and
            // the third-person one for anyone else's.
            if (userName == UserManager.userId) {
                errorText.text = getText(R.string.no_fans)
            } else {
                errorText.text = getText(R.string.no_fans_he)
            }
        } else {
            if (userName == UserManager.userId) {
                errorText.text = getText(R.string.no_follow)
            } else {
                errorText.text = getText(R.string.no_follow_he)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first item gets a 10dp top gap, so the list is spaced from the toolbar without
        // gaps between rows.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                onlyDecorateTheFirstItem = true, top = ScreenUtils.dpToPx(10f)
            )
        )
        val dataKey = requireArguments().getString(IntentNavigator.getDataKey()).orEmpty()
        //接收数据

        if (showFans) {
            setHostSubtitle(dataKey + "的粉丝")
        } else {
            setHostSubtitle(dataKey + "的关注")
        }
    }
}
