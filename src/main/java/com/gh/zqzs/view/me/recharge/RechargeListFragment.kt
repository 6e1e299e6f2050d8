/*
 * Lists the logged-in user's recharge records and lets the user narrow them to one calendar month.
 * onCreate builds a month-picker dialog once. The host menu icon set up in onViewCreated opens it
 * through onClickView. When a month is picked, onMonthSelected gives the view model a start time
 * and an end time, closes the dialog and reloads the list. onDestroy closes the dialog if it is
 * still open. If no one is logged in, onCreate shows a toast and opens the login screen but still
 * finishes setting up.
 */
package com.gh.zqzs.view.me.recharge

import app.account3.UserManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.common.widget.month.MonthPicker
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import app.model2.Recharge
import com.gh.zqzs.view.me.recharge.RechargeListViewModel
import com.gh.zqzs.common.arch.ViewModelProviderFactory

@Route(container = "toolbar_container", needLogin = true, path = "intent_recharge_history")
class RechargeListFragment : BaseListFragment<Recharge, Recharge>() {

    private lateinit var mViewModel: RechargeListViewModel
    lateinit var viewModelFactory: ViewModelProviderFactory<RechargeListViewModel>
    private lateinit var mMonthPickerDialog: AlertDialog

    /**
     * The picker gives the year and month as strings. Integer.parseInt throws on anything that is
     * not a plain number.
     */
    private fun onMonthSelected(stringYear: String, stringMonth: String) {
        // The month passed on is one less than the picked number, so a picked "3" reaches
        // DateUtils as 2. The start is that month's start, and the end is the start of the
        // following month.
        val startDate = DateUtils.instance.getMonthStart(Integer.parseInt(stringYear), Integer.parseInt(stringMonth) - 1)
        val endDate = DateUtils.instance.getNextMonthStart(Integer.parseInt(stringYear), Integer.parseInt(stringMonth) - 1)
        mViewModel.setStartTime(startDate)
        mViewModel.setEndTime(endDate)
        // The dialog is closed before refresh so the reload is not hidden behind it.
        mMonthPickerDialog.dismiss()
        refresh()
    }

    private fun initMonthPicker() {
        // A null parent is passed because AlertDialog hosts the view itself.
        val dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null)
        // Assigned in onCreate, so onClickView and onDestroy, which read this lateinit field, are
        // only safe after onCreate has run.
        mMonthPickerDialog = AlertDialog.Builder(requireContext())
            .setView(dialogContainer)
            .create()
        val monthPicker = dialogContainer.findViewById<MonthPicker>(R.id.monthPicker)
        monthPicker.setOnMonthSelectEventListener(object : MonthPicker.OnMonthSelectEventListener {
            override fun onMonthSelect(stringYear: String, stringMonth: String) {
                onMonthSelected(stringYear, stringMonth)
            }

        })
    }

    override fun createListAdapter(): BaseListAdapter<Recharge> {
        return RechargeListAdapter()
    }

    override fun createViewModel(): BasePagingViewModel<Recharge, Recharge> {
        mViewModel = ViewModelProvider(this).get(RechargeListViewModel::class.java)
        return mViewModel
    }

    override fun onClickView(v: View) {
        // Only the menu icon is handled. Clicks on any other view do nothing here.
        when (v.id) {
            R.id.menu_icon -> {
                mMonthPickerDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLogin(getContext())
        }
        initMonthPicker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a dialog that is still showing is dismissed, so its window is not left attached
        // after the fragment is destroyed.
        if (mMonthPickerDialog.isShowing) {
            mMonthPickerDialog.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("充值记录")
        // The menu icon layout is put into the host first, so findHostView can then find the icon.
        // The safe call covers the case where it is absent.
        setHostStatus(R.layout.layout_menu_icon)
        val menu = findHostView(R.id.menu_icon) as ImageView?
        menu?.setImageResource(R.drawable.ic_date_selector)

        // Every item except the first gets a 0.5dp top gap, which shows as a thin divider between
        // rows.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                notDecorateTheFirstItem = true,
                top = ScreenUtils.dpToPxWithContext(context, 0.5f)
            )
        )
    }
}
