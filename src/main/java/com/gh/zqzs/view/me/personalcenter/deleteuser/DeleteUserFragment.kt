package com.gh.zqzs.view.me.personalcenter.deleteuser

import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.view.BaseFragment

/**
 * First page of deleting the account: what deleting means, and the button that goes on to the
 * deletion request page.
 */
class DeleteUserFragment : BaseFragment() {

    override fun createContentView(container: ViewGroup?): View {
        return inflateLayout(R.layout.fragment_delete_user)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_delete_user).setOnClickListener {
            IntentNavigator.openCancelAccount(context, pageTrack.merge("申请注销"))
        }
    }
}
