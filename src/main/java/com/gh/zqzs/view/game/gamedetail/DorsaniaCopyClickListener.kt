/*
 * Fetches the code of the bound Dorsania on each click and shows it in a copy dialog. The request
 * runs on the io scheduler and reports on the main thread, so the dialog or toast callbacks can
 * work with views.
 */
package com.gh.zqzs.view.game.gamedetail

import android.view.View
import android.widget.TextView
import com.gh.zqzs.common.network.Response
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.NetworkError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DorsaniaCopyClickListener(private val textView: TextView,
                             holder: GameDetailAdapter.DorsaniaViewHolder,
                             private val dorsania: Dorsania,
                             private val model: GameDetailViewModel)
    : View.OnClickListener {

    override fun onClick(v: View) {
        model.apiService.getDorsaniaCode(dorsania.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<Dorsania>() {
                    override fun onSuccess(data: Dorsania) {
                        // The code comes from the freshly fetched data, while the exchange text
                        // comes from the Dorsania passed at construction.
                        DialogUtils.showDorsaniaCopyDialog(
                                textView.context, data.code, dorsania.exchangeContent!!)
                    }

                    override fun onError(error: NetworkError) {
                        ToastUtils.showLocalizedToast(error.message)
                    }
                })
    }
}
