package app.toast

import android.content.Context
import android.os.Build
import android.widget.Toast
import com.gh.zqzs.common.util.toast.ToastCompat

/**
 * Chooses how a toast is built based on the platform version; API 25 alone uses ToastCompat
 * and ignores the requested duration.
 */
class SafeToast {

    companion object {
        @JvmStatic
        val instance by lazy { SafeToast() }
    }

    fun makeToast(context: Context, message: String, duration: Int): Toast {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // API 25 uses the wrapped toast, always with the short duration
            ToastCompat.makeCompatToast(context, message, Toast.LENGTH_SHORT)
        } else {
            Toast.makeText(context, message, duration)
        }
    }
}
