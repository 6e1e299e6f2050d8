/*
 * Bottom-sheet dialog that asks whether to switch to a saved account and, on confirm, logs in as
 * that account with its stored refresh token. The static show puts the AccountInfo into the
 * arguments, onCreateView reads it back and binds the account row, and the confirm button passes
 * it to performSwitch. performSwitch fires a logout request, renews the token, stores the new
 * login user and fetches its user info. On success it saves the user and closes the dialog; on
 * failure it clears the user, opens a login screen and in some cases drops the saved account.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.api.ApiManager
import app.binding.SwitchAccountDialogBinding
import app.error.showErrorToast
import app.error.toErrorInfo
import app.login.AuthConstants
import app.loginhistory.AccountViewHolder
import app.model2.AccountInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.JsonUtils
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.base.BaseDialogFragment
import app.account3.UserManager
import app.cache.CacheManager
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers

class SwitchAccountDialog : BaseDialogFragment() {

    private lateinit var binding: SwitchAccountDialogBinding

    /**
     * Sends a logout request on the IO scheduler and ignores both its result and any error.
     * Nothing waits for it, so it runs alongside the renew request that follows.
     */
    @SuppressLint("CheckResult")
    private fun loadAccountList() {
        ApiManager.sdkService
            .logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { }
            )
    }

    @SuppressLint("CheckResult")
    private fun performSwitch(context: Context, accountInfo: AccountInfo) {
        // Stays open until one of the two subscription branches below dismisses it.
        val processDialog = DialogHelper.showProcessingDialog(context)
        loadAccountList()
        // The stored token is sent as refresh_token. A null username or mobile is sent as an empty
        // string rather than left out.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(HashMap<String, String>().apply {
                put("refresh_token", accountInfo.token)
                put("action", "login")
                put("username", accountInfo.username.orEmpty())
                put("mobile", accountInfo.mobile.orEmpty())
            })
        )
        // Runs on the IO scheduler: the renew response is saved as the login user before user info
        // is fetched, and then both are paired so the main-thread handler can save them together.
        ApiManager.sdkService
            .renewToken(body)
            .subscribeOn(Schedulers.io())
            .flatMap {
                UserManager.setLoginUser(it, AuthConstants.TOKEN)
                UserManager.fetchUserInfo().map { userInfo -> it to userInfo }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    pair.let { (user, userInfo) ->
                        UserManager.saveUser(
                            user,
                            userInfo,
                            AuthConstants.TOKEN,
                            null,
                            "切换账号成功"
                        )
                    }
                    processDialog.dismiss()
                    dismissDialog()
                },
                { e ->
                    val errorInfo = e.toErrorInfo()
                    showErrorToast(errorInfo)
                    UserManager.clearUser()
                    // This one error code opens phone login and passes the account's mobile; every
                    // other error opens the general login screen.
                    if (errorInfo.errorCode == 4000408) {
                        IntentNavigator.openPhoneLogin(
                            CacheManager.getInstance().getTopActivity(),
                            accountInfo.mobile
                        )
                    } else {
                        IntentNavigator.openLogin(CacheManager.getInstance().getTopActivity())
                        // A network failure or a server error leaves the saved account for a
                        // later try.
                        if (e !is IOException && (e !is HttpException || e.code() < 500)) {
                            // For example, an HttpException with code 401 or any exception that is
                            // neither IO nor HTTP removes the account, while an HttpException with
                            // code 503 or an IOException keeps it.
                            AccountRepository.removeAccount(accountInfo.username)
                        }
                    }
                    // Both dialogs close on failure as well, after navigation has been started.
                    processDialog.dismiss()
                    dismissDialog()
                }
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the argument is missing or of another type, a toast is shown, the dialog is dismissed
        // and no view is returned.
        val accountInfo = arguments?.getSerializable("EXTRA_ACCOUNT_INFO") as? AccountInfo
            ?: run {
                ToastUtils.showShortToastAsync(
                    getString(R.string.switch_account_dialog_toast_invalid_account)
                )
                dismissDialog()
                return null
            }

        binding = SwitchAccountDialogBinding.inflate(inflater)
        val root = binding.root
        val confirm = root.findViewById<View>(R.id.confirm)
        val cancel = root.findViewById<View>(R.id.cancel)

        root.findViewById<View>(R.id.close_btn).setOnClickListener {
            dismissDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        cancel.setOnClickListener {
            dismissDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The view's context is used to show the processing dialog during the switch.
        confirm.setOnClickListener {
            performSwitch(it.context, accountInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        AccountViewHolder.bindViews(
            binding.pieceLoginHistoryAccountContent.icon,
            binding.pieceLoginHistoryAccountContent.phone,
            binding.pieceLoginHistoryAccountContent.lastGame,
            binding.pieceLoginHistoryAccountContent.nickName,
            binding.pieceLoginHistoryAccountContent.zhiyueLevel,
            accountInfo
        )
        // Set after bindViews, so this dialog never shows the last-game row whatever the binding
        // did.
        binding.pieceLoginHistoryAccountContent.lastGame.visibility = View.GONE
        return root
    }

    /**
     * The window layout is set here because the dialog's window exists once onCreateDialog has
     * run: full screen width, wrapped height, pinned to the bottom, with no decor padding and a
     * custom animation.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.switch_login_animation)
    }

    companion object {
        /**
         * Falls back to the top activity when the given one is not a FragmentActivity. If that
         * also fails, only a log message is written and no dialog is shown.
         */
        fun show(activity: Activity, accountInfo: AccountInfo) {
            val fragmentActivity = if (activity is FragmentActivity) {
                activity
            } else {
                CacheManager.getInstance().getTopActivity() as? FragmentActivity
                    ?: return ResourceUtils.logMessage("activity must be FragmentActivity")
            }
            SwitchAccountDialog().apply {
                arguments = Bundle().apply {
                    // Same key that onCreateView reads back.
                    putSerializable("EXTRA_ACCOUNT_INFO", accountInfo)
                }
            }.also {
                // Any throwable from showing is printed and swallowed, so a failed show leaves no
                // dialog and does not crash.
                try {
                    it.show(fragmentActivity.supportFragmentManager, SwitchAccountDialog::class.java.name)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
