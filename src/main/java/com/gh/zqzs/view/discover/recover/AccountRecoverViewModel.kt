/*
 * Drives the account recovery screen. It handles a two-step phone binding, sends a recycle SMS
 * code, submits an account for recycling, and builds a partly clickable tip text. Each network
 * method subscribes on the io scheduler and observes on the main thread. It reports its result
 * through statusLiveData as a pair of a numeric status and a text, and keeps the subscription in
 * disposables. Binding must run in order: requestMobileBind posts status 6 with the service_token,
 * which verifyMobileBind then sends back with the SMS code. filterText and setTextForPartClickable
 * use no network.
 */
package com.gh.zqzs.view.discover.recover

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.data.NetworkError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * 账号回收模块，小号绑定和回收
 */
class AccountRecoverViewModel(application: Application, mApiService: ApiService, mAppExecutor: AppExecutor) : NetworkViewModel(application, mAppExecutor, mApiService) {
    /**
     * Single channel for every result here. The Int tells observers which case happened (1, 2, 3,
     * 4, 5, 6, 7 or 10 as set below). The String is a message, or the service token for 6. The
     * setter is private, so only this class posts.
     */
    var statusLiveData = MutableLiveData<Pair<Int, String>>()
        private set

    fun requestMobileBind(phoneNumber: String) {
        // JSONObject.quote escapes quotes and backslashes in the input and wraps it in quotes, so
        // the hand-built body stays valid JSON.
        val json = "{\"mobile\":${JSONObject.quote(phoneNumber)}}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // This call passes 1 where verifyMobileBind passes 2 to the same bindMobile method.
        disposables.add(apiService.bindMobile(1, number = requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // The body is read whole into a string once. getString throws if
                        // service_token is absent.
                        val jsonObj = JSONObject(data.string())
                        val token = jsonObj.getString("service_token")
                        statusLiveData.value = Pair(6, token)
                    }

                    override fun onError(error: NetworkError) {
                        // Only these three messages set a text, and REPEAT MOBILE and BOUND MOBILE
                        // give the same one. Any other message leaves lastError as it was before
                        // this call.
                        if (error.msg.isNotEmpty()) {
                            when (error.msg) {
                                "REPEAT MOBILE" -> {//重复绑定
                                    setLastError("该手机号已绑定其他账号")
                                }
                                "BAD MOBILE" -> {//手机号不合法
                                    setLastError("手机号不合法")
                                }
                                "BOUND MOBILE" -> {//手机号已绑定
                                    setLastError("该手机号已绑定其他账号")
                                }
                            }
                        }
                        // Posted for every error, known or not, after the mapping above.
                        statusLiveData.value = Pair(10, lastError)
                    }
                }))
    }

    //验证手机绑定
    fun verifyMobileBind(serviceToken: String, code: String) {
        // The code is quoted, so it goes out as a JSON string and keeps any leading zeros; it
        // should contain digits only (see filterText type 1).
        val json = "{\"service_token\":${JSONObject.quote(serviceToken)},\"code\":${JSONObject.quote(code)}}"
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        disposables.add(apiService.bindMobile(2, number = requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // Only a fixed success text is posted; the response body is not read.
                        statusLiveData.value = Pair(7, "绑定成功")
                    }

                    override fun onError(error: NetworkError) {
                        // Same mapping as requestMobileBind but without the isNotEmpty check. An
                        // empty or unknown message matches no branch, and lastError is posted
                        // unchanged.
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
                        statusLiveData.value = Pair(10, lastError)
                    }
                }))
    }

    /**
     * 输入框的过滤
     * @param str
     * @param type 0英文和数字和中文  1仅数字 2去除中文
     */
    fun filterText(str: String, type: Int): String {
        var p: Pattern? = null;
        var m: Matcher? = null;
        // Type 0 keeps only lowercase ASCII letters, digits and ideographs U+4E00 to U+9FA5, so
        // uppercase letters are dropped too. Type 1 keeps digits only, and type 2 removes just
        // those ideographs. Example: "Ab1中!" gives "b1中", "1" and "Ab1!" for types 0, 1 and 2.
        when (type) {
            0 ->
                p = Pattern.compile("[^a-z0-9\u4E00-\u9FA5]")
            1 ->
                p = Pattern.compile("[^0-9]")
            2 ->
                p = Pattern.compile("[\u4E00-\u9FA5]")
        }
        // Only types 0, 1 and 2 assign p. Any other type leaves it null, and p!! throws.
        m = p!!.matcher(str)
        return m.replaceAll("")
    }

    fun requestRecycleCode() {
        // There is no onError override here, so on failure this code posts nothing to
        // statusLiveData and only Response's own handling runs.
        disposables.add(apiService.getCodeWhenRecycleAccount()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = Pair(4, "短信验证码已发送")
                    }
                }))
    }

    /**
     * Appends to whatever the TextView already shows rather than replacing it, so calling this
     * twice repeats the tip.
     */
    fun setTextForPartClickable(textView: TextView) {
        val tip = SpannableStringBuilder();
        val superVipSpanStr = SpannableStringBuilder()
        val stopTime = SpannableStringBuilder()
        //获取要显示的文字
        tip.append(textView.context.getString(R.string.account_recover_tip_header))

        //点击去超级会员
        superVipSpanStr.append("超级会员可额外获得3%")

        //将点击事件添加到SpannableString中
        superVipSpanStr.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {//处理点击事件
                        // Opens the super-member page in the app's web view, using the TextView's
                        // context.
                        IntentUtils.openWebView(textView.getContext(), "https://static.example/app/v3d5/index.html#/superVip");
                    }
                },
                0, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //添加文字颜色
        superVipSpanStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#919499")),
                0, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both spans run from 0 to 11, the full length of the 11-character phrase, so the whole
        // phrase is grey and clickable.
        tip.append(superVipSpanStr)
        //中间字符
        tip.append(textView.context.getString(R.string.account_recover_tip_center))

        //添加注销时间
        stopTime.append("72小时后小号将永久注销")
        //添加时间颜色
        stopTime.setSpan(
                ForegroundColorSpan(Color.parseColor("#ff4147")),
                0, "72小时后小号将永久注销".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The red span uses the literal's own length, so it covers the entire notice.
        tip.append(stopTime)
        //添加尾部字符
        tip.append(textView.context.getString(R.string.account_recover_tip_tail))

        // Without LinkMovementMethod the ClickableSpan receives no touch events, and tapping the
        // phrase does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()

        textView.append(tip);
    }

    /**
     * All six values are sent as JSON strings, built through JSONObject(map) so they are escaped.
     */
    fun submitRecycleAccount(game_id: String, sub_user_id: String, sub_user_number: String, role_server: String, code: String, sub_user_type: String) {
        val map = HashMap<String, String>()
        map["game_id"] = game_id
        map["sub_user_id"] = sub_user_id
        map["sub_user_number"] = sub_user_number
        map["role_server"] = role_server
        map["code"] = code
        map["sub_user_type"] = sub_user_type
        val json = JSONObject(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        disposables.add(apiService.postRecycleAccount(body = requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : Response<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        statusLiveData.value = Pair(1, "回收成功")//回收成功对应resultCode 1
                    }

                    override fun onError(error: NetworkError) {
                        // Matches on error.message, not error.msg as the bind methods do. Every
                        // error ends in code 2, 3 or 5.
                        when (error.message) {
                            "Code Error" -> {
                                statusLiveData.value = Pair(2, "验证码错误，请重新输入")//验证码错误，请重新输入对应resultCode 2
                            }
                            "SubUser Cancel Abandon Error" -> {
                                statusLiveData.value = Pair(3, "提交失败，请重新提交")//提交失败，请重新提交对应resultCode 3
                            }
                            else -> {
                                // Unrecognised messages fall back to code 3 unless the error code
                                // is 400145, which posts 5.
                                if (error.code == 400145) {
                                    statusLiveData.value = Pair(5, "功能升级中，请稍后再试")//功能升级中，请稍后再试对应resultCode 5
                                } else {
                                    statusLiveData.value = Pair(3, "提交失败，请重新提交")//提交失败，请重新提交对应resultCode 3
                                }
                            }
                        }
                    }
                }))
    }
}
