/*
 * Drives the profile screen: it uploads an avatar, edits single profile fields and changes the
 * password. Each of these runs as an RxJava call whose result is posted as a Resource value. Every
 * request is added to the inherited compositeDisposable. A successful field edit writes the new
 * value into UserManager.user and saves the login again. A password change chains into a fresh
 * login with the new password. An avatar upload feeds its image URL into modifyProfile, so both
 * avatarProgress and userState get updates.
 */
package app.account2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.SensorsAnalytics as AnalyticsTracker
import android.app.Application
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import app.cache.CacheManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.FileUploader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.OnceLiveData
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.data.User
import app.login.AuthConstants
import com.gh.zqzs.data.Login
import app.model2.NetworkError
import app.resource.Resource
import okhttp3.ResponseBody
import app.account3.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class ProfileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries the loading, error and success states of the current user for every profile request;
     * observers reach it through userLiveData.
     */
    private val userState = OnceLiveData<Resource<User>>()
    private val eventBus = OnceLiveData<Any>()

    val userLiveData get() = userState

    val eventLiveData get() = eventBus

    /**
     * Upload progress as a percentage in success states: 1 to 99 while sending, and 100 once the
     * image URL is known.
     */
    val avatarProgress = OnceLiveData<Resource<Int>>()


    init {
        // 绑定账户登录事件
        this.addDisposable(
            RxBus.toObservable(BusEvent.LoginEvent::class.java).subscribe {
                // There is no observeOn here, so the cached user is posted from whatever thread
                // RxBus emits on.
                userState.postValue(Resource.success(UserManager.user))
            }
        )

        // 绑定账户登出事件
        addDisposable(
            RxBus.toObservable(BusEvent.LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    eventBus.clearValue()
                }
        )

    }

    fun uploadAvatar(imgPath: String) {
        avatarProgress.postValue(Resource.loading())
        compositeDisposable.add(FileUploader.upload(FileUploader.UploadType.avatar, imgPath, object : FileUploader.UploadCallback {

            override fun onProgress(total: Long, current: Long) {
                // Example: current 512 of total 1024 gives 50. A zero total yields NaN or
                // infinity, which toInt turns into 0 or Int.MAX_VALUE; both are dropped by the
                // range check below.
                val progress = (current.toFloat() / total * 100).toInt()
                // 0 and 100 are held back, so 100 is reported only from onSuccess, after the image
                // URL arrives.
                if (progress in 1..99) {
                    avatarProgress.postValue(Resource.success(progress))
                }
            }

            override fun onError(error: NetworkError) {
                AnalyticsTracker.trackEvent("mypage_account_head_confirm_click",
                    mapOf("modify_type" to "失败"))
                avatarProgress.postValue(Resource.error(error))
            }

            override fun onSuccess(imageUrl: String) {
                // Saves the uploaded URL as the icon field; this starts a second request that
                // updates userState on its own, apart from the progress posted next.
                modifyProfile(ProfileField.ICON to imageUrl)
                avatarProgress.postValue(Resource.success(100))
            }

        }))
    }

    /**
     * Two steps: the change request runs first, then updatePassword logs in again with the new
     * password. userState stays in loading until that second call posts success or error.
     */
    fun changePassword(newPassword: String) {
        userState.postValue(Resource.loading())
        val map = HashMap<String, String>()
        map["new_password"] = newPassword
        // The same value fills both the password and its confirmation, so the two always match.
        map["new_password_again"] = newPassword
        compositeDisposable.add(ApiManager.instance.sdkService
            .changePassword(mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ResponseBody>() {

                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    userState.postValue(Resource.error(error))
                }

                override fun onSuccess(data: ResponseBody) {
                    updatePassword(newPassword)
                }
            })
        )

    }

    /**
     * Treats the input as seconds since the epoch and scales it to milliseconds, formatted in the
     * default time zone. Input that toLong cannot parse is returned unchanged after its stack
     * trace is printed.
     */
    fun formatBirthday(birthday: String): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(birthday.toLong() * 1000))
        } catch (t: Throwable) {
            t.printStackTrace()
            birthday
        }
    }

    /**
     * Maps the API gender code to a display label; any other value falls to the not-selected
     * label.
     */
    fun genderLabel(gender: String): String {
        return when (gender) {
            "male" -> "男"
            "female" -> "女"
            else -> "未选择"
        }
    }

    fun fetchUserInfo() {
        compositeDisposable.add(ApiManager.instance.sdkService.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {

                }
            })
        )
    }

    /**
     * Sends exactly one field per request, keyed by ProfileField.key. The returned User is
     * ignored, and the local copy is patched from the value that was sent.
     */
    fun modifyProfile(modifyContent: Pair<ProfileField, String>) {
        val map = HashMap<String, String>()
        map[modifyContent.first.key] = modifyContent.second
        userState.postValue(Resource.loading())
        compositeDisposable.add(ApiManager.instance.sdkService
            .modifyUserInfo(mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<User>() {

                // Only nickname and icon edits report failure to analytics; other fields just post
                // the error.
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    when (modifyContent.first) {
                        ProfileField.NICK_NAME -> {
                            AnalyticsTracker.trackEvent("mypage_account_name_confirm_click",
                                mapOf("modify_type" to "失败"))
                        }
                        ProfileField.ICON -> {
                            AnalyticsTracker.trackEvent("mypage_account_head_confirm_click",
                                mapOf("modify_type" to "失败"))
                        }
                        else -> {
                        }
                    }
                    userState.postValue(Resource.error(error))
                }

                override fun onSuccess(ignore: User) {
                    // Fields are set on the object returned by UserManager.user. INTRODUCTION has
                    // no branch, so its new value is not copied locally, yet the login is still
                    // saved and success is posted.
                    val userManager = UserManager.user
                    when (modifyContent.first) {
                        ProfileField.NICK_NAME -> {
                            AnalyticsTracker.trackEvent("mypage_account_name_confirm_click",
                                mapOf("modify_type" to "成功"))
                            userManager.nickname = modifyContent.second
                        }
                        ProfileField.QQ -> {
                            userManager.qq = modifyContent.second
                        }
                        ProfileField.GENDER -> {
                            userManager.gender = modifyContent.second
                        }
                        ProfileField.BIRTHDAY -> {
                            userManager.birthday = modifyContent.second
                        }
                        ProfileField.ICON -> {
                            AnalyticsTracker.trackEvent("mypage_account_head_confirm_click",
                                mapOf("modify_type" to "成功"))
                            userManager.icon = modifyContent.second
                        }
                        else -> {
                        }
                    }
                    // Re-saves the login with the current token and the edited user, under the
                    // TOKEN type.
                    UserManager.saveLogin(Login(UserManager.token, userManager), AuthConstants.TOKEN)
                    userState.postValue(Resource.success(userManager))
                }
            }))
    }

    /**
     * Logs in again with the account's username and the new password; on success its result
     * replaces the stored login.
     */
    fun updatePassword(newPassword: String) {
        val map = HashMap<String, String>()
        map["username"] = UserManager.user.username
        map["password"] = newPassword
        compositeDisposable.add(ApiManager.instance.sdkService
            .updatePassword(mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiCallback<Login>() {
                // On failure the session is ended: the error is posted, the user is logged out, a
                // toast is shown, and the login screen is opened from the cached context.
                override fun onFailure(error: NetworkError) {
                    super.onFailure(error)
                    userState.postValue(Resource.error(error))
                    UserManager.logout()
                    ToastUtils.showLongToastAsync(getAppString(R.string.invalid_token_and_retry_login))
                    IntentNavigator.openLogin(CacheManager.instance.context)
                }

                override fun onSuccess(data: Login) {
                    ToastUtils.showLongToastAsync("密码设置成功")
                    // Stores the returned Login with the USERNAME type, unlike modifyProfile,
                    // which saves with TOKEN.
                    UserManager.saveLogin(data, AuthConstants.USERNAME)
                    userState.postValue(Resource.success(data.user))
                }
            }))
    }
}
