/*
 * Binds a user's comments into a list on a personal homepage and handles taps on each row.
 * onBindViewHolder puts the Comment on the row's data binding. It also restores the description's
 * expanded state and shows the relative time and a level icon. It then calls
 * CommentViewHolder.bind, which reads that Comment back from the binding to set up the click
 * handlers and the like button. A like tap sends a request on the io scheduler, and LikeCallback
 * updates the same row and Comment on the main thread. Expanded states are kept in the adapter's
 * map rather than in the holders, so they survive view recycling.
 */
package app.homepage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.GameDetailBinding
import app.comment.RewardIconBinder
import app.model2.Comment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import okhttp3.ResponseBody
import ui.list.BaseListAdapter
import app.account3.UserManager

class CommentAdapter(private val viewModel: CommentViewModel, private val fragment: CommentFragment, private val mPageTrack: PageTrack) : BaseListAdapter<Comment>() {

    /**
     * Expanded state per row, keyed by adapter position minus one; a row with no entry shows
     * collapsed. Entries are only ever set to true, so an expanded description stays expanded
     * whenever its row is bound again.
     */
    private val expandStates = mutableMapOf<Int, Boolean>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Comment, position: Int) {
        when (holder) {
            is CommentViewHolder -> {
                holder.binding.tvDescription.setStatusByPosition(expandStates[position - 1]
                        ?: false)
                // The callback captures this bind's position, so a row bound at position 4 writes
                // key 3; each rebind of the holder replaces the callback with one for the new
                // position.
                holder.binding.tvDescription.setExpandCallback {
                    expandStates[position - 1] = true
                }
                // The item has to be set before holder.bind below, because bind reads the comment
                // from binding.viewModel. executePendingBindings then applies it at once rather
                // than on the next frame.
                holder.binding.viewModel = item
                holder.binding.tvTag.text = DateUtils.getRelativeTime(item.commentTime)
                holder.binding.executePendingBindings()
                // The zhiyue level takes precedence; the wealth level is used when it is 0
                val status = if (item.vip_level_num == 0) item.wealth_level_num else item.vip_level_num
                RewardIconBinder.setWealthLevelIcon(status, holder.binding.ivWealthLevel)
                // item.game may be null, which gives a null status; the game area then opens the
                // game detail instead of showing the toast.
                holder.bind(viewModel, fragment, item.game?.status, mPageTrack)
            }
        }
    }

    /**
     * The parent's context is cast to Activity to get its layout inflater, so the list has to be
     * hosted with an Activity as its context.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_personal_homepage_comment, parent, false))
    }

    class CommentViewHolder(val binding: GameDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: CommentViewModel, mFragment: CommentFragment, gameStatus: String?, pageTrack: PageTrack) {
            // Read from the binding, so this is the item set in onBindViewHolder; every listener
            // below captures this value.
            val comment = binding.viewModel
            val context = binding.root.context
            binding.ivWealthLevel.setOnClickListener {
                IntentNavigator.openZhiyue(context, mFragment.pageTrack.merge("个人主页"))
            }
            binding.root.setOnClickListener {
                IntentNavigator.openCommentDetailForResult(mFragment, comment?.id, pageTrack.merge("个人主页-评论Tab-评论正文"))
            }
            binding.layoutContainer.setOnClickListener {
                // Only the exact status "off" blocks opening the game detail; any other value,
                // including null, opens it.
                if (gameStatus == "off") {
                    ToastUtils.showShortToastAsync("该游戏已经下架")
                } else {
                    IntentNavigator.openGameDetail(context, comment?.gameId, pageTrack.merge("个人主页-评论Tab-游戏[${comment?.gameName}]-下载按钮"))
                }
            }
            val likeSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_like_selected)
            val likeNormalDrawable = ContextCompat.getDrawable(context, R.drawable.ic_like_normal)


            // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is
            // first given bounds of its minimum size. A null isLike counts as not liked.
            if (comment?.isLike == true) {
                likeSelectedDrawable?.setBounds(0, 0, likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight)
                binding.tvSubtitle.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
            } else {
                likeNormalDrawable?.setBounds(0, 0, likeNormalDrawable.minimumWidth, likeNormalDrawable.minimumHeight)
                binding.tvSubtitle.setCompoundDrawables(likeNormalDrawable, null, null, null)
                binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitleDesc))
            }

            binding.tvSubtitle.setOnClickListener {
                // A logged-out user gets a toast and the login screen, and no request is sent.
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.showShortToastAsync(mFragment.getString(R.string.need_login))
                    IntentNavigator.openLogin(context)
                } else {
                    // Both the comment and its id must be non-null here, or !! throws. The request
                    // runs on the io scheduler, and the callback runs on the main thread, where it
                    // can touch views. The selected drawable is passed in so that success can swap
                    // the icon.
                    ApiManager.appService.likeComment(comment!!.id!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(LikeCallback(likeSelectedDrawable, binding, comment))

                }
            }
        }

        class LikeCallback(private val drawable: Drawable?, private val binding: GameDetailBinding, private val comment: Comment) : ApiCallback<ResponseBody>() {

            /**
             * On success the row switches to the liked look and the count goes up by one, so 4
             * becomes 5 and the text shows "5". A null count stays null.
             */
            override fun onSuccess(data: ResponseBody) {
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvSubtitle.setCompoundDrawables(drawable, null, null, null)
                binding.tvSubtitle.setTextColor(ContextCompat.getColor(binding.tvSubtitle.context, R.color.colorBlueTheme))
                comment.isLike = true
                comment.like = comment.like?.inc()
                binding.tvSubtitle.text = comment.like.toString()
            }
        }
    }
}
