/*
 * Clears and measures the app's cache directories: the internal cache always, and the external
 * cache only when external storage is mounted. Deletion works depth-first, so each directory is
 * emptied before it is removed. The size is the sum of file lengths through all subdirectories,
 * formatted as B, KB, MB or GB text.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class DataCleanUtil {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)及外部缓存
     *
     * @param context
     */
    public static void cleanAppCache(Context context) {
        // deleteDir removes the cache directory itself as well as its contents.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Stops at the first child that fails to delete and returns false, leaving the remaining
     * entries in place. For a plain file it just returns the result of delete.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {

                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }


            }
        }
        //目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param file
     */
    public static void deleteFilesInDir(File file) {

        // Deletes only direct children. A non-empty subdirectory cannot be removed by File.delete,
        // so it stays along with its contents.
        if (file != null && file.exists() && file.isDirectory()) {
            File files[] = file.listFiles();

            for (File item : files) {
                item.delete();
            }
        }
    }

    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a non-directory. The exception that follows is caught, so
            // such a path adds 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        Log.v("ssss", "cacheSize==" + cacheSize);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
            // Walks the external cache a second time just to log its size.
            Log.v("sss", "cacheSize2==" + getFolderSize(context.getExternalCacheDir()));
        }
        return formatFileSize(cacheSize);
    }

    public static String formatFileSize(long fileS) {//转换文件大小
        StringBuilder fileSizeString = new StringBuilder();
        DecimalFormat df = new DecimalFormat("###.0");
        // Example: 1536 gives "1.5KB", 500 gives "500B", and 0 or a negative value gives "0B". The
        // pattern "###.0" always shows one decimal, so 1048576 gives "1.0MB".
        if (fileS >= 1024 * 1024 * 1024) {
            fileSizeString.append(df.format(fileS / (double) (1024 * 1024 * 1024)));
            fileSizeString.append("GB");
        } else if (fileS >= 1024 * 1024) {
            fileSizeString.append(df.format(fileS / (double) (1024 * 1024)));
            fileSizeString.append("MB");
        } else if (fileS >= 1024) {
            fileSizeString.append(df.format(fileS / (double) 1024));
            fileSizeString.append("KB");
        } else if (fileS <= 0) {
            fileSizeString.append("0B");
        } else {
            fileSizeString.append((int) fileS);
            fileSizeString.append("B");
        }
        return fileSizeString.toString();
    }


}
