/*
 * Shows one bought trade order and lets the user act on it according to its status. The order
 * arrives as a parcelable argument in onViewCreated, which binds it to the layout, wires the
 * navigation clicks and observes the view model's action result. onResume runs after that and, by
 * status, sets up a closing countdown with pay and cancel actions, a delete action, or an info
 * dialog on tvHint. A cancel or delete request goes through MyTradeBuyinViewModel, and its
 * "cancel" or "delete" result either switches the screen to the cancelled state or closes the
 * activity.
 */
package com.gh.zqzs.view.trade.mytrade.buyin.detail

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dialog.CommonDialogBuilder
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.HostAwareFragment
import com.elnebex.sdk.util.TimeUtils
import mytrade.MyTradeBuyinViewModel
import org.json.JSONObject
import app.model2.MyTradeBuyin
import app.binding.DialogBaseBinding

@Route(container = "toolbar_container", path = "intent_order_detail")
class OrderDetailFragment : HostAwareFragment() {

    /**
     * Maps payType to a payment-method label on the text view. Any value other than "alipay" or
     * "wechat" hides the view rather than leaving an empty label.
     */
    object PaymentMethodBinder {
        @JvmStatic
        fun bind(textView: TextView, buyIn: MyTradeBuyin) {
            if (buyIn.payType == "alipay") {
                textView.text = "支付方式：支付宝"
            } else if (buyIn.payType == "wechat") {
                textView.text = "支付方式：微信"
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    /** The data-binding hook of the order's pay type (the binding component's part of it). */
    interface OrderDetailBindingAdapter {
        /**
         * Gives the same mapping as PaymentMethodBinder, but reads pay_type of the data-package
         * MyTradeBuyin type and is exposed under the "setPayType" binding attribute.
         */
        @BindingAdapter("setPayType")
        fun bindPayType(textView: TextView, buyIn: com.gh.zqzs.data.MyTradeBuyin) {
            when (buyIn.pay_type) {
                "alipay" -> textView.text = "支付方式：支付宝"
                "wechat" -> textView.text = "支付方式：微信"
                else -> textView.visibility = View.GONE
            }
        }
    }

    lateinit var binding: DialogBaseBinding
    /**
     * The order on screen. It is changed in place when its status changes and then reassigned to
     * the binding so the layout refreshes.
     */
    lateinit var mMyTradeBuyin: MyTradeBuyin
    lateinit var mViewModel: MyTradeBuyinViewModel
    /**
     * Created only for unprocessed orders in onResume, so other code must check isInitialized
     * before using it.
     */
    private lateinit var mCountDownTimer: CountDownTimer

    override fun onCreateView(container: ViewGroup?): View {
        binding = DataBindingUtil.inflate<DialogBaseBinding>(layoutInflater, R.layout.fragment_order_detail, null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The status selects which listeners tvHint and tvCount get. Any other status leaves them
        // without click actions.
        if (mMyTradeBuyin.status == "unprocessed") {
            val currentTime = TimeUtils.getTime()
            // unpaid orders close 600 seconds after creation
            val cancel_time = mMyTradeBuyin.createdTime + 600 - currentTime
            // The remaining seconds are turned into milliseconds. For example, created at 1000 and
            // now 1300 gives 300 s, so a 300000 ms timer ticks every second. Because it is rebuilt
            // from the clock on each resume, time spent paused is still counted.
            mCountDownTimer = object : CountDownTimer(cancel_time.times(1000L), 1000) {
                override fun onFinish() {
                    // On expiry the order is only marked cancelled locally and rebound; the view
                    // model is not called.
                    mMyTradeBuyin.status = "cancel"
                    binding.tvCancel.visibility = View.GONE
                    binding.viewModel = mMyTradeBuyin
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds are passed here, so formatCountdown receives seconds.
                    binding.tvCancel.text = formatCountdown(millisUntilFinished.div(1000))
                }
            }
            mCountDownTimer.start()

            // Continues payment by sending the order id, username, role title and amount as JSON
            // to the browser page, then finishing this screen.
            binding.tvCount.setOnClickListener {
                val params = JSONObject()
                params.put("orderId", mMyTradeBuyin.id)
                params.put("account", mMyTradeBuyin.username)
                params.put("goodsName", mMyTradeBuyin.roleTitle)
                params.put("price", mMyTradeBuyin.amount)
                IntentNavigator.openBrowser(requireContext(), "https://app-static.example/web/entrance/buy/account", true, params.toString(), getPageTrack().merge("订单详情"))
                activity?.finish()
            }
            binding.tvHint.setOnClickListener {
                // Only the dialog's confirm action asks the view model to cancel. The outcome
                // arrives later through the observer in onViewCreated.
                DialogHelper.showNegativeDialog(
                        requireContext(),
                        "提示",
                        "取消支付后，商品可能会被其他人抢走，确定取消吗？",
                        "暂不取消",
                        "取消支付",
                        null,
                        { mViewModel.cancelOrder(mMyTradeBuyin.id, "cancel") })
            }
        } else if (mMyTradeBuyin.status == "cancel") {
            binding.tvHint.setOnClickListener {
                DialogHelper.showNegativeDialog(
                        requireContext(),
                        "提示",
                        "确定删除订单吗？",
                        "暂不删除",
                        "确定删除",
                        null,
                        { mViewModel.deleteOrder(mMyTradeBuyin.id, "delete") })
            }
        } else if (mMyTradeBuyin.status == "success") {
            binding.tvHint.setOnClickListener {
                // The dialog needs a context. If the fragment is detached, the click returns
                // without showing anything.
                CommonDialogBuilder.newBuilder()
                        .setTitleRes(R.string.dialog_sub_account_login_title)
                        .setMessageRes(R.string.dialog_sub_account_login_message)
                        .setMessageGravity(Gravity.START)
                        .setPositiveButtonRes(R.string.dialog_sub_account_login_btn_i_known)
                        .setCancelable()
                        .show(context ?: return@setOnClickListener)

            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops the ticks while the screen is hidden. The guard is needed because the timer exists
        // only for unprocessed orders.
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("订单详情")
        mViewModel = ViewModelProvider(this).get(MyTradeBuyinViewModel::class.java)

        // A missing argument throws here. onResume and every listener rely on this field, and the
        // lifecycle sets it before onResume runs.
        mMyTradeBuyin = arguments?.getParcelable(IntentNavigator.dataKey)!!
        binding.viewModel = mMyTradeBuyin
        binding.layoutFooter.setOnClickListener {
            IntentNavigator.openBuyAccountDetail(requireContext(), mMyTradeBuyin.brileVexId, mMyTradeBuyin.gameId, getPageTrack().merge("订单详情"))
        }
        binding.tvDesc.setOnClickListener {
            IntentNavigator.openGameDetail(requireContext(), mMyTradeBuyin.gameId, getPageTrack().merge("订单详情"))
        }
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        mViewModel.getActionResult().observe(viewLifecycleOwner) {
            if (it == "cancel") {
                // Repeats what onFinish and the "cancel" branch of onResume do, so the screen
                // switches to offering deletion without a reload.
                mMyTradeBuyin.status = "cancel"
                mCountDownTimer.cancel()
                binding.tvCancel.visibility = View.GONE
                binding.viewModel = mMyTradeBuyin
                binding.tvHint.setOnClickListener {
                    DialogHelper.showNegativeDialog(
                            requireContext(),
                            "提示",
                            "确定删除订单吗？",
                            "暂不删除",
                            "确定删除",
                            null,
                            { mViewModel.deleteOrder(mMyTradeBuyin.id, "delete") })
                }
            } else if (it == "delete") {
                // After deletion there is nothing left to show, so the host activity closes.
                activity?.finish()
            }
        }

    }

    /**
     * Expects seconds. For example, 125 gives 2 minutes and 5 seconds in the longer form, and 45
     * gives 0 minutes and so uses the seconds-only form. Zero or a negative value returns an empty
     * string.
     */
    fun formatCountdown(millisUntilFinished: Long): String {
        var formatStr = ""
        if (millisUntilFinished > 0) {
            val minutes = (millisUntilFinished / 60).toInt()
            val seconds = (millisUntilFinished - minutes * 60).toInt()
            formatStr = if (minutes == 0) {
                "（${seconds}秒后关闭）"
            } else {
                "（${minutes}分${seconds}秒后关闭）"
            }
        }
        return formatStr
    }

}
