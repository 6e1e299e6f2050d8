/*
 * Prepares app state before the splash screen moves on: it gets a device key, fills the
 * image-format preferences and decides armour mode, storing each result through SPUtils.
 * initDeviceKey is the entry point. It calls checkArmourMode on every path, but calls
 * loadImageSettings only when a new gid has just been fetched. checkArmourMode posts true to
 * readyState whether the server answered, failed or could not be reached. Once sp_key_has_normal
 * is true, later checks skip the network and clear armour mode.
 */
package com.gh.zqzs.view

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gh.gid.GidCallback
import com.gh.gid.GidHelper
import com.gh.zqzs.App
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.ImageSetting
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.ZqzsInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject

class SplashViewModel(application: Application,
                      apiService: ApiService,
                      appExecutor: AppExecutor)
    : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * Only true is ever posted here. It signals that the armour decision has been stored, not
     * whether armour mode is on.
     */
    val readyState = MutableLiveData<Boolean>()

    fun checkArmourMode() {
        // A stored normal-mode result is final: armour mode is cleared without asking the server.
        if (SPUtils.getBoolean2("sp_key_has_normal")) {
            SPUtils.putBoolean2("sp_key_armour_mode", false)
            readyState.postValue(true)
        } else {
            if (isNetworkConnected()) {
                // Sends the app version name and channel. The body of the reply decides the mode.
                val disposable = apiService.postAppInfo(ZqzsInfo(PackageUtils.getVersionName(getApplication()),
                        App.channel)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ResponseBody> {
                            LogUtils.logDebug("mode = $it")
                            // string() consumes the body, so it is read once and reused for both
                            // the blank check and the parse.
                            val responseString = it.string()
                            // Example: {"armour_mode":"armour"} turns armour mode on. A blank
                            // body, a missing key or any other value turns it off and records
                            // normal mode. Text that is not JSON throws here, and the error
                            // Consumer below handles it.
                            if (responseString.isNotBlank() &&
                                    "armour" == JSONObject(responseString).optString("armour_mode")) {
                                SPUtils.putBoolean2("sp_key_armour_mode", true)
                            } else {
                                SPUtils.putBoolean2("sp_key_armour_mode", false)
                                SPUtils.putBoolean2("sp_key_has_normal", true)
                            }
                            readyState.postValue(true)
                        }, Consumer<Throwable> {
                            it.printStackTrace()
                            LogUtils.logDebug("mode_error = $it")
                            // Without a server answer, armour mode stays on unless normal mode was seen before
                            val has_normal_mode = SPUtils.getBoolean2("sp_key_has_normal")
                            if (has_normal_mode) {
                                SPUtils.putBoolean2("sp_key_armour_mode", false)
                            } else {
                                SPUtils.putBoolean2("sp_key_armour_mode", true)
                            }
                            readyState.postValue(true)
                        })
                disposables.add(disposable)
            } else {
                LogUtils.logDebug("mode_nonet")
                val has_normal_mode = SPUtils.getBoolean2("sp_key_has_normal")
                if (has_normal_mode) {
                    SPUtils.putBoolean2("sp_key_armour_mode", false)
                } else {
                    SPUtils.putBoolean2("sp_key_armour_mode", true)
                }
                // readyState is posted on the offline path too, so the splash does not wait on a
                // network it cannot reach.
                readyState.postValue(true)
            }
        }

    }

    fun loadImageSettings() {
        // isNullOrEmpty treats an empty stored jpeg value as unset. If the server sends an empty
        // jpeg value, the next run fetches again, while any non-empty value, including the
        // fallback, is kept for good.
        if (SPUtils.getString3("sp_key_jpeg_set").isNullOrEmpty()) {
            if (isNetworkConnected()) {
                disposables.add(apiService.getImageSetting()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ImageSetting>() {
                            // On failure the fixed fallback jpeg suffix is stored and the gif
                            // setting is emptied. Because the jpeg value is now non-empty, later
                            // calls skip the request.
                            override fun onError(error: NetworkError) {
                                SPUtils.putString3("sp_key_jpeg_set",
                                        "?x-oss-process=image/format,webp/resize,m_mfit")
                                SPUtils.putString3("sp_key_gif_set", "")
                            }

                            override fun onSuccess(data: ImageSetting) {
                                SPUtils.putString3("sp_key_jpeg_set", data.jpeg)
                                SPUtils.putString3("sp_key_gif_set", data.gif)
                            }
                        }))
            } else {
                // Offline, the same fallback is stored as when the request fails.
                SPUtils.putString3("sp_key_jpeg_set",
                        "?x-oss-process=image/format,webp/resize,m_mfit")
                SPUtils.putString3("sp_key_gif_set", "")
            }
        }
    }

    fun initDeviceKey() {
        // Every branch ends in checkArmourMode, so readyState is posted whether or not the gid
        // lookup succeeds.
        if (TextUtils.isEmpty(SPUtils.getString3("deviceKey"))){
            GidHelper.getInstance().getGid(object : GidCallback {
                override fun onSuccess(gid: String) {
                    Log.d("ZQZS_L","Gid = $gid")
                    SPUtils.putString3("deviceKey",gid)
                    // Image settings load only on this path, right after a new gid has been
                    // stored; when a key is already stored they are not requested here.
                    loadImageSettings()
                    checkArmourMode()
                }

                override fun onFailure(error: String) {
                    Log.d("ZQZS_L","Gid_Failure = $error")
                    // deviceKey stays empty after a failure, so the next call to initDeviceKey
                    // tries the gid lookup again.
                    checkArmourMode()
                }
            })
        }else{
            Log.d("ZQZS_L","Gid = ${SPUtils.getString3("deviceKey")}")
            checkArmourMode()
        }
    }

}
