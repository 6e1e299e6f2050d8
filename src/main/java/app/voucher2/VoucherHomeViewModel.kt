package app.voucher2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.VoucherCenterBanner
import app.base.BaseViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads voucher center banners once per call and publishes them to bannerData.
 */
class VoucherHomeViewModel(private val app: Application) : BaseViewModel(app) {

    val bannerData = MutableLiveData<List<VoucherCenterBanner>>()

    fun loadBanners() {
        ApiManager.appService.getVoucherCenterBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .w(object : ApiCallback<List<VoucherCenterBanner>>() {
                    override fun onNext(data: List<VoucherCenterBanner>) {
                        bannerData.value = data
                    }
                })
                .run { compositeDisposable.a(this) }
    }
}
