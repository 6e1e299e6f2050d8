/*
 * Binds notification items into a paged list, where each item's type string sets both the action
 * button's label and what a tap on it opens. Most types go straight to another screen or a web
 * page. The two rebate-result types first fetch the rebate detail through the view model's public
 * apiService and then open the first returned entry. Unmatched types fall back to a dialog. The
 * page track is extended with this list's page name only for bravimex, excellent_comment,
 * server_schedule and game_reservation.
 */
package com.gh.zqzs.view.me.message.notice

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.Notification
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.databinding.ItemNotificationBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotifyListAdapter(
        val context: Context,
        private val mViewModel: NotifyListViewModel,
        private val mPageTrack: PageTrack
) : ListAdapter<Notification>() {

    /**
     * Merged into the page track only by the branches that pass a track on.
     */
    private val pageName = "消息中心-通知"

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemNotificationBinding>(
                (context as Activity).layoutInflater, R.layout.item_notification, parent, false)
        // Nested in this class and holding the notification binding, so it is a different type
        // from the message adapter's holder of the same name.
        return MessageViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Notification, position: Int) {
        if (holder !is MessageViewHolder) return
        val binding = holder.binding
        binding.setNotification(item)
        // Only rebate, event_dorsania and customer_service get their own labels. Every other type
        // shows the generic label, including types the click handler acts on.
        binding.seeDetail.text = when (item.type) {
            "rebate" -> {
                "立即申请 >"
            }
            "event_dorsania" -> {
                "领取礼包 >"
            }
            "customer_service" -> {
                "联系客服 >"
            }
            else -> {
                "查看详情 >"
            }
        }
        binding.seeDetail.setOnClickListener {
            // Three trade types (sell_pass, sell_not_pass, sell_success) open the same trade
            // screen with the same sell argument.
            when (item.type) {
                "sell_pass" -> {
                    IntentUtils.openMyTrade(context, "sell")
                }
                "sell_not_pass" -> {
                    IntentUtils.openMyTrade(context, "sell")
                }
                "rebate" -> {
                    IntentUtils.openRebatePlan(context)
                }
                "rebate_given", "rebate_not_pass" -> {
                    // item.href is passed as the lookup key. The detail screen opens only after
                    // the request succeeds and its result is observed on the main thread.
                    mViewModel.apiService.getRebateDetail(item.href)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : com.gh.zqzs.common.network.Response<List<Rebate>>() {
                                override fun onSuccess(data: List<Rebate>) {
                                    // Only the first rebate in the response is opened, so this
                                    // indexing needs a non-empty list.
                                    IntentUtils.openRebateApplyDetail(context, data[0])
                                }
                            })
                }
                "bravimex" -> {
                    // Takes only the merged page track, with no item data.
                    IntentUtils.openEvreVo(context, mPageTrack.merge(pageName))
                }
                "excellent_comment" -> {
                    IntentUtils.openCommentDetail(context, item.href, mPageTrack.merge(pageName))
                }
                "grant_score" -> {
                    IntentUtils.openWebView(context, "https://static.example/v3d5/index.html#/point/detail")
                }
                "event_dorsania" -> {
                    // Unlike the other game branches, this passes a fixed source string instead of
                    // the merged page track.
                    IntentUtils.openGameInfo(context, item.game_id, "page_dorsania")
                }
                "server_schedule", "game_reservation" -> {
                    // Two types share this branch and open the game page by item.game_id.
                    IntentUtils.openGameInfoPage(context, item.game_id, mPageTrack.merge(pageName))
                }
                "hall_of_fame" -> {
                    IntentUtils.openWebView(context, "https://static.example/v3d5/index.html#/hof")
                }
                "customer_service" -> {
                    IntentUtils.openWebView(context, "https://static.example/v3d5/index.html#/custom")
                }
                "sell_success" -> {
                    IntentUtils.openMyTrade(context, "sell")
                }
                else -> {
                    // Any type not listed above shows the version-incompatibility dialog.
                    DialogUtils.showVersionNotCompatibleDialog(context)
                }
            }
        }
    }

    class MessageViewHolder(val binding: ItemNotificationBinding)
        : RecyclerView.ViewHolder(binding.root)
}
