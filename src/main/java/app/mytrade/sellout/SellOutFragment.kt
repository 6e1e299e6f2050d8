/*
 * Shows the user's own trade listings as a paged list, lets them filter it by status through a
 * dropdown popup, and runs per-row actions such as price change, pause, resume, takedown, delete
 * and cancel review. Each action first records the target row in changeMyTradeSellout and
 * position, sends a request through SellOutViewModel and shows a processing dialog. The view
 * model's statusLiveData then reports an action tag, and the observer patches or removes just that
 * row in the adapter instead of reloading the page. Because these fields hold only the latest
 * action, each result is applied to the row the most recent action targeted.
 */
package app.mytrade.sellout

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ScreenUtils
import app.binding.FragmentTradeTypeBinding
import app.dialog.ConfirmDialog
import app.model2.TradeSellout
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

class SellOutFragment : BaseListFragment<TradeSellout, TradeSellout>(), SellOutAdapter.ActionListener {
    lateinit var binding: FragmentTradeTypeBinding
    lateinit var contentView: View
    lateinit var mPopupWindow: PopupWindow
    /**
     * Row targeted by the latest action; the status observer writes modified copies of it back
     * into the adapter list.
     */
    private lateinit var changeMyTradeSellout: TradeSellout
    private lateinit var mDialog: PriceDialog
    /**
     * Last price submitted from the price dialog, copied into the row when the "changePrice"
     * result arrives.
     */
    private var price = 0
    /**
     * Adapter index of the row the pending result will update or remove.
     */
    private var position = 0
    lateinit var mViewModel: SellOutViewModel
    private lateinit var adapter: SellOutAdapter
    /**
     * Key of the popup entry to highlight; the status list actually queried lives in
     * mViewModel.sellStatus.
     */
    private var filterType = "all"
    /**
     * Cleared only by onListEmpty, so onResume reloads the list only once that callback has fired.
     */
    private var firstLoad = true
    private lateinit var mProcessingDialog: Dialog

    private fun showProcessingDialog() {
        // Built on first use and reshown later; the status observer checks whether this field is
        // initialized to tell whether this instance sent any request.
        if (!this::mProcessingDialog.isInitialized) {
            mProcessingDialog = DialogHelper.showProcessingDialog(requireContext())
        } else {
            mProcessingDialog.show()
        }
    }

    private fun showPopupWindow() {
        binding.arrowIcon.setImageResource(R.drawable.ic_solid_arrow_up)
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener sets it back to 1.0.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.5f
        requireActivity().window.attributes = lp
        // The popup and its click listeners are built once and reused on every later opening.
        if (!this::mPopupWindow.isInitialized) {
            contentView = layoutInflater.inflate(R.layout.dialog_show_sell_out_type, null)
            mPopupWindow = PopupWindow(contentView, ScreenUtils.dpToPx(120f), ViewGroup.LayoutParams.WRAP_CONTENT)
            contentView.findViewById<TextView>(R.id.tv_all).setOnClickListener {
                filterType = "all"
                binding.typeText.text = "全部"
                // sellStatus may hold several server statuses separated by commas; the "审核中"
                // entry, for example, queries submit, review and not_pass together.
                mViewModel.sellStatus = "all"
                refresh()
                mPopupWindow.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tv_review).setOnClickListener {
                filterType = "review"
                binding.typeText.text = "审核中"
                mViewModel.sellStatus = "submit,review,not_pass"
                refresh()
                mPopupWindow.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tv_sale).setOnClickListener {
                filterType = "sale"
                binding.typeText.text = "已上架"
                mViewModel.sellStatus = "sale,pause"
                refresh()
                mPopupWindow.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tv_unavailable).setOnClickListener {
                filterType = "unavailable"
                binding.typeText.text = "已下架"
                mViewModel.sellStatus = "unavailable,customer_unavailable,auto_unavailable"
                refresh()
                mPopupWindow.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tv_sell_out).setOnClickListener {
                filterType = "sell_out"
                binding.typeText.text = "已出售"
                mViewModel.sellStatus = "sell_out"
                refresh()
                mPopupWindow.dismiss()
            }
            mPopupWindow.contentView = contentView
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.isFocusable = true
            mPopupWindow.setOnDismissListener {
                lp.alpha = 1.0f
                requireActivity().window.attributes = lp
                binding.arrowIcon.setImageResource(R.drawable.ic_solid_arrow_down)
                // Requires the root of dialog_show_sell_out_type to be a LinearLayout, or this
                // cast throws; every entry is reset to white so that the next opening highlights
                // only the current filter.
                val parent = contentView as LinearLayout
                for (i in 0 until parent.childCount) {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_white_coner)
                }
            }
        }
        // The first and last entries get gray shapes with rounded top or bottom corners to match
        // the popup's ends, while middle entries get a flat color.
        when (filterType) {
            "all" -> {
                contentView.findViewById<TextView>(R.id.tv_all).setBackgroundResource(R.drawable.shape_bg_gray_top_coner)
            }
            "review" -> {
                contentView.findViewById<TextView>(R.id.tv_review).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "sale" -> {
                contentView.findViewById<TextView>(R.id.tv_sale).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "unavailable" -> {
                contentView.findViewById<TextView>(R.id.tv_unavailable).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "sell_out" -> {
                contentView.findViewById<TextView>(R.id.tv_sell_out).setBackgroundResource(R.drawable.shape_bg_gray_bottom_coner)
            }
        }
        // Anchored below typeContainer and shifted 16dp to the right.
        mPopupWindow.showAsDropDown(binding.typeContainer, ScreenUtils.dpToPx(16f), 0)
    }

    fun initListeners() {
        binding.typeContainer.setOnClickListener {
            showPopupWindow()
        }
    }

    override fun onCreateContentView(container: ViewGroup?): View {
        binding = FragmentTradeTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActionClick(type: Int, data: Any, position: Int) {
        // Stored before dispatching on type, so any later result is applied to this row even if
        // the dialog is confirmed afterwards.
        this.position = position
        when (type) {
            // change the price
            1 -> {
                changeMyTradeSellout = data as TradeSellout
                // The description shows the listing's total recharge amount in red, and the dialog
                // starts at the current price.
                mDialog = PriceDialog()
                    .setDescription(Html.fromHtml("总充值：<font color='#ff4147'>${changeMyTradeSellout.payAmount}元</font>"))
                    .updatePrice(changeMyTradeSellout.price)
                    .setOnChangePrice { price ->
                        this.price = price
                        // The "changePrice" tag is the value statusLiveData reports back, and the
                        // observer matches on it to apply the stored price and close this dialog.
                        mViewModel.changePrice(changeMyTradeSellout.id, "changePrice", price)
                        showProcessingDialog()
                    }
                // Shown only while the fragment is attached to a context.
                context?.let { mDialog.show(it) }
            }

            // open the detail page
            4 -> {
                changeMyTradeSellout = data as TradeSellout
                // The game id is passed as null when the listing has no game.
                IntentNavigator.openBuyAccountDetail(
                    context,
                    changeMyTradeSellout.id,
                    changeMyTradeSellout.game?.gameId,
                    pageTrack.merge("我的交易-出售")
                )
            }

            // take the item off the shelves
            2 -> {
                requireContext().let {
                    DialogHelper.showAlertDialog(
                        it,
                        "下架取回",
                        "下架后，商品不能恢复上架，小号将解除冻结状态，回到你的账号中",
                        "确定下架",
                        "暂不下架",
                        object : DialogHelper.ConfirmListener {
                            override fun onConfirm() {
                                // The cast happens only on confirm, so cancelling the alert leaves
                                // the previous target untouched.
                                changeMyTradeSellout = data as TradeSellout
                                mViewModel.changeStatus(changeMyTradeSellout.id, "unavailable")
                                showProcessingDialog()
                            }
                        },
                        null)
                }
            }

            // pause the sale
            0 -> {
                requireContext().let {
                    DialogHelper.showAlertDialog(
                        it,
                        "暂停出售",
                        "暂停后，你的商品将不会被检索到（后续可以手动恢复），确定暂停出售吗？",
                        "确定",
                        "取消",
                        object : DialogHelper.ConfirmListener {
                            override fun onConfirm() {
                                changeMyTradeSellout = data as TradeSellout
                                mViewModel.changeStatus(changeMyTradeSellout.id, "pause")
                                showProcessingDialog()
                            }
                        },
                        null)
                }
            }

            // resume the sale
            3 -> {
                requireContext().let {
                    DialogHelper.showAlertDialog(
                        it,
                        "恢复出售",
                        "恢复后，买家直接购买即可完成交易，确定恢复出售吗？",
                        "确定",
                        "取消",
                        object : DialogHelper.ConfirmListener {
                            override fun onConfirm() {
                                changeMyTradeSellout = data as TradeSellout
                                mViewModel.changeStatus(changeMyTradeSellout.id, "sale")
                                showProcessingDialog()
                            }
                        },
                        null)
                }
            }

            // show why the review failed
            6 -> {
                requireContext().let {
                    // For type 6, data is the failure reason itself rather than a TradeSellout;
                    // there is no confirm listener and the cancel label is empty.
                    DialogHelper.showAlertDialog(
                        it,
                        "审核不通过",
                        data.toString(),
                        "知道了",
                        "",
                        null,
                        null)
                }
            }

            // delete the record
            7 -> {
                requireContext().let {
                    DialogHelper.showAlertDialog(
                        it,
                        "提示",
                        "确定删除商品记录吗？",
                        "确定删除",
                        "暂不删除",
                        object : DialogHelper.ConfirmListener {
                            override fun onConfirm() {
                                changeMyTradeSellout = data as TradeSellout
                                mViewModel.deleteAccount(changeMyTradeSellout.id, "delete")
                                showProcessingDialog()
                            }
                        },
                        null)
                }
            }
        }
    }

    override fun createListAdapter(): BaseListAdapter<TradeSellout> {
        // The adapter is kept so that the status observer can edit its data list in place.
        adapter = SellOutAdapter(requireContext(), this)
        return adapter
    }

    override fun createViewModel(): BasePagingViewModel<TradeSellout, TradeSellout> {
        mViewModel = ViewModelProvider(this).get(SellOutViewModel::class.java)
        // Matches the default filterType "all", so the first load and the popup highlight agree.
        mViewModel.sellStatus = "all"
        return mViewModel
    }

    override fun onResume() {
        super.onResume()
        // The first resume does not reload; later resumes refresh only after onListEmpty has set
        // firstLoad to false.
        if (!firstLoad) {
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // mViewModel must already be set by createViewModel here, since reading an unset lateinit
        // property throws.
        mViewModel.statusLiveData.observe(viewLifecycleOwner) {
            // A result replayed to a new instance that never showed the processing dialog (e.g.
            // after a rotation) belongs to no action of this instance and is ignored.
            if (!this::mProcessingDialog.isInitialized) return@observe
            mProcessingDialog.dismiss()
            // For example, after pausing the row at index 3, the tag "pause" produces a copy with
            // status "pause", which replaces entry 3 and rebinds only that row.
            when (it) {
                "pause" -> {
                    changeMyTradeSellout = changeMyTradeSellout.copy(status = "pause")
                }
                "sale" -> {
                    changeMyTradeSellout = changeMyTradeSellout.copy(status = "sale")
                }
                "unavailable" -> {
                    changeMyTradeSellout = changeMyTradeSellout.copy(status = "unavailable")
                }
                "changePrice" -> {
                    changeMyTradeSellout = changeMyTradeSellout.copy(price = price)
                    mDialog.dismiss()
                }
                "delete" -> {
                    // When the only row is deleted, the view model's list is replaced with an
                    // empty one instead of removing the row from the adapter.
                    if (position == 0 && adapter.getDataList().size == 1) {
                        mViewModel.mediatorList.value = emptyList()
                        return@observe
                    } else {
                        // The list is edited directly, and the following rows are rebound so their
                        // shifted indexes are refreshed.
                        adapter.getDataList().removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.getDataList().size)
                        return@observe
                    }
                }
            }
            // Reached for the status tags, for "changePrice" and for any unmatched tag, all of
            // which write changeMyTradeSellout back at the stored position.
            adapter.getDataList()[position] = changeMyTradeSellout
            adapter.notifyItemChanged(position)
        }
    }

    override fun onDeleteItem(data: TradeSellout, position: Int) {
        ConfirmDialog.Builder()
            .setTitle(getString(R.string.fragment_sell_out_label_cancel_review))
            .setMessage(getString(R.string.fragment_sell_out_label_cancel_review_message))
            .setCancelButton(getString(R.string.fragment_sell_out_btn_not_cancel))
            .setConfirmButton(getString(R.string.fragment_sell_out_btn_confirm)) {
                // Target and position are set only when the user confirms, unlike onActionClick,
                // which stores position right away.
                changeMyTradeSellout = data
                this.position = position
                mViewModel.cancelReview(data.id)
                showProcessingDialog()
            }
            .show(requireContext())
    }

    override fun onListEmpty() {
        // Enables reloading on later resumes; see onResume.
        firstLoad = false
    }
}
