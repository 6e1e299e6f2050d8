@file:JvmName("ResourceExtensions")

package com.gh.zqzs.common.util

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.api.ApiService
import com.gh.zqzs.App
import okhttp3.RequestBody
import org.json.JSONObject

/*
 * Strings, colours and sizes from the app's resources. The holder argument callers pass (App, the
 * App instance or another Context) only picks the Context to read from.
 */

fun App.Companion.getContextString(id: Int): String = app.getString(id)

fun App.Companion.getContextFormattedString(id: Int, vararg formatArgs: Any?): String = app.getString(id, *formatArgs)

fun App.Companion.getContextColor(id: Int): Int = ContextCompat.getColor(app, id)

@JvmName("contextString")
fun Context.getContextString(id: Int): String = getString(id)

@JvmName("contextFormattedString")
fun Context.getContextFormattedString(id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

@JvmName("contextColor")
fun Context.getContextColor(id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("appString")
fun getContextString(app: App.Companion, id: Int): String = App.app.getString(id)

fun getContextString(context: Context, id: Int): String = context.getString(id)

@JvmName("appFormattedString")
fun getContextFormattedString(app: App.Companion, id: Int, vararg formatArgs: Any?): String = App.app.getString(id, *formatArgs)

fun getContextFormattedString(context: Context, id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

@JvmName("appColor")
fun getContextColor(app: App.Companion, id: Int): Int = ContextCompat.getColor(App.app, id)

fun getContextColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

fun dpToPxInt(dp: Int): Int = ScreenUtils.dpToPx(dp.toFloat())

@JvmName("intDpToPxInt")
fun Int.dpToPxInt(): Int = ScreenUtils.dpToPx(toFloat())

@JvmName("floatDpToPxInt")
fun Float.dpToPxInt(): Int = ScreenUtils.dpToPx(this)

fun App.Companion.getScreenWidth(): Int = ScreenUtils.getScreenWidth(app)

fun App.Companion.getScreenHeight(): Int = ScreenUtils.getScreenHeight(app)

fun App.Companion.getStatusBarHeight(): Int = ScreenUtils.getStatusBarHeight(app.resources)

@JvmName("appScreenWidth")
fun getScreenWidth(app: App.Companion): Int = ScreenUtils.getScreenWidth(App.app)

fun getScreenWidth(context: Context): Int = ScreenUtils.getScreenWidth(context)

@JvmName("appScreenHeight")
fun getScreenHeight(app: App.Companion): Int = ScreenUtils.getScreenHeight(App.app)

fun getScreenHeight(context: Context): Int = ScreenUtils.getScreenHeight(context)

@JvmName("contextScreenHeight")
fun Context.getScreenHeight(): Int = ScreenUtils.getScreenHeight(this)

fun getStatusBarHeight(resources: Resources): Int = ScreenUtils.getStatusBarHeight(resources)

@JvmName("contextDensity")
fun Context.getDensity(): Float = resources.displayMetrics.density

fun getDensity(app: App.Companion): Float = App.app.resources.displayMetrics.density

fun scaleIntToPx(input: Int): Int = DimensionUtils.scaleIntToPx(input)

@JvmName("intScaleToPx")
fun Int.scaleToPx(): Int = DimensionUtils.scaleIntToPx(this)

fun Double.scaleToPx(): Int = DimensionUtils.scaleToPx(this)

fun formatFileSize(size: Long): String = size.fileSizeFormatText

@JvmName("longFormatFileSize")
fun Long.formatFileSize(): String = fileSizeFormatText

/** "12.3 MB" as the system formats it becomes "12.3MB"; "kB" becomes "KB". */
fun String.normalizeSizeUnits(): String = replace(" ", "").replace("kB", "KB")

fun Float.formatFloat(): String = StringUtils.formatFloat(this)

fun logMessageOrDefault(message: String = "") = logMessage(message)

/** [dp] in pixels as a Float, for drawing. */
@JvmName("dpToPxFloat")
fun dpToPx(dp: Float): Float = ScreenUtils.dpToPx(dp).toFloat()

fun getDataManager(): ApiService = dataManager

@JvmName("mapToJsonRequestBodyOf")
fun mapToJsonRequestBody(map: Map<*, *>): RequestBody = map.mapToJsonRequestBody()

/**
 * The resource helpers under the one name callers reach them by.
 */
object ResourceUtils {

    @JvmStatic
    fun getAppString(id: Int): String = App.app.getString(id)

    @JvmStatic
    fun getAppFormattedString(id: Int, vararg formatArgs: Any?): String = App.app.getString(id, *formatArgs)

    @JvmStatic
    fun getAppColor(id: Int): Int = ContextCompat.getColor(App.app, id)

    @JvmStatic
    fun getContextString(app: App.Companion, id: Int): String = App.app.getString(id)

    @JvmStatic
    fun getContextString(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(app: App.Companion, id: Int): String = App.app.getString(id)

    @JvmStatic
    fun getString(context: Context, id: Int): String = context.getString(id)

    @JvmStatic
    fun getContextFormattedString(app: App.Companion, id: Int, vararg formatArgs: Any?): String = App.app.getString(id, *formatArgs)

    @JvmStatic
    fun getContextFormattedString(context: Context, id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)

    @JvmStatic
    fun getContextColor(app: App.Companion, id: Int): Int = ContextCompat.getColor(App.app, id)

    @JvmStatic
    fun getContextColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColor(app: App.Companion, id: Int): Int = ContextCompat.getColor(App.app, id)

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = ScreenUtils.dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int = ScreenUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = ScreenUtils.dpToPx(dp)

    @JvmStatic
    fun dp2Px(dp: Int): Int = ScreenUtils.dpToPx(dp.toFloat())

    @JvmStatic
    fun formatFileSize(size: Long): String = size.fileSizeFormatText

    @JvmStatic
    fun mapToJsonRequestBody(map: Map<*, *>): RequestBody = map.mapToJsonRequestBody()

    @JvmStatic
    fun toJsonRequestBody(json: JSONObject): RequestBody = json.toJsonRequestBody

    @JvmStatic
    fun toJsonRequestBody(map: Map<*, *>): RequestBody = map.mapToJsonRequestBody()

    @JvmStatic
    fun getDataManager(): ApiService = dataManager

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean = context.isAppInForeground

    @JvmStatic
    fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) = liveData.observeNonNull(owner, callback)

    @JvmStatic
    fun startIntentActivityForResult(context: Context, intentType: String, requestCode: Int, bundle: Bundle?, track: com.gh.zqzs.data.PageTrack?) =
            context.startIntentActivityForResult(intentType, requestCode, bundle, track)

    @JvmStatic
    fun logMessage(message: String) = com.gh.zqzs.common.util.logMessage(message)

    @JvmStatic
    fun logMessageOrDefault(message: String) = com.gh.zqzs.common.util.logMessage(message)
}
