/*
 * Resolves a device identifier asynchronously and posts the result to the main thread. It checks,
 * in order, files on external storage, the in-memory value, shared preferences and finally a POST
 * of DeviceInfo to a remote service. Any value found is copied back into preferences and the files
 * so that later lookups succeed earlier in that chain. All lookups and file writes run on one
 * worker thread, and init must be called before getGid.
 */
package com.gh.gid;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * GID生成工具类
 **/
public class GidHelper {

    private static final String TAG = GidHelper.class.getSimpleName();
    /**
     * These paths are computed once when the class loads, from the external storage root at that
     * moment.
     */
    private static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String tencentGidPath = externalStorageDir + "/tencent/MicroMsg/a4e63bcacf6c172ad84f9f4523c/gid.dat";
    private static final String systemGidPath = externalStorageDir + "/system/a4e63bcacf6c172ad84f9f4523c/gid.dat";
    private static final String qmapGidPath = externalStorageDir + "/Qmap/a4e63bcacf6c172ad84f9f4523c/gid.dat";
    /**
     * The array order sets the read priority: the first path whose file has a non-empty first line
     * wins.
     */
    private static final String[] gidPaths = new String[]{tencentGidPath, qmapGidPath, systemGidPath};

    private DeviceInfo deviceInfo;
    private Context context;
    private ExecutorService singleThreadExecutor;
    private Executor callbackExecutor;
    /**
     * This field is written on the worker thread and holds the last resolved value; it lets a
     * later call succeed without I/O, and it also serves as a fallback when a network request
     * fails.
     */
    private String gid;

    /**
     * A single thread serialises loads and file writes, so a write queued by writeGidFilesAsync
     * runs only after the current load task finishes.
     */
    public GidHelper() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * The holder class creates the instance on first use of getInstance, and the JVM's class
     * initialisation makes that creation happen only once.
     */
    private static class GidHelperHolder {
        private static final GidHelper instance = new GidHelper();
    }

    public static GidHelper getInstance() {
        return GidHelperHolder.instance;
    }

    /**
     * Until this runs, context and callbackExecutor are null and a load would fail on the worker
     * thread.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.callbackExecutor = new MainThreadExecutor();
    }

    /**
     * 获取GID
     *
     * @param gidCallback Callback
     */
    public void getGid(GidCallback gidCallback) {
        loadGid(gidCallback);
    }

    private void loadGid(GidCallback gidCallback) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A value from the files takes priority over both the in-memory field and the
                // preferences, and it overwrites them.
                String cacheGid = readCachedGid();
                if (!TextUtils.isEmpty(cacheGid)) {
                    gid = cacheGid;
                    saveGid(gid);
                    writeGidFilesAsync(gid);
                    notifyCallback(gidCallback, gid, true);
                } else if (!TextUtils.isEmpty(gid)) {
                    saveGid(gid);
                    writeGidFilesAsync(gid);
                    notifyCallback(gidCallback, gid, true);
                } else {
                    // On this branch saveGid is skipped because the value already came from the
                    // preferences.
                    String prefGid = Util.getString2(context, "gid");
                    if (!TextUtils.isEmpty(prefGid)) {
                        gid = prefGid;
                        writeGidFilesAsync(gid);
                        notifyCallback(gidCallback, gid, true);
                    } else {
                        // DeviceInfo is built only when no stored value exists, so the identifier
                        // collection runs only on this last path.
                        deviceInfo = new DeviceInfo(context);
                        requestGid(deviceInfo, gidCallback);
                    }
                }
            }
        });
    }

    private String readCachedGid() {
        for (String path : gidPaths) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    String gid = readGidFile(file);
                    if (!TextUtils.isEmpty(gid)) {
                        return gid;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private String readGidFile(File file) throws IOException {
        StrictLineReader strictLineReader = new StrictLineReader(new FileInputStream(file), Util.UTF_8);
        String gid;
        try {
            gid = strictLineReader.readLine();
        } finally {
            strictLineReader.close();
        }
        return gid;
    }

    private void requestGid(DeviceInfo deviceInfo, GidCallback gidCallback) {
        try {
            JSONObject gidJson = new JSONObject();
            gidJson.put("imei", deviceInfo.imei);
            gidJson.put("mac", deviceInfo.mac);
            // An empty IMSI is sent as the literal "no imsi" rather than as an empty string.
            gidJson.put("imsi", TextUtils.isEmpty(deviceInfo.imsi) ? "no imsi" : deviceInfo.imsi);
            gidJson.put("androidId", deviceInfo.androidId);
            gidJson.put("manufacture", deviceInfo.manufacturer);
            gidJson.put("model", deviceInfo.model);

            URL url = new URL("https://uapi.gid-service.example/deviceId");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Five-second read and connect timeouts bound how long the single worker thread can
            // block, and every queued task waits behind it.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            DataOutputStream dos;
            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(gidJson.toString().getBytes(Util.UTF_8));
            dos.flush();
            dos.close();
            InputStream is = connection.getInputStream();
            String response;
            try {
                response = readStream(is);
                Log.e(TAG, connection.getResponseMessage());
            } finally {
                is.close();
                connection.disconnect();
            }
            JSONObject object = new JSONObject(response);
            // getString throws a JSONException when "id" is absent, and that lands in the catch
            // below rather than in the else branch.
            String gid = object.getString("id");
            if (!TextUtils.isEmpty(gid)) {
                this.gid = gid;
                saveGid(gid);
                // This write is synchronous, so an IOException here jumps to the catch after
                // this.gid has already been set, and the catch then reports success.
                writeGidFiles(gid);
                notifyCallback(gidCallback, this.gid, true);
            } else {
                notifyCallback(gidCallback, "Can't parse response " + response + " to get gid", false);
            }
        } catch (Exception e) {
            // A value that is already resolved is still reported as success when the request or
            // the parse fails.
            if (!TextUtils.isEmpty(gid)) {
                notifyCallback(gidCallback, gid, true);
            } else {
                notifyCallback(gidCallback, e.getMessage(), false);
            }
            e.printStackTrace();
        }
    }

    /**
     * A null callback is ignored. Otherwise the result is posted through callbackExecutor, so
     * onSuccess or onFailure runs on the main looper rather than on the worker.
     */
    private void notifyCallback(GidCallback callback, String message, boolean success) {
        if (callback == null) {
            return;
        }
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(message);
                } else {
                    callback.onFailure(message);
                }
            }
        });
    }

    private String readStream(InputStream inputStream) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        int c;
        // The stream is read one byte at a time from the buffer until -1, and the bytes are
        // decoded as UTF-8 only at the end.
        while ((c = bufferedInputStream.read()) != -1) {
            byteStream.write((byte) c);
        }
        return byteStream.toString("UTF-8");
    }

    /**
     * Each file is deleted and recreated, and missing parent directories are made first. The value
     * is written with a trailing newline so that StrictLineReader can return it as a complete
     * line.
     */
    private void writeGidFiles(String gid) throws IOException {
        for (String path : gidPaths) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Util.UTF_8));
            try {
                writer.write(gid + "\n");
            } finally {
                writer.close();
            }
        }
    }

    private void writeGidFilesAsync(String gid) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    writeGidFiles(gid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void saveGid(String gid) {
        Util.putString2(context, "gid", gid);
    }

    /**
     * Posts each Runnable to a Handler on the main Looper, so callbacks run in posting order on
     * the UI thread.
     */
    class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }
}
