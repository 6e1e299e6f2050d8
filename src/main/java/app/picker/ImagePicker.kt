/*
 * Lets a fragment pick images and hands them to the callback as local Files. pickImages opens the
 * system gallery with multiple selection, or below KITKAT_WATCH the SelectMode picker capped at
 * one to nine images. The host must forward its onActivityResult here, and this returns true for
 * either request code. Gallery picks are copied into AppDirectories.assistanceDir under a
 * content-derived name. SelectMode picks are used in place as paths taken from each GroupItem
 * title.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import com.gh.zqzs.App
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.Md5Utils
import com.gh.zqzs.common.util.ToastUtils
import app.model.GroupItem
import app.picker.SelectMode
import app.storage.AppDirectories
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * Covers deprecated calls such as Fragment.startActivityForResult.
 */
@Suppress("DEPRECATION")
class ImagePicker(private val callback: (List<File>) -> Unit) {

    companion object {

        /**
         * Request code of the system gallery branch; SelectMode results use
         * SelectMode.requestCode() instead.
         */
        private const val SYS_REQUEST_CODE_SELECT_IMAGE = 10003
    }

    /**
     * Content and file URIs are named by the MD5 of their bytes plus .jpg, so the same image
     * always gets the same name. Other schemes get the current time in milliseconds, an underscore
     * and a random digit from 0 to 9.
     */
    private fun generateFileName(uri: Uri): String = when (uri.scheme) {
        "content" -> {
            val inputStream = App.getAppContext().contentResolver.openInputStream(uri)
            Md5Utils.md5OfStream(inputStream) + ".jpg"
        }
        "file" -> {
            val file = uri.toFile()
            val inputStream = file.inputStream()
            Md5Utils.md5OfStream(inputStream) + ".jpg"
        }
        else -> System.currentTimeMillis().toString() + "_" + Random.nextInt(10) + ".jpg"
    }

    /**
     * Returns true for either own request code even when the result was cancelled; the callback
     * only runs on RESULT_OK.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        return when {
            requestCode == SYS_REQUEST_CODE_SELECT_IMAGE -> {
                when {
                    resultCode == Activity.RESULT_OK -> {
                        // clipData is checked before data; with neither, the callback receives an
                        // empty list.
                        val clipData = intent?.clipData
                        val images = when {
                            clipData != null -> {
                                val images = mutableListOf<File>()
                                for (index in 0 until clipData.itemCount) {
                                    val item = clipData.getItemAt(index)
                                    val imageUri = item?.uri
                                    val image = imageUri?.let {
                                        try {
                                            val fileName = generateFileName(it)
                                            val file = File(AppDirectories.assistanceDir, fileName)
                                            AppDirectories.copyUriToFile(it, file)
                                            file
                                        } catch (ex: IllegalArgumentException) {
                                            ToastUtils.showShortToastAsync("选择图片失败,请重试")
                                            ex.printStackTrace()
                                            null
                                        } catch (ex: Exception) {
                                            LogUtils.logError(ex)
                                            null
                                        }
                                    }
                                    if (image != null) {
                                        images.add(image)
                                    }
                                }
                                images
                            }
                            intent?.data != null -> {
                                val imageUri = intent.data!!
                                try {
                                    val fileName = generateFileName(imageUri)
                                    val file = File(AppDirectories.assistanceDir, fileName)
                                    AppDirectories.copyUriToFile(imageUri, file)
                                    listOf(file)
                                } catch (ex: Exception) {
                                    ToastUtils.showShortToastAsync("选择图片失败,请重试")
                                    emptyList()
                                }
                            }
                            else -> {
                                emptyList()
                            }
                        }
                        callback(images)
                    }
                }
                true
            }
            requestCode == SelectMode.requestCode() -> {
                when {
                    resultCode == Activity.RESULT_OK -> {
                        // Each title is taken as a file path; paths that do not exist are skipped
                        // with a toast naming them, and a missing extra gives an empty list.
                        val image = intent?.getParcelableArrayListExtra<GroupItem>(SelectMode.extraKey())?.let {
                            val images = mutableListOf<File>()
                            for (item in it) {
                                val file = File(item.title)
                                if (file.exists()) {
                                    images.add(file)
                                } else {
                                    ToastUtils.showLongToastAsync("所选路径 ${file.path} 不存在图片")
                                }
                            }
                            images
                        } ?: emptyList()
                        callback(image)
                    }
                }
                true
            }
            else -> false
        }
    }

    fun pickImages(fragment: Fragment, count: Int) {
        // The system picker gets no limit from count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                val intent = Intent(Intent.ACTION_PICK, null).apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
                fragment.startActivityForResult(intent, SYS_REQUEST_CODE_SELECT_IMAGE)
            } catch (ex: Exception) {
                // Failing to start the gallery, for example when no app handles the intent, only
                // shows a toast.
                ToastUtils.showLongToastAsync("找不到图库")
            }
        } else {
            // count is clamped to 1..9, so 0 becomes 1 and 12 becomes 9.
            SelectMode
                    .builder()
                    .requestCode(SelectMode.requestCode())
                    .maxCount(max(min(count, 9), 1))
                    .start(fragment)
        }
    }
}
