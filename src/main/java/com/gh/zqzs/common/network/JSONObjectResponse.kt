package com.gh.zqzs.common.network

import com.gh.zqzs.data.NetworkError
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * A Response whose body is read as one JSON object and handed to handleJson.
 */
abstract class JSONObjectResponse : Response<ResponseBody>() {

    override fun onSuccess(data: ResponseBody) {
        val json = try {
            JSONObject(data.string())
        } catch (e: JSONException) {
            onError(NetworkError(desc = "数据解析出错"))
            return
        }
        handleJson(json)
    }

    abstract fun handleJson(data: JSONObject)
}
