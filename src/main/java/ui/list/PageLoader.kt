/*
 * Loads a list page by page from a PageSource, keeping a page counter, an end flag and the
 * accumulated items, and reports progress through three LiveData values. fetchNextPage appends the
 * next page, reload starts again from page 1 and replaces the list, and load chooses between them
 * by LoadType. Both paths run the request on the io scheduler, handle the result on the main
 * thread and add the subscription to the shared CompositeDisposable. A LOADING status in
 * refreshState blocks both kinds of request, and one in loadState blocks further page loads.
 */
package ui.list

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.model2.NetworkError
import com.gh.zqzs.common.util.NetworkUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PageLoader<T>(private val dataSource: PageSource<List<T>>, private val application: Application, private val compositeDisposable: CompositeDisposable) {
    /**
     * Page number the next fetchNextPage asks for; it advances only after a full page arrives.
     */
    private var currentPage = 1
    var reachedEnd = false
    val dataList = ArrayList<T>()
    val listLiveData = MutableLiveData<List<T>>()
    val refreshState = MutableLiveData<ErrorResponse>()
    val loadState = MutableLiveData<ErrorResponse>()

    interface PageSource<V> {
        fun loadPage(page: Int): Single<V>

        fun isLastPage(size: Int): Boolean
    }

    private fun fetchNextPage() {
        // A page load is skipped while another page load or a refresh is still running.
        if (loadState.value?.status == ErrorResponse.Status.LOADING || refreshState.value?.status == ErrorResponse.Status.LOADING) {
            return
        }
        // Set at once on the main thread, so a second call right after sees it; a login event
        // posted from a background thread gets here too.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadState.setValue(ErrorResponse(ErrorResponse.Status.LOADING))
        } else {
            loadState.postValue(ErrorResponse(ErrorResponse.Status.LOADING))
        }
        compositeDisposable.add(dataSource.loadPage(currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<List<T>>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        when {
                            // No network takes precedence over the error code, and code 7777 is
                            // reported with reason CONNECT_TIMEOUT. currentPage is left unchanged,
                            // so the next load asks for the same page again.
                            !NetworkUtils.isNetworkAvailable(application) -> loadState.postValue(ErrorResponse.networkError())
                            error.code == 7777 -> loadState.postValue(ErrorResponse(ErrorResponse.Status.ERROR, reason = ErrorResponse.ErrorReason.CONNECT_TIMEOUT))
                            else -> loadState.postValue(ErrorResponse(ErrorResponse.Status.ERROR, error.description))
                        }
                    }

                    override fun onSuccess(data: List<T>) {
                        loadState.postValue(ErrorResponse(ErrorResponse.Status.SUCCESS))
                        // Example with pageSize 20: page 1 returning 20 items moves currentPage to
                        // 2. Page 2 returning 7 sets reachedEnd and posts REACH_THE_END after
                        // SUCCESS, leaving 27 items in dataList.
                        if (!data.isEmpty() && !dataSource.isLastPage(data.size) && !reachedEnd) {
                            currentPage++
                        } else {
                            reachedEnd = true
                            loadState.postValue(ErrorResponse(ErrorResponse.Status.REACH_THE_END))
                        }
                        dataList.addAll(data)
                        // The same dataList instance is posted each time, now holding every page
                        // loaded so far.
                        listLiveData.postValue(dataList)
                    }
                }))
    }

    private fun reload(fromTap: Boolean) {
        if (refreshState.value?.status == ErrorResponse.Status.LOADING) {
            return
        }
        // A full refresh clears the counter, end flag and items before the request and marks
        // refreshState as loading; a tap refresh keeps all of them until the new page 1 arrives.
        if (!fromTap) {
            currentPage = 1
            reachedEnd = false
            dataList.clear()
            refreshState.postValue(ErrorResponse(ErrorResponse.Status.LOADING))
            loadState.postValue(ErrorResponse(ErrorResponse.Status.INITIAL))
        }
        compositeDisposable.add(dataSource.loadPage(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<List<T>>() {
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        when {
                            !NetworkUtils.isNetworkAvailable(application) -> refreshState.postValue(ErrorResponse.networkError())
                            error.code == 7777 -> refreshState.postValue(ErrorResponse(ErrorResponse.Status.ERROR, reason = ErrorResponse.ErrorReason.CONNECT_TIMEOUT))
                            else -> refreshState.postValue(ErrorResponse(ErrorResponse.Status.ERROR, error.description))
                        }
                    }

                    override fun onSuccess(data: List<T>) {
                        // Paging restarts from page 1 here, so only page size decides.
                        currentPage = 1
                        reachedEnd = false
                        if (!data.isEmpty() && !dataSource.isLastPage(data.size) && !reachedEnd) {
                            currentPage++
                        } else {
                            reachedEnd = true
                            loadState.setValue(ErrorResponse(ErrorResponse.Status.REACH_THE_END))
                        }

                        // Clearing here is what drops the old items on a tap refresh, which kept
                        // them until now.
                        dataList.clear()
                        dataList.addAll(data)

                        // These use setValue rather than postValue like the rest of this class.
                        refreshState.setValue(ErrorResponse(ErrorResponse.Status.SUCCESS))
                        listLiveData.setValue(dataList)
                    }
                }))
    }

    fun load(type: LoadType) {
        when (type) {
            LoadType.INITIAL -> {
                //初始化
                if (dataList.size != 0) {
                    loadState.postValue(ErrorResponse(ErrorResponse.Status.SUCCESS))
                    if (reachedEnd) {
                        loadState.postValue(ErrorResponse(ErrorResponse.Status.REACH_THE_END))
                    }
                    listLiveData.postValue(dataList)
                } else {
                    fetchNextPage()
                }
            }
            // After the last page a load-more asks nothing: the short last page is already in.
            LoadType.LOAD_MORE -> if (!reachedEnd) fetchNextPage()
            LoadType.REFRESH -> reload(false)
            LoadType.TAP_REFRESH -> reload(true)
        }
    }
}
