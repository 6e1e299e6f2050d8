/*
 * Renders the flat NewGameListItemData rows as three kinds of RecyclerView rows: date headers,
 * placeholders for days without games, and game rows with a download button. getViewType picks the
 * kind from which field of a row is set, createItemViewHolder inflates the matching binding, and
 * bindItem fills it in. The view model supplies the test-type filter and the ApkController that
 * every download button shares. When a submitted list has been applied, the owning fragment is
 * told through onListSubmitted.
 */
package com.gh.zqzs.view.game.newgame

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.download.DownloadButtonHelper
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemDateBinding
import com.gh.zqzs.databinding.ItemNewGameBinding
import com.gh.zqzs.databinding.ItemNoGameBinding
import java.text.SimpleDateFormat
import java.util.Date

class NewGameListAdapter(private var mFragment: NewGameListFragment,
                         private var mViewModel: NewGameListViewModel,
                         private val mPageTrack: PageTrack) :
        ListAdapter<NewGameListItemData>() {

    override fun onSubmitFinished() {
        // Forwards the end of each list submission to the fragment.
        mFragment.onListSubmitted()
    }

    override fun hasFooter(): Boolean {
        return false
    }

    // 1: game, 2: date header, 3: empty placeholder
    override fun getViewType(item: NewGameListItemData): Int {
        // A date takes precedence over every other field. A row with neither date nor game falls
        // back to type 1 unless noGame is set. For example, NewGameListItemData(noGame = "") has
        // null date and game and a non-null noGame, so it gets type 3.
        return when {
            item.date != null -> 2
            item.game == null -> {
                if (item.noGame != null) {
                    3
                } else {
                    1
                }
            }
            else -> 1
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every branch casts the parent's context to Activity to reach its layoutInflater, so
            // the list has to sit directly in an Activity context.
            2 -> DateHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater,
                    R.layout.item_date, parent, false))
            3 -> NoGameHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater,
                    R.layout.item_no_game, parent, false))
            1 -> NewGameHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater,
                    R.layout.item_new_game, parent, false))
            else -> NewGameHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater,
                    R.layout.item_game, parent, false))
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: NewGameListItemData, position: Int) {
        when (holder) {
            is DateHolder -> {
                val binding = holder.binding
                // 0 and 1 are fixed header markers produced by NewGameListViewModel.convert. Any
                // other value is a day timestamp in seconds, as the multiplication by 1000 before
                // formatting shows.
                binding.tvDate.text = when (val longValue = item.date!!) {
                    0L -> "后续"
                    1L -> "待定"
                    else -> when {
                        // Yesterday, today and tomorrow are checked in that order against the
                        // current time shifted by 86400000 ms, one day. Only when none of them
                        // matches is the date shown as month-day.
                        TimeUtils.isSameDay(item.date!!, System.currentTimeMillis() - 86400000) -> "昨天"
                        TimeUtils.isSameDay(item.date!!, System.currentTimeMillis()) -> "今天"
                        TimeUtils.isSameDay(item.date!!, System.currentTimeMillis() + 86400000) -> "明天"
                        else -> SimpleDateFormat("MM-dd").format(Date(item.date!! * 1000))
                    }
                }
            }
            is NoGameHolder -> {
                // The placeholder text follows the view model's current test-type filter; "all" or
                // any other value gets the generic text.
                holder.binding.tvContent.text = when (mViewModel.testType) {
                    "not_delete_private_beta" -> "暂无游戏不删档内测"
                    "delete_private_beta" -> "暂无游戏删档内测"
                    "public_beta" -> "暂无游戏公测"
                    else -> "暂无游戏"
                }
            }
            is NewGameHolder -> {
                holder.binding.apply {
                    game = item.game
                    // A non-empty aboutTestTime replaces the computed day label and also hides the
                    // clock time. Otherwise testTime, in seconds, supplies both the day label and
                    // the HH:mm time.
                    tvDate.text = if (item.game!!.aboutTestTime != "") {
                        item.game!!.aboutTestTime
                    } else {
                        when {
                            TimeUtils.isSameDay(item.game!!.testTime, System.currentTimeMillis() - 86400000) -> "昨天"
                            TimeUtils.isSameDay(item.game!!.testTime, System.currentTimeMillis()) -> "今天"
                            TimeUtils.isSameDay(item.game!!.testTime, System.currentTimeMillis() + 86400000) -> "明天"
                            else -> SimpleDateFormat("MM-dd").format(Date(item.game!!.testTime * 1000))
                        }
                    }
                    if (item.game!!.aboutTestTime != "") {
                        tvTime.visibility = View.GONE
                    } else {
                        tvTime.visibility = View.VISIBLE
                        tvTime.text = SimpleDateFormat("HH:mm").format(Date(item.game!!.testTime * 1000))
                    }
                    // A test type outside these four leaves the label empty.
                    tvType.text = when (item.game!!.testType) {
                        "public_beta" -> "公测"
                        "not_delete_private_beta" -> "不删档内测"
                        "delete_private_beta" -> "删档内测"
                        "all" -> "全部"
                        else -> ""
                    }

                    root.setOnClickListener {
                        // The click handler reads game from the binding, which was set from
                        // item.game at the top of this block.
                        IntentUtils.openGameInfoPage(holder.binding.root.context,
                                item.game!!.id, mPageTrack.merge("开测表-游戏[${game?.name}]"))
                    }
                    // Keeps the bound game on gameView under the R.string.app_name tag key.
                    gameView.setTag(R.string.app_name, item.game)
                    // executePendingBindings applies the game variable right away instead of
                    // waiting for the next frame.
                    executePendingBindings()
                    // A new AutoUnregisteredListener is created on every bind, tied to mFragment.
                    // Its AppInfo falls back to an empty version and package name when the game
                    // has no apk.
                    AutoUnregisteredListener(mFragment, AppInfo(item.game!!.id, item.game!!.apk?.version
                            ?: "", item.game!!.apk?.packageName
                            ?: "", item.game!!.updateStatus), DownloadButtonHelper(containerDownload,
                            mViewModel.apkController, item.game!!, mPageTrack.merge("开测表-游戏[${item.game!!.name}]-下载按钮")))
                }
            }
        }
    }

    class DateHolder(val binding: ItemDateBinding) : RecyclerView.ViewHolder(binding.root)
    class NoGameHolder(val binding: ItemNoGameBinding) : RecyclerView.ViewHolder(binding.root)
    class NewGameHolder(val binding: ItemNewGameBinding) : RecyclerView.ViewHolder(binding.root)
}
