/*
 * Fetches the app's common setting from the server and keeps it in two caches: an in-memory field
 * and JSON in a private SharedPreferences file. observeSetting returns the in-memory copy when
 * present. Otherwise it issues a ParamRequestCache request that runs the API call on the io
 * scheduler. A successful fetch refills both caches. A failed fetch falls back to memory, then
 * disk. Either way the first-launch flag is then settled from the setting's button status.
 * getSetting only reads the caches and never starts a fetch.
 */
package app.popup

import android.content.Context
import app.api.ApiManager
import app.model2.AppCommonSetting
import com.gh.zqzs.App
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.ParamRequestCache
import com.gh.zqzs.common.util.SharedPrefsUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadWriteProperty
import launchscreen.LaunchScreenData
import kotlin.reflect.KProperty

object RemoteRepo {

    /**
     * This file holds only the serialized setting, under the "setting" key.
     */
    private val appCommonPrefs =
        App.instance.getSharedPreferences("zq_app_common_setting", Context.MODE_PRIVATE)

    /**
     * Maps this property to the "setting" key. Reads return null when the key is absent or when
     * any throwable is raised while parsing the stored JSON.
     */
    private var localCacheSetting by object : ReadWriteProperty<Any?, Any?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): AppCommonSetting? = try {
            val prefs = appCommonPrefs
            "setting".let {
                if (it.isBlank()) null else {
                    if (prefs.contains(it)) {
                        prefs.getString(it, null)?.let { json ->
                            JsonUtils.fromJson(
                                json,
                                AppCommonSetting::class.java
                            )
                        }
                    } else {
                        null
                    }
                }
            }
        } catch (throwable: Throwable) {
            null
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
            val prefs = appCommonPrefs
            "setting".let {
                if (it.isNotBlank()) {
                    val edit = prefs.edit()
                    // A null value removes the key. An AppCommonSetting falls through to the else
                    // branch and is stored as JSON, which getValue parses back.
                    if (value == null || value is String && value.isBlank()) {
                        edit.remove(it)
                    } else when (value) {
                        is Boolean -> edit.putBoolean(it, value)
                        is Int -> edit.putInt(it, value)
                        is Float -> edit.putFloat(it, value)
                        is Long -> edit.putLong(it, value)
                        is String -> edit.putString(it, value)
                        is Double -> edit.putString(it, value.toString())
                        is Byte -> edit.putInt(it, value.toInt())
                        is Char -> edit.putInt(it, value.toInt())
                        else -> edit.putString(it, JsonUtils.toJson(value))
                    }
                    edit.apply()
                }
            }
        }
    }

    /**
     * Each request(Unit) subscribes through this chain. The params argument is not used.
     */
    private val settingSubject = ParamRequestCache
        .create<Unit, AppCommonSetting> { params ->
            ApiManager.appService.getCommonSetting()
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // The memory copy is set first, so later observeSetting calls return it
                    // without a new request.
                    cachedSetting = it
                    localCacheSetting = it
                }
                .onErrorReturn {
                    // The fallback order is memory, then disk. The fetch error reaches the caller
                    // only when neither cache holds a setting, for example on a first run with no
                    // network.
                    cachedSetting ?: localCacheSetting ?: throw it
                }
                .doOnSuccess {
                    LogUtils.log("app common setting: $it")
                    if (App.isFirstLaunch) {
                        // Only the "armour" mode keeps the first-launch flag true. Any other mode,
                        // or a null buttonStatus, clears the flag and stores normalKeyFlag as
                        // true.
                        if (it.buttonStatus?.armourMode == "armour") {
                            App.isFirstLaunch = true
                        } else {
                            App.isFirstLaunch = false
                            SharedPrefsUtils.putBoolean2(SharedPrefsUtils.normalKeyFlag, true)
                        }
                    }
                }
                .toObservable()
        }

    /**
     * The start's remote step: waits for the common setting (it decides the first-launch flag the
     * next screen is chosen by). It holds no launch screen itself, so it completes empty, and a
     * failed fetch does not hold the start up.
     */
    fun loadRemoteAppInit(): Observable<LaunchScreenData> {
        return observeSetting().take(1).ignoreElements().onErrorComplete().toObservable()
    }

    fun getSetting(): AppCommonSetting {
        // Returns a default AppCommonSetting when both caches are empty.
        return cachedSetting ?: localCacheSetting ?: AppCommonSetting()
    }

    private var cachedSetting: AppCommonSetting? = null

    fun observeSetting(): Observable<AppCommonSetting> {
        // The field is read once, so the null check and the emitted value agree.
        val setting = cachedSetting
        return if (setting != null) {
            Observable.just(setting)
        } else {
            settingSubject.request(Unit)
        }
    }
}
