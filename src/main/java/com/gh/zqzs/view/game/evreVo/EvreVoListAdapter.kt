/*
 * Binds each wall entry to an item view and wires its clicks, keeping per-row expand state in a
 * map keyed by adapter position. A like tap either sends the user to a login screen or posts to
 * the view model's apiService, and on success updates the entity and, if the row still shows it,
 * the button. submitList works with EvreVoListViewModel.refresh: refresh raises
 * pendingScrollToTop, and the next submitted list clears the expand states and scrolls to the top
 * once.
 */
package com.gh.zqzs.view.game.evreVo

import android.annotation.SuppressLint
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
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.EvreVoEntity
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemForEvreVoBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

@Suppress("WeakerAccess")
@SuppressLint("CheckResult")
class EvreVoListAdapter(
        val viewModel: EvreVoListViewModel,
        val fragment: EvreVoListFragment,
        private val mPageTrack: PageTrack

) : ListAdapter<EvreVoEntity>() {

    /**
     * Entries match only when both id and content are equal, so an entry with the same id but
     * edited content counts as different.
     */
    override fun areItemsEqual(oldItem: EvreVoEntity, newItem: EvreVoEntity): Boolean {
        return oldItem.content == newItem.content && oldItem.id == newItem.id
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: EvreVoEntity, position: Int) {
        if (holder is BravimexItemViewHolder) {
            holder.binding.apply {
                evreVo = item
                // Positions never expanded are missing from the map and bind as collapsed; the
                // callback records an expansion so a recycled row shows the same state when it is
                // bound again.
                descText.setStatusByPosition(expandStates[position] ?: false)
                descText.expandCallback = { expandStates[position] = true }
                // Both drawables are resolved on every bind, and an unresolvable resource throws
                // IllegalStateException here.
                val drawableSelected = ContextCompat.getDrawable(btnLike.context, R.drawable.ic_like_selected)
                        ?: throw IllegalStateException("Required value was null.".toString())
                val drawableNormal = ContextCompat.getDrawable(btnLike.context, R.drawable.ic_like_normal)
                        ?: throw IllegalStateException("Required value was null.".toString())
                if (item.isLike) {
                    // setCompoundDrawables draws nothing unless bounds are set, so bounds are
                    // given the drawable's minimum size first.
                    drawableSelected.setBounds(0, 0, drawableSelected.minimumWidth, drawableSelected.minimumHeight)
                    btnLike.setCompoundDrawables(drawableSelected, null, null, null)
                    btnLike.setTextColor(ContextCompat.getColor(btnLike.context, R.color.colorBlueTheme))
                } else {
                    drawableNormal.setBounds(0, 0, drawableNormal.minimumWidth, drawableNormal.minimumHeight)
                    btnLike.setCompoundDrawables(drawableNormal, null, null, null)
                    btnLike.setTextColor(ContextCompat.getColor(btnLike.context, R.color.colorTextSubtitleDesc))
                }

                iconImage.setOnClickListener {
                    IntentUtils.openPersonalHomepage(fragment.requireContext(), item.userId, mPageTrack.merge("安利墙详情-游戏[${item.game?.name}]-玩家[${item.nickname}]"))
                }

                btnLike.setOnClickListener {
                    if (!UserManager.isLoggedIn()) {
                        ToastUtils.showLocalizedToast(fragment.getString(R.string.need_login))
                        // A logged-out user with no stored token goes to the full login; one whose
                        // token is still stored goes to fast login.
                        if (TokenUtils.getToken().isEmpty()) {
                            IntentUtils.openLogin(root.context)
                        } else {
                            IntentUtils.openFastLogin(root.context)
                        }
                    } else {
                        // The request runs on the io scheduler and its result is handled on the
                        // main thread, where the views can be touched.
                        viewModel.apiService.postLike(item.id!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Response<ResponseBody>() {
                                    override fun onError(error: NetworkError) {
                                        // Only this server message gets a toast; every other
                                        // failure is dropped without feedback.
                                        if ("Have Been Like" == error.message) {
                                            ToastUtils.showLocalizedToast("请不要重复点赞")
                                        }
                                    }

                                    override fun onSuccess(data: ResponseBody) {
                                        // The entity is changed in place, so a later rebind of
                                        // this row shows it as liked with the new count.
                                        item.isLike = true
                                        item.likeCount = item.likeCount + 1
                                        // The holder may have been recycled to another entry
                                        // before the response arrives, so views change only if it
                                        // is still bound to this same object.
                                        if (holder.binding.evreVo === item) {
                                            drawableSelected.setBounds(0, 0, drawableSelected.minimumWidth, drawableSelected.minimumHeight)
                                            btnLike.setCompoundDrawables(drawableSelected, null, null, null)
                                            btnLike.setTextColor(ContextCompat.getColor(btnLike.context, R.color.colorBlueTheme))
                                            btnLike.text = item.likeCount.toString()
                                        }
                                    }
                                })
                    }
                }

                container.setOnClickListener {
                    holder.binding.root.context.apply {
                        IntentUtils.openGameInfoPage(this, item.game?.id, mPageTrack.merge("安利墙详情-游戏[${item.game?.name}]"))
                    }
                }

                // Taps on the whole row open the comment detail; the icon and game container
                // handle their own taps first.
                root.setOnClickListener {
                    holder.binding.root.context.apply {
                        IntentUtils.openCommentDetail(this, item.id, mPageTrack.merge("安利墙详情-游戏[${item.game?.name}]-评论正文"))
                    }
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get its inflater, which throws
        // ClassCastException for any other context.
        val binding = DataBindingUtil.inflate<ItemForEvreVoBinding>((parent.context as Activity).layoutInflater,
                R.layout.item_for_bravimex_wall,
                parent, false)
        return BravimexItemViewHolder(binding)

    }

    class BravimexItemViewHolder(val binding: ItemForEvreVoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keys are adapter positions, not entry ids, so the state follows the slot, not the entry.
     */
    private val expandStates = mutableMapOf<Int, Boolean>()

    override fun submitList(list: MutableList<EvreVoEntity>) {
        super.submitList(list)
        /**
         * The flag is cleared after use, so only the first list after a refresh resets expand
         * states and scrolls.
         */
        if (viewModel.pendingScrollToTop) {
            expandStates.clear()
            val recyclerView = fragment.getRecyclerView()
            // The 200 ms delay lets the submitted list be laid out before the scroll runs.
            recyclerView.postDelayed({
                recyclerView.scrollToPosition(0)
            }, 200)
            viewModel.pendingScrollToTop = false
        }
    }
}
