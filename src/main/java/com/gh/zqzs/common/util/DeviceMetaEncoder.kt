/*
 * Builds one JSON object of device, install and app identifiers and encodes it as a single-line
 * Base64 string. Values come from App, DeviceIdProvider, Build, and the network and version
 * helpers, plus the analytics SDK's anonymous id. For three manufacturer values, a system build
 * string is also read by running getprop. Any exception while filling the object is logged, and
 * the fields added before it are still encoded, so the result can be partial.
 */
package com.gh.zqzs.common.util

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.gh.zqzs.App
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONObject
import privacy.DeviceIdProvider

/**
 * 将设备信息编码为 Base64 字符串
 * */
object DeviceMetaEncoder {

    fun encodeDeviceMeta(): String {
        val json = JSONObject()

        try {
            json.put("oaid", App.oaid)
            json.put("aaid", App.aaid)
            json.put("game_box_channel", App.flavor)
            json.put("ghzs_existed", App.isGameCenterInstalled())
            json.put(
                "package_name", "com.beieryouxi.zqyxh"
            )
            json.put(
                "game_id", "5b8e4b6de1aad351e97ff3f4"
            )
            json.put("channel", App.flavor)
            json.put("version", PackageUtils.getCurrentVersionName())
            json.put("gid", DeviceIdProvider.gid())
            json.put("imei", DeviceIdProvider.imei())
            val mac = DeviceIdProvider.mac()
            // Leaves out mac when it is empty or consists only of five colons.
            if (!TextUtils.isEmpty(mac) && ":::::" != mac) {
                json.put("mac", mac)
            }
            json.put("manufacturer", Build.MANUFACTURER)
            json.put("model", Build.MODEL)
            json.put("android_id", DeviceIdProvider.androidId())
            json.put("sdk", Build.VERSION.SDK_INT)
            json.put("release", Build.VERSION.RELEASE)
            json.put("network", NetworkUtils.networkType(App.instance))
            json.put("app_version", "6.8.2")
            json.put("sensors_anonymous_id", SensorsDataAPI.sharedInstance().anonymousId)

            // The system key is set for only three manufacturer strings, matched exactly and
            // case-sensitively. Other devices send no system field.
            with(json) {
                when {
                    Build.MANUFACTURER == "Meizu" -> {
                        // Reads a single line from getprop's output. destroy runs in finally so
                        // the child process is ended even if reading throws.
                        val p = Runtime.getRuntime().exec("getprop ro.build.display.id")
                        val bufferedReader = BufferedReader(
                            InputStreamReader(
                                p.inputStream
                            ), 1024
                        )
                        val system = try {
                            // readLine returns null on empty output, and JSONObject.put with a
                            // null value leaves system unset.
                            bufferedReader.use { it.readLine() }
                        } finally {
                            p.destroy()
                        }
                        put("system", system)
                    }
                    Build.MANUFACTURER == "Xiaomi" -> {
                        val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                        val bufferedReader = BufferedReader(
                            InputStreamReader(
                                p.inputStream
                            ), 1024
                        )
                        // Joins the version name and version code from two getprop calls after a
                        // fixed prefix. For example, a name of V12 and a code of 10 give the
                        // prefix followed by V1210.
                        var system = "MIUI " + try {
                            bufferedReader.use { it.readLine() }
                        } finally {
                            p.destroy()
                        }
                        val p2 = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
                        val bufferedReader2 = BufferedReader(
                            InputStreamReader(
                                p2.inputStream
                            ), 1024
                        )
                        system += try {
                            bufferedReader2.use { it.readLine() }
                        } finally {
                            p2.destroy()
                        }
                        put("system", system)
                    }
                    Build.MANUFACTURER == "HUAWEI" -> {
                        val p = Runtime.getRuntime().exec("getprop ro.build.version.emui")
                        val bufferedReader = BufferedReader(
                            InputStreamReader(
                                p.inputStream
                            ), 1024
                        )
                        val system = try {
                            bufferedReader.use { it.readLine() }
                        } finally {
                            p.destroy()
                        }
                        put("system", system)
                    }
                    else -> Unit
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return try {

            // Base64.DEFAULT inserts line breaks every 76 characters, so they are stripped to give
            // a single line.
            val encodeBytes = Base64.encode(json.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            String(encodeBytes, Charset.forName("UTF-8")).replace("\n".toRegex(), "")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

    }


}
