/*
 * Shows a game's comment list in a RecyclerView with two row types: a score and sort row, and a
 * comment row. Each item's type depends on whether it carries a score or a comment. Rows are
 * inflated in createItemViewHolder and filled in bindListViewHolder, and comment rows then get
 * their click handlers from CommentViewHolder.bindComment. The sort tabs set a flag and ask the
 * fragment to reorder, and the next submitList reads and clears that flag to scroll back to the
 * top. A map remembers which comment texts are expanded across recycling, and likes are posted
 * through the view model's API service.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.widget.CustomLinkMovementMethod
import com.gh.zqzs.data.Comment
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemCommentBinding
import com.gh.zqzs.databinding.ItemScoreBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class CommentListAdapter(var mFragment: CommentListFragment,
                         private var mViewModel: CommentListViewModel,
                         private val mPageTrack: PageTrack
) :
        ListAdapter(), ListAdapter.ReachTheEndHandler, View.OnLongClickListener {

    /**
     * Set by either sort tab and consumed once by the next submitList, so only the list that
     * arrives after a sort change scrolls back to the top.
     */
    private var shouldScrollToTop = false

    /**
     * Prefix for the page-track labels passed to the user home page and comment detail page.
     */
    private val pageName = "游戏详情-评论Tab"

    /**
     * Passed only when inflating comment rows, so their layouts can use binding adapters such as
     * the "reply" adapter below; score rows are inflated without it.
     */
    private var dataBindingComponent = CompositeDataBindingComponent()

    /**
     * Expanded state of comment text, keyed by adapter position minus one, so a recycled view
     * shows the state of the row it now holds rather than the one it held before.
     */
    private val expandStates = mutableMapOf<Int, Boolean>()

    init {
        // Registers the adapter itself as reach-the-end handler so that the footer text and footer
        // click below are used.
        setReachTheEndHandler(this)
    }

    /**
     * Exactly one item gives the hint to write a comment, seven or more give the back-to-top hint,
     * and two to six give the plain end-of-list text.
     */
    override fun getFooterText(): String {
        return if (dataList.size == 1) {
            mFragment.requireContext().getString(R.string.guide_to_comment_hint)
        } else if (dataList.size >= 7) {
            mFragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
        } else {
            mFragment.requireContext().getString(R.string.footer_hint_reach_the_end)
        }
    }

    override fun onFooterClick() {
        // A footer tap jumps straight to row 0 without smooth scrolling.
        mFragment.recyclerView.scrollToPosition(0)
    }

    override fun getViewType(item: Any): Int {
        return getItemType(item as CommentListItemData)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        bindListViewHolder(holder, item as CommentListItemData, position)
    }

    /**
     * Any view type other than the score type falls back to a comment row, which matches
     * getItemType, whose only other result is the comment type.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SCORE -> {
                val binding = DataBindingUtil.inflate<ItemScoreBinding>((parent.context as Activity).layoutInflater, R.layout.item_score, parent, false)
                ScoreViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemCommentBinding>((parent.context as Activity).layoutInflater, R.layout.item_comment, parent, false, dataBindingComponent)
                CommentViewHolder(binding)
            }
        }
    }

    // 评论长按时操作
    override fun onLongClick(v: View): Boolean {
        // Copies the comment text and toasts the author's name, read from tv_comment and tv_name
        // inside the pressed view; any failure, such as a missing view, is caught and only
        // printed.
        try {
            val comment = v.findViewById<TextView>(R.id.tv_comment).text.toString() //评论
            val name = v.findViewById<TextView>(R.id.tv_name).text.toString() //上传评论用户名
            ClipboardUtils.copyText(comment)
            ToastUtils.showLocalizedToast("已复制 $name 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

    override fun submitList(list: List<*>) {
        super.submitList(list)

        if (shouldScrollToTop) {
            val recyclerView = mFragment.recyclerView
            // The scroll is posted with a 200 ms delay, giving the newly submitted list time to
            // lay out before jumping to position 0.
            recyclerView.postDelayed({
                recyclerView.scrollToPosition(0)
            }, 200)

            // Cleared right after scheduling, so later submissions such as paging keep the user's
            // scroll position.
            shouldScrollToTop = false
        }
    }

    fun getItemType(item: CommentListItemData): Int {
        // Score takes priority: an item with both a score and a comment becomes a score row, and
        // an item with neither still becomes a comment row.
        return when {
            item.score != null -> {
                // 评论分数
                ITEM_TYPE_SCORE
            }
            item.comment != null -> {
                // 评论
                ITEM_TYPE_COMMENT
            }
            else -> ITEM_TYPE_COMMENT
        }
    }

    fun bindListViewHolder(holder: RecyclerView.ViewHolder, item: CommentListItemData, position: Int) {
        when (holder) {
            is ScoreViewHolder -> {
                val binding = holder.binding
                val context = mFragment.requireContext()

                // 初始化tab选中状态
                if (mViewModel.isReverseOrder()) {
                    binding.hotTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                    binding.newestTab.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))

                } else {
                    binding.hotTab.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                    binding.newestTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                }

                // Each tab recolors itself at once, then asks the fragment to reorder; the flag
                // set first makes the resulting submitList scroll to the top.
                binding.newestTab.setOnClickListener {
                    shouldScrollToTop = true
                    binding.hotTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                    binding.newestTab.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                    mFragment.setReverseOrder(true)
                    MtaHelper.onEvent("游戏详情页点击事件", "评论页点击", "最新")
                }

                binding.hotTab.setOnClickListener {
                    shouldScrollToTop = true
                    binding.hotTab.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                    binding.newestTab.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                    mFragment.setReverseOrder(false)
                    MtaHelper.onEvent("游戏详情页点击事件", "评论页点击", "最热")
                }
            }

            is CommentViewHolder -> {
                val contentView = holder.binding.contentView
                // A comment at position 3 reads and writes key 2; a missing key counts as
                // collapsed.
                val expand = expandStates[position - 1]
                contentView.setStatusByPosition(expand ?: false)
                // Only expanding is recorded; nothing in this adapter sets an entry back to false.
                contentView.setExpandCallback {
                    expandStates[position - 1] = true
                }

                holder.binding.comment = item.comment
                // Forces the binding now, so binding.comment is already set when bindComment reads
                // it below.
                holder.binding.executePendingBindings()
                val comment = item.comment
                setExperienceIcon(comment?.level_num, holder.binding.ivExperienceLevel)
                setWealthIcon(comment?.wealth_level_num, holder.binding.ivWealthLevel)
                val excellent = comment?.excellent
                // The listener is removed for non-excellent comments because a recycled holder may
                // still carry one from an excellent comment.
                if (excellent != null) {
                    setRewardScoreIcon(excellent.status, excellent.level, holder.binding.ivExcellentSymbol)
                    if (excellent.status) {
                        holder.binding.ivExcellentSymbol.setOnClickListener { v ->
                            val context = v.context
                            val content = v.resources.getString(R.string.excellent_comment_tips)
                            DialogUtils.showAlertDialog(context, "优秀评论规则", content, "", "知道了", null, null)
                        }
                    } else {
                        holder.binding.ivExcellentSymbol.setOnClickListener(null)
                    }
                } else {
                    // A comment without excellent data is drawn as status false and level 0.
                    setRewardScoreIcon(false, 0, holder.binding.ivExcellentSymbol)
                }
                holder.bindComment(mViewModel, mFragment, mPageTrack, pageName)
            }
        }

    }

    /**
     * Holds the score and sort row binding; all of its logic lives in bindListViewHolder.
     */
    class ScoreViewHolder(val binding: ItemScoreBinding) : RecyclerView.ViewHolder(binding.root)

    class CommentViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Attaches every click handler for one comment row, reading the comment from the binding,
         * so executePendingBindings must have run first.
         */
        fun bindComment(viewModel: CommentListViewModel, mFragment: CommentListFragment, mPageTrack: PageTrack, mPageName: String) {
            val comment = binding.comment

            // 经验等级图标
            binding.ivExperienceLevel.setOnClickListener {
                if (!UserManager.isLoggedIn) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openExperienceLevelPage(binding.root.context)
                }
            }

            // 财富等级图标
            binding.ivWealthLevel.setOnClickListener {
                if (!UserManager.isLoggedIn) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                } else {
                    IntentUtils.openWealthLevelPage(binding.root.context)
                }
            }

            // 点击进入玩家主页
            binding.replyIconView.setOnClickListener {
                val userId = comment?.userId
                IntentUtils.openUserHomePage(binding.root.context, userId, mPageTrack.merge(mPageName + "-玩家[${comment?.nickName}]"))
            }

            // 更多按钮的显示逻辑
            if (comment?.replyCount == 0) {
                // 如果没有回复则不显示
                binding.containerReply.visibility = View.GONE
            } else {
                binding.containerReply.visibility = View.VISIBLE
                // 回复数大于5的显示更多
                binding.btnMoreReply.visibility = if (comment?.replyCount!! > 5) View.VISIBLE else View.GONE
            }

            // 评论主题点击进入详情页
            binding.root.setOnClickListener {
                IntentUtils.openCommentDetail(mFragment, comment!!.id,
                        mPageTrack.merge("$mPageName-评论正文"))
            }

            // 点赞部分
            val drawable = ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_selected) ?: throw IllegalStateException("Required value was null.")
            val unLikeDrawable = ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_like_normal) ?: throw IllegalStateException("Required value was null.")
            if (comment?.isLike == true) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context, R.color.colorBlueTheme))
            } else {
                unLikeDrawable.setBounds(0, 0, unLikeDrawable.minimumWidth, unLikeDrawable.minimumHeight)
                binding.btnLike.setCompoundDrawables(unLikeDrawable, null, null, null)
                binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context, R.color.colorTextSubtitleDesc))
            }
            // A logged-out user gets a toast and is then sent to the login page if no token is
            // stored, or to the quick-login page otherwise.
            binding.btnLike.setOnClickListener {
                MtaHelper.onEvent("游戏详情页点击事件", "点赞", comment!!.gameName)
                if (!UserManager.isLoggedIn) {
                    ToastUtils.showLocalizedToast(mFragment.getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLoginPage(binding.root.context)
                    } else {
                        IntentUtils.openQuickLoginPage(binding.root.context)
                    }
                } else {
                    viewModel.apiService.postLike(comment?.id
                            ?: throw NullPointerException())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Response<ResponseBody>() {
                                // Only the duplicate-like error message gets a toast; other errors
                                // pass without feedback.
                                override fun onError(error: NetworkError) {
                                    if ("Have Been Like" == error.message) {
                                        ToastUtils.showLocalizedToast("请不要重复点赞")
                                    }
                                }

                                override fun onSuccess(data: ResponseBody) {
                                    // The comment object is updated even if this row now shows
                                    // another comment, so the liked state appears when it is bound
                                    // again; a null like count stays null.
                                    comment!!.isLike = true
                                    comment.like = comment.like?.plus(1)
                                    // This identity check stops a late response from restyling a
                                    // holder that was recycled for a different comment.
                                    if (binding.comment !== comment) return
                                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                    binding.btnLike.setCompoundDrawables(drawable, null, null, null)
                                    binding.btnLike.setTextColor(ContextCompat.getColor(binding.btnLike.context,
                                            R.color.colorBlueTheme))
                                    binding.btnLike.text = (comment.like.toString())
                                }
                            })
                }
            }
        }
    }

    /**
     * Its method is a data binding adapter for the "reply" attribute, reached through the binding
     * component passed when comment rows are inflated.
     */
    interface ItemCommentBindAdapter {
        @BindingAdapter("reply")
        fun bindReply(textView: TextView, comment: Comment?) {
            // A null comment leaves the TextView untouched, so any earlier text stays.
            if (comment == null) return

            val text = if (comment.replyName.isNullOrEmpty()) {
                comment.content
            } else {
                // For example, replyName "Tom" and content "hi" give "@Tom hi".
                val bind = "@" + comment.replyName + " "
                bind + comment.content
            }

            val spannableString = SpannableString(text)
            if (!comment.replyName.isNullOrEmpty()) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) = IntentUtils.openUserHomePage(textView.context, comment.replyUserId, null)

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(textView.context, R.color.colorBlueTheme)
                        ds.isUnderlineText = false
                    }
                }
                // The span covers the '@' plus the name, length + 1 characters: for "@Tom hi" that
                // is 0 to 4, leaving the space and the content unclickable.
                spannableString.setSpan(clickableSpan, 0, comment.replyName!!.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 可供点击的span的textview必须设置MovementMethod
                textView.movementMethod = CustomLinkMovementMethod.getInstance()
            }
            // The text is set in both cases, but the movement method is only changed when there is
            // a reply target.
            textView.text = spannableString
        }

    }

    companion object {
        /**
         * View type ids returned by getItemType and switched on in createItemViewHolder.
         */
        const val ITEM_TYPE_SCORE = 1
        const val ITEM_TYPE_COMMENT = 2
    }


}
