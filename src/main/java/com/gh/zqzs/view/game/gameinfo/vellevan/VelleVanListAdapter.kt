/*
 * Turns each server-list entry into a row and wires its button according to the list mode passed
 * in. For "openSoon" lists the row gets a reminder button. A tap first checks login, then posts or
 * cancels a reminder through the view model's apiService. On success it flips the entry's
 * subscribe field and restyles the button if the row still shows that entry. For other lists the
 * row gets a download button driven by the view model's shared apkController, and tapping anywhere
 * else on the row opens the game's info page.
 */
package com.gh.zqzs.view.game.gameinfo.vellevan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.VelleVan
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemVellevanBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * mType is compared only against "openSoon"; any other value, including the fragment's "opening"
 * default, takes the download-button path.
 */
class VelleVanListAdapter(private val mFragment: VelleVanListFragment,
                       private val mListViewModel: VelleVanListViewModel,
                       private val mType: String,
                       private val mPageTrack: PageTrack
) : ListAdapter<VelleVan>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Casts the parent's context to Activity to reach its inflater, so the RecyclerView must
        // sit directly in an Activity context or this throws ClassCastException.
        val binding = DataBindingUtil.inflate<ItemVellevanBinding>((parent.context as Activity).layoutInflater, R.layout.item_vellevan, parent, false)
        return VelleVanViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: VelleVan, position: Int) {
        if (holder is VelleVanViewHolder) {
            val binding = holder.binding
            val pageTrack1 = mPageTrack
            binding.velleVan = item
            // The listener is set again on every bind, replacing the one left from the row's
            // previous item; the page track gains a segment naming this game.
            binding.root.setOnClickListener {
                val name = "开服表-游戏[${item.gameName}]"
                IntentUtils.openGameInfoPage(binding.root.context, item.gameId, pageTrack1.merge(name))
            }
            // In this mode the gray button carries the reminder state in place of a download.
            if ("openSoon" == mType) {
                binding.btnDownload.visibility = View.GONE
                binding.btnGrayDownload.visibility = View.VISIBLE
                // Only the exact value "off" counts as not subscribed; "on", null or any other
                // value gets the cancel style, and the click handler below uses the same test.
                if ("off" == item.subscribe) {
                    binding.btnGrayDownload.text = "提醒"
                    binding.btnGrayDownload.setTextColor(-0x1)
                    binding.btnGrayDownload.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                } else {
                    binding.btnGrayDownload.text = "取消"
                    binding.btnGrayDownload.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
                    binding.btnGrayDownload.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                }
                binding.btnGrayDownload.setOnClickListener {
                    MtaHelper.onEvent("总开服表点击事件", "[提醒]按钮", item.gameName)
                    // When not logged in, a toast is shown and the login screen opened: full login
                    // when no token is stored, fast login otherwise. No request is sent.
                    if (!UserManager.instance.isLoggedIn()) {
                        ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                        if (TokenUtils.getToken().isEmpty()) {
                            IntentUtils.openLogin(binding.root.context)
                        } else {
                            IntentUtils.openFastLogin(binding.root.context)
                        }
                        return@setOnClickListener
                    }
                    // item.subscribe is read at tap time rather than captured at bind, so after
                    // one successful toggle a second tap makes the opposite call.
                    if ("off" == item.subscribe) {
                        // Sends item.id, the entry's own id, not item.gameId; the request runs on
                        // the io scheduler.
                        mListViewModel.apiService.postGameServer(item.id)
                                .subscribeOn(Schedulers.io())
                                .j(AndroidSchedulers.mainThread())
                                .subscribeWith(object : Response<ResponseBody>() {
                                    override fun onError(error: NetworkError) {
                                        // super.onError runs first so the base Response handling
                                        // still happens before the failure toast; the item and
                                        // button are left unchanged.
                                        super.onError(error)
                                        ToastUtils.showLocalizedToast("提醒失败")
                                    }

                                    override fun onSuccess(data: ResponseBody) {
                                        ToastUtils.showLocalizedToast("已添加提醒")
                                        // The entry object is changed in place, so a later rebind
                                        // of this row reads the new state through
                                        // binding.velleVan.
                                        item.subscribe = "on"
                                        // The slot is looked up again here, since the list may
                                        // have changed after bind time.
                                        val index = items.indexOfFirst { it === item }
                                        if (index >= 0) items.set(index, item)
                                        // The captured binding may have been recycled for another
                                        // row by the time this runs, so styles apply only while
                                        // it still shows this item.
                                        if (binding.velleVan === item) {
                                            binding.btnGrayDownload.text = "取消"
                                            binding.btnGrayDownload.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
                                            binding.btnGrayDownload.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                                        }
                                    }
                                })
                    } else {
                        // The cancel path mirrors the one above: success sets subscribe back to
                        // "off" and restores the solid reminder style.
                        mListViewModel.apiService.cancelGameServer(item.id)
                                .subscribeOn(Schedulers.io())
                                .j(AndroidSchedulers.mainThread())
                                .subscribeWith(object : Response<ResponseBody>() {
                                    override fun onError(error: NetworkError) {
                                        super.onError(error)
                                        ToastUtils.showLocalizedToast("取消失败")
                                    }

                                    override fun onSuccess(data: ResponseBody) {
                                        ToastUtils.showLocalizedToast("已取消提醒")
                                        item.subscribe = "off"
                                        val index = items.indexOfFirst { it === item }
                                        if (index >= 0) items.set(index, item)
                                        if (binding.velleVan === item) {
                                            binding.btnGrayDownload.text = "提醒"
                                            binding.btnGrayDownload.setTextColor(-0x1)
                                            binding.btnGrayDownload.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                                        }
                                    }
                                })
                    }

                }
            } else {
                // The listener is tied to mFragment. A missing apk gives empty version and package
                // name strings, and the same apk object is handed to the Game built for
                // DownloadButtonHelper.
                AutoUnregisteredListener(mFragment, AppInfo(item.gameId, item.apk?.version ?: "", item.apk?.packageName
                        ?: "", item.updateStatus),
                        DownloadButtonHelper(binding.containerDownload,
                                mListViewModel.apkController,
                                Game(item.gameName, gameId = item.gameId, icon = item.icon,
                                        apk = item.apk),
                                pageTrack1.merge("开服表-游戏[${item.gameName}]-下载按钮")))
            }
        }
    }

    /**
     * Holds the binding so bindItem and the network callbacks can reach the row's views and check
     * which item it currently shows.
     */
    class VelleVanViewHolder(val binding: ItemVellevanBinding) : RecyclerView.ViewHolder(binding.root)

}
