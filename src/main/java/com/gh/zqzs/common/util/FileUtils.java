/*
 * File helpers for creating directories and files, deleting files and trees, and storing text as
 * Base64 on disk. writeBase64Text encodes a string and overwrites the target, creating parent
 * folders as needed. readBase64Text reads the whole file back and decodes it, so the two must be
 * paired on the same file. The token-folder helpers apply this pair to fixed file names under the
 * app's "token" files subfolder. Streams are opened through Sentry's file-stream factories.
 */
package com.gh.zqzs.common.util;

import android.util.Base64;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写工具类
 */
public class FileUtils {

    /**
     * 确保此目录在本地存在,如果不存在则创建
     *
     * @return success?
     */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return dir.isDirectory();
        } else {
            // mkdirs returns false if another caller made the folder first, so isDirectory is
            // checked again to count that as success.
            return dir.mkdirs() || dir.isDirectory();
        }
    }

    /**
     * 在指定目录创建一个文件, 无论成功与否, 之前如果存在同名文件必被删除
     *
     * @return success?
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists() && file.isFile()) {
            // An existing regular file is removed first so createNewFile starts empty. An existing
            // directory of the same name is left in place and makes createNewFile return false.
            deleteFile(file.getAbsolutePath());
        }
        try {
            if (!ensureDirectory(file.getParentFile())) {
                LogUtils.logWarning("mkdirs 'NewFile' parent failed: " + file.getParentFile().getAbsolutePath());
                return false;
            }
            return file.createNewFile();
        } catch (IOException e) {
            LogUtils.logException(e);
            return false;
        }
    }


    /**
     * 删除文件
     *
     * @param sPath 文件路径
     */
    public static void deleteFile(String sPath) {
        File file = new File(sPath);
        if (file.exists()) { // 路径存在则进行删除
            file.delete();
        }
    }


    /**
     * 删除整个文件系统内容
     *
     * @param file 文件
     */
    public static void deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Children are removed before the folder itself, because File.delete fails on a
                // non-empty directory. Failed deletes are ignored.
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteRecursively(f);
                    } else {
                        f.delete();
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * 从文件中读取内容
     *
     * @param file 文件
     * @return 文本信息
     */
    public static String readBase64Text(File file) {
        if (file == null) return null;
        if (file.exists()) {
            FileInputStream input = null;
            try {
                // Wrapped by Sentry's factory so that file reads are instrumented.
                input = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int length;
                // Reads in 8 KB chunks until the end of the stream, holding the whole file in
                // memory.
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
                byte[] b = output.toByteArray();
                // Decoded bytes become a String in the platform default charset. Bad Base64 throws
                // IllegalArgumentException, which ends in a null return, just like a missing file
                // or a read error.
                return new String(Base64.decode(b, Base64.DEFAULT));
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 往文件中写入内容
     *
     * @param str  原始写入
     * @param file 文件
     */
    public static void writeBase64Text(String str, File file) {
        if (str == null || file == null) return;

        FileOutputStream output = null;
        // Base64.DEFAULT inserts line breaks, which Base64.decode with DEFAULT accepts when the
        // file is read back.
        byte[] encode = Base64.encode(str.getBytes(), Base64.DEFAULT);
        try {
            File parentDir = new File(file.getParent());
            // A plain file sitting where the folder should be is deleted so that mkdirs can create
            // the folder.
            if (parentDir.exists() && !parentDir.isDirectory()) {//父路径存在但不是文件夹时先删除
                parentDir.delete();
            }
            if (!parentDir.exists()) {//确保文件夹是存在的。
                parentDir.mkdirs();
            }
            // createNewFile returns false when the file already exists. The write still goes
            // ahead, and FileOutputStream truncates the old content.
            if (!file.createNewFile()) {//创建新的文件
                LogUtils.logError("create new file failed");
            }
            output = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            output.write(encode);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The folder of TokenUtils' saved account list and last login answer. */
    public static String getTokenPath() {
        return app.storage.AppDirectories.getFilesSubDir("token").getAbsolutePath();
    }

    /**
     * Returns null when the accounts file is missing or cannot be decoded.
     */
    public static String readAccountList() {
        return readBase64Text(new File(getTokenPath(), "accounts"));
    }

    public static void saveAccountList(String json) {
        writeBase64Text(json, new File(getTokenPath(), "accounts"));
    }

    /**
     * Each token-folder writer replaces its whole file rather than appending to it.
     */
    public static void writeAccountJson(String json) {
        writeBase64Text(json, new File(getTokenPath(), "account"));
    }

    public static void writeTokenJson(String json) {
        writeBase64Text(json, new File(getTokenPath(), "token"));
    }
}
