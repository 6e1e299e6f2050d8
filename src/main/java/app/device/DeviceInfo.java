/*
 * Collects device identifiers when constructed and derives one device id from them, persisted in
 * preferences under "sp_device_id". getDeviceId takes the first non-empty of imei, oaid and
 * androidId, or else a random UUID, and stores it. From then on the stored value wins over
 * anything read later. The static helpers let GidManager read that stored id while merging and
 * clear it once merged. getImei, getImsi and getMac return empty strings, so only oaid, androidId,
 * model and manufacturer can carry data.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {
    private final Context context;
    private final boolean enabled;
    public final String imei;
    public final String androidId;
    public String oaid;
    public String model;
    public String manufacturer;
    public String imsi;
    public String mac;

    public DeviceInfo(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
        // OAID is requested first so that a cached or shared value is already in oaid when
        // getDeviceId runs; a value delivered later through the provider arrives asynchronously.
        initOaid();
        imei = getImei();
        androidId = getAndroidId();
        model = getModel();
        manufacturer = getManufacturer();
        imsi = getImsi();
        mac = getMac(context);
        GidLog.logDebug("device info=>" + this);
    }


    private void initOaid() {
        if (!enabled) {
            return;
        }
        new OaidFetcher(oaid -> DeviceInfo.this.oaid = oaid, context).fetchOaid();
    }

    public static String getStoredDeviceId(Context context) {
        return Prefs.getString3(context, "sp_device_id");
    }

    public static void clearStoredDeviceId(Context context) {
        Prefs.putString3(context, "sp_device_id", "");
    }

    /**
     * Example: no stored id, imei "", oaid null, androidId "abc" gives "abc", which is saved.
     * Every later call returns "abc" even if oaid becomes available.
     */
    public String getDeviceId() {
        String storedDeviceId = Prefs.getString3(context, "sp_device_id");
        if (!TextUtils.isEmpty(storedDeviceId)) {
            return storedDeviceId;
        }
        String deviceId;
        if (!TextUtils.isEmpty(imei)) {
            deviceId = imei;
        } else if (!TextUtils.isEmpty(oaid)) {
            deviceId = oaid;
        } else if (!TextUtils.isEmpty(androidId)) {
            deviceId = androidId;
        } else {
            deviceId = UUID.randomUUID().toString();
        }
        Prefs.putString3(context, "sp_device_id", deviceId);
        return deviceId;
    }

    @Override
    public String toString() {
        return "Imei:" + imei + " + AndroidId:" + androidId + " + Oaid:" + oaid + " + Mac:" + mac + " + Model:" + model + " + Manufacture:" + manufacturer + " + Imsi:" + imsi;
    }

    private String getImei() {
        return "";
    }

    /**
     * Returns "" when the flag is off; otherwise the cached "sp_android_id" value, or a fresh
     * Settings.Secure read that is cached for later calls.
     */
    private String getAndroidId() {
        if (!enabled) {
            return "";
        }
        String id = Prefs.getString3(context, "sp_android_id");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Prefs.putString3(context, "sp_android_id", id);
        } catch (Exception e) {
            if (GidManager.DEBUG) {
                e.printStackTrace();
            }
        }
        // If the read throws, id still holds the empty cached value, so "" is returned.
        return id;
    }

    public String getMac(Context context) {
        return "";
    }

    private String getImsi() {
        return "";
    }

    private String getModel() {
        return Build.MODEL;
    }

    private String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
