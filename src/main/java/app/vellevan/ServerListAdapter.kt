/*
 * Binds each server-schedule row to one of two controls, chosen by the list type passed in. For
 * the upcoming list it shows a remind or cancel button whose look follows the item's subscribe
 * flag. A tap on that button sends an add or cancel request, and a callback restyles the row when
 * the reply arrives. For the other list types it hands the row's download container to a download
 * button controller. Row taps and button interactions each send an analytics event, labelled in
 * Chinese by the view model's type name.
 */
package app.vellevan

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.GameProgressItemBinding
import app.download2.ButtonState
import app.download2.DownloadButtonController
import app.install.DownloadController
import app.model2.AppInfo
import app.model2.Game
import app.model2.NetworkError
import app.model2.ServerSchedule
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter
import app.account3.UserManager

class ServerListAdapter(private val mFragment: ServerListFragment,
                        private val mListViewModel: ServerListViewModel,
                        private val mType: String,
                        private val mPageTrack: PageTrack) : BaseListAdapter<ServerSchedule>() {

    /**
     * Views are recycled, so every branch below sets visibility, text, colours and listeners again
     * instead of relying on what an earlier bind left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ServerSchedule, position: Int) {
        if (holder is ItemViewHolder) {
            val binding = holder.binding
            binding.item = item
            binding.root.setOnClickListener {
                // The list-type label comes from mListViewModel.typeName at tap time: "opening"
                // and "hasOpen" get their own labels, and any other value falls to the upcoming
                // label.
                val lS = arrayOf(
                    "ope_list_type" to when(mListViewModel.typeName){
                        "opening"->"正在开服"
                        "hasOpen"->"已经开服"
                        else->"开服预告"
                        },
                    "game_id" to item.gameId,
                    "game_name" to item.game?.showName
                )
                SensorsAnalytics.trackEvent(
                    "opemserver_list_gameicon_click", mapOf(*lS))
                IntentNavigator.openGameDetail(binding.root.context, item.gameId
                        , mPageTrack.merge("开服表-游戏[${item.game?.gameName}]"))
            }
            // Only the exact string "openSoon" gets the remind button. Any other type, including
            // the "opening" default, gets the download button.
            if ("openSoon" == mType) {
                binding.progressBar.visibility = View.GONE
                binding.titleView.visibility = View.VISIBLE
                // Only the exact value "off" counts as unsubscribed. Any other value, including
                // null, is styled and handled as subscribed.
                if ("off" == item.subscribe) {
                    binding.titleView.text = "提醒"
                    binding.titleView.setTextColor(Color.WHITE)
                    binding.titleView.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                } else {
                    binding.titleView.text = "取消"
                    binding.titleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
                    binding.titleView.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                }

                // The listener captures this bind's item, position and binding. The callbacks
                // below check whether the binding still shows the same item before touching the
                // views.
                binding.titleView.setOnClickListener {
                    // A logged-out tap only shows a toast and opens login, so no request is sent
                    // and no event is tracked.
                    if (!UserManager.isLoggedIn()) {
                        ToastUtils.showShortToastAsync(mFragment.getString(R.string.need_login))
                        IntentNavigator.openLogin(binding.root.context)
                        return@setOnClickListener
                    }
                    if ("off" == item.subscribe) {
                        ApiManager.appService
                                .addServerRemind(item.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(SetRemindCallback(item, this, position, binding))
                    } else {
                        ApiManager.appService
                                .cancelServerRemind(item.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CancelRemindCallback(item, this, position, binding))
                    }
                    // This runs right after the request is subscribed, before its reply is handled
                    // on the main thread. So game_button_type records the label from before the
                    // toggle; for example, tapping while unsubscribed records the remind label.
                    val lS = arrayOf(
                            "ope_list_type" to when(mListViewModel.typeName){
                                "opening"->"正在开服"
                                "hasOpen"->"已经开服"
                                else->"开服预告"
                            },
                            "game_id" to item.gameId,
                            "game_name" to item.game?.showName,
                            "game_button_type" to  binding.titleView.text
                    )
                    SensorsAnalytics.trackEvent(
                            "opemserver_list_button_click"
                            , mapOf(*lS))

                }
            } else {
                // Missing game or apk fields default to an empty string so AppInfo always gets
                // non-null values.
                val appInfo = AppInfo(
                        item.gameId
                        , item.game?.apk?.version ?: ""
                        , item.game?.apk?.packageName ?: ""
                        , item.game?.updateStatus ?: "")

                // The state callback maps the current button state to a label for analytics. Gray
                // states (reserved, offline, default) read the gray button's text, downloading
                // uses a fixed label, and all other states read the main button's text.
                val buttonController = DownloadButtonController(
                        binding.containerDownload
                        , Game(
                 name = item.game?.gameName ?: ""
                ,id = item.gameId
                , icon = item.game?.icon ?: ""
                , apk = item.game?.apk)
                        , mPageTrack.merge("开服表-游戏[${item.game?.gameName}]-下载按钮")
                        , stateCallback =  {
                    val text = when(it){
                        is ButtonState.ReservedPendingState -> {it.grayButton.text}
                        is ButtonState.ReservedState ->{it.grayButton.text}
                        is ButtonState.OfflineState -> {it.grayButton.text}
                        is ButtonState.GrayDefaultState -> {it.grayButton.text}
                        is ButtonState.PausedState ->{it.button.getText()}
                        is ButtonState.QueuedState ->{it.button.getText()}
                        is ButtonState.DownloadingState ->"下载中"
                        is ButtonState.DownloadedState ->{it.button.getText()}
                        is ButtonState.InstalledState -> {it.button.getText()}
                        is ButtonState.UpdatableState -> { it.button.getText()}
                        is ButtonState.UnknownState -> { it.button.getText()}
                    }
                    val lS = arrayOf("ope_list_type" to when(mListViewModel.typeName){
                        "opening"->"正在开服"
                        "hasOpen"->"已经开服"
                        else->"开服预告"
                    },
                            "game_id" to item.gameId,
                            "game_name" to item.game?.showName,
                            "game_button_type" to text
                    )
                    SensorsAnalytics.trackEvent("opemserver_list_button_click", mapOf(*lS))
                }
                )
                // Links the fragment, the app info and the button controller. The result is not
                // stored, so this adapter keeps no reference to it.
                DownloadController(mFragment, appInfo, buttonController)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get its inflater. A RecyclerView inside a
        // non-Activity context would throw ClassCastException here.
        val binding = DataBindingUtil.inflate<GameProgressItemBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_vellevan, parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(val binding: GameProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the position and binding captured at bind time. If the holder is rebound before the
     * reply, its views are left as the new bind set them.
     */
    private class SetRemindCallback(private val item: ServerSchedule, private val adapter: ServerListAdapter, private val position: Int, private val binding: GameProgressItemBinding) : ApiCallback<ResponseBody>() {

        /**
         * Neither callback changes the item or the views on failure, so the button keeps its
         * previous state.
         */
        override fun onError(error: NetworkError) {
            super.onError(error)
            ToastUtils.showShortToastAsync("提醒失败")
        }

        /**
         * Changes the shared item in place and writes it back at its current position. The row is
         * not rebound; its views are restyled by hand to the subscribed look.
         */
        override fun onSuccess(data: ResponseBody) {
            ToastUtils.showShortToastAsync("已添加提醒")
            item.subscribe = "on"
            val index = adapter.getDataList().indexOfFirst { it === item }
            if (index >= 0) adapter.getDataList().set(index, item)
            // Identity check: if the holder was rebound to another item while the request ran, its
            // views belong to that item and are left alone.
            if (binding.item !== item) return
            binding.titleView.text = "取消"
            binding.titleView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
            binding.titleView.setBackgroundResource(R.drawable.bg_border_orange_corner_style)

        }
    }

    /**
     * Mirrors SetRemindCallback for cancelling. It keeps the same captured binding and
     * stale-holder check, and in the reverse direction it restores the unsubscribed look.
     */
    private class CancelRemindCallback(private val item: ServerSchedule, private val adapter: ServerListAdapter, private val position: Int, private val binding: GameProgressItemBinding) : ApiCallback<ResponseBody>() {

        override fun onError(error: NetworkError) {
            super.onError(error)
            ToastUtils.showShortToastAsync("取消失败")
        }

        override fun onSuccess(data: ResponseBody) {
            ToastUtils.showShortToastAsync("已取消提醒")
            // The item object is shared with the data list, so this change is already visible
            // there. The set below puts the same reference back at its index, and an index of -1
            // (item no longer listed) skips it.
            item.subscribe = "off"
            val index = adapter.getDataList().indexOfFirst { it === item }
            if (index >= 0) adapter.getDataList().set(index, item)
            if (binding.item !== item) return
            binding.titleView.text = "提醒"
            binding.titleView.setTextColor(Color.WHITE)
            binding.titleView.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)

        }
    }


}
