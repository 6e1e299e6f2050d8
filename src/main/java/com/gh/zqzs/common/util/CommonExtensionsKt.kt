/*
 * Top-level Kotlin extensions and helpers used across the app. They trim a game's tags to fit a
 * TextView and route intents through RouteNavigator to start activities from contexts or
 * fragments. They also wrap JSON as OkHttp request bodies, hook touch and animation events, format
 * byte counts, read resources through App.app, and check lifecycle or foreground state. The
 * functions hold no state of their own; the only persisted values are the two SharedPrefsUtils
 * flags that initFirstRunSimulatorCheck writes. Several helpers carry a @JvmName so that an
 * extension and a plain function with the same JVM signature can coexist.
 */
package com.gh.zqzs.common.util

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.ApiManager
import app.api.ApiService
import com.airbnb.lottie.LottieAnimationView
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import font.measureTextWidth
import app.model2.Game
import app.model2.Tag
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * Builds one line of at most three tags joined by "·", taken in theme, play, style order with
 * blank names dropped, keeping only tags whose running width stays under maxViewWidth(this).
 */
fun TextView.setLimitedTagsText(game: Game, maxViewWidth: (TextView) -> Int) {
    val validTags = mutableListOf<Tag>().also { tags ->
        if (!game.themeTags.isNullOrEmpty()) {
            tags.addAll(game.themeTags.filter { t -> t.name.isNotEmpty() })
        }
        if (!game.playTags.isNullOrEmpty()) {
            tags.addAll(game.playTags.filter { t -> t.name.isNotEmpty() })
        }
        if (!game.styleTags.isNullOrEmpty()) {
            tags.addAll(game.styleTags.filter { t -> t.name.isNotEmpty() })
        }
    }

    val screenWidth = maxViewWidth.invoke(this)
    val builder = StringBuilder()
    var realWidth = 0

    // The running width keeps growing even for a tag that did not fit, so once one tag fails every
    // later one fails too; e.g. with a limit of 100 and widths 40, 40, 30 the text becomes "A·B".
    validTags.forEachIndexed { index, tag ->
        if (index < 3) {
            // The third tag, or the last one when there are fewer, is measured without the
            // separator because it ends the line.
            realWidth += if (index == 2 || index == validTags.size - 1) {
                paint.measureTextWidth(tag.name)
            } else {
                paint.measureText("${tag.name}·")
            }.toInt()
            if (realWidth < screenWidth) {
                builder.append("${tag.name}·")
            }
        }
    }

    // Every appended tag ends with "·", so dropping the last character removes exactly the
    // trailing separator.
    if (builder.isNotEmpty()) {
        builder.deleteAt(builder.length - 1)
    }

    this.text = builder.toString()
}

fun Context.startIntentActivity(intentType: String, bundle: Bundle?, track: PageTrack?) {
    // RouteNavigator turns intentType into an Intent and hands it back through onIntent; onResult
    // is ignored here.
    RouteNavigator.navigate(this, intentType, bundle, track, object : IntentCallback {
        override fun onIntent(intent: Intent) {
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (this@startIntentActivity !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        override fun onResult(intentResult: FileLookupError) {}
    })
}

fun Context.startIntentActivityForResult(intentType: String, requestCode: Int, bundle: Bundle?, track: PageTrack?) {
    RouteNavigator.navigate(this, intentType, bundle, track, object : IntentCallback {
        override fun onIntent(intent: Intent) {
            // Only an Activity receives onActivityResult; any other context gets a toast and a
            // plain start, and the requestCode is lost.
            if (this@startIntentActivityForResult is Activity) {
                this@startIntentActivityForResult.startActivityForResult(intent, requestCode)
            } else {
                logMessage("startInternalActivityForResult content must be Activity")
                "startInternalActivityForResult content must be Activity".showShortToast()
                startActivity(intent)
            }
        }

        override fun onResult(intentResult: FileLookupError) {}
    })
}

fun Fragment.startFragmentIntentForResult(intentType: String, requestCode: Int, bundle: Bundle?, track: PageTrack?) {
    // requireContext throws IllegalStateException if the fragment is not attached; the result
    // returns to the fragment's own onActivityResult.
    RouteNavigator.navigate(requireContext(), intentType, bundle, track, object : IntentCallback {
        override fun onIntent(intent: Intent) {
            this@startFragmentIntentForResult.startActivityForResult(intent, requestCode)
        }

        override fun onResult(intentResult: FileLookupError) {}
    })
}

/**
 * The extension above compiles to a static method with these same parameters, so a different JVM
 * name avoids a signature clash; Java callers use startFragmentIntentForResultOf.
 */
@JvmName("startFragmentIntentForResultOf")
fun startFragmentIntentForResult(fragment: Fragment, intentType: String, requestCode: Int, bundle: Bundle?, track: PageTrack?) =
    fragment.startFragmentIntentForResult(intentType, requestCode, bundle, track)

fun logMessage(message: String = "", isError: Boolean = true) {
    // 空实现
}

/**
 * Serializes the object with toString and sends it with a UTF-8 JSON media type; toJsonRequestBody
 * below builds the same body as a property.
 */
fun createJsonRequestBody(jsonObject: JSONObject): RequestBody = RequestBody.create(
    MediaType.parse("application/json; charset=utf-8"),
    jsonObject.toString()
)

val JSONObject.toJsonRequestBody: RequestBody
    get() = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.toString())

/**
 * The map is first copied into a JSONObject, so its values go through org.json conversion.
 */
fun Map<*, *>.mapToJsonRequestBody(): RequestBody =
    this.let { JSONObject(it) }.toJsonRequestBody

@SuppressLint("ClickableViewAccessibility")
fun View.addPressScaleAnimation(scale: Float = 0.9f, duration: Long = 150L) {
    // This replaces any existing touch listener on the view; each event is forwarded to
    // onTouchEvent so clicks still fire, and its return value decides whether the event is
    // consumed.
    setOnTouchListener(View.OnTouchListener { view, event ->
        return@OnTouchListener when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
                view.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snapping to the pressed scale first makes the release animation start from the
                // same point even when a quick tap cut the press animation short.
                view.scaleX = scale
                view.scaleY = scale
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                view.onTouchEvent(event)
            }
            else -> return@OnTouchListener view.onTouchEvent(event)
        }
    })
}

fun initFirstRunSimulatorCheck() {
    val firstTimeRun = "sp_key_first_time_checked_is_run_in_simulator6.8.2"
    // Runs EmulatorDetector at most once: after the first check, or once an emulator has been
    // recorded, the stored flags are never rewritten.
    if (!SharedPrefsUtils.getBoolean(firstTimeRun) && !SharedPrefsUtils.getBoolean("sp_key_is_run_in_simulator")) {
        SharedPrefsUtils.putBoolean("sp_key_is_run_in_simulator", EmulatorDetector.isEmulatorCached())
        SharedPrefsUtils.putBoolean(firstTimeRun, true)
    }
}

fun Float.dpToPx() =
    ScreenUtils.dpToPx(this)

fun Int.dpToPx() =
    ScreenUtils.dpToPx(this.toFloat())

/**
 * Only onAnimationEnd runs the action; each call adds another listener, so repeated calls run
 * every action given.
 */
fun LottieAnimationView.setAnimationEndAction(action: () -> Unit) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            action.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    })
}

fun EditText.addTextChangedAction(action: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Passes the onTextChanged arguments through in the same order; the before and after hooks
        // do nothing.
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
            action.invoke(s, start, count, before)
        }
    })
}

val String.fromHtmlString: Spanned
    get() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * These are getters, so each access reads ApiManager.appService or App.app anew instead of caching
 * it.
 */
val dataManager: ApiService
    get() = ApiManager.appService

val app: App
    get() = App.app

fun Int.getAppColor() = ContextCompat.getColor(App.app, this)

fun App.Companion.contextColor(id: Int): Int = ContextCompat.getColor(app, id)

/**
 * Picks the largest unit the value reaches and prints two decimals; e.g. 1536 gives 1.5, shown as
 * "1.50KB", 500 gives "500B", and zero or negatives give "0B".
 */
val Long.fileSizeFormatText: String
    get() {
        val fileSizeString = StringBuilder()
        val df = DecimalFormat("###.00")
        when {
            this >= 1024 * 1024 * 1024 -> {
                // Dividing by a Float keeps the fraction, but a Float holds only about seven
                // significant digits, so huge sizes are rounded.
                val result = this.div(1024.0f * 1024.0f * 1024.0f)
                fileSizeString.append(df.format(result))
                fileSizeString.append("GB")
            }
            this >= 1024 * 1024 -> {
                val result = this.div(1024.0f * 1024.0f)
                fileSizeString.append(df.format(result))
                fileSizeString.append("MB")
            }
            this >= 1024 -> {
                val result = this.div(1024.0f)
                fileSizeString.append(df.format(result))
                fileSizeString.append("KB")
            }
            this <= 0 -> fileSizeString.append("0B")
            else -> {
                fileSizeString.append(this.toInt())
                fileSizeString.append("B")
            }
        }
        return fileSizeString.toString()
    }

fun getAppString(id: Int): String = App.app.getString(id)

@JvmName("getAppStringOf") fun Int.getAppString(): String = App.app.getString(this)

@JvmName("getAppColorOf") fun getAppColor(id: Int): Int = ContextCompat.getColor(App.app, id)

fun App.Companion.contextString(id: Int): String = app.getString(id)

fun App.Companion.contextFormattedString(id: Int, vararg formatArgs: Any): String = app.getString(id, *formatArgs)

/**
 * 保证activity已完成初始化
 */
fun ComponentActivity.runWhenCreated(action: () -> Unit) {
    val currentState = lifecycle.currentState
    // INITIALIZED and DESTROYED both rank below CREATED, so the action is skipped, not queued,
    // before creation and after destruction; otherwise it runs at once on the caller's thread.
    if (!currentState.isAtLeast(Lifecycle.State.CREATED)) {
        logMessage("activity not created, current state =>${currentState.name}")
        return
    }

    action.invoke()
}

/**
 * True only when the screen is interactive and a running process named exactly like the package
 * has foreground importance; any missing system service or process list yields false.
 */
val Context.isAppInForeground: Boolean
    get() {
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        // PowerManager.isInteractive exists from API 20, hence the comparison with KITKAT and the
        // deprecated isScreenOn fallback.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (!powerManager.isInteractive) {
                return false
            }
        } else {
            @Suppress("DEPRECATION")
            if (!powerManager.isScreenOn) {
                return false
            }
        }
        val packageName = applicationContext.packageName

        for (appProcess in appProcesses) {
            // Processes with any other name, such as secondary ones, never count toward the
            // result.
            if (appProcess.processName == packageName) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }

        return false
    }

/**
 * 在[owner]生命周期内观察，仅在值非null时回调[callback]
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (T) -> Unit) {
    // Null emissions are dropped silently, so callback never receives null.
    observe(owner, Observer { it?.let(callback::invoke) })
}

/**
 * Any Throwable raised while parsing yields null instead of propagating.
 */
fun String.toUriOrNull(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Flattens entries into alternating key and value strings; e.g. mapOf("id" to 3) becomes
 * track(action, "id", "3").
 */
inline fun trackEventWithMap(action: String, kv: Map<String, Any>) {
    EventTracker.getInstance().track(action, *kv.flatMap { listOf(it.key, it.value.toString()) }.toTypedArray())
}

/**
 * Same flattening as trackEventWithMap, but from pairs, keeping argument order.
 */
fun trackEventWithPairs(action: String, vararg kv: Pair<String, Any>) {
    EventTracker.getInstance().track(action, *kv.flatMap { listOf(it.first, it.second.toString()) }.toTypedArray())
}

val Float.formatFloatTrimmed: String
    get() = StringUtils.formatFloat(this)
