/*
 * Pages exchange-center items for a list and separately loads the current user. loadPage fetches
 * each page with the base class's pageSize, where 15 is passed to the base constructor. It
 * flattens the response into one mixed list, so the element type is Any and transform returns it
 * unchanged. loadUserInfo saves the fetched user in UserManager and posts it to userInfo on the
 * main thread. Its subscription joins compositeDisposable.
 */
package app.welfare2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account3.UserManager
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.NetworkError
import app.model2.UserInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ui.list.BasePagingViewModel

class ExchangeCenterViewModel(application: Application) : BasePagingViewModel<Any, Any>(application, 15) {

    val userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    fun loadUserInfo() {
        val disposable = ApiManager.appService.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<UserInfo>() {
                    override fun onSuccess(data: UserInfo) {
                        UserManager.saveUserInfo(data)
                        userInfo.value = data
                    }

                    // Errors are ignored, so userInfo keeps its previous value.
                    override fun showError(error: NetworkError) {}
                })
        compositeDisposable.add(disposable)
    }

    override fun loadPage(page: Int): Single<List<Any>> =
            ApiManager.appService.fetchExchangeCenters(page, pageSize)
                    .map {
                        mutableListOf<Any>().apply {
                            // Only page 1 may lead with the V8Exchange entry, and only when its
                            // status is "on" and its image URL is not blank.
                            if (page == 1 && it.v8Exchange != null && it.v8Exchange!!.status == "on" && !it.v8Exchange!!.imgUrl.isBlank()) {
                                add(it.v8Exchange!!)
                            }
                            it.list?.let {
                                // Games whose welfareTotal is zero or less are dropped.
                                val list = it.filter {
                                    return@filter it.welfareTotal > 0
                                }
                                addAll(list)
                            }
                        }
                    }

    override fun transform(listData: List<Any>): List<Any> = listData

    /**
     * Reports the last page only for page numbers of 0 or below.
     */
    override fun isLastPage(page: Int): Boolean = page <= 0
}
