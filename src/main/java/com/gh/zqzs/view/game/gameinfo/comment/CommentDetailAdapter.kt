/*
 * Feeds a RecyclerView on the comment detail screen from a list of CommentDetailListItemData.
 * getItemViewType4 sorts each item into a header (the main comment with its controls), a reply row
 * or a game card, and createItemViewHolder builds the matching holder. bindItem fills each holder
 * and wires its taps: like and reply buttons that need a login, level icons that open web pages,
 * nickname links, and the sort-order tabs, which call back into the fragment through
 * refreshWithFilter and replyToComment. Likes go through the view model's apiService off the main
 * thread. On success they update both the visible button and the comment object, so a row that is
 * bound again stays correct.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import app.account3.UserManager
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemCommentDetailBinding
import com.gh.zqzs.databinding.ItemCommentDetailHeaderBinding
import com.gh.zqzs.databinding.ItemGameBinding
import com.gh.zqzs.view.game.GameItemHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * Holds the fragment, view model and page track for the adapter's lifetime. The fragment supplies
 * the context, the RecyclerView and the reply and refresh callbacks. The view model supplies the
 * sort state, the API service and the apk controller.
 */
class CommentDetailAdapter(
        private var mFragment: CommentDetailFragment,
        private var mViewModel: CommentDetailViewModel,
        private val mPageTrack: PageTrack
) : ListAdapter<CommentDetailListItemData>(), ListAdapter.ReachTheEndHandler, View.OnLongClickListener {
    init {
        // Registers the adapter as its own ReachTheEndHandler at construction, before any item is
        // bound.
        this.setReachTheEndHandler(this)
    }

    /**
     * Picks the footer hint from the item count alone. Exactly 2 items gives the guide-to-comment
     * hint, and 7 or more gives the back-to-top hint. Counts of 0, 1 or 3 to 6 give the plain
     * end-of-list hint; for example, 4 items falls to the else branch.
     */
    override fun getFooterText(): String {
        return when {
            items.size == 2 -> {
                mFragment.requireContext().getString(R.string.guide_to_comment_hint)
            }
            items.size >= 7 -> {
                mFragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
            }
            else -> {
                mFragment.requireContext().getString(R.string.footer_hint_reach_the_end)
            }
        }
    }

    override fun onFooterClick() {
        // Jumps straight to position 0 with no animation, which matches the back-to-top hint.
        mFragment.recyclerView.scrollToPosition(0)
    }

    /**
     * Maps the codes from getItemViewType4 to holders: 1 is the header, 2 a reply row and 3 a game
     * card. Any other code also gets a reply row, so an unexpected type still inflates a usable
     * layout. The parent's context is cast to Activity to reach its inflater, and that cast throws
     * if the context is not an Activity.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = (parent.context as Activity).layoutInflater
        return when (viewType) {
            1 -> {
                HeaderViewHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_comment_detail_header, parent, false)
                )
            }
            2 -> {
                CommentViewHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_comment_detail, parent, false)
                )
            }
            3 -> {
                GameItemHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_game, parent, false)
                )
            }
            else -> {
                CommentViewHolder(
                        DataBindingUtil.inflate(layoutInflater, R.layout.item_comment_detail, parent, false)
                )
            }
        }
    }

    /**
     * Copies the comment text under the long-pressed view to the clipboard and shows a toast with
     * the author's nickname. Both views are looked up by id inside v. If either is missing, the
     * access throws, the exception is only printed and nothing is copied, because the nickname is
     * read before copyText runs. Returning true consumes the long press in every case.
     */
    override fun onLongClick(v: View): Boolean {
        try {
            val commentContent = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val nickName = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copyText(commentContent)
            ToastUtils.showLocalizedToast("已复制 $nickName 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * A non-null header always wins, even when comment or game is also set. An item becomes a game
     * card only when it has a game and no comment. Everything else is type 2, including an item
     * with neither; for example, header=null, comment=null, game=G gives 3, while comment=C,
     * game=G gives 2.
     */
    override fun getItemViewType4(item: CommentDetailListItemData): Int {
        return when {
            item.header != null -> {
                1
            }
            item.comment == null && item.game != null -> {
                3
            }
            else -> {
                2
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each branch relies on
     * createItemViewHolder having paired the holder with an item of the matching shape.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: CommentDetailListItemData, position: Int) {
        if (holder is HeaderViewHolder) {
            val binding = holder.binding
            binding.comment = item.header
            setExperienceIcon(item.header?.level_num, binding.ivExperienceLevel)
            setWealthIcon(item.header?.wealth_level_num, binding.ivWealthLevel)
            // Both branches set the excellent badge and its click listener. Holders are recycled,
            // so a listener left over from an earlier excellent comment would otherwise stay on a
            // plain one.
            item.header?.excellent?.let {
                setRewardScoreIcon(it.status, it.level, binding.ivExcellentSymbol)
                if (it.status) {
                    binding.ivExcellentSymbol.setOnClickListener { v ->
                        val msg = v.resources.getString(R.string.excellent_comment_tips)
                        DialogUtils.showAlertDialog(v.context, "优秀评论规则", msg, "", "知道了", null, null)
                    }
                } else {
                    binding.ivExcellentSymbol.setOnClickListener(null)
                }
            } ?: run {
                setRewardScoreIcon(false, 0, binding.ivExcellentSymbol)
                binding.ivExcellentSymbol.setOnClickListener(null)
            }
            // The level icons open their web pages only for a logged-in user; otherwise a toast
            // asks the user to log in first.
            binding.ivExperienceLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openExperienceLevelWebView(binding.root.context)
                }
            }
            binding.ivWealthLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openWealthLevelWebView(binding.root.context)
                }
            }
            binding.tvNickName.setOnClickListener {
                // Opens the header author's homepage, passing a page-track label that includes the
                // nickname.
                IntentUtils.openPersonalHomepage(binding.root.context, binding.comment?.userId, mPageTrack.merge("评论详情-评论-玩家[${item.header?.nickName}]"))
            }

            // Colours the two order tabs from the view model's current state, so a rebind after a
            // refresh shows the order that is actually in use.
            if (mViewModel.isReverseOrder()) {
                // show reverse order
                binding.tvOrderNormal.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
                binding.tvOrderReverse.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
            } else {
                // show normal order
                binding.tvOrderNormal.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                binding.tvOrderReverse.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
            }

            // set reverse order listener
            binding.tvOrderReverse.setOnClickListener {
                // Each tab recolours both tabs at once and then asks the fragment to reload with
                // the chosen order (true means reverse). The selection therefore shows even while
                // the reload is still pending.
                binding.tvOrderNormal.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
                binding.tvOrderReverse.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                mFragment.refreshWithFilter(true)
            }

            // set normal order listener
            binding.tvOrderNormal.setOnClickListener {
                binding.tvOrderNormal.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                binding.tvOrderReverse.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
                mFragment.refreshWithFilter(false)
            }
            // The reply container shows only when showReply is exactly true; null hides it, just
            // as false does.
            binding.containerReply.visibility = if (binding.comment?.showReply == true) View.VISIBLE else View.GONE
            // Both like drawables are loaded once per bind and reused by the click callback below.
            // checkNotNull fails fast if either resource cannot be loaded.
            val drawable: Drawable = checkNotNull(ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_selected))
            val drawable2: Drawable = checkNotNull(ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_normal))
            if (binding.comment?.isLike == true) {
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set to its minimum size first; a drawable with empty bounds would not show.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
            } else {
                drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                binding.btnLike.setCompoundDrawables(drawable2, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitleDesc))
            }
            // A logged-out user gets a toast and a login screen. The full login opens when no
            // token is stored, and the fast login opens when a token exists. A logged-in user
            // posts a like for this comment's id.
            binding.btnLike.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLogin(binding.root.context)
                    } else {
                        IntentUtils.openFastLogin(binding.root.context)
                    }
                } else {
                    mViewModel.apiService.postLike(binding.comment?.id!!)
                            .subscribeOn(Schedulers.io())
                            .j(AndroidSchedulers.mainThread())
                            .k(object : com.gh.zqzs.common.network.Response<ResponseBody>() {
                                // On success the button is marked as liked and the bound comment
                                // object is updated, so later rebinds read isLike=true. For
                                // example, a count of 4 becomes 5 and the button text shows 5,
                                // while a null count stays null.
                                override fun onSuccess(data: ResponseBody) {
                                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                    binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                                    binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                                    binding.comment?.isLike = true
                                    binding.comment?.like = if (binding.comment?.like != null) {
                                        binding.comment?.like?.plus(1)
                                    } else {
                                        null
                                    }
                                    binding.btnLike.text = binding.comment?.like.toString()
                                }

                                // Only the server's already-liked message produces a toast; every
                                // other error leaves the button unchanged and shows nothing.
                                override fun onError(error: NetworkError) {
                                    if ("Have Been Like" == error.message) {
                                        ToastUtils.showLocalizedToast("请不要重复点赞")
                                    }
                                }
                            })
                }
            }
            binding.btnReply.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLogin(binding.root.context)
                    } else {
                        IntentUtils.openFastLogin(binding.root.context)
                    }
                } else {
                    // Passes the header's comment to the fragment to start a reply, after the same
                    // login check as the like button.
                    mFragment.replyToComment(binding.comment!!)
                }
            }
        } else if (holder is CommentViewHolder) {
            // A reply row sets its comment before bindComment runs, because bindComment reads
            // binding.comment to capture the comment its listeners act on.
            holder.binding.comment = item.comment
            setExperienceIcon(item.comment?.level_num, holder.binding.ivExperienceLevel)
            setWealthIcon(item.comment?.wealth_level_num, holder.binding.ivWealthLevel)
            // The third icon shows the wealth level of the user being replied to.
            setWealthIcon(item.comment?.reply_user_wealth_level_num, holder.binding.ivRepliedWealthLevel)
            holder.bindComment(mViewModel, mFragment, mPageTrack)
        } else if (holder is GameItemHolder) {
            val binding = holder.binding
            binding.game = item.game
            binding.root.setOnClickListener {
                // A game whose status is off shows a toast instead of opening its page.
                if (item.game?.status == "off") {
                    ToastUtils.showLocalizedToast("该游戏已经下架")
                } else {
                    IntentUtils.openGameInfoPage(holder.binding.root.context, item.game?.id, mPageTrack.merge("评论详情-游戏[${item.game?.name}]"))
                }
            }
            // Stores the game on the progress view under the app_name key, so it can be read back
            // from that view with getTag and the same key.
            binding.downloadProgress.setTag(R.string.app_name, item.game)
            // Applies the new game to the bound views right away, before bindGame sets up the
            // download button on them.
            binding.executePendingBindings()
            // item.game cannot be null here, because getItemViewType4 returns type 3 only when
            // game is set.
            holder.bindGame(
                    mFragment,
                    item.game!!,
                    mViewModel.apkController,
                    mPageTrack.merge("评论详情-游戏[${item.game?.name}]-下载按钮")
            )
        }
    }

    /**
     * Holder that only exposes the header binding; all of its wiring happens in bindItem.
     */
    class HeaderViewHolder(val binding: ItemCommentDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class CommentViewHolder(val binding: ItemCommentDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captures binding.comment once, so every listener set here and the like callback act on
         * the comment that was bound when this ran. A later rebind replaces the listeners with
         * ones for the new comment.
         */
        fun bindComment(viewModel: CommentDetailViewModel, mFragment: CommentDetailFragment, pageTrack: PageTrack) {
            val comment = binding.comment
            binding.ivExperienceLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openExperienceLevelWebView(binding.root.context)
                }
            }
            binding.ivWealthLevel.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openWealthLevelWebView(binding.root.context)
                }
            }
            binding.tvNickName.setOnClickListener {
                IntentUtils.openPersonalHomepage(binding.root.context, comment?.userId, pageTrack.merge("评论详情-回复-玩家[${binding.comment?.nickName}]"))
            }
            binding.btnReply.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLogin(binding.root.context)
                    } else {
                        IntentUtils.openFastLogin(binding.root.context)
                    }
                } else {
                    mFragment.replyToComment(comment!!)
                }
            }
            // Loads the same drawables and follows the same bounds rule as the header branch,
            // using this row's own like state.
            val drawable: Drawable = checkNotNull(ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_selected))
            val drawable2: Drawable = checkNotNull(ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_normal))
            if (comment?.isLike == true) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
            } else {
                drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                binding.btnLike.setCompoundDrawables(drawable2, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitleDesc))
            }
            binding.btnLike.setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLogin(binding.root.context)
                    } else {
                        IntentUtils.openFastLogin(binding.root.context)
                    }
                } else {
                    // Posts the like for the captured comment's id; the response may arrive after
                    // the row has been rebound.
                    viewModel.apiService.postLike(comment?.id!!)
                            .subscribeOn(Schedulers.io())
                            .j(AndroidSchedulers.mainThread())
                            .k(object : com.gh.zqzs.common.network.Response<ResponseBody>() {
                                override fun onSuccess(data: ResponseBody) {
                                    // Compares by identity because the row may have been recycled
                                    // for another comment while the request was running. For
                                    // example, like comment A, then scroll so the row shows B:
                                    // shown is false, so B's button is left alone, only A's object
                                    // gets isLike and the new count, and A appears as liked when
                                    // it is bound again.
                                    val shown = binding.comment === comment
                                    if (shown) {
                                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                        binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                                        binding.btnLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                                    }
                                    comment!!.isLike = true
                                    comment.like = if (comment.like != null) {
                                        comment.like?.plus(1)
                                    } else {
                                        null
                                    }
                                    if (shown) binding.btnLike.text = comment.like.toString()
                                }

                                override fun onError(error: NetworkError) {
                                    if ("Have Been Like" == error.message) {
                                        ToastUtils.showLocalizedToast("请不要重复点赞")
                                    }
                                }
                            })
                }
            }
        }
    }
}
