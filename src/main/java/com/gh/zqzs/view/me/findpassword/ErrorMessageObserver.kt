/*
 * Shows the error description of each observed Resource as an error toast.
 */
package com.gh.zqzs.view.me.findpassword

import androidx.lifecycle.Observer
import app.resource.Resource
import com.gh.zqzs.common.util.ToastUtil

object ErrorMessageObserver : Observer<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        ToastUtil.showError(t?.error?.description)
    }
}
