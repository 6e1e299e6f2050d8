/*
 * Renders each Dorsania as a list row and turns its status into a labelled, styled action button.
 * The adapter inflates item_dorsania through data binding, sets the item on the binding, flushes
 * the bindings and then hands control to DorsaniaItemHolder.bindDorsania, which picks a branch
 * from dorsaniaStatus, auditMode and type. Claim and copy taps call viewModel.apiService through
 * RxJava, running on the io scheduler and delivering results on the main thread, where they open
 * dialogs or relabel the button in place. The nested binding adapters turn dorsaniaMode, count and
 * usableCount into a remaining-share progress bar and a percentage text.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.network.JSONObjectResponse
import com.gh.zqzs.common.network.Response
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.PermissionHelper
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.NetworkError
import app.binding.ItemDorsaniaBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Binds dorsania list items. The status button's label, style and click action follow dorsaniaStatus,
 * auditMode and type.
 */
class GameDorsaniaListAdapter(
    private val fragment: GameDorsaniaListFragment,
    private val viewModel: GameDorsaniaListViewModel
) : ListAdapter<Dorsania>() {

    /**
     * One component instance is shared by every inflated row and passed to
     * DataBindingUtil.inflate, so the generated binding takes its binding-adapter instances from
     * it rather than from the default component.
     */
    private val dataBindingComponent = CompositeDataBindingComponent()

    /**
     * Every viewType gets the same DorsaniaItemHolder. The parent's context is cast to Activity to
     * reach its layoutInflater, so the RecyclerView must live in an Activity context or the cast
     * throws ClassCastException.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds item views itself; passing parent
        // still gives the root layout params that fit the list.
        val binding = DataBindingUtil.inflate<ItemDorsaniaBinding>(
            (parent.context as Activity).layoutInflater,
            R.layout.item_dorsania,
            parent,
            false,
            dataBindingComponent
        )
        return DorsaniaItemHolder(binding)
    }

    /**
     * Only DorsaniaItemHolder instances are bound here; any other holder type passed in is left as
     * it is.
     */
    override fun onBindListViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is DorsaniaItemHolder) {
            holder.binding.dorsania = item
            // Applies the new dorsania at once instead of on the next frame, so the row's bound
            // views hold this item before the listeners and overrides below run.
            holder.binding.executePendingBindings()
            // A tap on the whole row opens the detail screen for this item's gameId and id; the
            // status button gets its own listener in bindDorsania.
            holder.binding.root.setOnClickListener {
                IntentUtils.openDorsaniaDetail(it.context, item.gameId, item.id)
            }
            // Runs after executePendingBindings so that bindDorsania reads the dorsania just set, and so
            // its text overrides for tvBrief and tvCommomCode win over the layout's bound values.
            holder.bindDorsania(fragment, viewModel)
        }
    }

    class DorsaniaItemHolder(val binding: ItemDorsaniaBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the item back from binding.dorsania instead of taking it as a parameter, so it has
         * to run after the adapter has set that property. For null dorsania or an unlisted status,
         * the status view is not touched at all.
         */
        fun bindDorsania(fragment: GameDorsaniaListFragment, viewModel: GameDorsaniaListViewModel) {
            val dorsania = binding.dorsania
            val status = dorsania?.dorsaniaStatus
            // The two auditMode checks are separate ifs, but one value can't equal both strings,
            // so at most one brief text applies. Other modes, and a null dorsania, keep whatever
            // tvBrief already shows.
            if (dorsania?.auditMode == "manual") {
                binding.tvBrief.text = binding.tvBrief.context.resources.getString(R.string.manual_dorsania_brief)
            }
            if (dorsania?.auditMode == "auto") {
                binding.tvBrief.text = binding.tvBrief.context.resources.getString(R.string.auto_dorsania_brief)
            }
            // Each status branch sets its own listener on statusView. Note that "processing" and
            // "more" use doReceiveDorsania, while "not_finish" only sets a listener for manual or
            // auto modes. Because holders are recycled, a view can keep a previous item's listener
            // or text when no branch applies.
            val statusView = binding.tvStatus
            if (dorsania != null) {
                if (status == "not_started") {
                    // The "normal" plus "public" pair marks a shared code shown in tvCommomCode.
                    // The not_started, processing, over and complete branches show firstCode
                    // there, while used shows code.
                    if (dorsania.auditMode == "normal"
                        && dorsania.type == "public"
                    ) {
                        binding.tvCommomCode.text = dorsania.firstCode
                    }
                    // Not-started rows get the outlined blue style, and a tap only shows a toast;
                    // no request is made.
                    statusView.text = "未开始"
                    statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.colorBlueTheme))
                    statusView.setOnClickListener {
                        ToastUtils.showLocalizedToast("礼包未开始")
                    }
                } else if (status == "processing") {
                    if (dorsania.auditMode == "normal"
                        && dorsania.type == "public"
                    ) {
                        // Public normal rows are labelled for copying and show firstCode before
                        // anything is claimed.
                        statusView.text = "复制"
                        binding.tvCommomCode.text = dorsania.firstCode
                        statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.colorBlueTheme))
                    } else {
                        // getMethod equal to "app" picks the exclusive-claim label; any other
                        // value, null included, gets the plain claim label.
                        statusView.text =
                            if (dorsania.getMethod == "app") "专属领取" else "领取"
                        // Solid blue with white text is used only for claimable private rows in
                        // this method; every other state uses an outlined or gray background.
                        statusView.setBackgroundResource(R.drawable.bg_border_blue_solid_corner_style)
                        statusView.setTextColor(Color.WHITE)
                    }
                    // The claim handler is attached for both public codes labelled "复制" and
                    // private claims, so tapping copy on a processing public dorsania also posts a
                    // claim.
                    doReceiveDorsania(statusView, viewModel)
                } else if (status == "used") {
                    // The copy label is set before the auditMode check, so every used row reads
                    // "复制" whatever its mode or type.
                    statusView.text = "复制"
                    if (dorsania.auditMode == "normal"
                        && dorsania.type == "public"
                    ) {
                        binding.tvCommomCode.text = dorsania.code
                    }
                    statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.colorBlueTheme))
                    statusView.setOnClickListener {
                        // Each tap asks the server for the code with getDorsaniaCode rather than
                        // reusing dorsania.code, then shows it with exchangeContent, which must be
                        // non-null or the !! throws.
                        viewModel.apiService
                            .getDorsaniaCode(dorsania.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Response<Dorsania>() {
                                override fun onSuccess(data: Dorsania) {
                                    // This uses the fragment's context, so a response that arrives
                                    // after the fragment detaches shows nothing.
                                    val context = fragment.context ?: return
                                    DialogUtils.showDorsaniaCopyDialog(context, data.code, dorsania.exchangeContent!!)
                                }

                                override fun onError(error: NetworkError) {
                                    // A failed fetch shows the server's error message as a toast
                                    // and leaves the button unchanged.
                                    ToastUtils.showLocalizedToast(error.message)
                                }
                            })
                    }
                } else if (status == "over") {
                    if (dorsania.auditMode == "normal"
                        && dorsania.type == "public"
                    ) {
                        binding.tvCommomCode.text = dorsania.firstCode
                    }
                    // Over and complete rows share the gray outline with recommendColor text and
                    // differ only in label and toast.
                    statusView.text = "已结束"
                    statusView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.recommendColor))
                    statusView.setOnClickListener {
                        ToastUtils.showLocalizedToast("活动已结束")
                    }
                } else if (status == "complete") {
                    statusView.text = "已领光"
                    if (dorsania.auditMode == "normal"
                        && dorsania.type == "public"
                    ) {
                        binding.tvCommomCode.text = dorsania.firstCode
                    }
                    statusView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.recommendColor))
                    statusView.setOnClickListener {
                        ToastUtils.showLocalizedToast("礼包已领光")
                    }
                } else if (status == "more") {
                    // "More" rows keep the outlined blue style but run the same claim flow as
                    // processing rows, so a tap posts another claim.
                    statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.colorBlueTheme))
                    statusView.text = "再领"
                    doReceiveDorsania(statusView, viewModel)
                } else if (status == "not_finish") {
                    // The colours are set for every not_finish row, but the label and listener are
                    // only replaced for manual and auto modes.
                    statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.colorBlueTheme))
                    if (dorsania.auditMode == "manual") {
                        statusView.text = "查看"
                        statusView.setOnClickListener {
                            // A manual not_finish tap opens the same detail screen as a tap on the
                            // row itself.
                            IntentUtils.openDorsaniaDetail(statusView.context, dorsania.gameId, dorsania.id)
                        }
                    }
                    if (dorsania.auditMode == "auto") {
                        statusView.text = "未达标"
                        statusView.setOnClickListener {
                            ToastUtils.showLocalizedToast("充值未达标")
                        }
                    }
                }
            }
        }

        /**
         * Installs the claim listener: each tap logs an event, checks login, asks
         * PermissionHelper, posts the claim, shows the returned code in a dialog and then updates
         * the button for the next state.
         */
        private fun doReceiveDorsania(statusView: TextView, viewModel: GameDorsaniaListViewModel) {
            // This is only called from branches inside bindDorsania that already checked dorsania for
            // null, so the assertion holds.
            val dorsania = binding.dorsania!!
            // The lambda captures the dorsania read just above, so a tap claims the item that was
            // bound when this listener was set.
            statusView.setOnClickListener {
                // The event is logged before the login check, so taps by logged-out users are
                // counted as well.
                MtaHelper.onEvent("游戏详情页点击事件", "领取礼包", dorsania.gameName)
                if (!UserManager.instance.isLoggedIn()) {
                    ToastUtils.showLocalizedToast("请先到我的页面登录")
                    // A logged-out tap shows a toast and returns without asking for permissions or
                    // sending any request.
                    return@setOnClickListener
                }
                // postDorsania is sent only from inside this callback, so no claim goes out unless
                // checkPermission invokes it.
                PermissionHelper.checkPermission(statusView.context) {
                    viewModel.apiService
                        .postDorsania(dorsania.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : JSONObjectResponse() {
                            // data.getString("code") throws JSONException when the response has no
                            // "code" key, as org.json does for a missing name.
                            override fun handleJson(data: JSONObject) {
                                if (dorsania.auditMode == "normal"
                                    && dorsania.type == "public"
                                ) {
                                    // Public normal claims also write the new code into
                                    // tvCommomCode and open the copy dialog; all other claims open
                                    // the receive dialog with the same code.
                                    binding.tvCommomCode.text = data.getString("code")
                                    DialogUtils.showDorsaniaCopyDialog(
                                        statusView.context,
                                        data.getString("code"),
                                        dorsania.exchangeContent!!
                                    )
                                } else {
                                    DialogUtils.showDorsaniaReceiveDialog(
                                        statusView.context,
                                        data.getString("code"),
                                        dorsania.exchangeContent!!
                                    )
                                }
                                // Daily-repeat libaos switch straight to a copy button after a
                                // claim, without asking the server. Other rules re-fetch the
                                // dorsania, because the next state ("more" or "used") depends on the
                                // server.
                                if (dorsania.repeatRule == "once_a_day") {
                                    // The daily-repeat branch swaps in the outlined blue copy
                                    // button without a server round trip.
                                    statusView.text = "复制"
                                    statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                    statusView.setTextColor(
                                        ContextCompat.getColor(
                                            statusView.context,
                                            R.color.colorBlueTheme
                                        )
                                    )
                                    // This listener replaces the claim listener, so later taps
                                    // fetch the code with getDorsaniaCode instead of claiming
                                    // again.
                                    statusView.setOnClickListener {
                                            viewModel.apiService
                                                    .getDorsaniaCode(dorsania.id)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(object : Response<Dorsania>() {
                                                        override fun onSuccess(data: Dorsania) {
                                                            // Unlike the used branch in bindDorsania, this
                                                            // dialog uses the button's own context rather than
                                                            // the fragment's.
                                                            DialogUtils.showDorsaniaCopyDialog(
                                                                statusView.context,
                                                                data.code,
                                                                dorsania.exchangeContent!!
                                                            )
                                                        }

                                                        override fun onError(error: NetworkError) {
                                                            ToastUtils.showLocalizedToast(error.message)
                                                        }
                                                    })
                                        }
                                } else {
                                    // Fetches the item again by gameId and id; only dorsaniaStatus
                                    // of the reply is read, and the binding's dorsania is not
                                    // replaced.
                                    viewModel.apiService
                                            .getGameDorsania(dorsania.gameId, dorsania.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : Response<Dorsania>() {
                                                override fun onSuccess(data: Dorsania) {
                                                    // For "more" only the label and style change; the
                                                    // claim listener set earlier stays in place, so the
                                                    // next tap claims once more.
                                                    if (data.dorsaniaStatus == "more") {
                                                        statusView.text = "再领"
                                                        statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                                        statusView.setTextColor(
                                                            ContextCompat.getColor(
                                                                statusView.context,
                                                                R.color.colorBlueTheme
                                                            )
                                                        )
                                                    } else if (data.dorsaniaStatus == "used") {
                                                        // For "used" the claim listener is replaced by a
                                                        // code fetch, matching the used branch of
                                                        // bindDorsania. Any other status in the reply leaves
                                                        // the button as the claim left it.
                                                        statusView.text = "复制"
                                                        statusView.setBackgroundResource(R.drawable.bg_border_blue_corner_style)
                                                        statusView.setTextColor(
                                                            ContextCompat.getColor(
                                                                statusView.context,
                                                                R.color.colorBlueTheme
                                                            )
                                                        )
                                                        statusView.setOnClickListener {
                                                                viewModel.apiService
                                                                        .getDorsaniaCode(dorsania.id)
                                                                        .subscribeOn(Schedulers.io())
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribe(object : Response<Dorsania>() {
                                                                            override fun onSuccess(data: Dorsania) {
                                                                                DialogUtils.showDorsaniaCopyDialog(
                                                                                    statusView.context,
                                                                                    data.code,
                                                                                    dorsania.exchangeContent!!
                                                                                )
                                                                            }

                                                                            // A failed code fetch shows the server's message and
                                                                            // keeps the copy button.
                                                                            override fun onError(error: NetworkError) {
                                                                                ToastUtils.showLocalizedToast(error.message)
                                                                            }
                                                                        })
                                                            }
                                                    }
                                                }
                                            })

                                }

                            }

                            // Claim failures leave the button and its listener unchanged, so the
                            // user can tap again.
                            override fun onError(error: NetworkError) {
                                // This exact server message gets a fixed toast. Every other
                                // claim error shows its own message.
                                if ("Dorsania Is Empty" == error.message) {
                                    ToastUtils.showLocalizedToast("礼包为空")
                                } else {
                                    ToastUtils.showLocalizedToast(error.message)
                                }
                            }
                        })
                }
            }
        }
    }

    // Binding adapters for the remaining-amount progress and text of a dorsania item
    interface ItemDorsaniaBindAdapter {

        /**
         * Declared as an instance method inside an interface, so data binding calls it through the
         * DataBindingComponent passed at inflate time, which has to supply an
         * ItemDorsaniaBindAdapter.
         */
        @BindingAdapter("dorsaniaMode", "count", "usableCount")
        fun setDorsaniaProgress(progressBar: ProgressBar, dorsaniaMode: String, count: Int, usableCount: Int) {
            // Manual-mode items hide the bar; every other mode, including unexpected strings,
            // shows it.
            if (dorsaniaMode == "manual") {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
                if (count != 0) {
                    // Progress is usableCount as a share of count, truncated toward zero, against
                    // the ProgressBar default max of 100: 3 of 8 gives 37.5, shown as 37. A count
                    // of zero is set straight to 0.
                    progressBar.progress = (usableCount.toFloat() / count * 100).toInt()
                } else {
                    progressBar.progress = 0
                }

            }
        }

        /**
         * The lint check is suppressed because the percentage text is built by concatenating
         * literals with a number.
         */
        @SuppressLint("SetTextI18n")
        @BindingAdapter("dorsaniaMode", "count", "usableCount")
        fun setDorsaniaRemainText(textView: TextView, dorsaniaMode: String, count: Int, usableCount: Int) {
            // Uses the same manual-mode hiding rule as setDorsaniaProgress, so the bar and its
            // text show or hide together.
            if (dorsaniaMode == "manual") {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                if (count == 0) {
                    textView.text = "剩余0%"
                } else {
                    // The text rounds up while the bar truncates: 3 of 8 gives 37.5, shown as 38%
                    // next to a bar at 37, and 1 of 1000 gives 0.1, shown as 1%.
                    textView.text = "剩余" + Math.ceil((usableCount.toDouble() / count.toDouble() * 100)).toInt() + "%"
                }
            }

        }
    }


}
