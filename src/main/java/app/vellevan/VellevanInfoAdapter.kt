/*
 * Binds a game's server schedule rows and lets a logged-in user add or cancel an open-server
 * reminder from each future, non-predicted row. A tap sends analytics, then a subscribe or
 * unsubscribe request whose disposable is held by the view model. The callback flips the row's
 * subscribe state and restyles the button only if the holder still shows that row.
 * StateTextFormatter derives the button's text and style from the row's state, time and creation
 * type. setData locates the selected row, scrolls the fragment once, and shows content when
 * predicted rows exist.
 */
package app.vellevan

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.RetrofitHelper
import app.model2.NetworkError
import app.model2.ServerSchedule
import app.binding.ItemBaseBinding
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.view.game.vellevan.SpecificGameVellevanTableFragment
import com.elnebex.sdk.util.TimeUtils
import app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import ui.list.BaseListAdapter

class VellevanInfoAdapter(private val layoutInflater: LayoutInflater,
                       private val mFragment: SpecificGameVellevanTableFragment,
                       private val mViewModel: VellevanViewModel) : BaseListAdapter<ServerSchedule>() {
    /**
     * Index of the first row whose time equals selectId; setData keeps the old value when no row
     * matches.
     */
    var selectedPosition = 0
        private set
    private var selectId: Long = 0
    private var isFirstInit = true

    /**
     * Fixed when the adapter is built. Rows are clickable only if later than this instant, whereas
     * StateTextFormatter compares against the current time on every call.
     */
    private var startTime = TimeUtils.getTime()


    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemBaseBinding>(layoutInflater, R.layout.item_specific_game_vellevan_info, parent, false)
        return ItemViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ServerSchedule, position: Int) {
        if (holder is ItemViewHolder) {
            holder.mBinding.item = item
            // Highlights the row whose time equals selectId in blue and paints all others black.
            if (item.time == selectId) {
                holder.mBinding.tvThird.setTextColor(Color.parseColor("#219bfd"))
            } else {
                holder.mBinding.tvThird.setTextColor(Color.parseColor("#000000"))
            }

            // Dividing by 1000 uses integer division, so a time of 5,000,999 becomes 5,000 before
            // it is compared. Clearing the listener matters because holders are recycled and could
            // otherwise keep a listener from a previously bound, clickable row.
            if (item.time / 1000 <= startTime || item.scheduleCreateType == "dynamic") {
                holder.mBinding.tvFirst.setOnClickListener(null)
            } else {
                holder.mBinding.tvFirst.setOnClickListener {

                    if (UserManager.isLogin()) {
                        // Only the exact value "off" subscribes; any other value, including "on",
                        // takes the cancel path.
                        if ("off" == item.subscribe) {
                            // 添加提醒
                            SensorsAnalytics.trackEvent("gamepage_opemserver_remind_click", mapOf(
                                    "game_id" to mViewModel.gameId,
                                    "game_name" to mViewModel.gameName,
                                    "gameope_value" to DateUtils.formatChatTime(DateUtils.normalizeMillis(item.time))
                            ))
                            RetrofitHelper.appService.subscribeServer(item.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(AddRemindCallback(item, holder))
                                    .also { mViewModel.compositeDisposable.add(it) }
                        } else {
                            // 取消提醒
                            SensorsAnalytics.trackEvent("gamepage_opemserver_cancel_click", mapOf(
                                    "game_id" to mViewModel.gameId,
                                    "game_name" to mViewModel.gameName
                            ))
                            RetrofitHelper.appService.unsubscribeServer(item.id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(CancelRemindCallback(item, holder))
                                    .also { mViewModel.compositeDisposable.add(it) }
                        }
                    } else {
                        // Without a login, no request is sent; the user is told to log in and the
                        // login screen opens.
                        ToastUtils.showShortToastAsync(mFragment.getString(R.string.need_login))
                        IntentNavigator.openLogin(mFragment.context)
                    }
                }
            }
        }
    }

    /**
     * Holds the row and holder captured at tap time. While the request is in flight, the holder
     * may be rebound to a different row.
     */
    class AddRemindCallback(private val item: ServerSchedule, private val holder: RecyclerView.ViewHolder) : ApiCallback<ResponseBody>() {
        override fun onError(error: NetworkError) {
            super.onError(error)
            ToastUtils.showShortToastAsync("提醒失败")
        }

        override fun onSuccess(data: ResponseBody) {
            ToastUtils.showShortToastAsync("已添加提醒")
            // The model is updated before the identity check, so a later rebind shows the new
            // state even if this holder moved on.
            item.subscribe = "on"
            // Reference comparison: the view is restyled only if the holder still shows this exact
            // object.
            if ((holder as ItemViewHolder).mBinding.item !== item) return
            val textView = (holder as ItemViewHolder).mBinding.tvFirst
            textView.text = "取消"
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
            textView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
        }
    }

    /**
     * Mirror of AddRemindCallback: on success it sets the state to "off" and restores the filled
     * reminder style, again only when the holder still shows this row.
     */
    class CancelRemindCallback(private val item: ServerSchedule, private val holder: RecyclerView.ViewHolder) : ApiCallback<ResponseBody>() {
        override fun onError(error: NetworkError) {
            super.onError(error)
            ToastUtils.showShortToastAsync("取消失败")
        }

        override fun onSuccess(data: ResponseBody) {
            ToastUtils.showShortToastAsync("已取消提醒")
            item.subscribe = "off"
            if ((holder as ItemViewHolder).mBinding.item !== item) return
            val textView = (holder as ItemViewHolder).mBinding.tvFirst
            textView.text = "提醒"
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.selector_blue_theme_fillet)
        }
    }

    object StateTextFormatter {

        /**
         * Checks run in order: a predicted row shows 预测, then a past time shows 已开服 regardless of
         * state, then "on" or "off". For example, a time of 5,000,999 when the current time is
         * 6,000 gives 已开服. Any other state leaves the view's text and style unchanged.
         */
        @JvmStatic
        fun applyState(textView: TextView, state: String, time: Long, scheduleCreateType: String) {
            if (scheduleCreateType == "dynamic") {
                textView.text = "预测"
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorWhite))
                textView.setBackgroundResource(R.drawable.bg_solid_gray_oval_style)
            } else if (time / 1000 < TimeUtils.getTime()) {
                textView.text = "已开服"
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorTextSubtitleDesc))
                textView.setBackgroundResource(0)
            } else if (state == "on") {
                textView.text = "取消"
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorBlueTheme))
                textView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
            } else if (state == "off") {
                textView.text = "提醒"
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorWhite))
                textView.setBackgroundResource(R.drawable.selector_blue_theme_fillet)
            }
        }
    }

    class ItemViewHolder(var mBinding: ItemBaseBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Looks for the first row matching selectId before passing the list on; a duplicate time keeps
     * the earliest index.
     */
    override fun setData(list: List<ServerSchedule>) {
        var index = 0
        for (schedule in list) {
            if (selectId == schedule.time) {
                this.selectedPosition = index
                break
            }
            index++
        }

        super.setData(list)

        /**
         * Scrolls to the centre only on the first data set, so later reloads keep the user's
         * scroll position.
         */
        if (isFirstInit) {
            isFirstInit = false
            mFragment.scrollToCenter()
        }

        /**
         * Content is shown here only when some row is predicted; otherwise this method does not
         * call showContent.
         */
        if (list.firstOrNull {
            it.scheduleCreateType == "dynamic"
        } != null) {
            mFragment.showContent()
        }
    }

}
