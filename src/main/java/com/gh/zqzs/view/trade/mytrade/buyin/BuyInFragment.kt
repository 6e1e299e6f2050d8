/*
 * Shows the user's bought trade orders as a paged list, with a popup filter ("all", "success" or
 * "cancel") that pushes the choice into BuyInViewModel and refreshes. Row actions from
 * BuyInAdapter arrive in onItemClick as numeric codes. Each code opens an account web page,
 * confirms a cancel or delete, shows a login hint or opens order details. Cancel and delete store
 * the clicked row's index and item, then ask the view model to act. The result LiveData observer
 * patches that same row, so position and mMyTradeBuyin must be set before a result arrives.
 */
package com.gh.zqzs.view.trade.mytrade.buyin

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import com.gh.zqzs.data.MyTradeBuyin
import com.fenvifen.rdownload.ExecutorProvider
import org.json.JSONObject

/**
 * Acts as BuyInAdapter's click listener; the adapter is created with this fragment in
 * createAdapter.
 */
class BuyInFragment : ListFragment<MyTradeBuyin, MyTradeBuyin>(), BuyInAdapter.OnItemClickListener {

    @BindView(R.id.iv_arrow)
    lateinit var ivArrow: ImageView

    @BindView(R.id.tv_type)
    lateinit var tvType: TextView

    @BindView(R.id.change_type)
    lateinit var mChangeType: LinearLayout

    private lateinit var adapter: BuyInAdapter

    lateinit var mPopupWindow: PopupWindow

    lateinit var mViewModel: BuyInViewModel

    lateinit var contentView: View

    lateinit var mMyTradeBuyin: MyTradeBuyin

    /**
     * Index of the most recently clicked row; the result observer uses it to update or remove that
     * adapter item.
     */
    private var position = 0

    private lateinit var mProcessingDialog: Dialog

    /**
     * Current filter, one of "all", "success" or "cancel"; sent to the view model and used to
     * highlight the matching popup option.
     */
    private var type = "all"

    /**
     * Stays true until onListLoaded runs, so onResume skips refreshing before the first list load
     * has finished.
     */
    private var isFirstLoad = true

    /**
     * Creates the loading dialog through DialogUtils on the first call and calls show on it on
     * every later call.
     */
    private fun showProcessingDialog() {
        if (!::mProcessingDialog.isInitialized) {
            mProcessingDialog = DialogUtils.createLoadingDialog(requireContext())
        } else {
            mProcessingDialog.show()
        }
    }

    private fun showTypePopup() {
        ivArrow.setImageResource(R.drawable.ic_solid_arrow_up)
        // Dims the whole activity window to half alpha while the popup is open; the dismiss
        // listener restores 1.0 using the same attributes object.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.5f
        requireActivity().window.attributes = lp
        // The popup and its option listeners are built only once and reused; each listener sets
        // type, the label, the view model filter, refreshes and dismisses.
        if (!::mPopupWindow.isInitialized) {
            contentView = layoutInflater.inflate(R.layout.dialog_show_sell_out_type, null)
            mPopupWindow = PopupWindow(
                contentView,
                DensityUtils.dp2px(120f), ViewGroup.LayoutParams.WRAP_CONTENT
            )
            contentView.findViewById<TextView>(R.id.tv_all).setOnClickListener {
                type = "all"
                tvType.text = "全部"
                mViewModel.setFilterType(type)
                onRefresh()
                mPopupWindow.dismiss()
            }
            contentView.findViewById<TextView>(R.id.tv_review).apply {
                text = "已购买"
                setOnClickListener {
                    type = "success"
                    tvType.text = "已购买"
                    mViewModel.setFilterType(type)
                    onRefresh()
                    mPopupWindow.dismiss()
                }
            }
            contentView.findViewById<TextView>(R.id.tv_sale).apply {
                text = "已取消"
                setOnClickListener {
                    type = "cancel"
                    tvType.text = "已取消"
                    mViewModel.setFilterType(type)
                    onRefresh()
                    mPopupWindow.dismiss()
                }
            }
            //隐藏 不可交易、已出售
            contentView.findViewById<TextView>(R.id.tv_unavailable).visibility = View.GONE
            contentView.findViewById<TextView>(R.id.tv_sell_out).visibility = View.GONE
            mPopupWindow.contentView = contentView
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.isFocusable = true
            // Besides undimming and flipping the arrow back, resets every option to the plain
            // background so only the current type is highlighted on the next open.
            mPopupWindow.setOnDismissListener {
                lp.alpha = 1.0f
                requireActivity().window.attributes = lp
                ivArrow.setImageResource(R.drawable.ic_solid_arrow_down)
                // Assumes the inflated popup root is a LinearLayout whose direct children are the
                // option rows.
                val ll = contentView as LinearLayout
                val count = ll.childCount
                for (i in 0 until count) {
                    ll.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_white_coner)
                }
            }
        }
        // Marks the active filter: "all" gets the top-rounded gray shape, "cancel" the
        // bottom-rounded one, "success" a flat light color.
        when (type) {
            "all" -> contentView.findViewById<TextView>(R.id.tv_all)
                .setBackgroundResource(R.drawable.shape_bg_gray_top_coner)
            "cancel" -> contentView.findViewById<TextView>(R.id.tv_sale)
                .setBackgroundResource(R.drawable.shape_bg_gray_bottom_coner)
            "success" -> contentView.findViewById<TextView>(R.id.tv_review)
                .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite))
        }
        // Drops the popup below the type selector, shifted 16dp to the right.
        mPopupWindow.showAsDropDown(mChangeType, DensityUtils.dp2px(16f), 0)
    }

    /**
     * Codes: 0 account info, 1 cancel payment, 2 delete, 3 login hint, 4 order detail; position is
     * saved for every code, even ones that change nothing.
     */
    override fun onItemClick(type: Int, obj: Any, position: Int) {
        this.position = position
        when (type) {
            0//查看账号信息
            -> {
                // Order id, account, goods name and price are packed as a JSON string and handed
                // to the web page that opens.
                val json = JSONObject()
                json.put("orderId", (obj as MyTradeBuyin).orderId)
                json.put("account", obj.account)
                json.put("goodsName", obj.goodsName)
                json.put("price", obj.price)
                NavigationUtils.openWebPage(requireContext(), "https://app-static.example/web/entrance/buy/account", true, json.toString())
            }
            1 //取消支付
            -> DialogUtils.showConfirmDialog(
                requireContext(), "提示", "取消支付后，商品可能会被其他人抢走，确定取消吗？",
                "暂不取消", "取消支付",
                null
            ) {
                // The item is stored only after the user confirms, so the observer updates the
                // object that was actually cancelled.
                mMyTradeBuyin = obj as MyTradeBuyin
                mViewModel.cancelOrder(mMyTradeBuyin.orderId, "cancel")
                showProcessingDialog()
            }
            2//删除
            -> DialogUtils.showConfirmDialog(
                requireContext(), "提示", "确定删除订单吗？",
                "暂不删除", "确定删除",
                null
            ) {
                mMyTradeBuyin = obj as MyTradeBuyin
                mViewModel.deleteOrder(mMyTradeBuyin.orderId, "delete")
                showProcessingDialog()
            }
            3//小号登录说明
            -> DialogUtils.showAlertDialog(
                requireContext(), "小号登录说明", resources.getString(R.string.how_to_login_hint),
                "知道了", "",
                null, null
            )
            4//查看订单详情
            -> {
                mMyTradeBuyin = obj as MyTradeBuyin
                NavigationUtils.openOrderDetail(context, mMyTradeBuyin)
            }
        }
    }

    /**
     * Stops the adapter's countdown timers on the shared executor rather than the calling thread,
     * then returns the base class result without waiting for them.
     */
    override fun cancelTimers(): Boolean {
        ExecutorProvider.getInstance().executor.execute {
            if (adapter.countDownTimers.isNotEmpty()) {
                for (timer in adapter.countDownTimers) {
                    timer.cancel()
                }
            }
        }
        return super.cancelTimers()
    }

    override fun createAdapter(): PagingAdapter<MyTradeBuyin> {
        adapter = BuyInAdapter(requireContext(), this)
        return adapter
    }

    override fun createViewModel(): PagingViewModel<MyTradeBuyin, MyTradeBuyin> {
        // Scoped to this fragment; the filter is set before returning so the first load already
        // uses the default "all".
        mViewModel = ViewModelProvider(this).get(BuyInViewModel::class.java)
        mViewModel.setFilterType(type)
        return mViewModel
    }

    @OnClick(R.id.change_type)
    fun onClick(view: View) {
        if (view.id == R.id.change_type) {
            showTypePopup()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) {
            onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle; the result string names the finished action.
        mViewModel.getResultLiveData().observe(viewLifecycleOwner, Observer { s: String? ->
            mProcessingDialog.dismiss()
            if (s != null) {
                when (s) {
                    "cancel" -> {
                        ToastUtils.showToast("订单已取消")
                        // Updates the stored item's status to "cancel" and rebinds only that row.
                        mMyTradeBuyin.status = s
                        adapter.items[position] = mMyTradeBuyin
                        adapter.notifyItemChanged(position)
                    }
                    "delete" -> {
                        // Deleting the only remaining row publishes an empty list through the list
                        // LiveData instead of removing the row by index.
                        if (position == 0 && adapter.items.size == 1) {
                            mViewModel.getListLiveData().value = emptyList()
                            return@Observer
                        }
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rebinds every row from the removed index onward, because their indices
                        // have each shifted down by one.
                        adapter.notifyItemRangeChanged(position, adapter.items.size)
                    }
                }
            }
        }
        )
    }

    override fun createContentView(): View {
        return inflate(R.layout.fragment_my_trade_sell_out)
    }

    /**
     * Called by the list base class after a load; from then on every onResume refreshes the list.
     */
    override fun onListLoaded() {
        isFirstLoad = false
    }
}
