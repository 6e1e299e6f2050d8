/*
 * Binds wall entries into game-card rows and routes taps to login, a like request, game detail or
 * comment detail. It keeps each row's expanded state by adapter position. After a successful like
 * it changes the item in place, so a later rebind shows the new state. setData reads the view
 * model's shouldScrollToTop flag, which refresh sets. It schedules one scroll of the fragment's
 * list back to row 0, then clears the flag.
 */
package app.evrevo

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.BaseGameCardBinding
import app.model2.WallEntity
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import app.account3.UserManager
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.evreVo.EvreVoListFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import ui.list.BaseListAdapter

class EvreVoAdapter(
    private val viewModel: EvreVoViewModel,
    private val fragment: EvreVoListFragment,
    private val pageTrack: PageTrack) : BaseListAdapter<WallEntity>() {
    /**
     * Keyed by adapter position, not entry id, so the state follows the row position. Values are
     * only ever set to true, and a missing key reads as collapsed.
     */
    private val expandedStates = mutableMapOf<Int, Boolean>()

    class ViewHolder(val binding: BaseGameCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun areItemsTheSame(oldItem: WallEntity, newItem: WallEntity): Boolean {
        // Two entries count as the same item when their ids match.
        return oldItem.id == newItem.id
    }

    /**
     * Holders of any other type are left untouched.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: WallEntity, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.viewModel = item

            val descriptionView = holder.binding.descriptionView
            // Recycled views carry the previous row's state, so every bind must reset the state
            // from the map.
            descriptionView.setStatusByPosition(expandedStates[position] ?: false)
            // Records the expansion so a rebound row stays open. Nothing here ever resets an entry
            // to collapsed.
            descriptionView.setExpandCallback {
                expandedStates[position] = true
            }

            val binding = holder.binding

            // checkNotNull throws IllegalStateException if either drawable resource can't be
            // loaded. Both are fetched on every bind so the click callback can reuse the selected
            // one.
            val likeSelectedDrawable = checkNotNull(ContextCompat.getDrawable(binding.titleView.context, R.drawable.ic_like_selected))
            val likeNormalDrawable = checkNotNull(ContextCompat.getDrawable(binding.titleView.context, R.drawable.ic_like_normal))
            if (item.isLike) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its minimum size first.
                likeSelectedDrawable.setBounds(0, 0, likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight)
                binding.titleView.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                binding.titleView.setTextColor(ContextCompat.getColor(binding.titleView.context, R.color.colorBlueTheme))
            } else {
                likeNormalDrawable.setBounds(0, 0, likeNormalDrawable.minimumWidth, likeNormalDrawable.minimumHeight)
                binding.titleView.setCompoundDrawables(likeNormalDrawable, null, null, null)
                binding.titleView.setTextColor(ContextCompat.getColor(binding.titleView.context, R.color.colorTextSubtitleDesc))
            }

            // Logged-out users get a toast and the login screen, and no request is sent.
            binding.titleView.setOnClickListener {
                if (!UserManager.isLogin()) {
                    ToastUtils.showShortToastAsync(fragment.getString(R.string.need_login))
                    IntentNavigator.openLogin(binding.root.context)
                    return@setOnClickListener
                }

                // item.id!! throws if the entry has no id. The request runs on the IO scheduler
                // and the result arrives on the main thread, where views may be touched. Only
                // success is handled here; failures go to ApiCallback's own handling.
                ApiManager
                    .appService
                    .likeComment(item.id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiCallback<ResponseBody>() {
                        // Mirrors the selected branch of the bind and updates the model too. For
                        // example, a likeCount of 5 becomes 6 and the label reads "6".
                        override fun onSuccess(data: ResponseBody) {
                            likeSelectedDrawable.setBounds(0, 0, likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight)
                            binding.titleView.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                            binding.titleView.setTextColor(ContextCompat.getColor(binding.titleView.context, R.color.colorBlueTheme))
                            item.isLike = true
                            item.likeCount += 1
                            binding.titleView.text = "${item.likeCount}"
                        }
                    })
            }

            // Passes a null game id when the entry has no game. The page-track label embeds the
            // game name.
            binding.contentContainer.setOnClickListener {
                IntentNavigator.openGameDetail(binding.root.context, item.game?.gameId,
                    pageTrack.merge("安利墙详情-游戏[${item.game?.gameName}]"))
            }

            // Any tap on the card outside the views with their own listeners opens the comment
            // detail for this entry.
            binding.root.setOnClickListener {
                IntentNavigator.openCommentDetail(binding.root.context, item.id,
                    pageTrack.merge("安利墙详情-游戏[${item.game?.gameName}]-评论正文"))
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity, so inflation throws ClassCastException if the
        // list lives under a non-Activity context. The row is inflated unattached, and
        // RecyclerView attaches it itself.
        val binding: BaseGameCardBinding = DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_for_bravimex_wall, parent, false
        )
        return ViewHolder(binding)
    }

    override fun setData(list: List<WallEntity>) {
        super.setData(list)
        if (viewModel.shouldScrollToTop) {
            val reqClearRv = fragment.getRecyclerView()
            // The scroll is posted with a 200 ms delay rather than run inline, so it happens after
            // the new list has been handed to the adapter.
            reqClearRv.postDelayed({ scrollToTop(reqClearRv) }, 200)
            // The flag is cleared at once, so only the first list after a refresh scrolls.
            viewModel.shouldScrollToTop = false
        }
    }

    private fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }
}
