/*
 * Loads the category tab data for one channel and publishes it, with a loading, success or error
 * state, through LiveData. When channel holds the ALL_CHANNEL sentinel, the channel info is
 * fetched first and its categoryId replaces channel before the tab request.
 */
package app.solremex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import app.error.handleError
import app.home.HomeChannelRepository
import app.model2.NewClassify
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class CategoryViewModel(application: Application) : BaseViewModel(application) {
    var channel: String = ""
    val loadState = MutableLiveData<LoadState>()
    val categoryData = MutableLiveData<NewClassify>()

    fun refresh() {
        loadState.value = LoadState.Loading
        val observeOn = (if (channel == ALL_CHANNEL) {
            HomeChannelRepository.loadChannelInfo().map { channelInfo ->
                channel = channelInfo.categoryId ?: ""
                channel
            }
        } else {
            Single.just(channel)
        }).flatMap {
            // Reads the field rather than the emitted value; they match because the map step
            // assigns channel before emitting it.
            ApiManager.appService.getCategoryTabs(channel).subscribeOn(Schedulers.io())
        }.observeOn(AndroidSchedulers.mainThread())
        val threadDisposable = observeOn.subscribe({
            categoryData.value = it
            loadState.value = LoadState.Success
        }, { e ->
            loadState.value = LoadState.Error
            handleError(e)
        })
        threadDisposable.autoDispose()
    }

    companion object {
        const val ALL_CHANNEL = "__not_load_channel"
    }
}
