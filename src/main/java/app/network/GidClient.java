/*
 * Obtains, merges and supplements a device id ("gid") from a remote service, with every call going
 * through one blocking request method. generateGid, mergeGid and supplementGid each build a JSON
 * body from DeviceInfo fields and pass it to request. request sorts the body's keys, signs the
 * sorted text into an MD5 "sign" header, posts it, and answers through a RequestCallback on the
 * calling thread. Only 2xx statuses reach onSuccess; other statuses become an HttpException, and
 * thrown errors go to onFailure. supplementGid sets a preference flag on success and skips the
 * request while that flag reads true.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import app.device.DeviceInfo;
import app.device.GidLog;
import app.device.Prefs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import app.api.ApiHostInterceptor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GidClient {

    private static final String GENERATE_GID_URL = "https://device-api.example/v1/get-gid";
    private static final String MERGE_GID_URL = "https://device-api.example/v1/merge-gid";
    private static final String SUPPLEMENT_GID_URL = "https://device-api.example/v1/supplement-gid";
    /**
     * Preference key for the flag that supplementGid reads before sending and sets after a
     * successful reply.
     */
    private static final String SUPPLEMENT_GID_KEY = "supplement_gid_key";

    private static final String GID_SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * The nested holder class is initialised by the JVM only on the first getInstance call, so the
     * single instance is created lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final GidClient INSTANCE = new GidClient();
    }

    public static GidClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Hashes the sign key, an "&" and the JSON text as UTF-8 with MD5, and returns the 16-byte
     * digest as lowercase hex.
     */
    private String sign(String json) {
        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("MD5")
                    .digest((GID_SIGN_KEY + "&" + json).getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // BigInteger drops leading zero bytes, so a digest starting with 0x00 gives only 30 hex
        // digits. The loop left-pads it back to 32 characters, for example "0a1b…" becoming
        // "000a1b…".
        StringBuilder builder = new StringBuilder(new BigInteger(1, digest).toString(16));
        while (builder.length() < 32) {
            builder.insert(0, "0");
        }
        return builder.toString();
    }

    public enum HttpMethod {

        GET("GET"),
        POST("POST");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Runs the whole HTTP exchange on the calling thread, so callers must not be on the main
     * thread. Exactly one callback method is invoked per call, unless onSuccess itself throws (see
     * the catch below). A null callback is allowed and simply gets no result.
     */
    public void request(String requestUrl, final HttpMethod requestMethod, JSONObject json, final RequestCallback callback) {
        if (requestUrl == null) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("requestUrl is null"));
            }
            return;
        }

        if (requestMethod == null) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("requestMethod is null"));
            }
            return;
        }

        try {
            JSONObject sortedJson = null;
            if (json != null) {
                // The keys are sorted before signing so the header is computed over a fixed key
                // order. The unsorted original is what gets logged.
                sortedJson = sortKeys(json);
                GidLog.logDebug("network request body=>" + json);
            }

            // The connection goes to the URL returned by ApiHostInterceptor.rewrite, while the log
            // lines below still print the URL as passed in.
            HttpURLConnection conn = (HttpURLConnection) new URL(ApiHostInterceptor.rewrite(requestUrl)).openConnection();

            // Connecting and each read may block for up to 5000 ms before a timeout exception
            // reaches the catch below.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(requestMethod.toString());
            conn.setUseCaches(false);
            // post请求默认是传递form表单键值对，这里改变请求参数格式为json
            conn.setRequestProperty("Content-Type", "application/json");
            if (requestMethod == HttpMethod.POST) {
                // 设置是否从httpUrlConnection读入，默认情况下是true
                conn.setDoInput(true);
                // 设置是否向httpUrlConnection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true
                conn.setDoOutput(true);
            }
            if (sortedJson != null) {
                // The header is signed over sortedJson.toString(), the same text that is written
                // as the body after connect. Both must come from the same object, or the signature
                // would not match the body.
                conn.setRequestProperty("sign", sign(sortedJson.toString()));
            }
            conn.connect();

            if (sortedJson != null) {
                // =======================写进请求参数数据============================
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                // 写入请求的字符串
                dos.write(sortedJson.toString().getBytes("UTF-8"));
                dos.flush();
                dos.close();
            }

            GidLog.logDebug("network request url=>" + requestUrl + " ==>" + conn.getRequestMethod());
            GidLog.logDebug("network request sign=>" + conn.getRequestProperty("sign"));

            // ==========================返回 code========================
            int responseCode = conn.getResponseCode();
            // The error body is read and logged in place of getInputStream, which throws for
            // these codes.
            String responseJson;
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                InputStream errorStream = conn.getErrorStream();
                String responseErrorMessage = errorStream != null ? readStream(errorStream) : "";
                GidLog.logDebug("network request error message=>" + responseErrorMessage);
                responseJson = responseErrorMessage;
            } else {
                // ==========================返回数据==========================
                InputStream inputStream = conn.getInputStream();
                responseJson = readStream(inputStream);
            }
            String responseMessage = conn.getResponseMessage();
            GidLog.logDebug("network request message=>" + responseMessage);
            GidLog.logDebug("network request response=>" + responseJson);

            // =========================处理结果===========================
            if (callback != null) {
                // Status codes from 300 to 399 are read from the normal input stream but still
                // fail here. Bodies of codes from 400 up are logged only, because the
                // HttpException carries just the code and the status message.
                if (isSuccessCode(responseCode)) {
                    callback.onSuccess(responseJson);
                } else {
                    callback.onFailure(new HttpException(responseCode, responseMessage));
                }
            }
        } catch (Exception e) {
            // The try also covers callback.onSuccess. If a callback throws, the exception lands
            // here and the same callback then gets onFailure as well.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Accepts 200 through 299 inclusive; for example 204 passes and 300 fails.
     */
    public boolean isSuccessCode(int code) {
        return code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    /**
     * Copies the stream byte by byte through a buffer and decodes only once at the end, so
     * multi-byte UTF-8 characters are never split. An empty stream yields "".
     */
    private String readStream(InputStream is) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int c = 0;
        c = bis.read();
        while (c != -1) {
            bos.write((byte) c);
            c = bis.read();
        }
        return bos.toString("UTF-8");
    }

    /**
     * Rebuilds the object with its top-level keys inserted in ascending String.compareTo order.
     * For example "oaid", "imei", "android_id" become "android_id", "imei", "oaid". Nested objects
     * keep their own key order.
     */
    private JSONObject sortKeys(JSONObject data) {
        try {
            Iterator<String> sortedKeys = data.keys();
            List<String> sortKeysList = new ArrayList<>();
            while (sortedKeys.hasNext()) {
                String key = sortedKeys.next();
                sortKeysList.add(key);
            }
            Collections.sort(sortKeysList, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.compareTo(b);
                }
            });
            JSONObject sortedJsonObject = new JSONObject();
            for (String sortedKey : sortKeysList) {
                Object value = data.get(sortedKey);
                sortedJsonObject.put(sortedKey, value);
            }
            return sortedJsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If copying fails, the unsorted input is returned, and the request is still signed and
        // sent using that order.
        return data;
    }

    /**
     * The listener must be non-null, because every path calls it. It gets onSuccess only when the
     * reply parses and has a non-empty "gid" string.
     */
    public void generateGid(DeviceInfo deviceInfo, final GidListener listener) {
        try {
            JSONObject json = new JSONObject();
            // imei, oaid and android_id go through Prefs.base64Encode, while mac, imsi,
            // manufacturer and model are sent unchanged.
            json.put("imei", Prefs.base64Encode(deviceInfo.imei));
            json.put("oaid", Prefs.base64Encode(deviceInfo.oaid));
            json.put("android_id", Prefs.base64Encode(deviceInfo.androidId));
            json.put("mac", deviceInfo.mac);
            json.put("imsi", deviceInfo.imsi);
            json.put("manufacturer", deviceInfo.manufacturer);
            json.put("model", deviceInfo.model);
            GidLog.logDebug("generate gid params=>" + json);
            GidClient.getInstance().request(GENERATE_GID_URL, HttpMethod.POST, json, new RequestCallback() {
                @Override
                public void onSuccess(String responseJson) {
                    String gid = "";
                    try {
                        JSONObject json = new JSONObject(responseJson);
                        gid = json.getString("gid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A reply without a "gid" string, or that is not JSON, leaves gid as "" and is
                    // reported as a failure.
                    if (!TextUtils.isEmpty(gid)) {
                        listener.onSuccess(gid);
                    } else {
                        listener.onFailure();
                    }
                    GidLog.logDebug("generate gid success=>" + gid);
                }

                @Override
                public void onFailure(Exception e) {
                    listener.onFailure();
                    GidLog.logDebug("generate gid failure=>" + e);
                }
            });
        } catch (Exception e) {
            // This catches errors raised while building the JSON body, before any request is made.
            listener.onFailure();
            GidLog.logDebug("generate gid init failure=>" + e);
            e.printStackTrace();
        }
    }

    /**
     * On a 2xx reply the raw response text is passed to callback, which must then be non-null. Any
     * failure only prints a stack trace, and only when it is an HttpException, so the caller hears
     * nothing.
     */
    public void mergeGid(String tempGid, String gid, DeviceInfo deviceInfo, final SuccessCallback callback) {
        try {
            JSONObject json = new JSONObject();
            json.put("gid", Prefs.base64Encode(gid));
            json.put("temp_gid", Prefs.base64Encode(tempGid));
            json.put("imei", Prefs.base64Encode(deviceInfo.imei));
            json.put("oaid", Prefs.base64Encode(deviceInfo.oaid));
            json.put("android_id", Prefs.base64Encode(deviceInfo.androidId));
            GidClient.getInstance().request(MERGE_GID_URL, GidClient.HttpMethod.POST, json, new RequestCallback() {
                @Override
                public void onSuccess(String responseJson) {
                    callback.onSuccess(responseJson);
                }

                @Override
                public void onFailure(Exception e) {
                    if (e instanceof HttpException) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends at most until one request succeeds. It needs isReadPhoneState true and the stored flag
     * false, and it builds a fresh DeviceInfo instead of taking one from the caller.
     */
    public void supplementGid(Context context, String finalGid, boolean isReadPhoneState) {
        try {
            if (isReadPhoneState && !Prefs.getBoolean3(context, SUPPLEMENT_GID_KEY, false)) {
                GidLog.logDebug("supplement gid");
                final DeviceInfo deviceInfo = new DeviceInfo(context, isReadPhoneState);
                final JSONObject json = new JSONObject();
                json.put("gid", Prefs.base64Encode(finalGid));
                json.put("imei", Prefs.base64Encode(deviceInfo.imei));
                json.put("oaid", Prefs.base64Encode(deviceInfo.oaid));
                json.put("android_id", Prefs.base64Encode(deviceInfo.androidId));
                GidClient.getInstance().request(SUPPLEMENT_GID_URL, GidClient.HttpMethod.POST, json, new RequestCallback() {
                    @Override
                    public void onSuccess(String responseJson) {
                        // Setting the flag only on success means a failed attempt is retried on a
                        // later call.
                        Prefs.putBoolean3(context, SUPPLEMENT_GID_KEY, Boolean.TRUE);
                        GidLog.logDebug("supplement gid success=>" + json.toString());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof HttpException) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
