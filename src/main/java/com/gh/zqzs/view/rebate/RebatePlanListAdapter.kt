/*
 * Shows the user's rebate plans, each with an apply button whose look and action depend on the
 * plan. A plan that can be applied fetches its rebate activity and opens the apply form. A plan
 * with a recharge tip fetches the recharge plan, shows it in a dialog, posts the submission and
 * then refreshes the fragment. Any other plan shows how much more must be paid. The fragment
 * supplies the context and the refresh, and the view model supplies its ApiService.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiManager
import app.rebate.RebateActivite
import app.rebate.SubAccount
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.RebatePlan
import com.gh.zqzs.data.RechargeRebatePlan
import com.gh.zqzs.databinding.ItemRebatePlanBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

@Suppress("PropertyName")
class RebatePlanListAdapter(
        val mFragment: RebatePlanListFragment,
        val mViewModel: RebatePlanListViewModel
) : ListAdapter<RebatePlan>(), ListAdapter.ReachTheEndHandler {

    init {
        // Registers the adapter itself as the end-of-list handler of the base ListAdapter.
        reachTheEndHandler = this
    }

    private val dataBindingComponent = CompositeDataBindingComponent()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemRebatePlanBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_rebate_plan,
                parent,
                false,
                dataBindingComponent)

        return RebateViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: RebatePlan, position: Int) {
        (holder as? RebateViewHolder)?.let {
            val binding = it.binding
            binding.setRebatePlan(item)

            // Rows are recycled, so every branch sets background, text color, text, size and click
            // listener again; a branch that skipped one would inherit it from the last plan shown
            // in this row.
            binding.btnApply.apply {
                // A null canApply counts as false, so that plan falls through to the recharge
                // check.
                if (item.canApply == true) {
                    setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    textSize = 12F
                    setTextColor(Color.WHITE)
                    text = "申请"
                    setOnClickListener {
                        // The form reads the plan's activity and sub-account, so the activity is
                        // fetched first and the form opened with both.
                        ApiManager.appService.getRebateConfig(item.rebateId ?: "", item.gameId, item.subUserId ?: "")
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : Response<RebateActivite>() {
                                    override fun onSuccess(data: RebateActivite) {
                                        // The plan's game id is written into the returned info
                                        // before the form is opened with it and with the plan's
                                        // sub-account.
                                        data.info.gameId = item.gameId
                                        IntentNavigator.openRebate(mFragment.context, data.info, SubAccount(item.subUserId, item.subUserNumber), mFragment.pageTrack)
                                    }
                                })
                    }
                } else if (item.rechargeTip) {
                    setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    textSize = 12F
                    setTextColor(Color.WHITE)
                    text = "续充申请"
                    // Three steps run in order: load the recharge plan, show it in a dialog, and
                    // post the submission only inside the dialog's callback.
                    setOnClickListener {
                        mViewModel.apiService.getRechargeRebatePlan(item.rechargeId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : Response<RechargeRebatePlan>() {
                                    override fun onSuccess(data: RechargeRebatePlan) {
                                        DialogUtils.showRechargeTipDialog(binding.btnApply.context, data) {
                                            // The body is a JSON object with a single
                                            // recharge_rebate_plan_id field that holds the plan's
                                            // recharge id.
                                            val requestContent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONObject(hashMapOf("recharge_rebate_plan_id" to item.rechargeId)).toString())
                                            mViewModel.apiService.postChargeSubmit(requestContent)
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeWith(object : Response<ResponseBody>() {
                                                        override fun onSuccess(data: ResponseBody) {
                                                            // The list is refreshed only after the server
                                                            // accepts the submission.
                                                            mFragment.onRefresh()
                                                        }
                                                    })
                                        }
                                    }
                                })
                    }
                } else {
                    setBackgroundResource(R.drawable.bg_border_gray_style)
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorCountDown))
                    text = "还差${item.rest}元"
                    // The size is set after the text so that its length is known: 还差100元 has six
                    // characters and gets 10sp, while 还差50元 has five and keeps 12sp.
                    textSize = if (text.toString().length >= 6) 10F else 12F
                    setOnClickListener {
                        ToastUtils.showLocalizedToast("您的充值未达标，请查看该游戏返利活动公告")
                    }
                }
            }
        }
    }

    /**
     * Footer text for the end of the list, advising users to apply the next day so that a later
     * recharge does not miss a higher rebate tier.
     */
    override fun getFooterText(): String? {
        return "建议隔日申请，避免申请之后再次充值，错过更高档次的返利奖励"
    }

    override fun onFooterClick() {

    }

    override fun areItemsEqual(oldItem: RebatePlan, newItem: RebatePlan): Boolean {
        return true
    }

    class RebateViewHolder(
            val binding: ItemRebatePlanBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface ItemRebatePlanBindAdapter {
        @BindingAdapter("rebateAmount", "rebateSubNumber", "rebateServerName")
        fun bindRebateInfo(textView: TextView, rebateAmount: String?, rebateSubNumber: String?, rebateServerName: String?) {
            // Kotlin string templates print a null argument as the text null, so missing values
            // appear literally in this line.
            textView.text = "充值金额：${rebateAmount}元（${rebateSubNumber} 区服${rebateServerName}）"
        }

        @BindingAdapter("rebateDate")
        fun bindRebateDate(textView: TextView, date: Long) {
            textView.text = "充值日期：${TimeUtils.formatDate(date)}"
        }
    }
}
