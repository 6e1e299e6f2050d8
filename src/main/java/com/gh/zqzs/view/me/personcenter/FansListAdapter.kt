/*
 * Shows a list of Fans rows, each bound through the item_fans data-binding layout. Each bind sets
 * two click handlers. Tapping the row opens that user's homepage, with the page track merged with
 * the row's nickname. Tapping the follow button, when logged in, sends a follow or unfollow
 * request through the view model's ApiService. The request runs on the io scheduler, and the
 * result is handled on the main thread. On success the Fans item's isFollow flag is changed in
 * place, so the list shows the new state without reloading.
 */
package com.gh.zqzs.view.me.personcenter

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Fans
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.databinding.ItemFansBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment supplies the inflater, context and strings. The view model supplies the ApiService
 * and the disposable container that holds each follow request.
 */
class FansListAdapter(val fragment: FansListFragment, val viewModel: FansListViewModel, private val mPageTrack: PageTrack) :
        ListAdapter<Fans>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, and the cast is
        // needed because inflate is typed to ViewDataBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(fragment.layoutInflater, R.layout.item_fans,
                parent, false) as ItemFansBinding
        return FansViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: Fans, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is FansViewHolder) {
            holder.binding.fans = item
            // Both listeners are replaced on every bind, so each closure captures this bind's item
            // rather than one from an earlier bind of the recycled holder.
            holder.binding.root.setOnClickListener {
                IntentUtils.openPersonalHomepage(fragment.requireContext(), item.userId, mPageTrack.merge("粉丝列表-粉丝[${item.nickname}]"))
            }
            holder.binding.followButton.setOnClickListener {
                if (UserManager.isLoggedIn) {
                    // The branch depends on isFollow at click time. After a successful unfollow,
                    // the next tap on the same row sends a follow.
                    if (item.isFollow){
                        // The subscription is added to viewModel.disposables, so it is held with
                        // the view model's other subscriptions.
                        viewModel.disposables.add(viewModel.mApiService.postUnFollow(item.userId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // Only the list item is updated, and the row is redrawn only
                                    // if the holder still shows it, because the holder may be
                                    // rebound to another item before the response arrives.
                                    item.isFollow = false
                                    if (holder.binding.fans === item) holder.binding.fans = item
                                }, {
                                    // On error, isFollow is not touched, so the button keeps
                                    // showing its old state.
                                    ToastUtils.showLocalizedToast("操作失败")
                                }))
                    }else {
                        // Users may not follow themselves
                        if (item.userId == UserManager.userInfo._id) {
                            ToastUtils.showLocalizedToast("不能关注自己哦")
                            return@setOnClickListener
                        }
                        viewModel.disposables.add(viewModel.mApiService.postFollowOther(item.userId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    item.isFollow = true
                                    if (holder.binding.fans === item) holder.binding.fans = item
                                }, {
                                    ToastUtils.showLocalizedToast("操作失败")
                                }))
                    }
                } else {
                    // When logged out, no request is sent.
                    ToastUtils.showLocalizedToast(fragment.getString(R.string.need_login))
                    IntentUtils.openLogin(fragment.requireContext())
                }
            }
        }
    }

    class FansViewHolder(val binding: ItemFansBinding) : RecyclerView.ViewHolder(binding.root)
}
