/*
 * Shares links, text and an image to QQ, Qzone and WeChat. The Tencent and IWXAPI handles start
 * null and are created once by initQq and initWx. Every QQ, Qzone and SDK-based WeChat method
 * dereferences them with !!, so the matching init call must come first. The plain-text and
 * Moments-image methods instead start a WeChat activity by explicit component through a chooser,
 * and the image method relies on a cached file written from a bundled drawable.
 */
package com.gh.zqzs.common.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareHelper {

    private var tencent: Tencent? = null

    private var wxApi: IWXAPI? = null

    /**
     * The cached file is returned as soon as it exists, so a changed drawable is only written
     * again after this file is gone.
     */
    private fun getShareImageFile(context: Context): File {
        val file = File(App.app.cacheDir, "share_image.png")
        if (file.exists()) {
            return file
        }
        val bmp = BitmapFactory.decodeResource(context.resources, R.drawable.share_image)
        val out = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        try {
            out.use {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    throw IOException("Failed to write share image")
                }
                it.flush()
            }
        } catch (e: Exception) {
            // A partially written file is removed so that later calls do not reuse it.
            file.delete()
            // The exception is rethrown after the delete, so shareImageToWeChatMoments fails with
            // it.
            throw e
        }
        return file
    }

    fun isOwnApp(): Boolean {
        val packageName = App.app.packageName
        // True only when the app runs under this exact package name.
        return packageName == "com.beieryouxi.zqyxh"
    }

    fun initQq(context: Context) {
        // Repeated calls keep the first instance, so the context passed to a later call is
        // ignored.
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, context)
            Tencent.setIsPermissionGranted(true)
        }
    }

    fun initWx(context: Context) {
        // As in initQq, only the first call creates and registers the API; later calls change
        // nothing.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
            wxApi!!.registerApp(WX_APP_ID)
        }
    }

    fun shareToQq(
        activity: Activity,
        url: String,
        imageUrl: String,
        shareTitle: String,
        description: String,
        uiListener: IUiListener
    ) {
        val bundle = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", description)
            putString("targetUrl", url)
            putString("imageUrl", imageUrl)
        }
        // Throws NullPointerException if initQq has not run on this instance.
        tencent!!.shareToQQ(activity, bundle, uiListener)
    }

    fun shareToQzone(
        activity: Activity,
        url: String,
        imageUrl: String,
        shareTitle: String,
        description: String,
        uiListener: IUiListener
    ) {
        val bundle = Bundle().apply {
            putInt("req_type", 1)
            putString("title", shareTitle)
            putString("summary", description)
            putString("targetUrl", url)
            // Qzone takes the image as a one-element list under the same key, unlike the single
            // string given to QQ.
            putStringArrayList("imageUrl", arrayListOf(imageUrl))
        }
        tencent!!.shareToQzone(activity, bundle, uiListener)
    }

    fun shareTextToWeChat(context: Context, content: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // Setting a component targets this one WeChat activity rather than every app that handles
        // ACTION_SEND.
        val comp = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI"
        )
        intent.component = comp
        intent.type = "text/*"
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, "分享到微信"))
    }

    fun shareWebpageToWeChatSession(
        url: String,
        shareTitle: String,
        description: String,
        context: Context
    ) {
        val webpageObject = WXWebpageObject().apply {
            this.webpageUrl = url
        }
        val msg = WXMediaMessage(webpageObject).apply {
            this.title = shareTitle
            this.description = description
            // The thumbnail is the app icon scaled to 150 by 150 pixels and JPEG-encoded at
            // quality 100.
            val bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_app_icon),
                150,
                150,
                true
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            this.thumbData = byteArrayOutputStream.toByteArray()
        }

        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds serves as the request's transaction id.
            this.transaction = System.currentTimeMillis().toString()
            this.message = msg
            this.scene = SendMessageToWX.Req.WXSceneSession
        }
        // Like the QQ methods, this needs initWx to have run first.
        wxApi!!.sendReq(req)
    }


    /**
     * Same as shareWebpageToWeChatSession, except that the request scene is the timeline.
     */
    fun shareWebpageToWeChatTimeline(
        url: String,
        shareTitle: String,
        description: String,
        context: Context
    ) {
        val webpageObject = WXWebpageObject().apply {
            this.webpageUrl = url
        }
        val msg = WXMediaMessage(webpageObject).apply {
            this.title = shareTitle
            this.description = description
            val bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_app_icon),
                150,
                150,
                true
            )
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            this.thumbData = byteArrayOutputStream.toByteArray()
        }

        val req = SendMessageToWX.Req().apply {
            this.transaction = System.currentTimeMillis().toString()
            this.message = msg
            this.scene = SendMessageToWX.Req.WXSceneTimeline // 播到朋友圈
        }
        wxApi!!.sendReq(req)
    }

    fun shareImageToWeChatMoments(context: Context, content: String) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "com.beieryouxi.zqyxh", getShareImageFile(context))
        } else {
            Uri.fromFile(getShareImageFile(context))
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            component = comp
            type = "image/*"
            // The text goes into both the standard extra and the "Kdescription" extra.
            putExtra(Intent.EXTRA_TEXT, content)//微信所需的内容
            putExtra("Kdescription", content) //微信所需的内容
            // Read permission lets WeChat open the content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        context.startActivity(
            Intent.createChooser(
                intent,
                "分享到朋友圈"
            )
        )
    }


    companion object {

        /**
         * These ids are passed to the SDKs by initWx and initQq.
         */
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    }

}
