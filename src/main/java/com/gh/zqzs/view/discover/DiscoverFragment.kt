/*
 * Shows the discover screen and sends taps on its four containers to other pages through
 * IntentUtils. The recover and rebate entries first check the UserManager login state. Logged-out
 * users are sent to the login page with a toast instead.
 */
package com.gh.zqzs.view.discover

import android.view.View

import butterknife.OnClick

import com.beieryouxi.zqyxh.R
import app.account3.UserManager
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment

class DiscoverFragment : BaseFragment() {

    override fun createView(): View? {
        return inflateView(R.layout.fragment_discover)
    }

    /**
     * ButterKnife binds this one handler to all four container ids, so the branch taken depends on
     * the tapped view's id.
     */
    @OnClick(com.gh.zqzs.R.id.container_dorsania, com.gh.zqzs.R.id.container_article, com.gh.zqzs.R.id.container_rebate, com.gh.zqzs.R.id.container_recover)
    fun onClick(v: View) {
        when (v.id) {
            com.gh.zqzs.R.id.container_dorsania -> IntentUtils.startDorsaniaPage(context)
            com.gh.zqzs.R.id.container_article -> IntentUtils.startArticlePage(context)
            com.gh.zqzs.R.id.container_recover -> {
                // Login is required here; otherwise the login page opens with a prompt toast and
                // the recover page is not started.
                if (!UserManager.isLoggedIn()) {
                    IntentUtils.startLoginPage(context)
                    ToastUtils.showToast("请先登录")
                } else {
                    IntentUtils.startRecoverPage(context)
                }
            }
            com.gh.zqzs.R.id.container_rebate -> {
                if (!UserManager.isLoggedIn()) {
                    IntentUtils.startLoginPage(context)
                    ToastUtils.showToast("请先登录")
                } else {
                    IntentUtils.startRebatePage(context)
                }
            }
        }
    }
}
