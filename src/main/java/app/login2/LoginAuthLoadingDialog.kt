/*
 * Shows a dialog with an animated loading icon while login authorisation runs, and keeps dismissal
 * from running on a dialog that has no fragment manager.
 */
package app.login2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import com.beieryouxi.zqyxh.R
import com.fenvifen.dialog.BaseDialogFragment
import io.sentry.Sentry

class LoginAuthLoadingDialog : BaseDialogFragment() {

    override fun dismiss() {
        // 检查 Fragment 是否附加到 FragmentManager
        if (this.fragmentManager != null)
            super.dismiss()
        else
            Sentry.captureException(IllegalStateException("Fragment LoginAuthLoadingDialog not associated with a fragment manager."))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_login_auth, null)
        val bitmapIcon = view.findViewById<View>(R.id.loading_icon)
        bitmapIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.login_auth_animated))
        return view
    }

    companion object {

        /**
         * Returns null when activity is not a FragmentActivity. If show throws, the error is
         * printed but the instance is still returned, so a caller can hold a dialog that was never
         * attached, which is the case dismiss checks for.
         */
        fun show(activity: Activity?): LoginAuthLoadingDialog? {
            return (activity as? FragmentActivity)?.let {
                LoginAuthLoadingDialog().apply {
                    try {
                        show(it.supportFragmentManager, LoginAuthLoadingDialog::class.java.name)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
