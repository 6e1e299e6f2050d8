/*
 * Pages a user's vouchers from one of two endpoints, chosen by voucherType. It also posts a
 * voucher id to the played-games check and publishes the returned game list through gameNames.
 */
package com.gh.zqzs.view.me.voucher

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.data.SimplifyGameEntity
import com.gh.zqzs.data.Voucher
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class VoucherListFragmentViewModel( application: Application,
                                    val apiService: ApiService) : ListViewModel<Voucher, Voucher>(application, 20) {
    var voucherType: String = ""
    val gameNames = MutableLiveData<List<SimplifyGameEntity>>()
    override fun loadPage(page: Int): Single<List<Voucher>> {
        // Only the exact string "unused" selects unused vouchers. Any other value, including the
        // default empty string, loads history.
        return if (voucherType == "unused") {
            apiService.getUnusedVouchers(page, pageSize)
        } else {
            apiService.getHistoryVouchers(page, pageSize)
        }
    }

    fun checkPlayedGames(voucherId: String) {
        val json = JSONObject()
        json.put("voucher_id", voucherId)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        disposables.add(apiService.postCheckVoucherPlayedGames(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    gameNames.value = it
                }, {
                    // A failure publishes null, so observers must treat a null list as the failure
                    // case.
                    gameNames.value = null
                }))
    }

    /**
     * Items pass through unchanged, since both the page type and the list type are Voucher.
     */
    override fun convert(listData: List<Voucher>): List<Voucher> {
        return listData
    }


}
