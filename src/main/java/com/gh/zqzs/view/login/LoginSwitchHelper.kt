/*
 * Drives the switch area shared by the login screens. It makes the two trailing segments of the
 * privacy hint clickable, and taps elsewhere on the hint or its container toggle the consent
 * checkbox. It hides switch tabs that cannot apply, and sends tab taps through dispatchLoginSwitch
 * to either the caller's onSwitch or navigateToLoginPage, logging analytics events for each tap.
 * It also shows a dropdown of saved accounts sized by the account count, and swaps the expand icon
 * and anchor background while the dropdown is open. The object keeps no mutable state of its own,
 * so all state lives in the views and callbacks passed in.
 */
package com.gh.zqzs.view.login

import android.app.Activity
import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginPageType
import app.loginhistory.LoginHistoryAdapter
import app.loginhistory.LoginHistoryCallback
import app.model2.AccountInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.AccountRepository
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.text.contains
import oneclicklogin.OneClickLogin

object LoginSwitchHelper {
    /**
     * Sizes in dp used only by calcPopupHeight: a row height, extra vertical padding, and a cap on
     * the list height.
     */
    private const val HISTORY_POPUP_ITEM_HEIGHT_DP = 62
    private const val HISTORY_POPUP_PADDING_VERTICAL_DP = 12
    private const val HISTORY_POPUP_MAX_VISIBLE_HEIGHT_DP = 226

    fun bindPrivacyHint(
        privacyContainer: View,
        privacyHint: TextView,
        privacyCheck: CheckBox
    ) {
        // The hint text ends with two six-character link segments
        val spannableString = SpannableStringBuilder(privacyHint.text.toString()).apply {
            // Covers the six characters from length-13 up to length-7, leaving the one character
            // at length-7 between the two links. For a 20-character text, the policy link is 7..13
            // and the agreement link is 14..20. The text must be at least 13 characters, or the
            // start index goes negative and setSpan rejects the range.
            setSpan(
                PrivacyPolicySpan(privacyHint),
                length - 13,
                length - 7,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UserAgreementSpan(privacyHint),
                length - 6,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        privacyHint.text = spannableString
        // ClickableSpan.onClick only fires when the TextView has a LinkMovementMethod, so both
        // links depend on this line.
        privacyHint.movementMethod = LinkMovementMethod()
        // The hint and its container both flip the checkbox, so tapping the wording works like
        // tapping the box.
        privacyHint.setOnClickListener { onPrivacyHintClick(privacyCheck, it) }
        privacyContainer.setOnClickListener { onPrivacyContainerClick(privacyCheck, it) }
    }

    fun setupSwitchTabs(
        activity: Activity?,
        switchLoginContainer: View,
        currentLoginPageType: LoginPageType,
        onSwitch: ((LoginPageType) -> Unit)? = null
    ) {
        val switchLoginHistory = switchLoginContainer.findViewById<View>(R.id.switch_login_history)
        val switchLoginFast = switchLoginContainer.findViewById<View>(R.id.switch_login_fast)
        val switchLoginCode = switchLoginContainer.findViewById<View>(R.id.switch_login_code)
        val switchLoginPwd = switchLoginContainer.findViewById<View>(R.id.switch_login_password)

        // The fast tab is hidden unless the live value is exactly true, so a null value hides it
        // as well.
        if (OneClickLogin.loginLiveData.value != true) {
            switchLoginFast.visibility = View.GONE
        }
        // The history tab has nothing to offer when no saved accounts exist.
        if (AccountRepository.getUniqueSortedAccounts().isEmpty()) {
            switchLoginHistory.visibility = View.GONE
        }

        // The tab for the page already shown is hidden, so only other login methods are offered.
        // This method only ever sets tabs to GONE and never back to VISIBLE, so a container reused
        // across calls keeps tabs hidden by earlier calls.
        when (currentLoginPageType) {
            LoginPageType.HISTORY -> switchLoginHistory.visibility = View.GONE
            LoginPageType.FAST -> switchLoginFast.visibility = View.GONE
            LoginPageType.CODE -> switchLoginCode.visibility = View.GONE
            LoginPageType.PASSWORD -> switchLoginPwd.visibility = View.GONE
            else -> Unit
        }

        // Each tab click goes to its own handler, which switches page first and then logs
        // analytics.
        switchLoginHistory.setOnClickListener { onHistoryTabClick(activity, onSwitch, it) }
        switchLoginFast.setOnClickListener { onFastTabClick(activity, onSwitch, it) }
        switchLoginCode.setOnClickListener { onCodeTabClick(activity, onSwitch, it) }
        switchLoginPwd.setOnClickListener { onPasswordTabClick(activity, onSwitch, it) }
    }

    /**
     * Returns the shown popup so the caller can dismiss it. accountList drives both the adapter
     * rows and the list height.
     */
    fun showAccountPopup(
        context: Context,
        anchor: View,
        expand: ImageView,
        accountList: ArrayList<AccountInfo>,
        callback: LoginHistoryCallback
    ): PopupWindow {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.login_history_expand_window, null, false)
        // The popup takes the anchor's measured width. If the anchor has not been laid out yet,
        // its width is 0 and WRAP_CONTENT is used instead.
        val popupWindow = PopupWindow(view, resolveWidth(anchor), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background drawable lets the popup dismiss on outside touches on older
        // platform versions.
        popupWindow.setBackgroundDrawable(PaintDrawable(0))
        popupWindow.isTouchable = true
        // Being focusable lets the popup take the back key and outside taps, which dismiss it and
        // trigger the dismiss listener.
        popupWindow.isFocusable = true

        val rvAccount = view.findViewById<RecyclerView>(R.id.account_list)
        rvAccount.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        rvAccount.layoutParams.height = calcPopupHeight(context, accountList)
        rvAccount.layoutManager = FixLinearLayoutManager(context)
        // The adapter gets a wrapper callback, so picking an account also closes the popup.
        rvAccount.adapter = LoginHistoryAdapter(
            context,
            accountList,
            AccountSelectCallback(popupWindow, callback)
        )
        view.findViewById<View>(R.id.add_account).setOnClickListener { onAddAccountClick(popupWindow, callback, it) }
        // While the popup is open, the anchor shows the collapse icon and the expanded background.
        // The dismiss listener set below restores both.
        expand.setImageResource(R.drawable.login_history_expand_close)
        anchor.setBackgroundResource(R.drawable.login_history_account_expand_background)
        popupWindow.showAsDropDown(anchor, 0, 0)
        popupWindow.setOnDismissListener { resetExpandIcons(expand, anchor) }
        return popupWindow
    }

    /**
     * A null activity does nothing. FAST starts one-click login directly. Any other type reuses
     * the hosted LoginContainerFragment when one is found under the tag; otherwise a new login
     * screen is opened for that type.
     */
    fun navigateToLoginPage(activity: Activity?, loginPageType: LoginPageType) {
        activity ?: return
        if (loginPageType == LoginPageType.FAST) {
            OneClickLogin.login(activity)
        } else {
            val loginFragment = (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG") as? LoginContainerFragment
            if (loginFragment != null) {
                loginFragment.showLoginPage(loginPageType)
            } else {
                IntentNavigator.openLoginWithType(activity, loginPageType)
            }
        }
    }

    /**
     * Draws its text in the theme blue with no underline, and opens the browser page reached
     * through openDefaultBrowser.
     */
    class PrivacyPolicySpan(private val textView: TextView) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = textView.resources.getColor(R.color.colorBlueTheme)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            IntentNavigator.openDefaultBrowser(textView.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Same styling as PrivacyPolicySpan, but a click goes to openDefaultBrowserD instead.
     */
    class UserAgreementSpan(private val textView: TextView) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = textView.resources.getColor(R.color.colorBlueTheme)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            IntentNavigator.openDefaultBrowserD(textView.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Forwards all three events unchanged. Only an account click dismisses the popup first, so
     * deleting an entry leaves the list open.
     */
    private class AccountSelectCallback(
        private val popupWindow: PopupWindow,
        private val callback: LoginHistoryCallback
    ) : LoginHistoryCallback {

        override fun onDeleteAccount(accountInfo: AccountInfo) {
            callback.onDeleteAccount(accountInfo)
        }

        override fun onAccountClick(accountInfo: AccountInfo) {
            popupWindow.dismiss()
            callback.onAccountClick(accountInfo)
        }

        override fun onHistoryCleared() {
            callback.onHistoryCleared()
        }
    }
    /**
     * Up to 3 accounts, the height is rows times 62 plus 12 dp: for example, 2 accounts give 136
     * dp and 3 give 198 dp. With 4 or more, the height is capped at 226 dp and the list scrolls.
     * An empty list gives 12 dp.
     */
    private fun calcPopupHeight(context: Context, accountList: ArrayList<AccountInfo>): Int {
        val rawHeightDp = if (accountList.size > 3) {
            HISTORY_POPUP_MAX_VISIBLE_HEIGHT_DP
        } else {
            accountList.size * HISTORY_POPUP_ITEM_HEIGHT_DP + HISTORY_POPUP_PADDING_VERTICAL_DP
        }
        return DensityUtils.dpToPxWithContext(context, rawHeightDp.toFloat())
    }
    private fun resolveWidth(view: View): Int {
        val width = view.width
        return if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The hint and container handlers are identical: flip the checkbox, then report the click to
     * the auto-track helper.
     */
    private fun onPrivacyHintClick(privacyCheck: CheckBox, view: View) {
        privacyCheck.isChecked = !privacyCheck.isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPrivacyContainerClick(privacyCheck: CheckBox, view: View) {
        privacyCheck.isChecked = !privacyCheck.isChecked
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The four tab handlers share one order: switch page, log an "app_login" event with the
     * current page as source, and log a "beginners_login" event when the current page name
     * contains the marker text.
     */
    private fun onHistoryTabClick(activity: Activity?, onSwitch: ((LoginPageType) -> Unit)?, view: View) {
        dispatchLoginSwitch(activity, LoginPageType.HISTORY, onSwitch)
        EventTracker.getInstance().logEvent(
            "app_login",
            *arrayOf(
                "source", LoginContainerFragment.currentPage,
                "login_type", "历史账号",
                "trigger_type", "切换登录"
            )
        )
        // The beginners event fires only for pages whose name contains this marker. Other pages
        // get just the first event.
        if (LoginContainerFragment.currentPage.contains("新手")) {
            EventTracker.getInstance().logEvent(
                "beginners_login",
                "trigger_type", "切换历史账号登录"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onFastTabClick(activity: Activity?, onSwitch: ((LoginPageType) -> Unit)?, view: View) {
        dispatchLoginSwitch(activity, LoginPageType.FAST, onSwitch)
        EventTracker.getInstance().logEvent(
            "app_login",
            *arrayOf(
                "source", LoginContainerFragment.currentPage,
                "login_type", "手机号一键登录",
                "trigger_type", "切换登录"
            )
        )
        if (LoginContainerFragment.currentPage.contains("新手")) {
            EventTracker.getInstance().logEvent(
                "beginners_login",
                "trigger_type", "切换手机号一键登录"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCodeTabClick(activity: Activity?, onSwitch: ((LoginPageType) -> Unit)?, view: View) {
        dispatchLoginSwitch(activity, LoginPageType.CODE, onSwitch)
        EventTracker.getInstance().logEvent(
            "app_login",
            *arrayOf(
                "source", LoginContainerFragment.currentPage,
                "login_type", "验证码登录",
                "trigger_type", "切换登录"
            )
        )
        if (LoginContainerFragment.currentPage.contains("新手")) {
            EventTracker.getInstance().logEvent(
                "beginners_login",
                "trigger_type", "切换验证码登录"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPasswordTabClick(activity: Activity?, onSwitch: ((LoginPageType) -> Unit)?, view: View) {
        dispatchLoginSwitch(activity, LoginPageType.PASSWORD, onSwitch)
        EventTracker.getInstance().logEvent(
            "app_login",
            *arrayOf(
                "source", LoginContainerFragment.currentPage,
                "login_type", "密码登录",
                "trigger_type", "切换登录"
            )
        )
        if (LoginContainerFragment.currentPage.contains("新手")) {
            EventTracker.getInstance().logEvent(
                "beginners_login",
                "trigger_type", "切换密码登录"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Adding an account closes the popup and reports onHistoryCleared, so the caller handles it
     * the same way as an emptied history.
     */
    private fun onAddAccountClick(popupWindow: PopupWindow, callback: LoginHistoryCallback, view: View) {
        popupWindow.dismiss()
        callback.onHistoryCleared()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Undoes the open-state visuals set in showAccountPopup. It runs from the popup's dismiss
     * listener.
     */
    private fun resetExpandIcons(expand: ImageView, anchor: View) {
        expand.setImageResource(R.drawable.login_history_expand_open)
        anchor.setBackgroundResource(R.drawable.login_history_account_background)
    }

    /**
     * With a null activity nothing happens, even if onSwitch is given. A non-null onSwitch takes
     * precedence over the built-in navigation, letting a host switch pages itself.
     */
    private fun dispatchLoginSwitch(
        activity: Activity?,
        loginPageType: LoginPageType,
        onSwitch: ((LoginPageType) -> Unit)?
    ) {
        activity ?: return
        if (onSwitch == null) {
            navigateToLoginPage(activity, loginPageType)
        } else {
            onSwitch(loginPageType)
        }
    }

    fun noOp() = Unit
}
