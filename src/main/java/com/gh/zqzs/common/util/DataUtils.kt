/*
 * Gathers app and device identifiers for reporting. initGid obtains a device id from GidHelper
 * once and keeps it under "deviceKey"; buildDeviceInfo reads it back with app fields, phone
 * identifiers and hardware and OS details, packs them into JSON and returns it Base64-encoded on
 * one line. cacheSystemInfo stores the IMEI and a vendor ROM version into Constants fields
 * instead. Both of the later methods read the ROM version by running getprop in a child process,
 * only on Meizu, Xiaomi and HUAWEI devices.
 */
package com.gh.zqzs.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.core.content.ContextCompat

import com.gh.gid.GidCallback
import com.gh.gid.GidHelper
import com.gh.zqzs.App
import com.gh.zqzs.common.Constants
import com.reyun.tracking.sdk.Tracking

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import kotlin.text.Charsets
import kotlin.text.Regex

import org.json.JSONObject

object DataUtils {

    fun initGid() {
        // The request runs only while nothing is stored; the callback is asynchronous, so the
        // value appears only after onSuccess, and a failure stores nothing, so the next call asks
        // again.
        if (TextUtils.isEmpty(SPUtils.getString3("deviceKey"))) {
            GidHelper.getInstance().getGid(object : GidCallback {
                override fun onSuccess(s: String) {
                    Log.d("ZQZS_L", "Gid = $s")
                    SPUtils.putString3("deviceKey", s)
                }

                override fun onFailure(s: String) {
                    Log.d("ZQZS_L", "Gid_Failure = $s")
                }
            })
        } else {
            Log.d("ZQZS_L", "Gid = " + SPUtils.getString3("deviceKey"))
        }

    }

    fun buildDeviceInfo(): String {

        val meta = JSONObject()
        try {
            meta.put("oaid", App.oaid)
            // The tracking device id is sent only when Constants.loggedIn is true, otherwise an
            // empty string.
            meta.put("reyun_device_id", if (Constants.loggedIn) Tracking.getDeviceId() else "")
            meta.put("game_box_channel", App.channel)
            meta.put("ghzs_existed", App.gameCenterInstalled)
            meta.put("game_id", "YOUR_GAME_ID")
            meta.put("channel", App.channel)
            meta.put("version", PackageUtils.getAppVersionName())

            // Without a stored device id the "gid" key is left out rather than sent empty.
            if (!TextUtils.isEmpty(SPUtils.getString3("deviceKey"))) {
                meta.put("gid", SPUtils.getString3("deviceKey"))
            }

            // The IMEI is read only below Android Q with READ_PHONE_STATE granted; otherwise
            // "imei" is still sent, as an empty string.
            val imei: String?

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(App.app,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = App.app.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                imei = telephonyManager.deviceId
            } else {
                imei = ""
            }

            meta.put("imei", imei)

            val mac = NetworkUtils.getMacAddress()

            // The MAC is left out when empty or when it is only separators (":::::").
            if (!TextUtils.isEmpty(mac) && ":::::" != mac) {
                meta.put("mac", mac)
            }

            meta.put("manufacturer", Build.MANUFACTURER)
            meta.put("model", Build.MODEL)
            val arm = AndroidIdHelper.getInstance(App.app).androidId
            meta.put("android_id", arm)
            meta.put("sdk", Build.VERSION.SDK_INT)
            meta.put("release", Build.VERSION.RELEASE)
            meta.put("network", NetworkUtils.getNetworkType(App.app))

            // Each vendor branch reads only the first line getprop prints; a null result put into
            // the JSONObject leaves no "system" key, and other manufacturers get none either.
            if ("Meizu" == Build.MANUFACTURER) {
                val p: Process = Runtime.getRuntime().exec("getprop ro.build.display.id")
                val input: InputStream = p.getInputStream()
                val ir = InputStreamReader(input)
                val stdInput = BufferedReader(ir, 1024)
                val system: String? = stdInput.readLine()
                stdInput.close()
                meta.put("system", system)
            } else if ("Xiaomi" == Build.MANUFACTURER) {
                val p: Process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                val input: InputStream = p.getInputStream()
                val ir = InputStreamReader(input)
                val stdInput = BufferedReader(ir, 1024)
                val versionName: String? = stdInput.readLine()
                stdInput.close()

                val p1: Process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
                val input1: InputStream = p1.getInputStream()
                val ir1 = InputStreamReader(input1)
                val stdInput1 = BufferedReader(ir1, 1024)
                val versionCode: String? = stdInput1.readLine()
                stdInput1.close()
                // Name and code are joined with no separator, so "V12" and "10" give "MIUI V1210";
                // a missing part appears as "null".
                val system = "MIUI $versionName$versionCode"
                meta.put("system", system)
            } else if ("HUAWEI" == Build.MANUFACTURER) {
                val p: Process = Runtime.getRuntime().exec("getprop ro.build.version.emui")
                val input: InputStream = p.getInputStream()
                val ir = InputStreamReader(input)
                val stdInput = BufferedReader(ir, 1024)
                val system: String? = stdInput.readLine()
                stdInput.close()
                meta.put("system", system)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Base64.DEFAULT inserts newlines every 76 characters and at the end; the regex strips
            // them all so the result is a single line.
            val bytes = Base64.encode(meta.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val encoded = String(bytes, 0, bytes.size, Charset.forName("UTF-8"))
            return Regex("\n").replace(encoded, "")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Reached only when encoding throws.
        return ""
    }

    /*缓存设备具体型号信息*/
    fun cacheSystemInfo() {
        /*有权限时缓存imei*/
        if (ContextCompat.checkSelfPermission(App.app, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = App.app.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A null device id is stored as "".
            Constants.token = telephonyManager.deviceId ?: ""
        }

        // Same vendor lookups as in buildDeviceInfo, stored in Constants.deviceId; there is no
        // try/catch here, so an exec or read failure reaches the caller, and the non-null String
        // types make empty getprop output throw as well.
        if ("Meizu" == Build.MANUFACTURER) {
            val p: Process = Runtime.getRuntime().exec("getprop ro.build.display.id")
            val input: InputStream = p.getInputStream()
            val ir = InputStreamReader(input)
            val stdInput = BufferedReader(ir, 1024)
            val system: String = stdInput.readLine()
            stdInput.close()
            Constants.deviceId = system
        } else if ("Xiaomi" == Build.MANUFACTURER) {
            val p: Process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
            val input: InputStream = p.getInputStream()
            val ir = InputStreamReader(input)
            val stdInput = BufferedReader(ir, 1024)
            val versionName: String? = stdInput.readLine()
            stdInput.close()

            val p1: Process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
            val input1: InputStream = p1.getInputStream()
            val ir1 = InputStreamReader(input1)
            val stdInput1 = BufferedReader(ir1, 1024)
            val versionCode: String? = stdInput1.readLine()
            stdInput1.close()
            val system = "MIUI $versionName$versionCode"
            Constants.deviceId = system
        } else if ("HUAWEI" == Build.MANUFACTURER) {
            val p: Process = Runtime.getRuntime().exec("getprop ro.build.version.emui")
            val input: InputStream = p.getInputStream()
            val ir = InputStreamReader(input)
            val stdInput = BufferedReader(ir, 1024)
            val system: String = stdInput.readLine()
            stdInput.close()
            Constants.deviceId = system
        }
    }
}
