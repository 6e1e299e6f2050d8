/*
 * Besides the disposal helpers, this gives Single subscribe shortcuts that log failures through
 * LogUtils, and a loading dialog kept per fragment in a map with weak keys. It also forwards toast
 * shortcuts to ToastUtils and adds a few view helpers. Every lifecycle alias ends in autoDispose,
 * and every view alias ends in disposeOnDetach. The @JvmName forms are plain functions that take
 * the disposable or fragment as their first argument, kept apart from the extensions that would
 * otherwise compile to the same JVM signature.
 */
package com.gh.zqzs.common.util

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import java.util.WeakHashMap

/*
 * Ties subscriptions to the screens that started them: a subscription bound to a lifecycle owner
 * is disposed when the owner is destroyed, one bound to a view when the view leaves the window.
 */

fun Disposable.autoDispose(owner: LifecycleOwner): Disposable {
    // An owner that is already destroyed sends no more events, so the subscription is disposed at
    // once instead of waiting for an ON_DESTROY that never comes.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
        return this
    }
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer removes itself before disposing, so the lifecycle keeps neither it
                // nor the disposable after destruction.
                source.lifecycle.removeObserver(this)
                dispose()
            }
        }
    })
    // This returns the same disposable so the call can be chained or stored.
    return this
}

@JvmName("autoDisposeOf") fun autoDispose(disposable: Disposable, owner: LifecycleOwner): Disposable = disposable.autoDispose(owner)

fun Disposable.bindLifecycle(owner: LifecycleOwner): Disposable = autoDispose(owner)

@JvmName("bindLifecycleOf") fun bindLifecycle(disposable: Disposable, owner: LifecycleOwner): Disposable = disposable.autoDispose(owner)

fun Disposable.addToLifecycle(owner: LifecycleOwner): Disposable = autoDispose(owner)

fun Disposable.addDisposable(owner: LifecycleOwner): Disposable = autoDispose(owner)

fun Disposable.addTo(owner: LifecycleOwner): Disposable = autoDispose(owner)

fun Disposable.disposeWith(owner: LifecycleOwner): Disposable = autoDispose(owner)

fun Disposable.disposeWhenDestroyed(owner: LifecycleOwner): Disposable = autoDispose(owner)

@JvmName("disposeWhenDestroyedOf") fun disposeWhenDestroyed(disposable: Disposable, owner: LifecycleOwner): Disposable = disposable.autoDispose(owner)

/**
 * Only the detach callback acts. A view that is not attached yet, or is already detached, disposes
 * the subscription only after it is attached and then detached.
 */
fun Disposable.disposeOnDetach(view: View): Disposable {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            dispose()
        }
    })
    return this
}

fun Disposable.disposeWith(view: View): Disposable = disposeOnDetach(view)

fun Disposable.bindDisposable(view: View): Disposable = disposeOnDetach(view)

/** The request gives up (with an error) when [owner] is destroyed; any other holder changes nothing. */
fun <T> Single<T>.withLifecycle(owner: Any?): Single<T> {
    // Anything that is not a LifecycleOwner (null, a plain Context, any other object) gets the
    // Single back unchanged.
    val lifecycleOwner = owner as? LifecycleOwner ?: return this
    // The subject is created once per withLifecycle call, so every subscription to the returned
    // Single shares the same cutoff.
    val destroyed = CompletableSubject.create()
    // In RxJava 2, Single.takeUntil with a Completable signals a CancellationException when the
    // Completable completes first. The lifecycle observer is added only when someone subscribes.
    return takeUntil(destroyed).doOnSubscribe {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    destroyed.onComplete()
                }
            }
        })
    }.subscribeOn(AndroidSchedulers.mainThread()) // a lifecycle takes observers on the main thread only
}

/** Subscribes for the result only; a failure is logged. */
fun <T> Single<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable =
        subscribe({ onSuccess(it) }, { LogUtils.logException(it) })

/**
 * This is an alias of subscribeSuccess: failures are logged, not passed back.
 */
fun <T> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable = subscribeSuccess(onSuccess)

fun <T> Single<T>.subscribeSingle(onSuccess: (T) -> Unit): Disposable = subscribeSuccess(onSuccess)

/**
 * Unlike the one-argument form, failures go only to onError and are not logged here.
 */
fun <T> Single<T>.subscribeSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        subscribe({ onSuccess(it) }, { onError(it) })

@JvmName("subscribeSingleOf") fun <T> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = { LogUtils.logException(it) }): Disposable =
        source.subscribeSingle(onSuccess, onError)

/**
 * Weak keys let a fragment that is gone be collected even if hideFragmentLoading was never called.
 * The map is touched only by the show and hide functions below.
 */
private val fragmentLoadingDialogs = WeakHashMap<Fragment, Dialog>()

/** Shows the loading dialog over this fragment until [hideFragmentLoading]. */
fun Fragment.showFragmentLoading() {
    // A fragment that is not attached to a context shows nothing.
    val context = context ?: return
    // A dialog that is still showing is kept, so two shows in a row give one dialog, and a single
    // hide closes it.
    if (fragmentLoadingDialogs[this]?.isShowing == true) return
    fragmentLoadingDialogs[this] = DialogHelper.showLoadingDialog(context)
}

fun Fragment.hideFragmentLoading() {
    // remove returns null when no dialog was stored, so hiding twice, or without a show, does
    // nothing.
    fragmentLoadingDialogs.remove(this)?.dismiss()
}

@JvmName("showFragmentLoadingOf") fun showFragmentLoading(fragment: Fragment) = fragment.showFragmentLoading()

@JvmName("hideFragmentLoadingOf") fun hideFragmentLoading(fragment: Fragment) = fragment.hideFragmentLoading()

/**
 * Both String forms show a short toast through ToastUtils.showShortToastAsync.
 */
fun String.showShortToast() = ToastUtils.showShortToastAsync(this)

fun String.showShortToastAsync() = ToastUtils.showShortToastAsync(this)

@JvmName("showShortToastAsyncOf") fun showShortToastAsync(message: String) = ToastUtils.showShortToastAsync(message)

fun String.showLongToastAsync() = ToastUtils.showLongToastAsync(this)

@JvmName("showLongToastAsyncOf") fun showLongToastAsync(message: String) = ToastUtils.showLongToastAsync(message)

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // With resolveRefs set to true, outValue.resourceId holds the drawable id of the theme's
    // selectable item background, which is then set as this view's background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun ImageView.setImageTint(color: Int) {
    // ColorStateList.valueOf applies the one colour to every state of the image.
    imageTintList = ColorStateList.valueOf(color)
}

/** Where this view is on the screen. */
fun View.getLocationRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // getLocationOnScreen fills x and then y. For example, a 100×40 view at (20, 300) gives
    // Rect(20, 300, 120, 340).
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/**
 * This gives an empty string when Md5Utils returns null.
 */
fun String.md5(): String = Md5Utils.md5OfString(this) ?: ""

/**
 * Another lifecycle alias; it ends in autoDispose like the others.
 */
fun Disposable.bindToLifecycle(owner: LifecycleOwner): Disposable = autoDispose(owner)
