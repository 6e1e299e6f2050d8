package app.voucher2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiCallback
import app.api.ApiManager
import app.model2.VoucherCenterBanner
import app.base.BaseViewModel

/**
 * Loads voucher center banners once per call and publishes them to bannerData.
 */
class VoucherHomeViewModel(private val app: Application) : BaseViewModel(app) {

    val bannerData = MutableLiveData<List<VoucherCenterBanner>>()

    fun loadBanners() {
        ApiManager.appService.getVoucherCenterBanners()
                .A(mh.a_2.b())
                .s(sg.a_2.a())
                .w(object : ApiCallback<List<VoucherCenterBanner>>() {
                    override fun onNext(data: List<VoucherCenterBanner>) {
                        bannerData.value = data
                    }
                })
                .run { compositeDisposable.a(this) }
    }
}
