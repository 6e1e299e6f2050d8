/*
 * Renders one user's comments in a paged list and wires up the taps on each row. bindItem fills
 * the row's data binding with the Comment, sets the level icons and restores the expand state. It
 * then hands the row to CommentViewHolder.bindComment, which reads the comment back from the
 * binding and attaches handlers for the level pages, the comment detail page, the game detail page
 * and liking. A like is posted through the view model's apiService on an IO thread, and the
 * Comment and like button are updated on the main thread. Expand state is kept in the adapter
 * rather than in the rows, so it survives view recycling.
 */
package com.gh.zqzs.view.me.personcenter

import android.app.Activity
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemPersonalHomepageCommentBinding
import com.gh.zqzs.view.game.gameinfo.comment.setExperienceIcon
import com.gh.zqzs.view.game.gameinfo.comment.setWealthIcon

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

class SocialCommentListAdapter(private val viewModel: SocialCommentListViewModel, private val fragment: SocialCommentListFragment,
                               private val mPageTrack: PageTrack) : ListAdapter<Comment>() {

    /**
     * Records which rows' text was expanded, keyed by adapter position minus one; for example,
     * position 3 is stored under key 2. Rows never expanded have no entry and read as collapsed.
     * Entries are only ever set to true, so once a row is stored as expanded it stays that way.
     */
    private val expandStatusMap = mutableMapOf<Int, Boolean>()


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPersonalHomepageCommentBinding = DataBindingUtil.inflate(
            (parent.context as Activity).layoutInflater, R.layout.item_personal_homepage_comment, parent, false)
        return CommentViewHolder(binding = binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Comment, position: Int) {
        if (holder is CommentViewHolder) {
            holder.binding.tvContent.setStatusByPosition(expandStatusMap[position - 1] ?: false)
            // The callback captures this bind's position, so the entry is stored under the
            // position the view was last bound for.
            holder.binding.tvContent.setExpandCallback {
                expandStatusMap[position - 1] = true
            }
            // The comment must be set on the binding before bindComment runs, because bindComment
            // reads it back from binding.comment. executePendingBindings applies the layout's
            // expressions now rather than on the next frame.
            holder.binding.comment = item
            holder.binding.executePendingBindings()
            val levelNum = item.level_num
            val ivExperienceLevel = holder.binding.ivExperienceLevel
            setExperienceIcon(levelNum, ivExperienceLevel)
            val wealthLevelNum = item.wealth_level_num
            val ivWealthLevel = holder.binding.ivWealthLevel
            setWealthIcon(wealthLevelNum, ivWealthLevel)
            // The game status comes from the item's nested game and is null when there is no game.
            holder.bindComment(viewModel, fragment, item.game?.status, mPageTrack)
        }
    }


    class CommentViewHolder(val binding: ItemPersonalHomepageCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindComment(viewModel: SocialCommentListViewModel, mFragment: SocialCommentListFragment, gameStatus: String?, pageTrack: PageTrack) {
            // This is captured once per bind, so each listener below keeps acting on this comment
            // even after the row is rebound to another.
            val comment = binding.comment
            val context = binding.root.context
            binding.ivExperienceLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                    return@setOnClickListener
                }
                IntentUtils.toExperienceLevelPage(context)
            }

            binding.ivWealthLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                    return@setOnClickListener
                }
                IntentUtils.toWealthLevelPage(context)
            }

            binding.root.setOnClickListener {

                IntentUtils.toCommentDetailPage(mFragment, comment?.id,
                    pageTrack.merge("个人主页-评论Tab-评论正文"))


            }
            binding.btnDownload.setOnClickListener {

                // A status of "off" shows a toast instead of opening the game page. Any other
                // status, including null, navigates to the game detail page.
                if (gameStatus == "off") {
                    ToastUtils.showLocalizedToast("该游戏已经下架")
                } else {
                    val gameId = comment?.gameId
                    val pageTrack = pageTrack.merge("个人主页-评论Tab-游戏[${comment?.gameName}]-下载按钮")
                    IntentUtils.toGameDetailPage(context, gameId, pageTrack)
                }
            }
            // Both drawables are loaded on every bind. setCompoundDrawables draws each drawable
            // using its own bounds, so the bounds are set from its minimum size before use.
            val ic_like_selected = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_like_selected)
            val ic_like_normal = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_like_normal)

            if (comment?.isLike == true) {
                ic_like_selected?.setBounds(0, 0, ic_like_selected.minimumWidth, ic_like_selected.minimumHeight)
                binding.btnLike.setCompoundDrawables(ic_like_selected, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context, R.color.colorBlueTheme))
            } else {
                ic_like_normal?.setBounds(0, 0, ic_like_normal.minimumWidth, ic_like_normal.minimumHeight)
                binding.btnLike.setCompoundDrawables(ic_like_normal, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context, R.color.colorTextSubtitleDesc))
            }


            // The analytics event is sent before the login check, so it fires on every tap. A
            // logged-out user gets a toast and is sent to the quick login page when TokenUtils
            // holds a token, or to the full login page otherwise.
            binding.btnLike.setOnClickListener {
                //判断是否登录,没登录跳转
                MtaHelper.onEvent("游戏详情页点击事件", "点赞", comment?.gameName)
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken() != "") {
                        IntentUtils.toQuickLoginPage(binding.root.context)
                    } else {
                        IntentUtils.toLoginPage(binding.root.context)
                    }
                    return@setOnClickListener
                }
                viewModel.apiService.postLike(comment?.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : Response<ResponseBody>() {
                        override fun onSuccess(data: ResponseBody) {
                            comment.isLike = true
                            // A null like count stays null. Otherwise, for example, 7 becomes 8,
                            // and the button shows 8 if the row still holds this comment.
                            comment.like = comment.like?.plus(1)
                            // A row recycled for another comment meanwhile is left alone.
                            if (binding.comment !== comment) return
                            ic_like_selected?.setBounds(0, 0, ic_like_selected.minimumWidth, ic_like_selected.minimumHeight)
                            binding.btnLike.setCompoundDrawables(ic_like_selected, null, null, null)
                            binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context, R.color.colorBlueTheme))
                            binding.btnLike.text = "${comment.like}"
                        }

                        // Only the matching server message produces a toast. Any other failure
                        // leaves the button unchanged and shows nothing.
                        override fun onError(error: NetworkError) {
                            if("Have Been Like".equals(error.message)){
                                ToastUtils.showLocalizedToast("请不要重复点赞")
                            }
                        }
                    })
            }
        }
    }
}
