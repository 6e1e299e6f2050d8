/*
 * Shows the user's change-game sub-accounts as a paged, keyword-searchable list and lets the user
 * exchange a selection of up to ten of them for change-game points. PointAdapter asks this
 * fragment, as its PointListener, whether a row is checked and reports toggles. Those toggles edit
 * selectedSubAccounts, the shared state behind the bottom summary bar. Tapping that bar shows a
 * confirm dialog, then an SMS code dialog, then calls the view model's exchange. Its
 * exchangeResult clears the selection and shows a result dialog that reloads the list and user
 * info. isFirstResume stops onResume from refreshing until onListEmpty has run once.
 */
package com.gh.zqzs.view.game.changeGame.exchange.point

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.binding.ChangeGameExchangeBinding2 as ChangeGameExchangeBinding
import app.changegame.ChangeGameSubAccount
import app.changegame.ChangeGameSubAccounts
import app.changegame.ChangeGameViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.disposeWhenDestroyed
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.textChanges
import com.gh.zqzs.common.view.SpacingItemDecoration
import app.comment.RewardIconBinder
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel
import app.account3.UserManager
import app.verifycode.ExchangeResultDialog
import app.verifycode.SmsVerifyDialog
import app.verifycode.ExchangeConfirmDialog as SubAccountConfirmDialog
import app.webview.loadHtml
import java.util.concurrent.TimeUnit

@Route(container = "toolbar_container", needLogin = true, path = "intent_exchange_change_game_point")
class ExchangeChangeGamePointFragment : BaseListFragment<ChangeGameSubAccounts, ChangeGameSubAccounts>(),
        PointAdapter.PointListener {


    private lateinit var binding: ChangeGameExchangeBinding

    /**
     * One instance serves as the paging source for the base list and also supplies tips, user
     * info, error and exchange results.
     */
    private val viewModel: ChangeGameViewModel by viewModels()

    /**
     * Kept so errorEvent can flag a wrong code and exchangeResult can close it. It stays null
     * until the first confirmed exchange, so both observers do nothing before then.
     */
    private var verifyCodeDialog: SmsVerifyDialog? = null


    override fun createViewModel(): BasePagingViewModel<ChangeGameSubAccounts, ChangeGameSubAccounts> {
        return viewModel
    }

    override fun createListAdapter(): BaseListAdapter<ChangeGameSubAccounts> {
        return presenter
    }

    override fun isChecked(subAccount: ChangeGameSubAccount): Boolean {
        // Matches by id, not identity, because onListEmpty replaces selected objects with freshly
        // loaded copies.
        return selectedSubAccounts.any { it.id == subAccount.id }
    }

    override fun setChecked(subAccount: ChangeGameSubAccount, checked: Boolean) {
        // The cap applies only when checking, so unchecking still works at ten. Example: with 10
        // selected, checking an 11th shows the toast and leaves the list unchanged.
        if (checked && selectedSubAccounts.size == 10) {
            ToastUtils.showShortToastAsync(getString(R.string.item_exchange_change_game_point_sub_account_toast_max_select_sub_account))
            return
        }
        // Removing before adding prevents duplicates. Re-checking an already selected account just
        // moves it to the end.
        selectedSubAccounts.removeAll { it.id == subAccount.id }
        if (checked) selectedSubAccounts.add(subAccount)
        updateSelectedSubAccount()
    }

    override fun onCreateContentView(parent: ViewGroup): View {
        // binding must exist before onViewCreated and every later call to
        // updateSelectedSubAccount.
        binding = ChangeGameExchangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_exchange_change_game_point_title)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(
                bottom = ScreenUtils.dpToPxWithContext(context, 12f)
        ))

        binding.tvName.text = UserManager.getUser().nickname
        // Shows the cached point count at first. The userInfo observer below rewrites it after
        // loadUserInfo.
        binding.tvChangeGamePointNumber.text = UserManager.userInfoData.changeGamePoint.toString()

        // The point count opens the value list through onRuleClick. The rule label opens the
        // exchange rule page through onRecordClick.
        binding.tvChangeGamePointNumber.setOnClickListener { onRuleClick(it) }
        binding.tvExchangeRule.setOnClickListener { onRecordClick(it) }
        binding.tvQuestionMark.setOnClickListener { onSubAccountLimitClick(it) }
        binding.tvShowHavaPayAmountSubAccount.setOnClickListener { onSubAccountSelectClick(it) }
        val avatar = UserManager.getUser().icon
        ImageLoader.loadCircleImageWithPlaceholder(context, avatar, binding.ivAvatar, R.drawable.ic_pikaqiu)
        binding.ivWealthLevel.setImageResource(R.color.transparent)
        //设置财富等级
        val member = UserManager.userInfoData.zhiyueMember
        // With no member data, -1 is passed as the level.
        val wealthLevel = member?.level ?: -1
        RewardIconBinder.setWealthLevelResource(
                wealthLevel,
                binding.ivWealthLevel
        )

        binding.ivClearInput.setOnClickListener { onClearInputClick(it) }
        val drawable = ContextCompat.getDrawable(App.getInstance(), R.drawable.ic_search_gray)
        // setCompoundDrawables uses the drawable's bounds, so without this 15-unit square the
        // search icon would not size as intended.
        val drawableRect = Rect(0, 0, DimensionUtils.scaleIntToPx(15), DimensionUtils.scaleIntToPx(15))
        drawable?.bounds = drawableRect
        binding.etGameName.setCompoundDrawables(drawable, null, null, null)
        // Typing "ab" within 200 ms causes one refresh, not two. distinctUntilChanged skips a
        // reload when the text ends up the same as the last emitted value. observeOn brings
        // results back to the main thread for the view updates. The subscription ends with the
        // view's lifecycle.
        binding.etGameName.textChanges()
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.ivClearInput.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
                    // The keyword is set before refresh so the reload filters by the new text.
                    viewModel.keyword = it
                    viewModel.refresh()
                }
                .disposeWhenDestroyed(viewLifecycleOwner)

        viewModel.tips.observe(viewLifecycleOwner) {
            // Blank tips hide the rule block, but the HTML is still loaded into the web view.
            binding.clExchangeRule.visibility = if (it.isBlank()) View.GONE else View.VISIBLE
            binding.webviewExchangeSimpleRule.loadHtml(
                it,
                this,
                pageTrack.merge(getContextString(App, R.string.fragment_exchange_change_game_point_title))
            )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            verifyCodeDialog?.showCodeError()
        }

        // Order matters here: close the code dialog, clear the selection, hide the bar, then show
        // the result. The list refresh and user-info reload run only from the result dialog's
        // callback.
        viewModel.exchangeResult.observe(viewLifecycleOwner) {
            verifyCodeDialog?.cancel()
            selectedSubAccounts.clear()
            updateSelectedSubAccount()
            context?.findActivity()?.let { activity ->
                ExchangeResultDialog(it) {
                    refresh()
                    viewModel.loadUserInfo()
                }.show(activity)
            }
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            binding.tvChangeGamePointNumber.text = UserManager.userInfoData.changeGamePoint.toString()
        }

        // Syncs the bar with the selection on each view creation. The selection list is a fragment
        // field, so it outlives the view.
        updateSelectedSubAccount()

    }

    override fun onListEmpty() {
        super.onListEmpty()
        // From now on every onResume reloads the list.
        isFirstResume = false

        // Selected entries are swapped for the matching objects in the freshly loaded pages, so
        // the point total reflects current values. Accounts not on the loaded pages keep their old
        // object and stay selected. The pages are read from the view model, as this runs before
        // the adapter is given them.
        val presentSubAccountList = viewModel.listData.value.orEmpty().flatMap {
            // Pages whose subAccounts is null count as having no accounts.
            it.subAccounts ?: emptyList()
        }

        // Example: if account id 7 was selected with 10 points and the reload shows it with 4, the
        // total drops by 6.
        val updatedSubAccounts = selectedSubAccounts.map { selectItem ->
            presentSubAccountList.find { it.id == selectItem.id }
                    ?: selectItem
        }
        selectedSubAccounts.clear()
        selectedSubAccounts.addAll(updatedSubAccounts)

        updateSelectedSubAccount()
    }

    private fun updateSelectedSubAccount() {
        val isVisible = selectedSubAccounts.isNotEmpty()
        binding.clBottomOperation.visibility = if (isVisible) View.VISIBLE else View.GONE
        // When the selection is empty, the text is left stale but hidden along with the bar.
        if (selectedSubAccounts.isNotEmpty()) {
            // The label is built as prefix, count, middle text, point sum, suffix, with both
            // numbers bold and highlighted. Example: accounts worth 10, 20 and 5 give "3" and
            // "35".
            binding.tvCurrentSelected.setHtml(HtmlBuilder.getInstance()
                    .addTextRes(R.string.item_exchange_change_game_point_sub_account_label_current_selected_1)
                    .addText(
                            selectedSubAccounts.size.toString(),
                            HtmlTextStyle(
                                    getAppColor(R.color.color_009988),
                                    isBold = true,
                                    fontSize = ScreenUtils.dpToPx(16f)
                            )
                    )
                    .addTextRes(R.string.item_exchange_change_game_point_sub_account_label_current_selected_2)
                    .addText(
                            selectedSubAccounts.sumBy { it.changeGamePoint }.toString(),
                            HtmlTextStyle(
                                    getAppColor(R.color.color_009988),
                                    isBold = true,
                                    fontSize = ScreenUtils.dpToPx(16f)
                            )
                    )
                    .addTextRes(R.string.item_exchange_change_game_point_sub_account_label_current_selected_3)
            )
        }
    }

    private fun onRuleClick(v: View) {
        IntentNavigator.openChangeGameValueList(
            context,
            pageTrack.merge(getContextString(App, R.string.fragment_exchange_change_game_point_title))
        )
    }

    private fun onRecordClick(v: View) {
        IntentNavigator.openGamePointExchangeRule(
            context,
            pageTrack.merge(getContextString(App, R.string.fragment_exchange_change_game_point_title))
        )

    }

    /**
     * 问号点击
     */
    private fun onSubAccountLimitClick(v: View) {
        ToastUtils.showShortToastAsync(
                getString(R.string.fragment_exchange_change_game_point_toast_select_sub_account_limit)
        )
    }

    /**
     * 选择小号
     */
    private fun onSubAccountSelectClick(v: View) {

        // Nothing happens with no selection; the bar is hidden in that case anyway.
        if (selectedSubAccounts.isEmpty()) return

        context?.let { ctx ->
            ctx.findActivity()?.let { activity ->
                SubAccountConfirmDialog(selectedSubAccounts,
                    pageTrack.merge(getContextString(App, R.string.fragment_exchange_change_game_point_title))){
                    //确定

                    if (UserManager.getUser().mobile.isEmpty()) {
                        // An empty mobile number ends the flow here: a toast, then the personal
                        // center opens with its bind flag set, and no code dialog is created.
                        ToastUtils.showShortToastAsync(getString(R.string.item_exchange_change_game_point_sub_account_toast_please_bind_phone))
                        //跳转绑定手机号
                        IntentNavigator.openPersonalCenterWithBindDialog(
                            context, true,
                            pageTrack.merge(getContextString(App, R.string.fragment_exchange_change_game_point_title))
                        )
                        return@SubAccountConfirmDialog
                    }
                    // The lambda reads the live selectedSubAccounts list when the code is
                    // submitted, not a copy taken at confirm time.
                    verifyCodeDialog = SmsVerifyDialog { code -> viewModel.exchangeChangeGamePoint(selectedSubAccounts, code) }
                    verifyCodeDialog?.showSmsVerifyDialog(activity)
                }.show(activity)
            }
        }
    }

    /**
     * 清除输入框内容
     */
    private fun onClearInputClick(v: View) {
        // The change passes through textChanges, which hides the clear icon and, after the
        // debounce, refreshes with an empty keyword unless that was already the last value.
        binding.etGameName.setText("")
    }

    /**
     * Lazy, so pageTrack is read on first use by createListAdapter. The fragment itself is passed
     * as the row listener.
     */
    private val presenter by lazy { PointAdapter(pageTrack.merge("兑换转游点"), this) }

    /**
     * The shared selection read by the adapter callbacks, the bottom bar and the exchange call.
     * Capped at ten by setChecked.
     */
    private val selectedSubAccounts = arrayListOf<ChangeGameSubAccount>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tips load once per fragment instance, not on every view recreation.
        viewModel.loadTips()
    }

    /**
     * 首次加载完成前，恢复页面时不刷新列表
     */
    private var isFirstResume = true

    override fun onResume() {
        super.onResume()
        // Returning from the rule pages, the bind-phone screen or similar reloads the list, but
        // only after the first load has reached onListEmpty.
        if (!isFirstResume) refresh()
    }

    override fun refresh() {
        // The keyword is re-read from the field so refreshes from onResume or the result dialog
        // use the current text even if the debounce has not fired yet.
        viewModel.keyword = binding.etGameName.text.toString()
        super.refresh()
    }
}
