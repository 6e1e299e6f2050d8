/*
 * Binds one comment row of a RecyclerView and builds the rich-text header line for a comment. bind
 * fills the data-binding layout, then sets the visibility, icons and click handlers of each part
 * of the row. Its handlers call ApiManager to delete or like a comment, post an RxBus event after
 * a delete, or navigate through IntentNavigator. The description's expanded state is kept in
 * commentStatusMap, which the caller owns and which is keyed by commentId, so it outlives a
 * recycled holder. CommentTextFormatter chains HtmlBuilder segments for the nickname, reply
 * target, colon and content, then hands the result to setHtml.
 */
package app.comment

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.ItemGameDetailBinding4
import app.dialog.CommonDialogBuilder
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.model2.Comment
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.disposeOnDetach
import com.gh.zqzs.common.util.subscribeOnSuccess
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.comment.MyCommentListFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * 评论 ViewHolder，[bind] 统一管理绑定逻辑
 */
class CommentViewHolder(val binding: ItemGameDetailBinding4) :
        RecyclerView.ViewHolder(binding.root){

    /**
     * Most views get a value in both branches of each check, so a recycled holder does not keep
     * the previous comment's icons, visibility or listeners.
     */
    @SuppressLint("SetTextI18n")
    fun bind(fragment: BaseLoadingFragment, pageTrack: PageTrack, pageName: String,
             comment: Comment, commentStatusMap: MutableMap<String, Boolean>) {
        // 评论详情
        val descriptionView = binding.descriptionView
        // A missing entry means collapsed. A null commentId falls back to the "" key, so all
        // comments without an id share one flag.
        descriptionView.setStatusByPosition(commentStatusMap[comment.commentId ?: ""] ?: false)
        // The callback only ever records true. Nothing in this holder sets a flag back to false.
        descriptionView.setExpandCallback {
            commentStatusMap[comment.commentId?: ""] = true
        }
        // executePendingBindings evaluates the binding expressions now rather than on the next
        // frame, so the manual view changes below are not overwritten later.
        binding.item = comment
        binding.executePendingBindings()

        // 处理头像和勋章
        if (comment.official) {
            // An official comment shows the official icon and hides both the wealth-level icon and
            // the badge.
            binding.iconFour.visibility = View.VISIBLE
            binding.ivWealthLevel.visibility = View.GONE
            binding.badgeView.visibility = View.GONE

        } else {
            binding.iconFour.visibility = View.GONE
            binding.ivWealthLevel.visibility = View.VISIBLE
            // zhiyueLevelNum takes precedence unless it is 0. For example, zhiyue 3 and wealth 5
            // gives 3, while zhiyue 0 and wealth 5 gives 5.
            val wealthLevelNum = if (comment.zhiyueLevelNum == 0) comment.wealthLevelNum else comment.zhiyueLevelNum
            RewardIconBinder.setWealthLevelIcon(wealthLevelNum, binding.ivWealthLevel)
            binding.badgeView.visibility = View.VISIBLE
            // The text is empty when meta or its model is null.
            binding.badgeView.text = comment.meta?.model ?: ""
        }

        // 勋章
        if (comment.excellent != null) {
            // The shown flag and icon are passed through as they are. The rule dialog is attached
            // only when the symbol is shown.
            RewardIconBinder.setRewardScoreIcon(
                    comment.excellent!!.symbolShown, comment.excellent!!.symbolIcon,
                    binding.ivExcellentSymbol)
            if (comment.excellent!!.symbolShown) {
                binding.ivExcellentSymbol.setOnClickListener { view ->
                    DialogHelper.showNegativeDialog(view.context, "优秀评论规则",
                            view.resources.getString(R.string.excellent_comment_tips), "", "知道了",
                            null, null)
                }
            } else {
                // Clearing the listener stops a recycled holder from opening the rule dialog for a
                // comment whose symbol is hidden.
                binding.ivExcellentSymbol.setOnClickListener(null)
            }
        } else {
            // With no excellent data, the binder is called with false and icon 0.
            RewardIconBinder.setRewardScoreIcon(false, 0, binding.ivExcellentSymbol)
        }


        // 删除按钮，仅当前用户的评论可删除
        binding.ivDelete.visibility = if (comment.userId == UserManager.userId) View.VISIBLE else View.GONE
        // The button is visible only when the comment's userId equals the current user's. The
        // handler still checks login first, and a logged-out tap shows a toast and opens login
        // instead of the dialog.
        binding.ivDelete.setOnClickListener { view ->
            if (!UserManager.isLoggedIn()) {
                ToastUtils.showShortToastAsync(ResourceUtils.getString(App, R.string.need_login))
                IntentNavigator.openLogin(view.context)
                return@setOnClickListener
            }
            // The request is sent only from the positive button. It runs on the io scheduler and
            // its result is observed on the main thread.
            CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.fragment_comment_list_dialog_delete_comment_title)
                    .setMessageRes(R.string.fragment_comment_list_dialog_delete_comment_message)
                    .setPositiveButtonRes(R.string.fragment_comment_list_dialog_delete_comment_btn_delete) {
                        ApiManager.appService
                                .deleteComment(comment.commentId!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOnSuccess {
                                    // The holder does not remove the row itself. It posts
                                    // ItemDeletedEvent with the id for the RxBus subscriber that
                                    // owns the list, and the subscription is tied to ivDelete
                                    // through disposeOnDetach.
                                    RxBus.post(BusEvent.ItemDeletedEvent(comment.commentId!!))
                                }.disposeOnDetach(binding.ivDelete)
                    }.show(view.context)
        }
        // 时间
        binding.tipView.text = DateUtils.getInstance().getRelativeTime(comment.createdTime)

        // 点击财富等级图标进入
        binding.ivWealthLevel.setOnClickListener { view ->
            IntentNavigator.openZhiyue(binding.root.context, pageTrack.merge(pageName))
        }

        // A null or 0 count hides layoutInfo. A count of 1 or 2 shows it with titleView hidden,
        // and a count of 3 or more, such as 5, also shows titleView.
        comment.replyCount.let { count ->
            if (count == null || count == 0) {
                binding.layoutInfo.visibility = View.GONE
            } else {
                binding.layoutInfo.visibility = View.VISIBLE
                if (count > 2) {
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    binding.titleView.visibility = View.GONE
                }
            }
        }

        // The tracked event name depends on whether the host is MyCommentListFragment. Detail is
        // opened for a result through the fragment, with "-评论正文" appended to the page track.
        binding.root.setOnClickListener { view ->
            // 神策埋点 - start
            val page = if (fragment is MyCommentListFragment) {
                "gamepage_my_comment_content_click"
            } else {
                "gamepage_comment_content_click"
            }
            SensorsAnalytics.trackEvent(page,
                    mapOf("game_id" to comment.gameId,
                            "game_name" to comment.gameName))
            // 神策点击埋点 - end
            IntentNavigator.openCommentDetailForResult(fragment, comment.commentId,
                    pageTrack.merge("$pageName-评论正文"))
        }

        // 点赞按钮图标
        val selectedDrawable = checkNotNull(ContextCompat.getDrawable(binding.tagSecond.context,
                R.drawable.ic_like_selected))
        // checkNotNull throws IllegalStateException if a drawable cannot be loaded. setBounds is
        // required below because setCompoundDrawables uses the drawable's own bounds, which would
        // otherwise draw it at zero size.
        val normalDrawable = checkNotNull(ContextCompat.getDrawable(binding.tagSecond.context,
                R.drawable.ic_like_normal))
        // A null liked is treated as not liked.
        if (comment.liked == true) {
            selectedDrawable.setBounds(0, 0, selectedDrawable.minimumWidth,
                    selectedDrawable.minimumHeight)
            binding.tagSecond.setCompoundDrawables(selectedDrawable,
                    null, null, null)
            binding.tagSecond.setTextColor(ContextCompat.getColor(binding.tagSecond.context,
                    R.color.colorBlueTheme))
        } else {
            normalDrawable.setBounds(0, 0, normalDrawable.minimumWidth,
                    normalDrawable.minimumHeight)
            binding.tagSecond.setCompoundDrawables(normalDrawable, null, null, null)
            binding.tagSecond.setTextColor(ContextCompat.getColor(binding.tagSecond.context,
                    R.color.colorTextSubtitleDesc))
        }
        // This uses the same login gate as delete. Each tap while logged in sends one likeComment
        // request.
        binding.tagSecond.setOnClickListener { view ->
            if (!UserManager.isLoggedIn()) {
                ToastUtils.showShortToastAsync(App.getInstance().getString(R.string.need_login))
                IntentNavigator.openLogin(binding.root.context)
                return@setOnClickListener
            }
            ApiManager.appService
                    .likeComment(comment.commentId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiCallback<ResponseBody>() {
                        // On success, the view is updated and the Comment object is changed in
                        // place, so a later rebind of the same object shows the liked icon and the
                        // new count.
                        override fun onSuccess(data: ResponseBody) {
                            selectedDrawable.setBounds(0, 0, selectedDrawable.minimumWidth,
                                    selectedDrawable.minimumHeight)
                            binding.tagSecond.setCompoundDrawables(selectedDrawable, null, null, null)
                            binding.tagSecond.setTextColor(ContextCompat.getColor(binding.tagSecond.context,
                                    R.color.colorBlueTheme))

                            comment.liked = true
                            // The count goes up by one locally. A null count is taken as zero.
                            comment.like = (comment.like ?: 0) + 1
                            // For example, a like of 4 becomes 5 here, and a null like becomes 1.
                            binding.tagSecond.text = comment.like.toString()
                        }
                    })
        }
    }

    /**
     *  评论昵称、回复对象与正文的富文本格式
     */
    object CommentTextFormatter {
        /**
         * JvmStatic exposes the method as a static call on the object for Java callers.
         */
        @JvmStatic
        fun setRichContent(textView: TextView, comment: Comment?) {
            // A null comment leaves the TextView's current text untouched.
            if (comment == null) return
            HtmlBuilder.getInstance()
                    .addText(comment.nickName ?: "", HtmlTextStyle(
                            color = ResourceUtils.getAppColor(R.color.colorBlack),
                            isBold = true))
                    .apply {
                        if (comment.official) {
                            // A full-width space with a small font size serves as a gap of
                            // controlled width, 2dp here.
                            addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                            // The commenter's official badge is sized to 30×16 dp. The reply
                            // target's badge below uses addImage without a size.
                            addSizedImage(R.drawable.ic_official_identity,
                                    ScreenUtils.dpToPx(30f), ScreenUtils.dpToPx(16f))
                        }
                    }
                    .apply {
                        // 回复对象
                        if (comment.replyName?.isNotEmpty() == true) {
                            // The reply segment appears only when replyName is non-null and
                            // non-empty. It is a 5dp gap, grey "回复", another 5dp gap, and then the
                            // bold black name.
                            addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(5f)))
                            addText("回复", HtmlTextStyle(
                                    color = ResourceUtils.getAppColor(R.color.color_919499)))
                            addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(5f)))
                            addText(comment.replyName?: "",
                                    HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.colorBlack),
                                            isBold = true))
                            // The official badge follows the reply name only when the replied-to
                            // user is official.
                            if (comment.replyOfficial) {
                                addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                                addImage(R.drawable.ic_official_identity)
                            }
                        }
                        // 冒号
                    }.addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(2f)))
                    .addText(":", HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.colorBlack),
                            isBold = true))
                    .addText("　", HtmlTextStyle(fontSize = ScreenUtils.dpToPx(8f)))
                    .addText(comment.content ?: "", HtmlTextStyle(color = ResourceUtils.getAppColor(R.color.color_919499)))
                    .run { textView.setHtml(this) }
        }


    }
}
