/*
 * Supplies the viewer's pages, each a DragPhotoView with a progress bar. A page loads from its URL
 * or, for the "base64" marker, from data in ImageViewerActivity.sharedValue. Views removed by
 * destroyItem are cached and reused by instantiateItem through the ViewHolder kept in their tag. A
 * tap closes the activity. A long press opens a dialog whose click checks the image on an io
 * thread and reports the result in a toast.
 */
package com.gh.zqzs.view.imageviewer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.SentryReporter
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.widget.CircleProgressBar
import com.gh.zqzs.common.widget.DragPhotoView
import java.io.IOException
import java.util.LinkedList
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageViewerPagerAdapter(
    private var mContext: Activity,
    private var mImageData: List<String>,
    private val mImageType: String,
    private val mImageDragListener: DragPhotoView.DragListener,
) : PagerAdapter() {

    /**
     * Holds views the ViewPager has discarded; instantiateItem inflates a new view only when this
     * list is empty.
     */
    private var mViewCache = LinkedList<View>()
    private val ossProcessSuffix = "?x-oss-process"
    class ViewHolder {
        lateinit var imageView: DragPhotoView
        lateinit var progressBar: CircleProgressBar
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
        mViewCache.add(view)
    }

    override fun getCount(): Int {
        return mImageData.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder: ViewHolder
        val view: View

        if (mViewCache.size == 0) {
            holder = ViewHolder()
            view = View.inflate(container.context, R.layout.item_screenshot_viewpager, null)
            holder.imageView = view.findViewById(R.id.iv_screenshot_viewpager)
            holder.progressBar = view.findViewById(R.id.progressBar)
            view.tag = holder
        } else {
            // A reused view keeps its holder in the tag, so no findViewById is repeated. The
            // listeners below are set again to replace those of the view's previous page.
            view = mViewCache.removeFirst()
            holder = view.tag as ViewHolder
        }
        val url = imageData(position)

        // 本地base64
        if (url == "base64") {
            holder.imageView.setImage(Base64.decode(ImageViewerActivity.sharedValue.split(",")[1], Base64.DEFAULT))
        } else {
            // The part before "?x-oss-process" is passed first and the full URL second:
            // "a.jpg?x-oss-process=x" gives "a.jpg". Without the suffix, split returns the URL
            // unchanged.
            val smallUrl = url.split(ossProcessSuffix).let { if (it.isNotEmpty()) it[0] else url }
            holder.imageView.loadImage(smallUrl, url, {
                holder.progressBar.progress = it
            }, {
                holder.progressBar.visibility = View.GONE
            })
        }
        holder.imageView.setOnClickListener { onCloseClick(it) }
        holder.imageView.setOnLongClickListener { onLongPressSave(holder, it) }
        holder.imageView.setDragListener(mImageDragListener)

        container.addView(view)
        // The view itself is the page key, which is why isViewFromObject compares the view and the
        // key directly.
        return view
    }

    private fun imageData(position: Int): String = mImageData[position]

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    private fun onCloseClick(view: View) {
        mContext.onBackPressed()
    }

    private fun onLongPressSave(holder: ViewHolder, view: View): Boolean {
        // Reported on every long press. Saving is skipped for "用户头像" images or when the activity
        // is finishing.
        SentryReporter.reportEvent("长按保存图片", "saveImageType", mImageType)
        if (mImageType != "用户头像") {
            if (!mContext.isFinishing) {
                saveImage(holder.imageView)
            }
        }
        // Returning true consumes the long press, so no tap follows to close the viewer.
        return true
    }

    @SuppressLint("CheckResult")
    private fun saveImage(view: DragPhotoView) {
        val dialog = Dialog(mContext)
        val dialogView =
            mContext.layoutInflater.inflate(R.layout.dialog_save_image, null)
        dialog.setContentView(dialogView)
        dialog.show()
        // The listener is on the dialog's whole content view, so a click anywhere there starts the
        // save.
        dialogView.setOnClickListener { onSaveDialogClick(dialog, view, it) }
    }

    private fun onSaveDialogClick(
        dialog: Dialog,
        view: DragPhotoView,
        dialogView: View,
    ) {
        dialog.cancel()
        // The check runs on an io thread, and the toasts are shown from the main thread.
        Single.create<Unit> {
            saveToGallery(view, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtils.showShortToastAsync(getAppString(R.string.picture_save_path))
            }) {
                ToastUtils.showShortToastAsync(getAppString(R.string.picture_save_failure))
            }
    }

    private fun saveToGallery(view: DragPhotoView, emitter: SingleEmitter<Unit>) {
        try {
            // Succeeds only when the view holds a valid image. Otherwise, or on any exception
            // (which is logged), the error path shows the failure toast.
            if (view.hasValidImage()) {
                emitter.onSuccess(Unit)
            } else {
                emitter.onError(IOException(getAppString(R.string.picture_save_failure)))
            }
        } catch (e: Exception) {
            LogUtils.logException(e)
            emitter.onError(e)
        }
    }
}
