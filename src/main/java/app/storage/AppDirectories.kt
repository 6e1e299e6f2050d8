/*
 * Resolves per-app storage directories, preferring external app storage and falling back to
 * internal storage, and copies content from a Uri into a file. Named subdirectories go through
 * getFilesSubDir into getStorageDir. getStorageDir builds the path under the parent of the app's
 * files directory and prepares it with prepareDir. On external storage it also probes the
 * directory with canWriteTo before using it. Each call of the getters resolves the directory
 * again, so an access may create folders and write and delete a probe file.
 */
package app.storage

import android.net.Uri
import androidx.core.net.toFile
import app.io.StreamUtils
import com.gh.zqzs.App
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.LogUtils
import android.os.Environment
import java.io.File

object AppDirectories {

    @JvmStatic
    val assistanceDir: File
        get() = getFilesSubDir("zAssistance")

    @JvmStatic
    val pictureDir: File
        get() = getFilesSubDir("Picture")

    @JvmStatic
    fun getFilesSubDir(childDirName: String): File = getStorageDir("files/${childDirName.removePrefix("/")}")

    fun prepareDir(dir: File): Boolean {
        // A plain file sitting at the directory's path is deleted first, since a directory of that
        // name could not be created over it.
        if (dir.exists() && !dir.isDirectory) {
            dir.delete()
        }
        return FileUtils.ensureDirectory(dir)
    }

    fun canWriteTo(dir: File): Boolean {
        val result: Boolean
        // The timestamp in the name keeps the probe from clashing with an existing file, and the
        // finally block deletes the probe whether creation worked or threw.
        val testFile = File(dir, ".zhiqu_check_" + System.currentTimeMillis() + ".log")
        result = try {
            testFile.run {
                if (exists()) {
                    delete()
                }
                createNewFile()
            }
        } catch (e: java.lang.Exception) {
            false
        } finally {
            try {
                testFile.delete()
            } catch (e: java.lang.Exception) {
            }
        }
        return result
    }

    @JvmStatic
    fun getStorageDir(childDirName: String): File {
        val context = App.getApplication()
        var targetDir: File? = null
        // External storage is used only when it is mounted and the directory can be created
        // and written to; otherwise internal storage is used.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            run {
                var tempDir: File? = context.getExternalFilesDir(null)?.run {
                    File(parent, childDirName)
                } ?: return@run
                if (!prepareDir(tempDir!!) || !canWriteTo(tempDir)) {
                    return@run
                }
                targetDir = tempDir
            }
        }
        if (targetDir == null) {
            // The internal fallback is returned even if preparing it fails; chmod 755 then opens
            // it for reading and entering by other processes, and any failure of that command is
            // ignored.
            targetDir = File(context.filesDir.parent, childDirName)
            prepareDir(targetDir!!)
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec("chmod 755 ${targetDir!!.absolutePath}")
                process.waitFor()
            } catch (ignore: Throwable) {
            } finally {
                process?.destroy()
            }
        }
        return targetDir!!
    }

    @JvmStatic
    fun copyUriToFile(sourceUri: Uri, targetFile: File): Boolean {
        try {
            // The target file is created first; a Uri without a scheme, or with a scheme other
            // than content or file, yields false, and any exception is logged and yields false.
            return FileUtils.createFile(targetFile) && (sourceUri.scheme ?: return false).run {
                when (this) {
                    "content" -> {
                        App.getApplication().contentResolver.openInputStream(sourceUri)?.use {
                            // A content Uri succeeds only on a positive result from copyToFile,
                            // and a null stream from the resolver gives false; a file Uri succeeds
                            // whenever copyTo returns.
                            StreamUtils.copyToFile(it, targetFile) > 0
                        } ?: false
                    }
                    "file" -> {
                        sourceUri.toFile().copyTo(targetFile, overwrite = true)
                        true
                    }
                    else -> false
                }
            }
        } catch (e: Throwable) {
            LogUtils.logException(e)
            return false
        }
    }
}
