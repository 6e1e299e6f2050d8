/*
 * Sends the user to the login screen with request code 999. After a successful login, it opens the
 * screen named by intent_type in its own extras, using request code 778, and passes that screen's
 * result back to its caller. With no extras it finishes at once.
 */
package com.gh.zqzs.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gh.zqzs.common.util.IntentCallback
import com.gh.zqzs.common.util.IntentResult
import com.gh.zqzs.common.util.IntentRouter
import com.gh.zqzs.common.util.ResourceUtils
import app.account3.UserManager

/**
 * 变相请求登录，只作为登录页面的中代理
 * 作用：引导用户登录，
 */
class LoginProxyActivity : AppCompatActivity() {
    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Login status is checked again even after RESULT_OK. checkNotNull throws if the extras or
        // intent_type are missing.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if (UserManager.isLogin()) {
                val bundle = checkNotNull(intent.extras)
                val type = checkNotNull(bundle.getString("intent_type"))
                ResourceUtils.startIntentActivityForResult(this, type, 778, bundle, null)
            } else {
                ResourceUtils.logMessageOrDefault("check login")
                finish()
            }
        } else {
            // Only the target screen's result is passed on. A cancelled login or any other code
            // just closes the activity without setting a result.
            if (requestCode == 778) {
                setResult(resultCode, data)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        }
        // Skipped on recreation, so the login screen is not started a second time.
        if (savedInstanceState == null) {
            // 请求登录
            val loginBundle = Bundle()
            // Only user_name is passed on to the login screen.
            loginBundle.putString("user_name", bundle?.getString("user_name"))
            val callback = object : IntentCallback {
                // If the router reports a result instead of handing back an intent, the proxy
                // closes.
                override fun onResult(intentResult: IntentResult) {
                    finish()
                }
                override fun onIntent(intent: Intent) {
                    startActivityForResult(intent, 999)
                }
            }
            IntentRouter.navigate(this, "intent_login", loginBundle, null, callback)
        }
    }
}
