/*
 * Fills a RecyclerView list of Dorsania entries and styles and wires each row's action button by
 * the entry's dorsaniaStatus. createItemViewHolder inflates an ItemTimeDorsaniaBinding row.
 * onBindListViewHolder puts the item on the binding, then calls bindDorsania, which reads
 * binding.dorsania and attaches the button's listener. Button taps go through viewModel.apiService
 * on Schedulers.io, and results are delivered on the main thread. A claim is sent only for a
 * logged-in user; on success it shows the code and switches the row to the copy state, while a
 * copy tap fetches the code again.
 */
package com.gh.zqzs.view.discover.dorsania

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.NetworkError
import com.gh.zqzs.databinding.ItemTimeDorsaniaBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Binds each Dorsania row to a TimeDorsaniaItemHolder; row clicks record the position on the fragment
 * before opening the detail screen for a result.
 */
class TimeDorsaniaListAdapter(val mFragment: DorsaniaListFragment,
                           private val mViewModel: DorsaniaListViewModel)
    : ListAdapter<Dorsania>() {

    /**
     * Only a TimeDorsaniaItemHolder is bound; any other holder passed in is left as it is.
     */
    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is TimeDorsaniaItemHolder) {
            val binding = holder.binding
            binding.dorsania = item
            binding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // item's action. It uses the position captured at bind time, and it reads gameId and
            // id from binding.dorsania when tapped, not when bound.
            binding.root.setOnClickListener {
                mFragment.setPosition(position)
                IntentUtils.openDorsaniaDetailForResult(
                        mFragment,
                        binding.dorsania?.gameId,
                        binding.dorsania?.id)
            }
            // Runs after executePendingBindings so bindDorsania reads the item just assigned to
            // binding.dorsania.
            holder.bindDorsania(mFragment, mViewModel)
        }
    }

    /**
     * The parent's context must be an Activity or the cast throws. attachToRoot is false because
     * RecyclerView attaches the row view itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTimeDorsaniaBinding = DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_time_dorsania, parent, false)
        return TimeDorsaniaItemHolder(binding)
    }


    /**
     * The binding is public so the adapter can set the item on it and bindDorsania can read that
     * item back.
     */
    class TimeDorsaniaItemHolder(val binding: ItemTimeDorsaniaBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch sets the button's text, background, text color and click listener, because a
         * recycled holder keeps whatever the previous row set. The not_finish branch sets the text
         * and listener only for the two audit modes it checks.
         */
        fun bindDorsania(fragment: DorsaniaListFragment,
                      viewModel: DorsaniaListViewModel) {
            val tv = binding.dorsaniaButton
            // A null dorsania or null dorsaniaStatus leaves the button exactly as the recycled holder
            // last set it, text and click listener included.
            binding.dorsania?.let { dorsania ->
                dorsania.dorsaniaStatus?.let {
                    // A status string matching none of the six values falls through the when, so
                    // the button keeps its previous state.
                    when (it) {
                        "complete" -> {
                            // The complete and over branches share the gray look and differ only
                            // in label and toast text.
                            tv.setText("已领光")
                            tv.setBackgroundResource(R.drawable.bg_border_gray_style)
                            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.recommendColor))
                            tv.setOnClickListener { v -> ToastUtils.showLocalizedToast("礼包已领光") }
                        }

                        "over" -> {
                            tv.setText("已结束")
                            tv.setBackgroundResource(R.drawable.bg_border_gray_style)
                            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.recommendColor))
                            tv.setOnClickListener { v -> ToastUtils.showLocalizedToast("活动已结束") }
                        }

                        "used" -> {
                            tv.setText("复制")
                            tv.setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorBlueTheme))
                            // Each tap fetches the code again rather than reading it from dorsania,
                            // so the dialog shows whatever the server returns now.
                            tv.setOnClickListener { v ->
                                viewModel.apiService.getDorsaniaCode(dorsania.id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Response<Dorsania>() {
                                            override fun onError(error: NetworkError) {
                                                ToastUtils.showLocalizedToast(error.message)
                                            }

                                            // The dialog takes the code from the fresh response,
                                            // but exchangeContent from the bound dorsania captured
                                            // when the listener was set.
                                            override fun onSuccess(data: Dorsania) {
                                                // Skipped if the fragment has detached before the
                                                // response arrives on the main thread.
                                                val context = fragment.context ?: return
                                                DialogUtils.showDorsaniaCopyDialog(
                                                        context,
                                                        data.code,
                                                        dorsania.exchangeContent!!)
                                            }
                                        })
                            }
                        }

                        "processing" -> {
                            // The label depends on getMethod being exactly "app"; any other value,
                            // null included, gets the plain label.
                            tv.setText(if (dorsania.getMethod == "app") "专属领取" else "领取")
                            tv.setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                            tv.setTextColor(Color.WHITE)
                            tv.setOnClickListener { v ->
                                if (!UserManager.isLoggedIn()) {
                                    ToastUtils.showLocalizedToast(fragment.getString(R.string.need_login))
                                    if (TokenUtils.getToken().isEmpty()) {
                                        IntentUtils.openLogin(tv.context)
                                    } else
                                        IntentUtils.openFastLogin(tv.context)
                                } else {
                                    // postDorsania claims the entry by id. JSONObjectResponse
                                    // hands the parsed body to handleJson, and network failures go
                                    // to onError.
                                    viewModel.apiService.postDorsania(dorsania.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : JSONObjectResponse() {
                                                override fun onError(error: NetworkError) {
                                                    ToastUtils.showLocalizedToast(error.message)
                                                }

                                                // The claimed code is read from the response's
                                                // "code" field and shown with the bound entry's
                                                // exchangeContent.
                                                override fun handleJson(data: JSONObject) {
                                                    DialogUtils.showDorsaniaReceiveDialog(
                                                            fragment.requireContext(),
                                                            data.getString("code"),
                                                            dorsania.exchangeContent!!)
                                                    // Switches this holder's button to the "used" look
                                                    // and copy action in place, and records the "used"
                                                    // status so a rebind keeps it.
                                                    dorsania.dorsaniaStatus = "used"
                                                    // These four calls repeat the "used" branch's look,
                                                    // so the row changes at once without waiting for a
                                                    // rebind.
                                                    tv.setText("复制")
                                                    tv.setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                                                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorBlueTheme))
                                                    // This listener matches the "used" branch's copy
                                                    // action: each tap fetches the code again by the
                                                    // same id.
                                                    tv.setOnClickListener { v ->
                                                        viewModel.apiService.getDorsaniaCode(dorsania.id)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(object : Response<Dorsania>() {
                                                                    override fun onError(error: NetworkError) {
                                                                        ToastUtils.showLocalizedToast(error.message)
                                                                    }

                                                                    // Like the "used" copy path, the code comes from the
                                                                    // response and exchangeContent from the bound
                                                                    // dorsania.
                                                                    override fun onSuccess(data: Dorsania) {
                                                                        DialogUtils.showDorsaniaCopyDialog(
                                                                                fragment.requireContext(),
                                                                                data.code,
                                                                                dorsania.exchangeContent!!)
                                                                    }
                                                                })
                                                    }
                                                }
                                            })
                                }
                            }
                        }
                        "not_finish" -> {
                            // The background and text color are always set here. The text and
                            // listener change only when auditMode is "manual" or "auto"; any other
                            // value keeps what the recycled holder last showed.
                            tv.setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorBlueTheme))
                            if (dorsania.auditMode == "manual") {
                                tv.text = "联系客服"
                                tv.setOnClickListener {
                                    // Manual review sends the user to the web view opened by
                                    // IntentUtils.openCustomWebView.
                                    IntentUtils.openCustomWebView(tv.context)
                                }
                            }
                            if (dorsania.auditMode == "auto") {
                                // Automatic review leaves nothing to do from the button, so a tap
                                // only shows a toast.
                                tv.text = "未达标"
                                tv.setOnClickListener {
                                    ToastUtils.showLocalizedToast("充值未达标")
                                }
                            }
                        }
                        "not_started" -> {
                            // The not_started branch uses the same blue border look as the copy
                            // state, but its tap only shows a toast.
                            tv.setText("未开始")
                            tv.setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.colorBlueTheme))
                            tv.setOnClickListener { v -> ToastUtils.showLocalizedToast("礼包未开始") }
                        }

                    }
                }
            }
        }
    }
}
