/*
 * Collects a set of device identifiers and hardware strings once, when the object is built, and
 * keeps them in public fields for callers to read. Each reader method returns an empty or fixed
 * fallback string instead of throwing on most failures. Telephony values depend on the phone-state
 * permission and the OS version.
 */
package com.gh.gid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

/**
 * Device信息采集
 **/

public class DeviceInfo {

    public String imei;
    public String mac;
    public String imsi;
    public String androidId;
    public String model;
    public String manufacturer;

    private Context context;

    /**
     * All six values are read here in one pass, so the fields are a snapshot taken at construction
     * and are never refreshed later.
     */
    public DeviceInfo(Context context) {
        this.context = context;
        this.imei = readImei();
        this.androidId = readAndroidId();
        this.mac = readMacAddress();
        this.model = readModel();
        this.manufacturer = readManufacturer();
        this.imsi = readImsi();
    }

    /**
     * 获取手机IMEI码
     **/
    private String readImei() {
        // Without READ_PHONE_STATE the method returns an empty string without touching
        // TelephonyManager, so callers see "" rather than an exception.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // On API 26 and above getImei is used, and older releases fall back to
                // getDeviceId.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure after the permission check yields fifteen zeros, which keeps it
                // distinct from the empty string returned when the permission is missing.
                return "000000000000000";
            }
        }
    }

    /**
     * 获取IMSI码（唯一国际用户识别号）
     **/
    private String readImsi() {
        // No permission check is made here, so a SecurityException or a null manager ends in the
        // catch and gives an empty string.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取手机AndroidId
     **/
    private String readAndroidId() {
        try {
            @SuppressLint("HardwareIds")
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取手机MAC地址
     */
    @SuppressLint("HardwareIds")
    private String readMacAddress() {
        // This lookup sits outside the try, so an exception from it would propagate out of the
        // constructor.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // If getMacAddress returns null, trim throws a NullPointerException, which is caught
            // and replaced by the fixed fallback string.
            return wifiManager.getConnectionInfo().getMacAddress().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "02:00:00:00:00:00";
        }
    }

    /**
     * 获取手机厂商
     */
    private String readManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机model name
     */
    private String readModel(){
        return Build.MODEL;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a single debug string with every collected field, labelled in field order.
        return "imei:" + imei + " + androidId:" + androidId + " + mac:" + mac + " + manufacture:" +
                manufacturer + " + model:" + model + " + imsi:" + imsi;
    }
}
