package app.account2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.gh.zqzs.common.util.addToLifecycle
import com.gh.zqzs.common.util.findActivity
import tg.b_2

/**
 * Ties the disposable to the Activity found from context. If context is null or that Activity is
 * not a LifecycleOwner, nothing is bound.
 */
fun bindToLifecycle(disposable: b_2, context: Context?) {
    bindToActivity(disposable, context)
}

private fun bindToActivity(disposable: b_2, context: Context?) {
    val activity = context?.findActivity() as? LifecycleOwner ?: return
    disposable.addToLifecycle(activity)
}
