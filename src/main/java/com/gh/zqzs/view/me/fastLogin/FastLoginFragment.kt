/*
 * Loads the saved accounts when the view is created and shows the one at index current; the
 * history icon steps through them in a loop. The log-in button calls FastLoginViewModel with the
 * shown account's token. It falls back to the full log-in page when there is no account or the
 * token is empty. Any state from the view model other than success is shown as a toast, and
 * success closes the activity with RESULT_OK.
 */
package com.gh.zqzs.view.me.fastLogin

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.startup.PrivacyPolicy
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import app.model2.AccountInfo

/**
 * The older quick log-in with a saved account: the account last logged in on this device logs in
 * again with its refresh token; the history icon goes through the saved accounts.
 */
class FastLoginFragment : BaseFragment(), Injectable {

    lateinit var viewModelFactory: ViewModelProviderFactory<FastLoginViewModel>

    lateinit var accountEt: TextView
    lateinit var loginOrRegisterBtn: TextView
    lateinit var backIv: ImageView
    lateinit var showAccountHistoryIv: ImageView
    lateinit var mAvatarIv: ImageView

    private lateinit var viewModel: FastLoginViewModel
    /**
     * Refilled each time the view is created. It is empty when nothing is saved, which showAccount
     * and the button handle through getOrNull.
     */
    private var accounts = ArrayList<AccountInfo>()
    /**
     * Index into accounts, starting at the first entry of the sorted list; it is kept when the
     * list is reloaded.
     */
    private var current = 0

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_fast_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FastLoginViewModel::class.java)
        viewModel.loginState.observe(this) { state ->
            if (state == "登录成功") {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                // Any other state, such as an error message, is shown as it is.
                ToastUtils.showShortToastAsync(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accounts = AccountRepository.getUniqueSortedAccounts()
        showAccount()
    }

    private fun showAccount() {
        val account = accounts.getOrNull(current)
        // An empty list or an index past its end shows an empty name.
        accountEt.text = account?.username.orEmpty()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login_register -> {
                val account = accounts.getOrNull(current)
                if (account == null || account.token.isEmpty()) {
                    IntentNavigator.openLogin(context)
                } else {
                    // A missing mobile is sent as an empty string.
                    viewModel.fastLogin(account.token, account.username, account.mobile.orEmpty(), account.isPhoneLogin)
                }
            }
            R.id.iv_account_history -> {
                if (accounts.isNotEmpty()) {
                    // Wraps round: with 3 accounts, current goes 0, 1, 2, 0.
                    current = (current + 1) % accounts.size
                    showAccount()
                }
            }
            R.id.tv_jump_to_login_page -> IntentNavigator.openLogin(context)
            R.id.tv_agree_protocol -> IntentNavigator.openBrowser(context, PrivacyPolicy.userAgreementUrl, pageTrack)
            R.id.tv_agree_privacy -> IntentNavigator.openBrowser(context, PrivacyPolicy.privacyUrl, pageTrack)
        }
    }
}
