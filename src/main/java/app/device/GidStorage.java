/*
 * Persists the gid in three places: a fixed list of files on external storage, the preference key
 * "gid", and the shared gid held by IdSdkHelper. A file read returns the first file whose first
 * line is non-empty and requires the read-storage permission. File writes go to every file on a
 * private single-thread executor and require the write-storage permission. Preference and shared
 * reads and writes are delegated directly.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import app.oaid.IdSdkHelper;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class GidStorage {
    /**
     * Resolved once at class load from the external storage root.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String tencentPath  = storageRoot + "/tencent/MicroMsg/5b8e4b6de1aad351e97ff3f4/gid.dat";
    private static final String systemPath  = storageRoot + "/system/5b8e4b6de1aad351e97ff3f4/gid.dat";
    private static final String qmapPath = storageRoot + "/Qmap/5b8e4b6de1aad351e97ff3f4/gid.dat";
    /**
     * Order matters: loadGidFromFiles returns the first non-empty entry in this order.
     */
    private static final String[] gidFiles = {
            tencentPath,
            qmapPath,
            systemPath
    };
    /**
     * One thread, so queued file writes run one after another in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    static GidStorage getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Only the first line is read. An empty file makes LineReader throw EOFException, which
     * loadGidFromFiles catches and treats as no gid.
     */
    private String readGid(File file) throws IOException {
        LineReader lineReader = new LineReader(SentryFileInputStream.Factory.create(new FileInputStream(file), file), Prefs.UTF8);
        String gid;
        try {
            gid = lineReader.readLine();
        } finally {
            lineReader.close();
        }
        return gid;
    }

    /**
     * Without the write permission nothing is written and no error is raised. Each file is deleted
     * and recreated, and the trailing newline lets LineReader find a complete line. An IOException
     * on one path skips the remaining paths.
     */
    private void writeGid(Context context, String gid) throws IOException {
        if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (String path : gidFiles) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(SentryFileOutputStream.Factory.create(new FileOutputStream(file), file), Prefs.UTF8));
                bufferedWriter.write(gid + "\n");
                bufferedWriter.close();
            }
        }
    }

    /**
     * Returns "" when the permission is missing, no file exists, or every file is empty or
     * unreadable.
     */
    String loadGidFromFiles(Context context) {
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                for (String path : gidFiles) {
                    File file = new File(path);
                    if (file.exists()) {
                        String gid = null;
                        try {
                            gid = readGid(file);
                        } catch (Exception e) {
                            if (GidManager.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                        if (!TextUtils.isEmpty(gid)) {
                            return gid;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (GidManager.DEBUG) {
                e.printStackTrace();
            }
        }
        return "";
    }

    String loadSpGid(Context context) {
        return Prefs.getString3(context, "gid");
    }

    String loadShareGid(Context context) {
        String shareGid = IdSdkHelper.getInstance().getShareGid(context);
        GidLog.logDebug("loadShareGid , zqShareGid=>" + shareGid);
        return shareGid;
    }

    /**
     * Returns before the write happens, so an immediate loadGidFromFiles may not see the new
     * value.
     */
    void saveGidToFiles(final Context context, final String gid) {
        executor.execute(() -> {
            try {
                writeGid(context, gid);
            } catch (IOException e) {
                if (GidManager.DEBUG) {
                    e.printStackTrace();
                }
            }
        });
    }

    void saveSpGid(Context context, String gid) {
        Prefs.putString3(context, "gid", gid);
    }

    void saveShareGid(Context context, String gid) {
        IdSdkHelper.getInstance().setShareGid(context, gid);
    }

    private static class Holder {
        private static final GidStorage INSTANCE = new GidStorage();
    }
}
