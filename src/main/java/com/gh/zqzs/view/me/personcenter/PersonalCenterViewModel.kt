/*
 * Runs the personal-center account edits against the server and reports every outcome as a (status
 * code, text) pair on statusLiveData. Each request method builds a JSON or multipart body,
 * subscribes on the io scheduler, delivers on the main thread and adds the subscription to the
 * inherited disposables. Posted codes: 0–4 for the profile field just saved, 6 for a service_token
 * needed by the next step, 7 when changeMobile succeeds, 8 for a first password set, 9 for a bound
 * mobile, and 10 for errors and some messages. Phone binding is two calls (requestBindCode, then
 * submitBindCode). Changing the phone is four calls with modifyMobile steps 1 to 4, each passing
 * the token from the step before. uploadImage feeds its returned URL into updateUserInfo with type
 * 4.
 */
package com.gh.zqzs.view.me.personcenter

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.network.UploadFileRequestBody
import app.account3.UserManager
import com.gh.zqzs.common.util.LongTimeApiServiceUtil
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.data.ImageUrl
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.data.User

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Keeps no state of its own apart from statusLiveData; lastError, setLastError and disposables
 * come from NetworkViewModel, and the handlers below set lastError just before posting it.
 */
class PersonalCenterViewModel(application: Application,
                              appExecutor: AppExecutor,
                              apiService: ApiService) : NetworkViewModel(application, appExecutor, apiService) {

    /**
     * First value is the status code listed above, second the text or token; set only from
     * callbacks observed on the main thread, so the plain value setter is used.
     */
    val statusLiveData = MutableLiveData<Pair<Int, String?>>()

    /**
     * Step 1 of binding: sends the number to bindMobile step 1 and, on success, posts 6 with the
     * service_token that submitBindCode needs. JSONObject.quote escapes and wraps the input, so
     * "123" becomes {"mobile":"123"}.
     */
    fun requestBindCode(phoneNumber: String) {
        //获取绑定手机验证码
        val list = "{\"mobile\":${JSONObject.quote(phoneNumber)}}" //提交的数据
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list)
        disposables.add(
                apiService.bindMobile(1, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            // Only the three listed server messages get a Chinese text; for an
                            // empty or other message setLastError isn't called here, so the posted
                            // text is whatever lastError already holds.
                            override fun onError(error: NetworkError) {
                                if (error.msg.isNotEmpty()) {
                                    when (error.msg) {
                                        "BAD MOBILE" -> {
                                            setLastError("手机号不合法")
                                        }
                                        "BOUND MOBILE" -> {
                                            setLastError("该手机号已绑定其他账号")
                                        }
                                        "REPEAT MOBILE" -> {
                                            setLastError("该手机号已绑定其他账号")
                                        }
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                // Reads the whole body as text; getString throws JSONException if
                                // the reply has no service_token.
                                val jsonObject = JSONObject(data.string())
                                statusLiveData.value = 6 to jsonObject.getString("service_token")
                            }

                        })
        )
    }

    /**
     * Step 2 of binding: sends the token posted with 6 plus the code the user typed to bindMobile
     * step 2, and posts 9 on success.
     */
    fun submitBindCode(serviceToken: String, code: String) {
        //提交验证码和绑定手机
        val list = "{\"service_token\":${JSONObject.quote(serviceToken)},\"code\":${JSONObject.quote(code)}}" //提交的数据
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list)
        disposables.add(
                apiService.bindMobile(2, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            // Same message-to-text mapping as changeMobile and bindNewMobile;
                            // unmatched messages leave lastError unchanged before it is posted
                            // with 10.
                            override fun onError(error: NetworkError) {
                                when (error.msg) {
                                    "NO PERMISSION" -> {
                                        setLastError("无操作权限")
                                    }
                                    "CODE TIMEOUT" -> {
                                        setLastError("验证码超时")
                                    }
                                    "BAD CODE" -> {
                                        setLastError("验证码错误")
                                    }
                                    "SERVICE TIMEOUT" -> {
                                        setLastError("操作超时")
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                statusLiveData.value = 9 to "绑定成功"
                            }

                        })
        )

    }

    fun filterString(str: String, flag: Int): String {
        //过滤custom值的char
        // flag:0:字母数字汉字，1：只保留数字，2，去除汉字
        val p = when (flag) {
            0 -> {
                Pattern.compile("[^a-z0-9\\u4e00-\\u9fa5]")
            }
            1 -> {
                Pattern.compile("[^0-9]")
            }
            2 -> {
                Pattern.compile("[\\u4e00-\\u9fa5]")
            }
            else -> null
        }
        // Any flag other than 0, 1 or 2 leaves p null and throws NullPointerException here.
        val m = p!!.matcher(str)
        return m.replaceAll("")

    }

    /**
     * Turns a seconds timestamp string into yyyy-MM-dd in the default time zone; "120" becomes
     * 120000 ms before formatting. A non-numeric string throws NumberFormatException.
     */
    fun timestampToDate(s: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val millis: Long = s.toLong() * 1000
        val date = Date(millis)
        return sdf.format(date)
    }

    /**
     * Inverse of timestampToDate: parses yyyy-MM-dd as midnight in the default time zone and
     * returns whole seconds as a string. Unparseable input throws ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun dateToTimestamp(s: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val datetime = format.parse(s)
        //返回毫秒数转成秒
        return (datetime.time / 1000).toString()

    }

    /**
     * Sends the same value as both new_password and new_password_again; success posts 8.
     */
    fun setFirstPassword(newPassword: String) {
        //首次设置密码
        val map = LinkedHashMap<String, String>()
        map.put("new_password", newPassword)
        map.put("new_password_again", newPassword)
        val json = JSONObject(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        disposables.add(
                apiService.firstSetPassWord(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {
                                // Unlike the other handlers this builds its own text and leaves
                                // lastError alone; any message outside the three below is posted
                                // as "error code=" plus the numeric code.
                                var message = "error code=" + (error.code)
                                when (error.msg) {
                                    "PASSWORD NO MATCH" -> {
                                        message = "两次密码输入不一致"
                                    }
                                    "PASSWORD LIMIT" -> {
                                        message = "新密码长度限制（6-18位）"
                                    }
                                    "PASSWORD NO CHANGE" -> {
                                        message = "密码不能使用此方式修改"
                                    }
                                }
                                statusLiveData.value = 10 to message
                            }

                            override fun onSuccess(data: ResponseBody) {
                                statusLiveData.value = 8 to "密码设置成功"
                            }

                        })
        )

    }

    /**
     * Fire-and-forget: both callbacks are empty, so nothing is posted and no local account state
     * is changed here.
     */
    fun logout() {
        //退出登录
        disposables.add(
                apiService.loginOut()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {

                            }

                            override fun onSuccess(data: ResponseBody) {

                            }

                        })
        )
    }

    /**
     * Saves one profile field chosen by type (0 nickname, 1 qq, 2 gender, 3 birthday, 4 icon) and,
     * on success, copies the server's value into the local user and re-saves the login.
     */
    fun updateUserInfo(changedContent: String, type: Int) {
        //更新用户资料
        val queryMap = LinkedHashMap<String, String?>()
        // All five keys start as null and only the one matching type gets a value, so the request
        // carries only the edited field's content.
        queryMap.apply {
            put("nickname", null)
            put("icon", null)
            put("qq", null)
            put("gender", null)
            put("birthday", null)
        }

        // Captured when the request starts; onSuccess edits and saves this same object.
        val user = UserManager.instance.user
        when (type) {
            0 -> {
                queryMap["nickname"] = changedContent
            }
            1 -> {
                queryMap["qq"] = changedContent
            }
            2 -> {
                queryMap["gender"] = changedContent
            }
            3 -> {
                queryMap["birthday"] = changedContent
            }
            4 -> {
                queryMap["icon"] = changedContent
            }
        }

        val jsonObject = JSONObject(queryMap)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        disposables.add(
                apiService.postUpdateUserInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<User>() {
                            override fun onError(error: NetworkError) {
                                // Four server codes get fixed texts; any other code uses the
                                // server's own msg as the error text.
                                when (error.code) {
                                    40037 -> setLastError("昵称已存在")
                                    40067 -> setLastError("您被限制修改头像")
                                    40068 -> setLastError("您被限制修改昵称")
                                    40070 -> setLastError("可能包含违规内容，保存失败")
                                    else -> setLastError(error.msg)
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: User) {
                                // Copies only the edited field from the returned User and posts
                                // type with the new value, so observers learn which field changed
                                // from the code 0–4. A type outside 0–4 posts nothing but still
                                // re-saves the login.
                                when (type) {
                                    0 -> {
                                        user.nickname = data.nickname
                                        statusLiveData.value = type to data.nickname
                                    }
                                    1 -> {
                                        user.qq = data.qq
                                        statusLiveData.value = type to data.qq
                                    }
                                    2 -> {
                                        user.gender = data.gender
                                        statusLiveData.value = type to data.gender
                                    }
                                    3 -> {
                                        user.birthday = data.birthday
                                        statusLiveData.value = type to data.birthday
                                    }
                                    4 -> {
                                        user.icon = data.icon
                                        // The new icon is also stored in SPUtils under the
                                        // returned username.
                                        SPUtils.putString3(data.username, data.icon)
                                        statusLiveData.value = type to data.icon
                                    }
                                }

                                // Persists a Login built from the current token and the edited
                                // user. The second argument is true only when the stored
                                // login_type equals "mobile".
                                UserManager.instance.apply {
                                    //保存信息到本地
                                    saveLogin(Login(token, user), SPUtils.getString3("login_type") == "mobile")
                                }
                            }

                        })
        )
    }

    /**
     * Step 1 of changing the phone: modifyMobile step 1 with the given number. Success posts 6
     * with the token for changeMobile.
     */
    fun requestChangeMobileCode(phoneNumber: String) {
        //请求修改绑定手机号验证码
        val list = "{\"mobile\":${JSONObject.quote(phoneNumber)}}" //提交的数据
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list)
        disposables.add(
                apiService.modifyMobile(1, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            // "BAD ORIGIN MOBILE" occurs only in this flow; the other three
                            // messages map as in requestBindCode.
                            override fun onError(error: NetworkError) {
                                if (error.msg.isNotEmpty()) {
                                    when (error.msg) {
                                        "BAD ORIGIN MOBILE" -> {
                                            setLastError("手机号码错误")
                                        }
                                        "REPEAT MOBILE" -> {
                                            setLastError("该手机号已绑定其他账号")
                                        }
                                        "BOUND MOBILE" -> {
                                            setLastError("该手机号已绑定其他账号")
                                        }
                                        "BAD MOBILE" -> {
                                            setLastError("手机号不合法")
                                        }
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                val jsonObject = JSONObject(data.string())
                                statusLiveData.value = 6 to jsonObject.getString("service_token")
                            }

                        })
        )
    }

    /**
     * Step 2 of changing the phone: sends the step 1 token, the code and the number to
     * modifyMobile step 2. Success posts 7 with empty text.
     */
    fun changeMobile(serviceToken: String, code: String, mobile: String) {
        //修改手机号
        //提交的数据
        val queryMap = LinkedHashMap<String, String>().apply {
            put("service_token", serviceToken)
            put("code", code)
            put("mobile", mobile)
        }
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds that
        // charset to the content type.
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(queryMap).toString())
        disposables.add(
                apiService.modifyMobile(2, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {
                                when (error.msg) {
                                    "NO PERMISSION" -> {
                                        setLastError("无操作权限")
                                    }
                                    "CODE TIMEOUT" -> {
                                        setLastError("验证码超时")
                                    }
                                    "BAD CODE" -> {
                                        setLastError("验证码错误")
                                    }
                                    "SERVICE TIMEOUT" -> {
                                        setLastError("操作超时")
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                statusLiveData.value = 7 to ""
                            }

                        })
        )
    }

    /**
     * Step 3 of changing the phone: sends the token from the earlier step with the new number to
     * modifyMobile step 3. Success posts 6 with a fresh token. Steps 1 and 3 both post 6, so the
     * caller must track which step it is on.
     */
    fun requestNewMobileToken(serviceToken: String, mobile: String) {
        //请求修改绑定手机号验证码
        //提交的数据
        val queryMap = LinkedHashMap<String, String>().apply {
            put("service_token", serviceToken)
            put("mobile", mobile)
        }
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(queryMap).toString())
        disposables.add(
                apiService.modifyMobile(3, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {
                                when (error.msg) {
                                    "BAD MOBILE" -> {
                                        setLastError("手机号不合法")
                                    }
                                    "BOUND MOBILE" -> {
                                        setLastError("该手机号已绑定其他账号")
                                    }
                                    "REPEAT MOBILE" -> {
                                        setLastError("该手机号已绑定其他账号")
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                statusLiveData.value = 6 to JSONObject(data.string()).getString("service_token")
                            }

                        })
        )
    }

    /**
     * Final step of changing the phone: modifyMobile step 4 with the step 3 token, the code and
     * the new number. Success posts 9, the same code as a finished first-time binding.
     */
    fun bindNewMobile(serviceToken: String, code: String, mobile: String) {
        //绑定新的手机号
        //提交的数据
        val queryMap = LinkedHashMap<String, String>().apply {
            put("service_token", serviceToken)
            put("code", code)
            put("mobile", mobile)
        }
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject(queryMap).toString())
        disposables.add(
                apiService.modifyMobile(4, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {
                                when (error.msg) {
                                    "NO PERMISSION" -> {
                                        setLastError("无操作权限")
                                    }
                                    "CODE TIMEOUT" -> {
                                        setLastError("验证码超时")
                                    }
                                    "BAD CODE" -> {
                                        setLastError("验证码错误")
                                    }
                                    "SERVICE TIMEOUT" -> {
                                        setLastError("操作超时")
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                statusLiveData.value = 9 to "绑定成功"
                            }

                        })
        )
    }

    /**
     * Sends the introduction text to updateSocialInfo.
     */
    fun updateIntroduction(sign: String) {
        val json = JSONObject().apply {
            put("introduction", sign)
        }
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        disposables.add(
                apiService.updateSocialInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ResponseBody>() {
                            override fun onError(error: NetworkError) {
                                // Two server codes get fixed texts; others fall back to the server
                                // msg.
                                when (error.code) {
                                    400193 -> {
                                        setLastError("您被限制修改个性签名")
                                    }
                                    400201 -> {
                                        setLastError("可能包含违规内容，保存失败")
                                    }
                                    else -> {
                                        setLastError(error.msg)
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ResponseBody) {
                                // Success is also posted with 10, so observers tell it from an
                                // error only by the text.
                                statusLiveData.value = 10 to "修改成功"
                            }

                        })
        )
    }

    /**
     * Uploads the image at imgPath as a multipart "file" part, then saves the returned URL as the
     * user's icon through updateUserInfo.
     */
    fun uploadImage(imgPath: String, uploadChannel: String) {
        //上传图片并修改头像
        disposables.add(
                Single
                        .just(imgPath)
                        .subscribeOn(Schedulers.computation())
                        .flatMap {
                            // Runs on the computation scheduler, because the subscribeOn nearest
                            // the source decides where just emits. It uses the captured imgPath,
                            // which is the same value as the lambda argument.
                            val file = File(imgPath)
                            val requestBody = UploadFileRequestBody(file)
                            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                            // The upload goes through LongTimeApiServiceUtil.apiService, not the
                            // injected apiService.
                            val longTimeApiService = LongTimeApiServiceUtil.apiService
                            longTimeApiService.uploadImage(part, uploadChannel)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : Response<ImageUrl>() {
                            override fun onError(e: NetworkError) {
                                // Unlike the other handlers this also runs the base Response error
                                // handling before mapping the error.
                                super.onError(e)
                                // Code 400182 is checked first; otherwise two token messages get
                                // fixed texts and everything else is reported as a network
                                // failure.
                                when (e.code) {
                                    400182 -> {
                                        setLastError("违规图片")
                                    }
                                    else -> {
                                        when (e.msg) {
                                            "BAD PARAMETER" -> {
                                                setLastError("Token没有输入")
                                            }
                                            "BAD TOKEN" -> {
                                                setLastError("Token无效")
                                            }
                                            else -> {
                                                setLastError("网络连接失败，请检查后再试")
                                            }
                                        }
                                    }
                                }
                                statusLiveData.value = 10 to lastError
                            }

                            override fun onSuccess(data: ImageUrl) {
                                // No status is posted here: success shows up later as 4 with the
                                // icon URL, or as 10 if saving the profile fails.
                                updateUserInfo(data.url, 4)
                            }
                        })
        )
    }

}
