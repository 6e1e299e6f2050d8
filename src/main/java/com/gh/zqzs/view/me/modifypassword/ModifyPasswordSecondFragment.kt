package com.gh.zqzs.view.me.modifypassword

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment

/**
 * Second step of changing the password: the new password, twice. After the phone was verified
 * ("switch" on) the data is the service token of that check and the password is reset with it;
 * otherwise the data is the current password, checked in the first step, and the password is
 * changed from it.
 */
@Route(container = "router_container", path = "intent_modify_password_second", needLogin = true)
class ModifyPasswordSecondFragment : BaseFragment(), Injectable {

    lateinit var viewModelFactory: ViewModelProviderFactory<ModifyPasswordSecondViewModel>

    private lateinit var viewModel: ModifyPasswordSecondViewModel
    private var byPhone = false
    private var data = ""

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_modify_password_second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        byPhone = arguments?.getBoolean("key_switch") ?: false
        data = arguments?.getString(IntentNavigator.dataKey).orEmpty()
        viewModel = ViewModelProvider(this, viewModelFactory).get(ModifyPasswordSecondViewModel::class.java)
        viewModel.changeResult.observe(this) { success ->
            if (success == true) {
                ToastUtils.showShortToastAsync(getString(R.string.fragment_modify_password_second_success))
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> activity?.finish()
            R.id.btn_reset -> {
                val newPassword = requireView().findViewById<EditText>(R.id.et_new_password).text.toString()
                val againPassword = requireView().findViewById<EditText>(R.id.et_again_password).text.toString()
                when {
                    newPassword.length < 6 -> ToastUtils.showShortToastAsync("密码长度至少6位")
                    newPassword != againPassword -> ToastUtils.showShortToastAsync("两次密码输入不一致")
                    byPhone -> viewModel.resetPassword(data, newPassword, againPassword)
                    else -> viewModel.changePassword(data, newPassword)
                }
            }
        }
    }
}
