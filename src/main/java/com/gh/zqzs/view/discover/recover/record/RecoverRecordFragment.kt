/*
 * Shows the list of recycled accounts and runs the redeem flow for one row at a time. A row click
 * in the adapter calls onRedeemClick, which stores the row and its position, asks the view model
 * for the redeem price and shows a processing dialog. The detail observer then swaps that dialog
 * for a confirmation dialog, whose confirm button submits the redeem and shows another processing
 * dialog. The state observer handles the outcome: on success the stored row is marked redeemed,
 * redrawn and the list refreshed, and on the shortage error code a top-up dialog or a toast is
 * shown. The single dialog field carries whichever of these dialogs is open from one step to the
 * next.
 */
package com.gh.zqzs.view.discover.recover.record

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account3.UserManager
import app.analytics.SensorsAnalytics
import app.dialog.CommonDialog
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.model2.RecycleAccount
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

@Route(path = "intent_recover_record", container = "toolbar_container", needLogin = true)
class RecoverRecordFragment : BaseListFragment<RecycleAccount, RecycleAccount>(), RecycleRecordAdapter.OnRedeemClickListener {
    /**
     * Holds whichever dialog the redeem flow opened last (processing, confirmation or top-up), so
     * each observer can close it before it shows anything else.
     */
    private var dialog: Dialog? = null
    lateinit var mViewModel: RecoverRecordViewModel
    /**
     * Set in onRedeemClick before any redeem request is made; both observers read it, and skip a
     * result that arrives while no row click has set it.
     */
    private lateinit var mRecycleAccount: RecycleAccount
    /**
     * Adapter position of the row clicked last, used to redraw just that row after a successful
     * redeem.
     */
    private var position = 0

    override fun onCreateContentView(container: ViewGroup?): View {
        return inflate(R.layout.fragment_recover_record)
    }

    /**
     * mViewModel is lateinit and is first set here; onViewCreated and onRedeemClick read it, so
     * this must have run before either of them.
     */
    override fun createViewModel(): BasePagingViewModel<RecycleAccount, RecycleAccount> {
        mViewModel = ViewModelProvider(this).get(RecoverRecordViewModel::class.java)
        return mViewModel
    }

    override fun createListAdapter(): BaseListAdapter<RecycleAccount> {
        return RecycleRecordAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostSubtitle("回收记录")

        // Every redeem result first closes the processing dialog that was shown after confirming.
        mViewModel.state.observe(viewLifecycleOwner, Observer {
            dialog?.dismiss()
            if (!::mRecycleAccount.isInitialized) return@Observer
            // Results other than Success and Failed, and a Failed with any other error code, only
            // close the dialog. Shortage example: price 100 plus fee 5 against a balance of 60
            // reports 45 coins missing; if no detail has loaded, the message shows null instead.
            when (it) {
                is RecoverState.Success -> {
                    ToastUtils.showShortToastAsync("已成功赎回小号")
                    mRecycleAccount.status = "redeem"
                    // Setting the status and then calling notifyItemChanged makes the row show its
                    // redeemed label at once, before refresh reloads the list through the view
                    // model.
                    recyclerView.adapter?.notifyItemChanged(position)
                    mViewModel.refresh()
                }
                is RecoverState.Failed -> if (it.errorCode == 4000399) {
                    // For coin redemptions a top-up dialog is offered; for score redemptions only
                    // a toast is shown. The coins missing are the quoted price plus fee less the
                    // balance last loaded into UserManager.
                    when (mRecycleAccount.recycleType) {
                        "coin" -> dialog = DialogHelper.showNegativeDialog(requireContext(), "指趣币不足", "当前指趣币余额不足（还差${mViewModel.detail.value?.run { redeemCoin + redeemCoinFee - UserManager.userInfoData.coin }}指趣币），无法赎回小号", "放弃赎回", "充值指趣币", null) {
                            // The top-up button opens the coin payment page in the browser and
                            // passes the page track merged with this screen's label.
                            IntentNavigator.openBrowser(context, "https://app-static.example/web/entrance/payCoin", pageTrack.merge("回收记录"))
                        }
                        "score" -> ToastUtils.showShortToastAsync(getString(R.string.fragment_account_recover_toast_balance_not_enough))
                    }
                }
            }

        })

        // The confirmation dialog is built only when error is non-zero; a zero error just closes
        // the processing dialog.
        mViewModel.detail.observe(viewLifecycleOwner, Observer {
            dialog?.dismiss()
            if (!::mRecycleAccount.isInitialized) return@Observer
            if (it.error != 0) {
                // Copied into locals because inside the builder lambdas below, it refers to the
                // dialog and not to the detail.
                val redeemCoin = it.redeemCoin
                val redeemCoinFee = it.redeemCoinFee
                val redeemScore = it.redeemScore
                val redeemScoreFee = it.redeemScoreFee
                val redeemType = it.redeemType

                CommonDialog()
                        .setTitle(R.string.dialog_recover_account_title)
                        .setContentLayout(R.layout.dialog_recover_account)
                        .setNegativeButton(R.string.dialog_recover_account_give_up_recover)
                        .setPositiveButton(R.string.dialog_recover_account_sure_to_recover) {
                            // Confirming submits the redeem for the stored account; the outcome
                            // arrives in the state observer above.
                            mViewModel.submitRecycle(mRecycleAccount.id)
                            it.dismiss()
                            // The processing dialog takes the confirmation's place in the shared
                            // field, so the state observer closes it.
                            context?.let { dialog = DialogHelper.showProcessingDialog(it) }
                        }
                        .setCancelable(false, false)
                        .buildDialog(context ?: return@Observer)
                        .also { dialog = it }
                        ?.apply {
                            // Views are looked up only after show(), when the dialog has created
                            // its content layout.
                            show()
                            dialog?.let {
                                // Hides ll_container here and shows recovery_price_container at
                                // the end of this block.
                                it.findViewById<LinearLayout>(R.id.ll_container).visibility = View.GONE
                                it.findViewById<TextView>(R.id.redeem_hint).text = HtmlBuilder.getInstance()
                                        .addTextRes(R.string.fragment_account_recover_label_confirm_pay_message_prefix)
                                        .addText(when (redeemType) {
                                            "coin" -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                                // The total is price plus fee. With platform score
                                                // on, coin totals are divided by 10 and score totals
                                                // by 100; for example, (95 + 5) / 10f = 10.0 before
                                                // formatDecimal2. Any redeemType other than coin
                                                // takes the score branch.
                                                getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2((redeemCoin + redeemCoinFee) / 10f))
                                            else
                                                getString(R.string.fragment_account_recover_label_cost_coin, redeemCoin + redeemCoinFee)
                                            else -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                                getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2((redeemScore + redeemScoreFee) / 100f))
                                            else
                                                getString(R.string.fragment_account_recover_label_cost_score, redeemScore + redeemScoreFee)
                                        }, HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.color_ff8a50)))
                                        .addTextRes(R.string.fragment_account_recover_label_confirm_pay_message_suffix)
                                        .build()
                                ImageLoader.loadImageWithDefaults(it.context, mRecycleAccount.game_icon, it.findViewById<ImageView>(R.id.iv_icon))
                                it.findViewById<TextView>(R.id.tv_name).text = mRecycleAccount.game_name
                                it.findViewById<TextView>(R.id.tv_mini_account).text = mRecycleAccount.sub_user_name
                                // The paid amount is shown as its plain number followed by 元.
                                it.findViewById<TextView>(R.id.tv_pay_amount).text = mRecycleAccount.amount.toString() + "元"
                                // The price and fee rows use the same unit rules as the total,
                                // applied to each part on its own.
                                it.findViewById<TextView>(R.id.recovery_price_tv).text = when (redeemType) {
                                    "coin" -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                        getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(redeemCoin / 10f))
                                    else
                                        getString(R.string.fragment_account_recover_label_cost_coin, redeemCoin)
                                    else -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                        getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(redeemScore / 100f))
                                    else
                                        getString(R.string.fragment_account_recover_label_cost_score, redeemScore)
                                }
                                it.findViewById<TextView>(R.id.service_charge_tv).text = when (redeemType) {
                                    "coin" -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                        getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(redeemCoinFee / 10f))
                                    else
                                        getString(R.string.fragment_account_recover_label_cost_coin, redeemCoinFee)
                                    else -> if (PlatformScoreManager.isPlatformScoreEnabled())
                                        getString(R.string.fragment_account_recover_label_cost_platform_score, StringUtils.formatDecimal2(redeemScoreFee / 100f))
                                    else
                                        getString(R.string.fragment_account_recover_label_cost_score, redeemScoreFee)
                                }
                                it.findViewById<LinearLayout>(R.id.recovery_price_container).visibility = View.VISIBLE
                            }
                        }
            }
        })

        // Any RefreshEvent on the bus rebinds every row on the main thread; autoDispose ties the
        // subscription to this fragment.
        RxBus.toObservable(BusEvent.RefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    listAdapter.notifyDataSetChanged()
                }
                .autoDispose(this)
    }

    /**
     * The adapter calls this only for can_redeem rows. The row and position are stored before
     * loadDetail so that the detail and state observers act on this row.
     */
    override fun onRedeemClick(recycleAccount: RecycleAccount, position: Int) {
        this.mRecycleAccount = recycleAccount
        this.position = position
        SensorsAnalytics.trackEvent("recovery_record_redeem_click")
        mViewModel.loadDetail(recycleAccount.id)
        dialog = DialogHelper.showProcessingDialog(requireContext())
    }
}
