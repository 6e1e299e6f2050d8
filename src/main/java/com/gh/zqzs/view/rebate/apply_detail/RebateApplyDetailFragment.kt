/*
 * Shows the details of one rebate application. onCreate puts an id keyword and a parcelable
 * RebateActivityInfo from the arguments, or from saved state, into RebateRecordViewModel.
 * onViewCreated leaves the page when both are missing; otherwise it observes loading state and the
 * loaded record, then calls loadRecordDetail. Each record the view model emits fills the bound
 * views and turns the feedback text into rich HTML with tap-to-copy codes. onClickView opens the
 * activity detail for logged-in users, and onSaveInstanceState writes the record back so it
 * survives recreation.
 */
package com.gh.zqzs.view.rebate.apply_detail

import app.account3.UserManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.common.util.showFragmentLoading
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.FragmentRebateApplyDetailBinding
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import java.text.DecimalFormat
import rebate.RebateActivityInfo
import rebate.RebateApplyStatus
import rebate.ToggleState
import app.rebate3.RebateRecordAdapter
import app.rebate3.RebateRecordViewModel

@Route(container = "toolbar_container", path = "intent_rebate_apply_detail", needLogin = true)
class RebateApplyDetailFragment : HostAwareFragment() {

    /**
     * Fragment-scoped view model that holds the keyword, the record, the loading flag and the
     * loaded record detail.
     */
    private val viewModel: RebateRecordViewModel by viewModels()

    /**
     * Obtained on first use and shared by every record emission and by onDestroyView.
     */
    private val richText by lazy { HtmlBuilder.getInstance() }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRebateApplyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyword comes from the arguments alone; only the record also falls back to saved
        // state.
        viewModel.keyword = arguments?.getString(KEY_REBATE_APPLY_ID)
        // The arguments win. If they are null, or give no record, the elvis falls through to
        // savedInstanceState.
        viewModel.record =
            arguments?.let {
                BundleUtils.getParcelable(it, KEY_REBATE_INFO, RebateActivityInfo::class.java)
            } ?: savedInstanceState?.let {
                BundleUtils.getParcelable(
                    it,
                    KEY_REBATE_INFO,
                    RebateActivityInfo::class.java
                )
            }
    }

    override fun onDestroyView() {
        // Clears the builder before teardown, because the observer only appends to it and a
        // recreated view needs an empty builder.
        richText.clear()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back on recreation.
        BundleUtils.putParcelable(outState, KEY_REBATE_INFO, viewModel.record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_rebate_apply_detail_title)

        val keyword = viewModel.keyword ?: ""
        // Finishing and returning here happens before any observer is attached, so
        // loadRecordDetail is never called for such a page.
        if (keyword.isEmpty() && viewModel.record == null) {
            // 注意：初始化页面发现既没有record也没有keyword就直接退出页面
            activity?.finish()
            return
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) showFragmentLoading(this) else hideFragmentLoading(this)
        }

        viewModel.recordsLiveData.observe(viewLifecycleOwner) { record ->
            // 活动开启时才显示前往活动详情的菜单
            record.status?.let {
                /**
                 * The menu is set only for ON; any other status leaves the host menu as it is.
                 */
                if (it == ToggleState.ON) {
                    setHostStatus(R.layout.layout_menu_text)
                    (findHostView(R.id.menu_text) as TextView?)
                        ?.setText(R.string.fragment_rebate_apply_detail_btn_goto_activite_detail)
                }
            }
            // Hidden again on every emission.
            binding.topDivider.isVisible = false

            // 注意：有反馈数据的并且是已返利/不接受才显示反馈内容
            val statusShowsFeedback =
                record.applyStatus == RebateApplyStatus.Given || record.applyStatus == RebateApplyStatus.Disallowed
            // The layout shows only with non-empty feedback and a Given or Disallowed status. With
            // feedback "abc" and status Given it shows; with status Submitted it stays hidden.
            binding.detailLayout.isVisible = !record.feedback.isNullOrEmpty() && statusShowsFeedback

            binding.remarkText.text = record.applyStatusText

            // The name text and the icon both open customer service with TITLE merged into the
            // page track. Each emission sets these listeners again.
            binding.nameText.setOnClickListener {
                IntentNavigator.openCustomerService(
                    context,
                    pageTrack.merge(TITLE)
                )
            }
            binding.iconImage.setOnClickListener {
                IntentNavigator.openCustomerService(
                    context,
                    pageTrack.merge(TITLE)
                )
            }

            // Splits the feedback on {{{ and }}} markers. For "pay {{{AB1}}} ok": "pay " is
            // appended as HTML, "AB1" becomes blue underlined text that copies "AB1" when tapped,
            // a 10dp copy icon follows, start moves past }}}, and " ok" is appended as plain text.
            // Empty feedback never enters the loop.
            var feedback = record.feedback ?: ""
            var start = 0
            // The loop ends when start is -1 or reaches the length, for example when }}} closes
            // the string.
            while (start in feedback.indices) {
                val startIndex = feedback.indexOf("{{{", start)
                if (startIndex >= 0) {
                    // The search starts after the opening marker, so the braces of {{{ can never
                    // be taken as the closer.
                    val endIndex = feedback.indexOf("}}}", startIndex + 3)
                    if (endIndex >= 0) {
                        // {{{ 之前的普通文字
                        val text = feedback.substring(start, startIndex).replace("\n", "<br/>")
                        richText.appendHtml(text)
                        // 文字点击效果
                        richText.addText(
                            feedback.substring(startIndex + 3, endIndex),
                            HtmlTextStyle(color = Color.parseColor("#219BFD"), isUnderLine = true)
                        ) { _, text ->
                            ToastUtils.showLongToastAsync(
                                getString(
                                    R.string.fragment_rebate_apply_detail_toast_already_copy_rebate_code,
                                    text
                                )
                            )
                            ClipboardUtils.copyToClipboard("Label", text)
                        }
                        // 指定图片大小
                        richText.addSizedImage(
                            R.drawable.icon_copy_rebate_code,
                            ScreenUtils.dpToPx(10.0F),
                            ScreenUtils.dpToPx(10.0F)
                        )
                        // Jumps past the three closing braces. In plain text \n becomes <br/>, but
                        // the code text between the markers is added unchanged.
                        start = endIndex + 3
                    } else {
                        // 如果 }}} 不存在 直接暴力结束
                        val text =
                            feedback.substring(start, feedback.length).replace("\n", "<br/>")
                        richText.appendHtml(text)
                        // -1 lies outside the indices, so the loop ends with the rest of the text
                        // appended.
                        start = -1
                    }
                } else {
                    // 如果 {{{ 不存在 直接暴力结束
                    val text =
                        feedback.substring(start, feedback.length).replace("\n", "<br/>")
                    richText.appendHtml(text)
                    start = -1
                }
            }

            // Renders everything appended to the builder into the text view.
            binding.typeText.setHtml(richText)

            binding.detailText.text = record.displayShowName

            // 版本后缀
            binding.tagText.text = record.displayVersionSuffix
            // A blank suffix hides the tag.
            binding.tagText.isVisible = record.displayVersionSuffix.isNotBlank()

            // 返利名字
            binding.titleText.text = record.activityName

            // 日期
            binding.feeText.text = DateUtils.instance.formatDateMinute(record.createTime)
            // A null applyStatus falls back to black; the date text and the progress text use the
            // same fallback color.
            val statusColor = record.applyStatus?.colorValue ?: Color.BLACK
            binding.feeText.setTextColor(statusColor)

            // 要求充值
            binding.countText.text = record.displayShowOrderTimeDesc

            // 充值现额
            binding.subtitleText.text =
                DecimalFormat("#.##").format(record.alreadyRechargeMoney) + "元"

            // 角色id
            binding.remainderText.text = if (record.roleId.isNullOrBlank()) "-" else record.roleId

            // 游戏订单号
            binding.orderText.text = if (record.remark.isNullOrBlank()) "-" else record.remark

            // 申请进度
            binding.amountText.text = record.applyStatus?.label
            binding.amountText.setTextColor(record.applyStatus?.colorValue ?: Color.BLACK)

            // 下半部分左侧文字
            val serverName = if (record.serverName.isNullOrEmpty()) {
                // A null or empty server name is replaced by a default string resource.
                getString(R.string.fragment_rebate_apply_text_default_game_server)
            } else {
                record.serverName
            }
            val roleName = if (record.roleName.isNullOrEmpty()) {
                // A null or empty role name is replaced by a default string resource.
                getAppString(R.string.fragment_rebate_apply_text_default_role)
            } else {
                record.roleName
            }
            // Joins the three parts with " - ", for example "note - server - role".
            binding.hintText.text = "${record.subUserNote} - $serverName - $roleName"

            // 返利标签的状态（颜色）
            val logoId = when (record.applyStatus) {
                RebateApplyStatus.Unprocessed -> R.drawable.ic_rebate_apply_status_unprocessed
                RebateApplyStatus.Submitted -> R.drawable.ic_rebate_apply_status_submitted
                RebateApplyStatus.Given -> R.drawable.ic_rebate_apply_status_given
                RebateApplyStatus.Disallowed -> R.drawable.ic_rebate_apply_status_disallowed
                else -> R.color.transparent
            }
            // A null applyStatus, or one not listed above, gets the transparent color resource, so
            // no visible icon.
            binding.logoImage.setImageResource(logoId)

            // 设置底部 充值订单列表
            val adapter = RebateRecordAdapter(requireContext(), record.actType)
            // A new adapter is built for each emission, keyed by the record's actType.
            binding.recordList.adapter = adapter
            val list = record.showOrderList
            // The list is hidden when showOrderList is null or empty; a null list is passed on as
            // an empty one.
            binding.recordList.isVisible = !list.isNullOrEmpty()
            adapter.setData(list ?: emptyList())
        }

        // Loading starts only after the observers are attached, so the first result reaches them.
        viewModel.loadRecordDetail()
    }

    override fun onClickView(v: View) {
        when (v.id) {
            // 前往返利活动详情页面
            R.id.menu_text -> {
                // 注意：已登录才能查看更多
                if (!UserManager.isLoggedIn()) {
                    // A logged-out user sees a toast and goes to the login page; the rebate detail
                    // is not opened.
                    ToastUtils.showShortToastAsync(getString(R.string.need_login))
                    IntentNavigator.openLogin(context)
                } else {
                    // With no record nothing opens. A null gameId is passed as an empty string.
                    viewModel.record?.let {
                        IntentNavigator.openRebateDetail(
                            this,
                            it.id,
                            it.gameId ?: "",
                            pageTrack.merge(RebateApplyDetailFragment.TITLE)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(container: ViewGroup?): View {
        // Prefers the hosting activity's inflater and falls back to LayoutInflater.from(context).
        val inflater = context?.findActivity()?.layoutInflater ?: LayoutInflater.from(context)
        binding = FragmentRebateApplyDetailBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Per-instance keys, used for both the arguments and the saved state.
     */
    private val KEY_REBATE_APPLY_ID = "rebate_apply_id"
    private val KEY_REBATE_INFO = "rebate_info"

    companion object {
        /**
         * Merged into the page track for customer service and for rebate detail navigation.
         */
        const val TITLE = "返利申请详情"
    }
}
