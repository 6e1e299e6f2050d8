/*
 * Receives the result of the download directory clear that SettingFragment runs. On success it
 * ignores the emitted value, shows a toast and sets the fragment's download size label to the
 * cleared text. Errors are only printed.
 */
package com.gh.zqzs.view.me.setting

import com.gh.zqzs.common.util.ToastUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ClearCacheCallback internal constructor(private val fragment: SettingFragment) : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {
        // Nothing to do here
    }

    override fun onSuccess(choice: Boolean) {
        onClearSuccess(choice)
    }

    fun onClearSuccess(choice: Boolean) {
        ToastUtils.showShortToastAsync("清理成功")
        fragment.binding.downloadSize.text = "已清完"
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
