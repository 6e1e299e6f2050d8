/*
 * Shows a game's server-opening entries as list rows and lets the user turn an opening reminder on
 * or off for entries that have not opened yet. The fragment builds the adapter with the requested
 * time and the view model, and the click handlers send their requests through that view model's
 * API service and disposables. submitList finds the row whose time equals the requested time,
 * stores its index, and on the first submission asks the fragment to scroll there. The bindState
 * binding adapter sets the subscribe button's look. After a successful toggle the handler updates
 * the same view directly or refreshes the whole list.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elnebex.sdk.util.TimeUtils
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.VelleVan
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.databinding.ItemSpecificGameVellevanInfoBinding
import com.gh.zqzs.di.CompositeDataBindingComponent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * currentIndex is the target time matched against each item's time, so it is in the same units as
 * VelleVan.time (milliseconds, going by the division by 1000 below).
 */
class SpecificGameVellevanListAdpater(
        private val layoutInflater: LayoutInflater,
        private val currentIndex: Long,
        val mFragment: SpecificGameVellevanTableFragment,
        val mViewModel: SpecificGameVellevanTableViewModel) : ListAdapter<VelleVan>() {

    /**
     * Turned false on the first submitList so the scroll to the target row happens once, not on
     * later pages or refreshes.
     */
    private var firstSubmit: Boolean = true
    /**
     * Read once when the adapter is created, so every later bind compares against that moment
     * rather than the current clock.
     */
    private var currentTime = TimeUtils.getTime(mFragment.context)
    /**
     * Index of the last match found for currentIndex. It stays 0, the top row, if no submitted
     * list has a match, and keeps an earlier match if a later list lacks one.
     */
    private var currentPosition: Int = 0

    fun getPosition(): Int {
        return currentPosition
    }

    @SuppressLint("CheckResult")
    override fun bindItem(holder: RecyclerView.ViewHolder, item: VelleVan, position: Int) {
        if (holder is ViewHolder) {
            holder.mBinding.velleVan = item
            // Highlights the entry the screen was opened for; the else branch resets the colour
            // because a recycled holder may still carry the highlight.
            if (item.time == currentIndex) {
                holder.mBinding.timeText.setTextColor(Color.parseColor("#219bfd"))
            } else {
                holder.mBinding.timeText.setTextColor(Color.parseColor("#000000"))
            }
            // Item time is in milliseconds, the current time in seconds; only upcoming servers can be subscribed to
            if (item.time / 1000 > currentTime) {
                // The listener captures this holder and this item, and each bind replaces it with
                // a fresh one.
                holder.mBinding.subscribeText.setOnClickListener {
                    if (UserManager.isLoggedIn()) {
                        // Any value other than the exact string off counts as subscribed, so the
                        // click cancels.
                        if ("off" == item.subscribe) {
                            // The request is registered in the view model's disposables instead of
                            // being held by the adapter or the row.
                            mViewModel.disposables.add(
                                    mViewModel.apiService.postGameServer(item.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(object : Response<ResponseBody>() {
                                                override fun onError(error: NetworkError) {
                                                    super.onError(error)
                                                    ToastUtils.showLocalizedToast("提醒失败")
                                                }

                                                override fun onSuccess(data: ResponseBody) {
                                                    ToastUtils.showLocalizedToast("已添加提醒")
                                                    // Changes the shared item itself, so any later bind
                                                    // of this row shows the subscribed state through
                                                    // bindState.
                                                    item.subscribe = "on"
                                                    // This writes to the holder captured at bind time
                                                    // only while it still shows this item; otherwise the
                                                    // list is refreshed so the row showing this item
                                                    // rebinds from it.
                                                    if (holder.mBinding.velleVan === item) holder.mBinding.subscribeText.apply {
                                                        text = "取消"
                                                        setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                                                        setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                                    } else this@SpecificGameVellevanListAdpater.notifyDataSetChanged()

                                                }
                                            })
                            )
                        } else {
                            // Mirrors the branch above: on success the item becomes off and the
                            // button returns to its unsubscribed look.
                            mViewModel.disposables.add(
                                    mViewModel.apiService.cancelGameServer(item.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(object : Response<ResponseBody>() {
                                                override fun onError(error: NetworkError) {
                                                    super.onError(error)
                                                    ToastUtils.showLocalizedToast("取消失败")
                                                }

                                                override fun onSuccess(data: ResponseBody) {
                                                    ToastUtils.showLocalizedToast("已取消提醒")
                                                    item.subscribe = "off"
                                                    if (holder.mBinding.velleVan === item) holder.mBinding.subscribeText.apply {
                                                        text = "提醒"
                                                        setTextColor(Color.WHITE)
                                                        setBackgroundResource(R.drawable.selector_blue_theme_fillet)
                                                    } else this@SpecificGameVellevanListAdpater.notifyDataSetChanged()

                                                }
                                            })
                            )
                        }
                    } else {
                        // When not logged in, no request is sent; an empty stored token opens the
                        // full login, otherwise the fast login.
                        ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                        if (TokenUtils.getToken().isEmpty()) {
                            IntentUtils.openLogin(mFragment.context)
                        } else {
                            IntentUtils.openFastLogin(mFragment.context)
                        }
                    }
                }
            } else {
                // Entries already opened get no handler, which also clears one left on a recycled
                // holder by an upcoming entry.
                holder.mBinding.subscribeText.setOnClickListener(null)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with a binding component, which data binding needs for instance binding
        // adapters such as bindState below.
        val dataBinding: ItemSpecificGameVellevanInfoBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_specific_game_vellevan_info, parent, false, CompositeDataBindingComponent())
        return ViewHolder(dataBinding)
    }

    // Remembers the position of the entry matching the requested time and scrolls to it after the first load
    @SuppressLint("CheckResult")
    override fun submitList(list: List<VelleVan>) {
        // Linear scan that stops at the first entry whose time equals the target, so with
        // duplicate times the earliest index wins; for times 100, 200, 300 and target 200,
        // currentPosition becomes 1.
        for ((index: Int, item: VelleVan) in list.withIndex()) {
            if (currentIndex == item.time) {
                currentPosition = index
                break
            }
        }
        // The position is set before this call, so the scroll below uses this list's match.
        super.submitList(list)
        if (firstSubmit) {
            firstSubmit = false
            // Runs after super.submitList, so the fragment scrolls once the base adapter has been
            // given the list.
            mFragment.scrollToPosition()
        }
    }

    class ViewHolder(val mBinding: ItemSpecificGameVellevanInfoBinding)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(mBinding.root)

    /**
     * Binding adapter for the subscribe button, where an opening time already past takes priority
     * over the subscription state.
     */
    interface SpecificGameVellevanListBindingAdapter {
        @SuppressLint("SetTextI18n")
        @BindingAdapter("state", "velleVanTime")
        fun bindState(textView: TextView, state: String, velleVanTime: Long) {
            // Compares in seconds as bindItem does, but reads the clock on every bind; for
            // example, a velleVanTime of 5000000 gives 5000, shown as opened once the current time
            // is above 5000.
            if (velleVanTime / 1000  < TimeUtils.getTime(textView.context)) {
                textView.apply {
                    text = "已开服"
                    setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitleDesc))
                    // Resource 0 removes the background.
                    setBackgroundResource(0)
                }
            } else if (state == "on") {
                textView.apply {
                    text = "取消"
                    setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                    setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                }

            } else if (state == "off") {
                textView.apply {
                    text = "提醒"
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    setBackgroundResource(R.drawable.selector_blue_theme_fillet)
                }
            }

        }
    }


}
