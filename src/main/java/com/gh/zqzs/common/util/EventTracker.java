/*
 * Sends analytics events as JSON bodies to the app service's uploadLog call. track builds a flat
 * object from key/value pairs and adds user, device, network and channel fields. trackDownload
 * adds a payload string built by buildPayload. trackEvent with a JSONObject either turns known
 * events into track calls or adds fields to the given object and uploads it under another log
 * type. Each upload runs on the RxJava io scheduler, and its result is ignored. Many overloads and
 * aliases forward to these methods, and static fields hold the current session, click and action
 * ids.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.gh.zqzs.App;
import com.elnebex.sdk.util.TimeUtils;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiManager;
import app.startup.PrivacyPolicy;

import privacy.DeviceIdProvider;

import app.account3.UserManager;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class EventTracker {

    /**
     * Read from App.instance once, when the single instance is built.
     */
    private final Context context = App.instance;

    /**
     * 跟踪事件
     *
     * @param action 事件动作
     * @param params 参数键值对，奇数参数是键，偶数参数是值
     */
    public void track(String action, String... params) {
        // Only odd indexes trigger a put, each pairing the value with the key just before it. For
        // example, ("game_id","12","name","") adds game_id=12 and skips name because its value is
        // empty. A trailing key with no value is ignored.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", action);

            for (int i = 0; i < params.length; i++) {
                if ((i & 1) == 1) {
                    String key = params[i - 1];
                    String value = params[i];
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        jsonObject.put(key, value);
                    }
                }
            }

            // The fixed fields are put after the caller's pairs, so a caller key such as ts or
            // user_id gets overwritten.
            jsonObject.put("ts", TimeUtils.getTime() + "");
            jsonObject.put("channel_app", App.Companion.getChannel());
            jsonObject.put("channel_sdk", "");
            if (UserManager.INSTANCE.isLogin()) {
                jsonObject.put("user_id", UserManager.INSTANCE.getUserId());
                jsonObject.put("username", UserManager.INSTANCE.getUsername());
                LogUtils.debug("userInfo=" + UserManager.userInfoData.toString());
            } else {
                jsonObject.put("user_id", "");
                jsonObject.put("username", "");
            }
            jsonObject.put("gid", DeviceIdProvider.INSTANCE.getGid());
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("network", NetworkUtils.getNetworkType(context));
            jsonObject.put("release", Build.VERSION.RELEASE);
            jsonObject.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("system", PrivacyPolicy.INSTANCE.getDeviceAndroidId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on the io scheduler. The callback ignores the response, so the caller learns
        // nothing about the outcome.
        ApiManager.INSTANCE.getAppService()
                .uploadLog("zhiqu", "app", ResourceUtils.toJsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // 上报结果无需处理
                    }

                });

    }

    /**
     * Flattens the map into alternating key and value slots in the map's iteration order, then
     * calls track. For example, {a=1, b=""} becomes ["a","1","b",""], and only a is sent.
     */
    public void trackMap(String action, Map<String, String> map) {
        String[] params = new String[map.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params[2 * i] = entry.getKey();
            params[2 * i + 1] = entry.getValue();
            i++;
        }
        track(action, params);
    }

    /**
     * 跟踪下载事件
     *
     * @param action    事件动作
     * @param gameId    游戏id
     */
    public void trackDownload(String action, String id, String gameId, String source, String dividendType) {
        // Unlike track, each field is set directly, so empty values are sent as they are. The
        // payload is sent as a JSON string, not as a nested object.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", action);
            jsonObject.put("id", id);
            jsonObject.put("ts", TimeUtils.getTime() + "");
            jsonObject.put("payload", buildPayload(gameId, dividendType));
            jsonObject.put("source", source);
            jsonObject.put("channel_app", App.Companion.getChannel());
            jsonObject.put("channel_sdk", "");
            if (UserManager.INSTANCE.isLogin()) {
                jsonObject.put("user_id", UserManager.INSTANCE.getUserId());
                jsonObject.put("username", UserManager.INSTANCE.getUsername());
            } else {
                jsonObject.put("user_id", "");
                jsonObject.put("username", "");
            }
            jsonObject.put("gid", DeviceIdProvider.INSTANCE.getGid());
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("network", NetworkUtils.getNetworkType(context));
            jsonObject.put("release", Build.VERSION.RELEASE);
            jsonObject.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("system", PrivacyPolicy.INSTANCE.getDeviceAndroidId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiManager.INSTANCE.getAppService()
                .uploadLog("zhiqusdk", "download", ResourceUtils.toJsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // 上报结果无需处理
                    }
                });
    }

    /**
     * 按事件类型上报埋点
     */
    public void trackEvent(String event, JSONObject properties) {
        // Known events are sent again through track with only the chosen properties. optString
        // returns an empty string for a missing key, and track then drops that pair.
        switch (event) {
            case "activity_game_detail_voucher":
            case "activity_game_detail_gift":
            case "activity_game_detail":
                track(event, "game_id", properties.optString("game_id"), "game_name",
                        properties.optString("game_name"));
                break;
            case "activity_login":
                track(event);
                break;
            case "beginners_click":
                track(event, "trigger_type", properties.optString("trigger_type"));
                break;
            case "activity_get_voucher":
                track(event, "voucher_id", properties.optString("voucher_id"), "voucher_name",
                        properties.optString("voucher_name"), "game_id", properties.optString("game_id"),
                        "game_name", properties.optString("game_name"));
                break;
            default:
                // The default case writes into the caller's own JSONObject, so the added fields
                // remain on it after the call.
                JSONObject jsonObject = properties;
                try {
                    jsonObject.put("event", event);
                    jsonObject.put("user_id", UserManager.INSTANCE.getUserId());
                    jsonObject.put("username",  UserManager.INSTANCE.getUsername());
                    jsonObject.put("app_version", "6.8.2");
                    jsonObject.put("channel", App.Companion.getChannel());
                    // Base64.DEFAULT adds line breaks, so the newlines are removed to keep each
                    // value on one line.
                    jsonObject.put("dia", new String(Base64.encode(DeviceIdProvider.INSTANCE.getDeviceId().getBytes(), Base64.DEFAULT), Charset.forName("UTF-8")).replace("\n", ""));
                    jsonObject.put("gid", DeviceIdProvider.INSTANCE.getGid());
                    jsonObject.put("jnfj", new String(Base64.encode(PrivacyPolicy.INSTANCE.getDeviceOaid().getBytes(), Base64.DEFAULT), Charset.forName("UTF-8")).replace("\n", ""));
                    jsonObject.put("network", NetworkUtils.getNetworkType(App.instance));
                    jsonObject.put("system_version", "Android " + Build.VERSION.RELEASE);
                    jsonObject.put("manufacturer", Build.MANUFACTURER);
                    jsonObject.put("model", Build.MODEL);
                    jsonObject.put("timestamp", String.valueOf(TimeUtils.getTime()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Uploads under the game_box_event log type, not the app or download types used
                // above.
                ApiManager.INSTANCE.getAppService()
                        .uploadLog("zhiqusdk", "game_box_event", ResourceUtils.toJsonRequestBody(jsonObject))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new ApiCallback<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody response) {
                                // 上报结果无需处理
                            }
                        });
                break;
        }
    }

    /**
     * Returns the object as a string. dividend_type is left out when it is null or empty.
     */
    public String buildPayload(String gameId, String dividendType) {
        JSONObject extras = new JSONObject();

        try {
            extras.put("game_id", gameId);
            extras.put("game_box_channel", App.Companion.getChannel());
            extras.put("game_box_version", "6.8.2");
            if (!TextUtils.isEmpty(dividendType)) {
                extras.put("dividend_type", dividendType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extras.toString();
    }

    /**
     * 生成一个唯一ID
     */
    public static String randomId() {
        // Produces a random UUID with its four hyphens removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private EventTracker() {
    }

    /**
     * Static fields are set in order, so this line runs Holder's initialization and the private
     * constructor before the id fields below get their values.
     */
    public static final EventTracker instance = getInstance();

    /**
     * Each id gets a new value when the class loads and changes only when its generator method
     * runs. The getters return the stored value.
     */
    private static String sessionId = randomId();
    private static String clickId = randomId();
    private static String actionId = randomId();

    /** A new id for one event; the session, click and action ids stay until replaced. */
    public static String generateId() {
        return randomId();
    }

    /**
     * These aliases each return a new id without storing it anywhere.
     */
    public static String newId() {
        return randomId();
    }

    public static String randomUniqueId() {
        return randomId();
    }

    public static String getDownloadId() {
        return randomId();
    }

    /**
     * Replaces the stored session id and returns it. generateSessionId does the same.
     */
    public static String newSessionId() {
        sessionId = randomId();
        return sessionId;
    }

    public static String generateSessionId() {
        return newSessionId();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String generateClickId() {
        clickId = randomId();
        return clickId;
    }

    public static String getClickId() {
        return clickId;
    }

    public static String clickId() {
        return clickId;
    }

    public static String newActionId() {
        actionId = randomId();
        return actionId;
    }

    public static String getActionId() {
        return actionId;
    }

    /** Tracking under the other names callers use: key/value pairs, a map or a JSON object. */
    public void track(String action, Map<String, ?> map) {
        // Null values become empty strings, which track then drops, so those keys are not sent.
        java.util.HashMap<String, String> values = new java.util.HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            values.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        trackMap(action, values);
    }

    public void logEvent(String action, String... params) {
        track(action, params);
    }

    public void logEvent(String action, Map<String, ?> map) {
        track(action, map);
    }

    public void trackEvent(String action, String... params) {
        track(action, params);
    }

    public void trackEvent(String action, Map<String, ?> map) {
        track(action, map);
    }

    /**
     * A call with an action and exactly four strings resolves to this fixed-arity overload instead
     * of the varargs one, so it records a download. Use trackEventWithPairs or pass a String[] to
     * send pairs instead.
     */
    public void trackEvent(String action, String id, String gameId, String source, String dividendType) {
        trackDownload(action, id, gameId, source, dividendType);
    }

    public void logUpdateEvent(String action, String id, String gameId, String source, String dividendType) {
        trackDownload(action, id, gameId, source, dividendType);
    }

    public void trackEventWithPairs(String action, String... params) {
        track(action, params);
    }

    /**
     * Both aliases call the JSONObject trackEvent, which may add fields to properties.
     */
    public void trackEventWithProperties(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public void logJsonEvent(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    /**
     * The JVM initializes Holder once, on first use, so every call returns the same object.
     */
    public static EventTracker getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final EventTracker instance = new EventTracker();
    }
}
