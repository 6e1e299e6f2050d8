package com.gh.zqzs.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import app.prefs.NetworkMode
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's network state: connected or not, Wi-Fi or mobile, and the names the server and
 * tracking get for it.
 */
object NetworkUtils {

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context?): NetworkInfo? {
        val manager = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeNetwork(context)?.isConnected == true

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean {
        val info = activeNetwork(context)
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun isWifi(context: Context?): Boolean = isWifiConnected(context)

    /** A download whose network status is [NetworkMode.ALL] may go on over mobile data. */
    @JvmStatic
    fun isMobileDataAllowed(downloadNetworkStatus: String?): Boolean = downloadNetworkStatus == NetworkMode.ALL.name

    /** "WiFi", "2G" to "5G", "mobile" for another mobile network, or "none" when offline. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val info = activeNetwork(context)
        if (info == null || !info.isConnected) return "none"
        if (info.type == ConnectivityManager.TYPE_WIFI) return "WiFi"
        if (info.type != ConnectivityManager.TYPE_MOBILE) return "unknown"
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            else -> "mobile"
        }
    }

    @JvmStatic
    fun networkType(context: Context?): String = getNetworkType(context)

    /** The first IPv4 address of an interface that is up, or "" when there is none. */
    @JvmStatic
    fun getIpAddress(context: Context?): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return "") {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses) {
                    if (address is Inet4Address) return address.hostAddress ?: ""
                }
            }
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
        return ""
    }

    /** The Wi-Fi interface's hardware address, or "" where the system hides it. */
    @JvmStatic
    fun getMacAddress(): String {
        try {
            val wlan = NetworkInterface.getByName("wlan0") ?: return ""
            val bytes = wlan.hardwareAddress ?: return ""
            return bytes.joinToString(":") { String.format("%02X", it) }
        } catch (e: Exception) {
            LogUtils.logException(e)
        }
        return ""
    }

    /** The platform's HTTP user agent with the device model, as the web pages and servers see it. */
    @JvmStatic
    fun getUserAgent(): String = (System.getProperty("http.agent") ?: "Dalvik/2.1.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})")

    @JvmStatic
    fun isFastClick(): Boolean = FastClickUtils.isFastClick()
}
