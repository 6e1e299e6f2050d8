/*
 * Handles file chores for downloads: choosing and creating the download directory, measuring free
 * space, checking a size string against that space, and deleting, renaming or probing files.
 * getDownloadDir prefers a gh-download folder on mounted external storage. It falls back to one
 * under the app's internal files directory when a probe file cannot be created there, and then
 * runs chmod 755 on that folder. checkStorageForDownload calls getDownloadDir and then
 * getAvailableSpaceMb, so checking space may also create directories and probe files.
 */
package com.fenvifen.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Fixed once, when the class loads, to a millisecond count followed by .log, so every
     * getDownloadDir call in the same process probes the same file name.
     */
    private static final String logFileName = System.currentTimeMillis() + ".log";

    /**
     * A plain file at this path is deleted first, then missing parents and the directory are
     * created. The path string comes back unchanged whatever the outcome.
     */
    private static String ensureDirectory(String dir) {
        File dirFile = new File(dir);
        if (dirFile.exists() && !dirFile.isDirectory()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dir;
    }

    public static void deleteFile(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getDownloadDir(Context context) {
        String dirPath = null;

        if (isExternalStorageMounted()) {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gh-download";
            ensureDirectory(dirPath);
            // The probe runs only when this file does not exist yet; if an earlier call in this
            // process created it, the external path is kept without a new check.
            File logFile = new File(dirPath + File.separator + logFileName);

            // External storage is only used if a test file can be created there
            if (!logFile.exists()) {
                boolean created = false;

                try {
                    created = logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A false result and a caught IOException both clear dirPath, which routes control
                // to the internal-storage fallback below.
                if (!created) {
                    dirPath = null;
                }
            }
        }

        // Reached when external storage is not mounted or the probe failed; context must be
        // non-null on this path.
        if (dirPath == null) {
            dirPath = context.getFilesDir().getAbsolutePath() + File.separator + "gh-download";
            ensureDirectory(dirPath);

            Process process = null;
            try {
                // The exit status is not checked. Only a failure to start the process
                // raises ChmodException.
                process = Runtime.getRuntime().exec("chmod 755 " + dirPath);
                process.waitFor();
            } catch (IOException e) {
                throw new ChmodException("Cannot chmod 755 " + dirPath);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of throwing, so the internal path is still
                // returned.
                Thread.currentThread().interrupt();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }

        return dirPath;

    }

    /**
     * 获取磁盘可用空间(MB)
     *
     * @param path 文件路径
     * @return 可用空间
     */
    public static float getAvailableSpaceMb(String path) {
        // Any exception from StatFs, such as for a path that does not exist, is reported as 0 MB
        // available.
        long free = 0;
        try {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // The multiplication is done in long: 1,000,000 free blocks of 4096 bytes give
            // 4,096,000,000 bytes.
            free = availableBlocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Converts bytes to megabytes as a float: 4,096,000,000 / 1024 / 1024 = 3906.25.
        return (float) free / 1024 / 1024;
    }

    /**
     * 检查下载空间是否充足
     *
     * @param context 上下文
     * @param size    文件大小
     * @return 空间不足提示
     */
    public static String checkStorageForDownload(Context context, String size) {
        float neededSize;
        String digits = "";
        for (int i = 0; i < size.length(); i++) {
            // Keeps only the characters 0-9 and '.', so "12.5MB" becomes "12.5" and any unit is
            // dropped; the number is always compared as megabytes. Text such as "1.2.3" makes
            // Float.valueOf throw NumberFormatException.
            if (size.charAt(i) >= 48 && size.charAt(i) <= 57 || size.charAt(i) == 46) {
                digits += size.charAt(i);
            }
        }
        // A size with no digits gives a need of 0, which a non-negative free-space value always
        // meets.
        if (digits.length() != 0) {
            neededSize = Float.valueOf(digits);
        } else {
            neededSize = 0;
        }

        String storageDir = getDownloadDir(context);
        float availableSpace = getAvailableSpaceMb(storageDir);
        // Equal values count as enough space; null tells the caller the download may proceed.
        if (availableSpace < neededSize) {
            return "手机存储空间不足，无法进行下载！";
        }
        return null;
    }

    public static boolean isFileMissingOrEmpty(String filepath) {
        File file = new File(filepath);

        // A zero-length file counts as missing, so an empty file created before any data was
        // written is treated like no file.
        if (!file.exists() || file.length() == 0) {
            return true;
        }

        return false;
    }

    public static boolean isExternalStorageMounted() {

        // Only MEDIA_MOUNTED counts, so a read-only mount gives false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    public static void renameFile(String oldName, String newName) {
        File oldFile = new File(oldName);
        File newFile = new File(newName);

        if (oldFile.exists()) {
            // A missing source is skipped, and the result of renameTo is not returned to the
            // caller.
            oldFile.renameTo(newFile);
        }
    }
}
