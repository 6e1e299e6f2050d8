/*
 * Attaches an Rx Disposable to the lifecycle of the Activity found from a Context. With a null
 * Context, no Activity, or an Activity that is not a LifecycleOwner, the Disposable stays unbound.
 */
package app.account2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.gh.zqzs.common.util.addToLifecycle
import com.gh.zqzs.common.util.findActivity
import io.reactivex.disposables.Disposable

fun bindToLifecycle(disposable: Disposable, context: Context?) {
    bindToActivity(disposable, context)
}

private fun bindToActivity(disposable: Disposable, context: Context?) {
    val activity = context?.findActivity() as? LifecycleOwner ?: return
    disposable.addToLifecycle(activity)
}

/** Disposes of the request when the Activity found from context is destroyed. */
fun Disposable.autoDispose(context: Context?) = bindToLifecycle(this, context)
