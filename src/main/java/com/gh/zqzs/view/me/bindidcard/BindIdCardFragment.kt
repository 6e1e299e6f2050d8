/*
 * Shows a real-name and ID-card verification screen: an input form when the user's idStatus is
 * neither "processing" nor "success", and a read-only status view otherwise. On the form path,
 * setupSubmitButton sends the entered values to RealNameViewModel.submitRealName. The ViewModel's
 * resultLiveData then returns the outcome to onResultChanged, which swaps inputContainer for
 * statusContainer. Two text watchers keep nameValid and idCardValid current, and
 * updateSubmitButtonState turns those flags into the button's look only, since the click handler
 * checks lengths again itself. The ViewModel is created in onCreate so it exists before
 * onViewCreated registers the observer, and the observer is registered only on the form path.
 */
package com.gh.zqzs.view.me.bindidcard

import app.account3.UserManager
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.AuthConstants
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.common.view.WebViewFragment
import com.google.gson.Gson
import app.binding.BindIdCardBinding
import app.install.XToUpperWatcher
import com.gh.zqzs.data.Login
import app.backpress.BackPressHandler
import org.json.JSONObject
import app.realname.RealNameViewModel

@Route(path = "intent_bind_id_card", needLogin = true, container = "toolbar_container")
class BindIdCardFragment : HostAwareFragment(), BackPressHandler {
    private lateinit var mBinding: BindIdCardBinding
    /**
     * Created in onCreate, scoped to this fragment.
     */
    lateinit var mViewModel: RealNameViewModel
    /**
     * Set by the name watcher: true once the name has more than one character.
     */
    var nameValid: Boolean = false
    /**
     * Set by the ID watcher: true only when the field holds exactly 18 characters.
     */
    var idCardValid: Boolean = false
    /**
     * Only assigned on submit, so every use is guarded with isInitialized.
     */
    lateinit var mDialog: Dialog

    /**
     * Sets both the label and the click action. It runs at the end of onViewCreated and again from
     * the "fill in again" action, because the outcome branches in onResultChanged replace this
     * button's text and listener.
     */
    private fun setupSubmitButton() {
        mBinding.submitButton.text = getString(R.string.fragment_bind_idcard_submit_certification)
        mBinding.submitButton.setOnClickListener {
            val realName = mBinding.realNameEt.text
            // A name shorter than 2 characters is refused here, the same threshold nameValid uses,
            // so the toast fires even though the dimmed button stays clickable.
            if (realName.length < 2) {
                ToastUtils.showShortToastAsync(getString(R.string.please_enter_full_name))
                return@setOnClickListener
            }

            val idCard = mBinding.idCardEt.text
            // Any length of 18 or more passes this check.
            if (idCard.length < 18) {
                ToastUtils.showShortToastAsync(getString(R.string.must_use_18_digit_id_number))
                return@setOnClickListener
            }
            mViewModel.submitRealName(
                mBinding.realNameEt.text.trim().toString(),
                mBinding.idCardEt.text.trim().toString()
            )
            // The dialog is assigned only here, and the result branches dismiss it. A result that
            // arrives before any submit finds no dialog to dismiss.
            mDialog = DialogHelper.showProcessingDialog(requireContext())
        }
    }

    /**
     * The first value of the pair selects the branch, and only 0 and 10 are handled. Hiding
     * bottomHintLayout runs for every code, so any other code hides the hint and changes nothing
     * else.
     */
    private fun onResultChanged(result: Pair<Int, JSONObject?>) {
        with(mBinding) { bottomHintLayout.visibility = View.GONE }
        when (result.first) {
            0 -> {
                // 登录保存身份证信息
                UserManager.getUser().let {
                    it.id_card = mBinding.idCardEt.text.toString()
                    it.real_name = mBinding.realNameEt.text.toString()
                }
                val login = Gson().fromJson(
                    SpUtils.getString2("key_user"),
                    Login::class.java
                )
                login.user.id_card = mBinding.idCardEt.text.toString()
                login.user.real_name = mBinding.realNameEt.text.toString()
                UserManager.saveLogin(login, AuthConstants.TOKEN)

                // 绑定身份证
                with(mBinding) {
                    statusContainer.visibility = View.VISIBLE
                    inputContainer.visibility = View.GONE
                    //认证成功
                    if (result.second?.optString("status") == "success") {
                        resultIcon.setImageResource(R.drawable.pic_auth_success)
                        resultTv.text = getString(R.string.id_card_authentication_succeeded)
                        submitButton.run {
                            text = getString(R.string.complete)
                            setOnClickListener { activity?.onBackPressed() }
                        }
                    } else {
                        //认证中
                        resultIcon.setImageResource(R.drawable.pic_auth_processing)
                        resultTv.text = getString(R.string.id_card_authentication_ing)
                        submitButton.run {
                            text = getString(R.string.back)
                            setOnClickListener { activity?.onBackPressed() }
                        }
                    }
                }
                // Dismissed only after the status view is in place, and guarded in case no submit
                // happened in this fragment instance.
                if (::mDialog.isInitialized) mDialog.dismiss()
            }
            // Failure outcome: shows the fail image and turns the button into a "fill in again"
            // action.
            10 -> {
                // 绑定失败
                if (::mDialog.isInitialized) mDialog.dismiss()

                with(mBinding) {
                    statusContainer.visibility = View.VISIBLE
                    inputContainer.visibility = View.GONE

                    resultIcon.setImageResource(R.drawable.pic_auth_fail)
                    resultTv.text = getString(R.string.id_card_authentication_fail)

                    submitButton.run {
                        text = getString(R.string.fill_in_again)
                        // Restores the form with the earlier text still in the fields, so
                        // nameValid and idCardValid keep their last values. setupSubmitButton puts
                        // back the submit label and listener.
                        setOnClickListener {
                            statusContainer.visibility = View.GONE
                            inputContainer.visibility = View.VISIBLE
                            bottomHintLayout.visibility = View.VISIBLE
                            setupSubmitButton()
                        }
                    }
                }
            }
        }

    }

    override fun onCreateView(container: ViewGroup): View {
        mBinding = BindIdCardBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * Sets the WebViewFragment reload flag on every back press, then returns false.
     */
    override fun onBackPressed(): Boolean {
        WebViewFragment.setNeedReload(true)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the ViewModel is ready before the observer
        // is attached and survives view recreation.
        mViewModel = ViewModelProvider(this).get(RealNameViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_bind_idcard_title)

        // 处理已经提交验证状态的用户
        val idCardStatus = UserManager.getUser().idStatus
        // True for "processing" and "success", which show a finished state and stop setup before
        // any watcher, observer or submit listener is attached.
        val shouldSkipFillUserInfo = when (idCardStatus) {
            "processing" -> {
                with(mBinding) {
                    bottomHintLayout.visibility = View.GONE
                    statusContainer.visibility = View.VISIBLE
                    inputContainer.visibility = View.GONE

                    resultIcon.setImageResource(R.drawable.pic_auth_processing)
                    resultTv.text = getString(R.string.id_card_authentication_ing)
                    submitButton.run {
                        text = getString(R.string.back)
                        setBackgroundResource(R.drawable.selector_invite_friend_bt_style)
                        setOnClickListener {
                            activity?.onBackPressed()
                        }
                    }
                }
                true
            }
            "success" -> {
                mBinding.apply {
                    val name = UserManager.getUser().real_name
                    // The first character is kept, then one " *" is added for each remaining
                    // character. For a 3-character name the loop runs for i = 0 and 1, giving the
                    // first character followed by " * *".
                    var hideName = name.toCharArray()[0].toString()
                    for (i in 0..name.length - 2) {
                        hideName += " *"
                    }
                    realNameEt.apply {
                        setText(hideName)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        isFocusable = false
                        isClickable = false
                    }
                    val idCard = StringBuilder(UserManager.getUser().id_card)
                    // Replaces indices 2 through 13. For an 18-character ID this keeps the first 2
                    // and the last 4 characters, with 12 stars between them.
                    idCard.replace(2, 2 + 12, "************")
                    idCardEt.apply {
                        setText(idCard.toString())
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        isFocusable = false
                        isClickable = false
                    }
                    tipsTv.text = getString(R.string.already_complete_authentication)
                    submitButton.apply {
                        text = getString(R.string.authentication_is_successful)
                        // No click listener is ever set on this path, because onViewCreated
                        // returns before setupSubmitButton.
                        isClickable = false
                        setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_solid_gray_oval_style
                            )
                        )
                    }
                    bottomHintLayout.visibility = View.GONE
                }
                true
            }
            else -> false
        }

        if (shouldSkipFillUserInfo) return

        // The button starts at half opacity, the same dimmed look updateSubmitButtonState uses
        // while either flag is false.
        mBinding.submitButton.run {
            background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_blue_theme_fillet_retangle)
            alpha = 0.5f
        }
        // Bound to viewLifecycleOwner, so results are delivered only while the view exists.
        mViewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            onResultChanged(it)
        })
        mBinding.realNameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A name needs at least 2 characters, matching the click-time check.
                nameValid = s.length > 1
                updateSubmitButtonState()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Registered before the validity watcher below, so on each change it is called first.
        mBinding.idCardEt.addTextChangedListener(XToUpperWatcher(mBinding.idCardEt))
        mBinding.idCardEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s. Only an exact length of 18 counts as
                // valid.
                idCardValid = mBinding.idCardEt.text.length == 18
                updateSubmitButtonState()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        setupSubmitButton()
    }

    /**
     * Changes appearance only: both flags true gives the selector background at full opacity, and
     * anything else gives the dimmed background at 0.5. Clicks are not blocked in either state.
     */
    private fun updateSubmitButtonState() {
        val binding = this.mBinding
        if (this.nameValid && this.idCardValid) {
            binding.submitButton.setBackgroundResource(R.drawable.selector_invite_friend_bt_style)
            binding.submitButton.alpha = 1f
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp)
            binding.submitButton.alpha = 0.5f
        }
    }
}
