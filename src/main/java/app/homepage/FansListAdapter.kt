/*
 * Binds Fan items into list rows: tapping a row opens that user's personal homepage, and tapping
 * the title text follows or unfollows them. Each row's data-binding variable holds its Fan. A
 * follow request runs on the IO scheduler and reports back on the main thread, where it flips the
 * Fan's isFollow in place. Its subscription is added to the FansViewModel's compositeDisposable.
 * Users who are not logged in get a toast and the login page instead.
 */
package app.homepage

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTitleTextBinding
import app.model2.Fan
import app.api.ApiManager
import app.account3.UserManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.me.personcenter.FansListFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter

class FansListAdapter(private val fragment: FansListFragment,
                      private val viewModel: FansViewModel,
                      private val mPageTrack: PageTrack) : BaseListAdapter<Fan>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Fan, position: Int) {
        if (holder is FansViewHolder) {
            holder.binding.apply {
                viewModel = item
                // The page track passed on adds a label carrying the tapped fan's nickname.
                root.setOnClickListener { view ->
                    IntentNavigator.openPersonalHomepage(fragment.requireContext(),
                            item.userId,
                            mPageTrack.merge("粉丝列表-粉丝[${item.nickname}]"))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                titleText.setOnClickListener { view ->
                    if (UserManager.isLoggedIn) {
                        // isFollow is read when the click happens, so repeated taps act on the
                        // last confirmed state.
                        if (item.isFollow) {
                            // Unfollow when the item is already followed. On success the item is
                            // changed in place and, if the holder still shows it, reassigned to the
                            // binding so the button state refreshes, and on failure only a toast is
                            // shown, so the state stays unchanged.
                            this@FansListAdapter.viewModel.compositeDisposable.add(ApiManager.appService.unfollowUser(item.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                item.isFollow = false
                                if (holder.binding.viewModel === item) holder.binding.viewModel = item
                            }) {
                                ToastUtils.showShortToastAsync("操作失败")
                            })
                        } else {
                            // This early return skips the tracking call at the end of the handler,
                            // so the click is tracked here first.
                            if (item.userId == UserManager.userId) {
                                ToastUtils.showShortToastAsync("不能关注自己哦")
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                return@setOnClickListener
                            }
                            this@FansListAdapter.viewModel.compositeDisposable.add(ApiManager.appService.followUser(item.userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                // Same pattern as the unfollow branch, with isFollow set to true.
                                item.isFollow = true
                                if (holder.binding.viewModel === item) holder.binding.viewModel = item
                            }) {
                                ToastUtils.showShortToastAsync("操作失败")
                            })
                        }
                    } else {
                        ToastUtils.showShortToastAsync(fragment.getString(R.string.need_login))
                        IntentNavigator.openLogin(fragment.requireContext())
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates R.layout.item_fans with the fragment's inflater and attachToRoot false, because
        // the RecyclerView attaches the row itself.
        val binding: ItemTitleTextBinding = DataBindingUtil.inflate<ItemTitleTextBinding>(fragment.layoutInflater,
                R.layout.item_fans, parent, false)
        return FansViewHolder(binding)
    }

    internal class FansViewHolder(val binding: ItemTitleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
