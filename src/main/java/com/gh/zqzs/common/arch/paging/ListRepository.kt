/*
 * Keeps a list of items fetched page by page through a CallMethod and publishes the list and its
 * loading states through LiveData. load picks the path: INITIAL replays items already held or
 * fetches the current page, LOAD_MORE fetches the next page unless the end was reached, and
 * REFRESH starts again from page 1. Requests run on the RxJava io scheduler and results go out
 * with postValue, so observers get them on the main thread. page, items and reachedEnd are shared
 * by all calls, and page advances only after a successful page that is not the last.
 */
package com.gh.zqzs.common.arch.paging

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.data.NetworkError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Pages are 1-based. Refresh resets to page 1 and clears items; load-more appends to items. Both
 * post a copy of the items list.
 */
class ListRepository<T>(private val callMethod: CallMethod<List<T>>,
                        private val application: Application) {
    /**
     * Next page to request. A failed request leaves it unchanged, so the next load asks for the
     * same page again.
     */
    private var page: Int = 1
    /**
     * Items from every page loaded so far. Callbacks on io threads change it only inside
     * synchronized(items).
     */
    val items: ArrayList<T> = ArrayList()

    val listLiveData: MutableLiveData<List<T>> = MutableLiveData()
    val refreshStatus = MutableLiveData<LoadingStatus>()
    val loadMoreStatus = MutableLiveData<LoadingStatus>()

    /**
     * Set once a page comes back empty or isLastPage accepts its size. It blocks LOAD_MORE until
     * refreshList clears it.
     */
    var reachedEnd: Boolean = false

    private fun requestPage() {
        // Returns early while a load-more or a refresh is already running, so the same page is not
        // fetched twice and appended twice.
        if (loadMoreStatus.value?.status == LoadingStatus.Status.LOADING || refreshStatus.value?.status == LoadingStatus.Status.LOADING) return
        loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.LOADING))
        val observable = callMethod.loadPage(page)
        observable.subscribeOn(Schedulers.io()).subscribe(object : Response<List<T>>() {
            override fun onSuccess(data: List<T>) {
                loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.SUCCESS))
                // Example: if isLastPage is size < 20, a page of 12 items marks the end and page
                // stays as it is, while a page of 20 moves page from 3 to 4.
                if (data.isEmpty() || callMethod.isLastPage(data.size) || reachedEnd) {
                    reachedEnd = true
                    loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.REACH_THE_END))
                } else {
                    page++
                }
                synchronized(items) {
                    items.addAll(data)
                    // Posts a copy, so observers never hold the list that later pages append to.
                    listLiveData.postValue(ArrayList(items))
                }
            }

            override fun onError(error: NetworkError) {
                // Connectivity is checked first, so any failure while offline is reported as
                // noNetwork whatever the error says.
                if (!NetworkUtils.isNetworkConnected(application)) {
                    loadMoreStatus.postValue(LoadingStatus.noNetwork())
                    return
                }
                // Error code 7777 is reported as CONNECT_TIMEOUT instead of with the error's
                // message.
                if (error.code == 7777) {
                    loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR,
                            errorType = LoadingStatus.ErrorType.CONNECT_TIMEOUT))
                    return
                }
                loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
            }
        })
    }

    private fun refreshList() {
        // Only a refresh already in progress stops this one; a running load-more is not checked
        // here.
        if (refreshStatus.value?.status == LoadingStatus.Status.LOADING) return
        // Resets the paging state before the request, so page 1 is fetched and reachedEnd no
        // longer blocks load-more.
        page = 1
        synchronized(items) { items.clear() }
        reachedEnd = false
        refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.LOADING))
        // Clears any earlier REACH_THE_END or ERROR load-more state while the refresh runs.
        loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.INITIAL))
        val observable = callMethod.loadPage(page)
        observable.subscribeOn(Schedulers.io()).subscribe(object : Response<List<T>>() {
            override fun onError(error: NetworkError) {
                if (!NetworkUtils.isNetworkConnected(application)) {
                    refreshStatus.postValue(LoadingStatus.noNetwork())
                    return
                }
                if (error.code == 7777) {
                    refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR,
                            errorType = LoadingStatus.ErrorType.CONNECT_TIMEOUT))
                    return
                }
                refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.ERROR, error.message))
            }

            override fun onSuccess(data: List<T>) {
                if (data.isEmpty() || callMethod.isLastPage(data.size) || reachedEnd) {
                    reachedEnd = true
                    loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.REACH_THE_END))
                } else {
                    page++
                }
                synchronized(items) {
                    // Clears again inside the lock, so anything appended after the earlier clear
                    // is dropped and the list holds only the new first page.
                    items.clear()
                    items.addAll(data)
                    listLiveData.postValue(ArrayList(items))
                }
                refreshStatus.postValue(LoadingStatus(LoadingStatus.Status.SUCCESS))
            }
        })
    }

    fun load(type: LoadType) {
        when (type) {
            LoadType.REFRESH -> refreshList()
            LoadType.LOAD_MORE -> if (!reachedEnd) requestPage()
            LoadType.INITIAL -> {
                // When items are already held, they and their status, including REACH_THE_END, are
                // posted again without a network call.
                if (items.size != 0) {
                    loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.SUCCESS))
                    if (reachedEnd) {
                        loadMoreStatus.postValue(LoadingStatus(LoadingStatus.Status.REACH_THE_END))
                    }
                    synchronized(items) { listLiveData.postValue(ArrayList(items)) }
                } else {
                    // When no items are held, fetches the current page through the load-more path.
                    requestPage()
                }
            }
        }
    }

    interface CallMethod<V> {
        /**
         * page is 1-based and comes from ListRepository's page counter.
         */
        fun loadPage(page: Int): Single<V>

        // True when a page of this size means there is nothing more to load
        fun isLastPage(size: Int): Boolean
    }
}
