/*
 * Serves a game's login request. It reads the game id and client key from its arguments and asks
 * LoginAuthViewModel for an auth code once a user is logged in. It then finishes the activity with
 * the code or a cancellation. LoginAuthLoadingDialog shows while the request loads and is
 * dismissed on the outcome or on destroy. With no logged-in user, it asks a LoginContainerFragment
 * found by tag to show a login page instead of requesting.
 */
package app.login2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.App
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.login.LoginContainerFragment
import app.resource.ResourceStatus
import app.login.LoginPageType
import app.account3.UserManager

class LoginEntryFragment : BaseLoadingFragment() {

    private lateinit var viewModel: LoginAuthViewModel

    private var loadingDialog: LoginAuthLoadingDialog? = null

    override fun createView(container: ViewGroup?): View {
        return View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val clientId = arguments?.getString("game_id")
        val clientKey = arguments?.getString("client_key")

        // Missing or empty values cancel the activity and return early, which leaves viewModel
        // uninitialised.
        if (clientId.isNullOrEmpty() || clientKey.isNullOrEmpty()) {
            ToastUtils.showShortToastAsync("来源非法无法请求登录")
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
            return
        }

        viewModel = ViewModelProvider(this, LoginAuthViewModel.Factory(App.instance, clientId, clientKey))
            .get(LoginAuthViewModel::class.java)

        viewModel.result.observeNonNull(this) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    // The reference is kept so SUCCESS, the other statuses and onDestroy can
                    // dismiss it; it is null when show could not attach to the activity.
                    loadingDialog = LoginAuthLoadingDialog.show(activity)
                }

                ResourceStatus.SUCCESS -> {
                    loadingDialog?.dismiss()
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        // it.data holds the auth code from the successful request.
                        putExtra("code", it.data)
                    })
                    activity?.finish()
                }

                else -> {
                    loadingDialog?.dismiss()
                    activity?.setResult(Activity.RESULT_CANCELED)
                    activity?.finish()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!UserManager.isLoggedIn()) {
            val loginContainer = activity?.supportFragmentManager
                ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG") as? LoginContainerFragment

            // Falls back to PASSWORD when the container is not found or parseLoginType yields
            // null.
            val pageType = loginContainer?.parseLoginType(null) ?: LoginPageType.PASSWORD
            loginContainer?.showLoginPage(pageType)
        } else if (::viewModel.isInitialized && viewModel.result.value == null) {
            viewModel.requestLogin()
        }
    }

    override fun onDestroy() {
        // Dismisses a dialog that is still showing and drops the reference.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
