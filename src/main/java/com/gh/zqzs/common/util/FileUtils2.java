/*
 * Clears and measures the app's cached data. This covers the internal cache directory, the
 * external cache directory when external storage is mounted, and the WebView files that
 * getWebViewFiles picks. Clearing deletes these recursively and also removes WebView cookies and
 * web storage. Measuring adds up file lengths recursively and formats the total with formatSize.
 * Both sides use the same getWebViewFiles list, so the files counted are the files deleted.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils2 {

    /**
     * 清除APP缓存
     *
     * @param context 上下文
     */
    public static void clearAllCaches(Context context) {
        // deleteFile removes the cache directory itself as well as its contents.
        deleteFile(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFile(context.getExternalCacheDir());
        }
        clearWebViewData(context);
    }

    // 清除WebView缓存
    public static void clearWebViewData(Context context) {
        try {
            List<File> webViewFiles = getWebViewFiles(context);
            for (File file : webViewFiles) {
                deleteFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, cookies are removed asynchronously with no callback, and flush writes
            // the change to storage. Older versions need a CookieSyncManager instance before they
            // can sync.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

        // WebStorage 方式管理的数据
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, leaving
     * that directory in place. If list() returns null, the exception is swallowed and only the
     * directory's own delete is tried.
     */
    private static boolean deleteFile(File file) {
        if (file == null) return false;
        if (file.isDirectory()) {
            try {
                for (String child : file.list()) {
                    if (!deleteFile(new File(file, child))) return false;
                }
            } catch (Throwable th) {
            }
        }
        return file.delete();
    }


    /**
     * 清除目录下所有文件
     */
    public static void clearDirectory(File dir) {
        // Deletes every entry but keeps dir itself. Failures are ignored.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            try {
                for (File file : dir.listFiles()) {
                    deleteFile(file);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 获取文件夹大小
     */

    public static long getDirectorySize(File f) throws Exception {
        // Adds file lengths recursively. A null directory, or one whose listing returns null,
        // gives 0. An exception part way through is printed and returns the sum so far.
        long size = 0L;
        try {
            File[] files = f.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // 如果下面还有文件
                    if (files[i].isDirectory()) {
                        size = size + getDirectorySize(files[i]);
                    } else {
                        size = size + files[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     * @return 缓存大小
     * @throws Exception 异常
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirectorySize(context.getCacheDir());
        Log.v("TotalCacheSize", "CacheDir:" + cacheSize);
        // The external directory is counted only when storage is mounted, as in clearAllCaches.
        // The log line measures it a second time.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirectorySize(context.getExternalCacheDir());
            Log.v("TotalCacheSize",
                    "ExternalCacheDir:" + getDirectorySize(context.getExternalCacheDir()));
        }
        cacheSize += getWebViewCacheSize(context);
        return formatSize(cacheSize);
    }


    // 需要清除的WebView文件
    private static List<File> getWebViewFiles(Context context) {
        List<File> files = new ArrayList<>();
        try {
            // The parent of a database path is the app's databases directory. Every file there
            // whose name starts with webview is included.
            String databasesPath = context.getDatabasePath("webview.db").getParent();
            if (databasesPath != null) {
                File databasesDir = new File(databasesPath);
                if (databasesDir.exists()) {
                    File[] webViewFiles = databasesDir.listFiles();
                    if (webViewFiles != null) {
                        for (File file : webViewFiles) {
                            String name = file.getName();
                            if (name.startsWith("webview")) {
                                files.add(file);
                            }
                        }
                    }
                }
            }

            // /data/data/包名/
            File dataDir;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dataDir = context.getDataDir();
            } else {
                dataDir = context.getFilesDir().getParentFile();
            }
            // Both paths are added whether or not they exist. A missing file has length 0 and is
            // not a directory, so sizing treats it as empty and deleting it just returns false.
            files.add(new File(dataDir + "/app_webview"));  // WebView 数据目录
            files.add(new File(context.getFilesDir().getAbsolutePath() + "/webcache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    // 获取WebView缓存大小Byte
    public static long getWebViewCacheSize(Context context) throws Exception {
        long cacheSize = 0L;
        List<File> filesList = getWebViewFiles(context);
        for (File file : filesList) {
            long length = file.isDirectory() ? getDirectorySize(file) : file.length();
            cacheSize += length;
        }
        Log.v("TotalCacheSize", "WebViewCache:" + cacheSize);
        return cacheSize;
    }

    /**
     * Uses binary units with one decimal place. For example, 1536 gives 1536/1024 = 1.5, so
     * "1.5KB", and 3 × 2^20 gives "3.0MB". Sizes under 1024 print whole bytes, such as "500B", and
     * zero or negative sizes print "0B".
     */
    public static String formatSize(long size) {
        StringBuilder sb = new StringBuilder();
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1 << 30) {
            sb.append(format.format(size / (1.0 * (1 << 30))));
            sb.append("GB");
        } else if (size >= 1 << 20) {
            sb.append(format.format(size / (1.0 * (1 << 20))));
            sb.append("MB");
        } else if (size >= 1 << 10) {
            sb.append(format.format(size / (1.0 * (1 << 10))));
            sb.append("KB");
        } else {
            if (size > 0) {
                sb.append(((int) size));
                sb.append("B");
            } else {
                sb.append("0B");
            }
        }
        return sb.toString();
    }
}
