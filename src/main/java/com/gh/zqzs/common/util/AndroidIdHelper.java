/*
 * Keeps one stable device id for the app. getAndroidId resolves it from four sources in turn: an
 * in-memory cache, SharedPreferences, two files on external storage, and finally
 * Settings.Secure.ANDROID_ID, or "unknown" if that is empty. A value found in a later source is
 * copied back into the earlier ones. The singleton is created lazily, and its constructor runs
 * verifyAndroidId. That method makes both files hold the resolved id and reports once when the id
 * is "unknown" or differs from the current system value.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.gh.zqzs.common.Constants;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class AndroidIdHelper {

    /**
     * Must be volatile so the double-checked locking in getInstance never publishes a partly
     * constructed object.
     */
    private static volatile AndroidIdHelper instance;

    private static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String aidDataPath = externalDir + "/Android/data/5d79abf01adfc700154803d1/aid.dat";
    private static final String aidSystemPath = externalDir + "/system/5d79abf01adfc700154803d1/aid.dat";
    /**
     * Order matters: readAidFromFiles returns the first non-empty file content in this order.
     */
    private static final String[] aidPaths = new String[]{aidDataPath, aidSystemPath};

    /**
     * Used only for decoding in readFile; writeFile encodes with the writer's default charset.
     */
    private final Charset charset = Charset.forName("UTF-8");

    private Context context;
    private SharedPreferences prefs;
    /**
     * Stays empty until the first getAndroidId call, then holds the resolved id for the life of
     * the process.
     */
    private String cachedAndroidId;

    private AndroidIdHelper(Context context) {
        // Keeping the application context stops the long-lived singleton from holding an Activity.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("ZhiQuAndroidId", Context.MODE_PRIVATE);
        // Runs last, because it needs prefs and context already set.
        verifyAndroidId();
    }

    private void verifyAndroidId() {
        // getAndroidId may itself write both files when it falls through to the system value, in
        // which case the loop below finds them equal.
        String currentId = getAndroidId();
        for (String path : aidPaths) {
            // A missing or unreadable file gives null, so it is recreated with the current id.
            String filedId = readFile(path);
            if (!currentId.equals(filedId)) {
                writeFile(path, currentId);
            }
        }

        String settingAndroidId = getSettingsAndroidId();
        boolean isError = currentId.equals("unknown") || !currentId.equals(settingAndroidId);
        // The flag defaults to true and is cleared before reporting, so the event is sent at most
        // once while the preferences survive.
        if (isError && prefs.getBoolean("android_id_error_record_sp_key", true)) {
            prefs.edit().putBoolean("android_id_error_record_sp_key", false).apply();
            // Arguments after the message are tag key/value pairs: the new system id, the stored
            // id, the app version and the token from Constants.
            SentryHelper.reportEventWithTags("AndroidId发生变化", "new", settingAndroidId, "old", currentId,
                    "app.version", PackageUtils.getVersionName(context), "imei", Constants.INSTANCE.getToken());
        }
    }

    private String getSettingsAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Only the Context from the first call is used; later calls ignore their argument.
     */
    public static AndroidIdHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AndroidIdHelper.class) {
                if (instance == null) {
                    instance = new AndroidIdHelper(context);
                }
            }
        }
        return instance;
    }

    private String readAidFromFiles() {
        for (String path : aidPaths) {
            String aid = readFile(path);
            if (!TextUtils.isEmpty(aid)) {
                return aid;
            }
        }
        return null;
    }

    private String getAidFromPrefs() {
        return prefs.getString("android_id_sp_key", "");
    }

    /**
     * Reads the whole file in 4096-byte chunks. It returns null if the file is missing or an
     * IOException occurs.
     */
    private String readFile(String fileName) {
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                return null;
            } else {
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    return new String(outputStream.toByteArray(), charset);
                } finally {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    private void writeAidToFiles(String aid) {
        for (String path : aidPaths) {
            writeFile(path, aid);
        }
    }

    private void saveAidToPrefs(String aid) {
        prefs.edit().putString("android_id_sp_key", aid).apply();
    }

    /**
     * Replaces any existing file and creates missing parent directories. IOExceptions are only
     * printed, so callers never learn that a write failed.
     */
    private void writeFile(String fileName, String content) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            try {
                writer.write(content);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: prefs are empty and aid.dat holds "x". The id "x" is cached and saved to prefs, and
     * the files are left as they are.
     */
    public String getAndroidId() {
        String aid;
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }
        aid = getAidFromPrefs();
        if (!TextUtils.isEmpty(aid)) {
            cachedAndroidId = aid;
            return cachedAndroidId;
        }
        aid = readAidFromFiles();
        if (!TextUtils.isEmpty(aid)) {
            cachedAndroidId = aid;
            saveAidToPrefs(aid);
            return cachedAndroidId;
        }
        aid = getSettingsAndroidId();
        // "unknown" is then stored in prefs and files, so later calls return it from prefs without
        // asking Settings again.
        if (TextUtils.isEmpty(aid)) {
            aid = "unknown";
        }
        cachedAndroidId = aid;
        saveAidToPrefs(cachedAndroidId);
        writeAidToFiles(cachedAndroidId);
        return cachedAndroidId;
    }

}
