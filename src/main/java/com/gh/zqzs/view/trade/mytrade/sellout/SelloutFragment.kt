/*
 * Shows the user's own sale listings as a paged list, with a popup that filters by status and
 * per-row actions such as pausing, editing the price, taking down, resuming, deleting and opening
 * details. The adapter and SelloutViewModel built below are handed to the ListFragment base, and
 * rows report taps through onItemAction with a numeric type code. An action records the row
 * position and the affected item, sends a request through the view model and shows a processing
 * dialog. The actionResult observer registered in onViewCreated then updates that stored item and
 * patches the same row in adapter.dataList. So position, changeMyTradeSellout and changedPrice
 * must be set before each request, because the observer reads them when the result arrives.
 */
package com.gh.zqzs.view.trade.mytrade.sellout

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.OnClick

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.PagingAdapter
import com.gh.zqzs.common.arch.paging.PagingViewModel
import com.gh.zqzs.data.MyTradeSellout

import kotlinx.android.synthetic.main.dialog_show_sell_out_type.view.*

class SelloutFragment : ListFragment<MyTradeSellout, MyTradeSellout>(), SelloutAdapter.OnSelloutActionListener {

    // The adapter is also kept in a field so the result observer can edit its dataList and notify
    // single rows.
    override fun createAdapter(): PagingAdapter<MyTradeSellout> {
        adapter = SelloutAdapter(requireContext(), this)
        return adapter
    }

    // The filter starts at "all", which matches the initial selectedType, and the field is kept
    // because the popup handlers and the actions call the view model directly.
    override fun createViewModel(): PagingViewModel<MyTradeSellout, MyTradeSellout> {
        mViewModel = ViewModelProvider(this).get(SelloutViewModel::class.java)
        mViewModel.changeStatusFilter("all")
        return mViewModel
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_my_trade_sell_out)
    }

    // Only change_type is bound, so the when has a single branch.
    @OnClick(R.id.change_type)
    fun onClick(view: View) {
        when (view.id) {
            R.id.change_type -> {
                showTypePopup()
            }
        }
    }

    // Index of the row the last action was started on; set in onItemAction and read by the result
    // observer.
    private var position = 0
    // Starts true so the first onResume does not reload; once onListLoaded clears it, every later
    // onResume calls onRefresh.
    private var needRefresh = true
    // The item currently being acted on; being lateinit, it must be assigned before any action
    // result is delivered.
    private lateinit var changeMyTradeSellout: MyTradeSellout

    // Price sent with changePrice, copied into the item when the "changePrice" result arrives.
    private var changedPrice: Int = 0

    // Key of the active filter, used only to choose which popup row to highlight.
    private var selectedType = "all"

    override fun onResume() {
        super.onResume()
        if (!needRefresh) {
            onRefresh()
        }
    }

    private fun showTypePopup() {
        ivArrow.setImageResource(R.drawable.ic_solid_arrow_up)

        // Dims the activity window to half alpha while the popup is open; the dismiss listener
        // sets the same attributes object back to 1.0.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.5f
        requireActivity().window.attributes = lp

        // The popup and its content view are built once and reused, so the click handlers below
        // are attached only on the first call.
        if (!this::mPopupWindow.isInitialized) {
            contentView = layoutInflater.inflate(R.layout.dialog_show_sell_out_type, null)
            val w: Int = DensityUtils.dp2px(120f)
            mPopupWindow = PopupWindow(contentView, w, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each row sets selectedType, the label, a comma-separated status list for the view
            // model, reloads and closes; for example "审核中" maps to "submit,review,not_pass".
            contentView.tv_all.setOnClickListener {
                selectedType = "all"
                tvType.text = "全部"
                mViewModel.changeStatusFilter("all")
                onRefresh()

                mPopupWindow.dismiss()
            }
            contentView.tv_review.setOnClickListener {
                selectedType = "review"
                tvType.text = "审核中"
                mViewModel.changeStatusFilter("submit,review,not_pass")
                onRefresh()

                mPopupWindow.dismiss()
            }
            contentView.tv_sale.setOnClickListener {
                selectedType = "sale"
                tvType.text = "已上架"
                mViewModel.changeStatusFilter("sale,pause")
                onRefresh()

                mPopupWindow.dismiss()
            }
            contentView.tv_unavailable.setOnClickListener {
                selectedType = "unavailable"
                tvType.text = "已下架"
                mViewModel.changeStatusFilter("unavailable,customer_unavailable,auto_unavailable")
                onRefresh()

                mPopupWindow.dismiss()
            }
            contentView.tv_sell_out.setOnClickListener {
                selectedType = "sell_out"
                tvType.text = "已出售"
                mViewModel.changeStatusFilter("sell_out")
                onRefresh()

                mPopupWindow.dismiss()
            }
            mPopupWindow.contentView = contentView
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.isFocusable = true
            // Restores the window alpha and arrow, and resets every child of the content
            // LinearLayout to the white background, which clears the highlight set on opening.
            mPopupWindow.setOnDismissListener {
                lp.alpha = 1.0f
                requireActivity().window.attributes = lp

                ivArrow.setImageResource(R.drawable.ic_solid_arrow_down)
                (contentView as LinearLayout).let {
                    for (i in 0 until it.childCount) {
                        (contentView as LinearLayout).getChildAt(i).setBackgroundResource(R.drawable.shape_bg_white_coner)
                    }
                }
            }
        }

        // Runs on every opening: the first and last rows get top- and bottom-rounded gray shapes,
        // and the middle rows get a flat light colour.
        when (selectedType) {
            "all" -> {
                contentView.tv_all.setBackgroundResource(R.drawable.shape_bg_gray_top_coner)
            }
            "review" -> {
                contentView.tv_review.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "sale" -> {
                contentView.tv_sale.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "unavailable" -> {
                contentView.tv_unavailable.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
            }
            "sell_out" -> {
                contentView.tv_sell_out.setBackgroundResource(R.drawable.shape_bg_gray_bottom_coner)
            }
        }
        // Anchored under the change_type view, shifted 16dp to the right.
        mPopupWindow.showAsDropDown(mChangeType, DensityUtils.dp2px(16f), 0)
    }

    // Created on the first showProcessingDialog call and reused after that; the result observer
    // dismisses it.
    private lateinit var mProcessingDialog: Dialog
    // Assigned on the first showTypePopup call together with contentView.
    lateinit var mPopupWindow: PopupWindow
    // Price edit dialog, dismissed only after a "changePrice" result.
    private lateinit var mDialog: Dialog
    private lateinit var adapter: SelloutAdapter
    lateinit var contentView: View
    lateinit var mViewModel: SelloutViewModel

    @BindView(R.id.ivArrow)
    lateinit var ivArrow: ImageView

    @BindView(R.id.change_type)
    lateinit var mChangeType: LinearLayout

    @BindView(R.id.tvType)
    lateinit var tvType: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted string names the action that succeeded; status results set the matching
        // status on the stored item before its row is replaced below.
        mViewModel.actionResult.observe(viewLifecycleOwner, Observer<String> {
            mProcessingDialog.dismiss()
            when (it) {
                "pause" -> changeMyTradeSellout.status = "pause"
                "sale" -> changeMyTradeSellout.status = "sale"
                "unavailable" -> changeMyTradeSellout.status = "unavailable"
                "changePrice" -> {
                    changeMyTradeSellout.price = changedPrice
                    mDialog.dismiss()
                }
                "delete" -> {
                    // When the only row is deleted, emptyList() is passed to listData.o rather
                    // than removing the row from the adapter.
                    if (position == 0 && adapter.dataList.size == 1) {
                        mViewModel.listData.o(emptyList())
                        return@Observer
                    }
                    // Otherwise the row is removed and the rows after it are rebound, since their
                    // positions shifted down by one.
                    adapter.dataList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    adapter.notifyItemRangeChanged(position, adapter.dataList.size)
                    return@Observer
                }
            }

            // Reached for the status and price results, and for any unmatched string; it writes
            // the stored object back at position and redraws only that row.
            adapter.dataList[position] = changeMyTradeSellout
            adapter.notifyItemChanged(position)
        })
    }

    // Price 50 gives (50-5)*10 = 450; price 200 gives (200*0.95*10).toInt() = 1900; price 101
    // gives 959.5, truncated to 959; any price of 5 or less gives 0.
    private fun buildPriceTip(price: Int): String {
        var value = 0
        value = if (5 < price && 100 >= price) (price - 5) * 10 else if (price > 100) (price * 0.95 * 10).toInt() else 0
        return "交易成功后可获得${value}指趣币"
    }

    // Saves position before anything else so the result observer targets the right row; codes the
    // when does not list do nothing.
    override fun onItemAction(type: Int, obj: Any, position: Int) {
        this@SelloutFragment.position = position
        when (type) {
            // 暂停出售
            0 -> {
                DialogUtils.showConfirmDialog(requireContext(), "暂停出售", "暂停后，你的商品将不会被检索到（后续可以手动恢复），确定暂停出售吗？", "确定", "取消", object : DialogUtils.OnConfirmListener {
                    override fun onConfirm() {
                        // The item is stored only on confirm, so cancelling sends no request.
                        changeMyTradeSellout = obj as MyTradeSellout
                        mViewModel.changeStatus(changeMyTradeSellout.id, "pause")

                        showProcessingDialog()
                    }

                }, null)
            }

            // 编辑
            1 -> {
                // Both EditTexts are nullable vars because the confirm lambda and the TextWatcher
                // are created before the dialog views are looked up; both are assigned before this
                // block ends.
                changeMyTradeSellout = obj as MyTradeSellout
                var editTow: EditText? = null
                var editThree: EditText? = null
                mDialog = DialogUtils.showEditDialog(requireContext(), "修改价格", "小号总充值", null) {
                    // Checks run in order: blank, below 6, then unchanged from the current price;
                    // any failure shows a toast and keeps the dialog open.
                    if (editTow!!.text.isBlank()) {
                        ToastUtils.show("请输入价格")
                        return@showEditDialog
                    }

                    if (editTow!!.text.toString().toInt() < 6) {
                        ToastUtils.show("价格不能低于6元")
                        return@showEditDialog
                    }

                    if (editTow!!.text.toString().toInt() == changeMyTradeSellout.price) {
                        ToastUtils.show("价格没有变化，无需修改")
                        return@showEditDialog
                    }

                    // Stored before the request so the observer can copy it into the item on
                    // success.
                    changedPrice = editTow!!.text.toString().toInt()
                    mViewModel.changePrice(changeMyTradeSellout.id, "changePrice", changedPrice)

                    showProcessingDialog()
                }

                // The first field is reused as a read-only line that shows the total recharge in
                // red through HTML.
                mDialog.findViewById<EditText>(R.id.edit_content).apply {
                    setText(Html.fromHtml("总充值：<font color='#ff4147'>${changeMyTradeSellout.totalRecharge}元</font>"))
                    background = null
                    setPadding(0, 0, 0, 0)
                    isFocusable = false
                }

                editTow = mDialog.findViewById<EditText>(R.id.edit_tow)
                val divider = mDialog.findViewById<View>(R.id.divider)
                divider.visibility = View.VISIBLE

                editTow.apply {
                    hint = "请输入价格"
                    background = null
                    setPadding(0, 0, 0, 0)
                    // The current price is filled in before the TextWatcher is added, so it does
                    // not trigger the tip update.
                    setText(changeMyTradeSellout.price.toString())
                    visibility = View.VISIBLE
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Digits only and at most 4 characters, so toInt handles values up to 9999.
                    filters = arrayOf(InputFilter.LengthFilter(4))

                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // A blank entry or a price of 5 or less shows the minimum-price note;
                            // otherwise the tip is rebuilt, so typing 6 shows 10.
                            if (s.toString().isBlank()) {
                                editThree!!.setText("最低售价6元")
                                return
                            }
                            val price = s.toString().toInt()
                            if (price <= 5) {
                                editThree!!.setText("最低售价6元")
                                return
                            }
                            editThree!!.setText(buildPriceTip(price))
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }
                    })
                }

                // Non-focusable orange tip line, filled at once with the tip for the current
                // price.
                editThree = mDialog.findViewById<EditText>(R.id.edit_three).apply {
                    background = null
                    setPadding(0, 0, 0, 0)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                    visibility = View.VISIBLE
                    isFocusable = false
                    setText(buildPriceTip(changeMyTradeSellout.price))
                }
            }

            // 下架取回
            2 -> {
                DialogUtils.showConfirmDialog(requireContext(), "下架取回", "下架后，商品不能恢复上架，小号将解除冻结状态，回到你的账号中", "确定下架", "暂不下架", object : DialogUtils.OnConfirmListener {
                    override fun onConfirm() {
                        changeMyTradeSellout = obj as MyTradeSellout
                        mViewModel.changeStatus(changeMyTradeSellout.id, "unavailable")

                        showProcessingDialog()
                    }

                }, null)
            }

            // 恢复出售
            3 -> {
                DialogUtils.showConfirmDialog(requireContext(), "恢复出售", "恢复后，买家直接购买即可完成交易，确定恢复出售吗？", "确定", "取消", object : DialogUtils.OnConfirmListener {
                    override fun onConfirm() {
                        changeMyTradeSellout = obj as MyTradeSellout
                        mViewModel.changeStatus(changeMyTradeSellout.id, "sale")

                        showProcessingDialog()
                    }

                }, null)
            }

            // 删除
            7 -> {
                DialogUtils.showConfirmDialog(requireContext(), "提示", "确定删除商品记录吗？", "确定删除", "暂不删除", object : DialogUtils.OnConfirmListener {
                    override fun onConfirm() {
                        changeMyTradeSellout = obj as MyTradeSellout
                        // Uses the "delete" tag; the observer removes the row rather than
                        // replacing it.
                        mViewModel.deleteSellout(changeMyTradeSellout.id, "delete")

                        showProcessingDialog()
                    }

                }, null)
            }

            // 审核不通过
            6 -> {
                // Here obj is not cast to MyTradeSellout; its toString() becomes the message, with
                // an empty negative button label and no listener.
                DialogUtils.showConfirmDialog(requireContext(), "审核不通过", obj.toString(), "知道了", "", null, null)
            }

            // 详情
            4 -> {
                // Opens the detail screen directly; no view model request is made.
                changeMyTradeSellout = obj as MyTradeSellout
                NavigationUtils.toSelloutDetail(context, changeMyTradeSellout.id, changeMyTradeSellout.gameId)
            }

            // 交易确认中
            8 -> {
                // Information only, with no request.
                DialogUtils.showConfirmDialog(requireContext(), "交易确认中", "指趣币将在成交24小时后，自动到账", "知道了", "", null, null)
            }
        }
    }

    // The dialog comes from DialogUtils.showLoadingDialog on the first call; later calls show the
    // same instance again.
    private fun showProcessingDialog() {
        if (!this::mProcessingDialog.isInitialized) {
            mProcessingDialog = DialogUtils.showLoadingDialog(requireContext())
        } else {
            mProcessingDialog.show()
        }
    }

    // Called by the base after a load; from then on each onResume triggers onRefresh.
    override fun onListLoaded() {
        needRefresh = false
    }

    // Only delegates to the base.
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
