package buy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog.CommonDialogBuilder
import app.model2.MyTradeBuyin
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import mytrade.MyTradeBuyInAdapter
import mytrade.MyTradeBuyinViewModel
import org.json.JSONObject
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.ListViewModel

/**
 * The purchases tab of my trades: each order with its state; an unpaid one can be paid or
 * cancelled, a cancelled one deleted, and a row opens the order's detail.
 */
class BuyFragment : BaseListFragment<MyTradeBuyin, MyTradeBuyin>(), MyTradeBuyInAdapter.OnBuyInActionListener {

    private lateinit var mViewModel: MyTradeBuyinViewModel

    override fun createListAdapter(): BaseListAdapter<MyTradeBuyin> = MyTradeBuyInAdapter(requireContext(), this)

    override fun createViewModel(): ListViewModel<MyTradeBuyin, MyTradeBuyin> {
        mViewModel = ViewModelProvider(this).get(MyTradeBuyinViewModel::class.java)
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.getActionResult().observe(viewLifecycleOwner) { mViewModel.refresh() }
    }

    override fun onAction(type: Int, model: Any, position: Int) {
        val order = model as MyTradeBuyin
        val pageTrack = getPageTrack().merge("我的交易-购买")
        when (type) {
            0 -> DialogHelper.showNegativeDialog(requireContext(), "提示", "取消支付后，商品可能会被其他人抢走，确定取消吗？",
                    "暂不取消", "取消支付", null, { mViewModel.cancelOrder(order.id, "cancel") })
            1 -> {
                val params = JSONObject()
                params.put("orderId", order.id)
                params.put("account", order.username)
                params.put("goodsName", order.roleTitle)
                params.put("price", order.amount)
                IntentNavigator.openBrowserWithSwitch(requireContext(), "https://app-static.example/web/entrance/buy/account", true, params.toString(), pageTrack)
            }
            2 -> DialogHelper.showNegativeDialog(requireContext(), "提示", "确定删除订单吗？",
                    "暂不删除", "确定删除", null, { mViewModel.deleteOrder(order.id, "delete") })
            3 -> CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.dialog_sub_account_login_title)
                    .setMessageRes(R.string.dialog_sub_account_login_message)
                    .setMessageGravity(Gravity.START)
                    .setPositiveButtonRes(R.string.dialog_sub_account_login_btn_i_known)
                    .setCancelable()
                    .show(requireContext())
            4 -> IntentNavigator.openOrderDetail(context, order, pageTrack)
        }
    }
}
