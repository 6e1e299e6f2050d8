package app.gift

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.account3.UserManager
import app.analytics.SensorsAnalytics
import app.api.ApiCallback
import app.api.ApiManager
import app.api.ApiRepository
import app.api.UserApiImpl
import app.binding.BaseToolbarBinding
import app.error.handleError
import app.error.toErrorInfo
import app.model2.Dorsania
import app.rebate.SubAccountSelector
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.bindLifecycle
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.RxBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.list.BaseListAdapter

/**
 * Adapter for the gift list's time tab. Each row's titleView acts as the claim button, and its
 * text, background and click action follow the gift's dorsaniaStatus.
 */
class GiftTimeAdapter(var mFragment: GiftListFragment, private var mViewModel: GiftViewModel) :
        BaseListAdapter<Dorsania>() {

    /**
     * Lazily merges the fragment's page-track with this tab's label, so one track object is built
     * on the first row click and then reused for every later detail click. The fragment's
     * pageTrack must therefore be ready before any row is tapped.
     */
    private val pageTrack by lazy { mFragment.pageTrack.merge("礼包中心-按时间Tab") }

    /**
     * Inflates item_time_dorsania through DataBindingUtil, with BaseToolbarBinding as the binding
     * type. parent.context is cast to Activity to reach its layoutInflater, so if the list is
     * hosted in a non-Activity context the cast throws ClassCastException.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(DataBindingUtil.inflate<BaseToolbarBinding>(
                (parent.context as Activity).layoutInflater,
                R.layout.item_time_dorsania, parent, false))
    }

    /**
     * Binds one row in a fixed order. It sets the Dorsania as the binding's viewModel and flushes
     * bindings at once, so the layout shows this gift before the button is restyled. It then wires
     * the whole-row click and finally lets the holder style the claim button from the same item.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is GiftViewHolder) {
            holder.binding.viewModel = item
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                // The position the lambda captured at bind time is stored on the fragment before
                // the detail screen opens for a result.
                mFragment.position = position
                // The id comes from the binding at click time rather than from the captured item,
                // so it follows whatever Dorsania the holder holds when tapped.
                IntentNavigator.openDorsaniaDetailForResult(mFragment, holder.binding.viewModel?.id, pageTrack)
            }
            holder.bindButton(mFragment, mViewModel)
        }
    }

    /**
     * Holds the claim-button logic for one row. doReceive and handleError restyle the same
     * titleView in place when network replies arrive. Until the adapter rebinds the row, the
     * button can show a state the list's Dorsania does not hold.
     */
    class GiftViewHolder(var binding: BaseToolbarBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Maps the item's dorsaniaStatus to a label, background, text colour and click action on
         * titleView. Holders are recycled, so each matched branch overwrites what an earlier row
         * left behind. A null item or an unmatched status leaves the previous row's look and
         * listener in place. The logged-out block after the when runs last, so its styling wins
         * for every status except not_started and over.
         */
        fun bindButton(fragment: GiftListFragment, viewModel: GiftViewModel) {
            // Builds a new merged page-track on each bind, separate from the adapter's lazy one.
            // The only_sdk and not_finish actions use it.
            val pageTrack = fragment.pageTrack.merge("礼包中心-按时间Tab")
            val item = binding.viewModel
            val dorsaniaBtn = binding.titleView
            when (item?.dorsaniaStatus) {
                "not_started" -> {
                    dorsaniaBtn.text = getAppString(R.string.not_start)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    // The logged-out check is needed here because the override at the end of
                    // bindButton skips not_started, so this branch keeps its own label for guests
                    // but still sends them to login instead of the toast.
                    dorsaniaBtn.setOnClickListener {
                        if (!UserManager.isLoggedIn) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        ToastUtils.showShortToastAsync(getAppString(R.string.gift_package_not_started))
                    }
                }
                "processing" -> {
                    // A getMethod of "app" gets the exclusive label; any other value, null
                    // included, gets the ordinary receive label. Both labels claim through
                    // doReceive.
                    dorsaniaBtn.text = when {
                        item.getMethod == "app" -> {
                            getAppString(R.string.exclusive_receive)
                        }
                        else -> {
                            getAppString(R.string.item_daily_mission_receive)
                        }
                    }
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        doReceive(item, dorsaniaBtn, fragment, viewModel)
                    }
                }
                "over" -> {
                    dorsaniaBtn.text = getAppString(R.string.already_finish)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    // Like not_started, over keeps its finished look for guests, so login is
                    // enforced inside the listener.
                    dorsaniaBtn.setOnClickListener {
                        if (!UserManager.isLoggedIn) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        ToastUtils.showShortToastAsync(getAppString(R.string.activity_already_finish))
                    }
                }
                "complete" -> {
                    dorsaniaBtn.text = getAppString(R.string.no_more)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        ToastUtils.showShortToastAsync(getAppString(R.string.the_gift_bag_no_more))
                    }
                }
                "used" -> {
                    dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    dorsaniaBtn.setOnClickListener {
                        // Fetches the already-received code again on every click, with the
                        // subscription bound to the fragment through bindLifecycle. On success a
                        // long toast shows the copied-code text followed by the code; failures go
                        // to ApiCallback's own handling.
                        ApiManager.apiService.getDorsaniaCode(item.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : ApiCallback<Dorsania>() {
                                    override fun onSuccess(data: Dorsania) {
                                        ToastUtils.showLongToastAsync(getAppString(R.string.already_copy_code) + data.code)
                                    }
                                })
                                .bindLifecycle(fragment)
                    }
                }
                "more" -> {
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    dorsaniaBtn.text = getAppString(R.string.receive_again)
                    dorsaniaBtn.setOnClickListener {
                        doReceive(item, dorsaniaBtn, fragment, viewModel)
                    }
                }
                "only_sdk" -> {
                    dorsaniaBtn.text = getAppString(R.string.get_in_sdk)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    dorsaniaBtn.setOnClickListener {
                        // Posts the download-game action on RxBus first, then opens the default
                        // download page with this bind's page-track.
                        RxBus.post(ActionConstants.Type.ACTION_DOWNLOAD_GAME)
                        IntentNavigator.openDownloadDefaultPage(fragment.requireContext(), pageTrack)
                    }
                }
                "not_finish" -> {
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    // These are two separate ifs rather than an else. Manual audit gives a view
                    // label that opens the detail screen. Auto audit switches to the lighter
                    // not-up-to-standard style and retries the claim through doReceive.
                    if (item.auditMode == "manual") {
                        dorsaniaBtn.text = getAppString(R.string.see)
                        dorsaniaBtn.setOnClickListener {
                            IntentNavigator.openDorsaniaDetail(dorsaniaBtn.context, item.id, pageTrack = pageTrack)
                        }
                    }
                    if (item.auditMode == "auto") {
                        dorsaniaBtn.text = getAppString(R.string.not_up_to_standard)
                        dorsaniaBtn.setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                        dorsaniaBtn.setTextColor(Color.WHITE)
                        dorsaniaBtn.setOnClickListener {
                            doReceive(item, dorsaniaBtn, fragment, viewModel)
                        }
                    }
                }
            }
            // Logged-out override for every status other than not_started and over, including a
            // null item. The button gets the blue receive style, and a click shows the need-login
            // toast and then opens login. For example, a used gift seen while logged out shows
            // receive rather than copy.
            if (!UserManager.isLoggedIn) {
                if (item?.dorsaniaStatus != "not_started" && item?.dorsaniaStatus != "over") {
                    dorsaniaBtn.text = getAppString(R.string.item_daily_mission_receive)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        ToastUtils.showShortToastAsync(getAppString(R.string.need_login))
                        IntentNavigator.openLogin(dorsaniaBtn.context)
                    }
                }
            }
        }

        /**
         * Claims a gift. The app_get_gift event is tracked before the login check, so it is
         * recorded even when the user is only sent to login. A more status with normal audit just
         * shows the informational dialog. Otherwise exchangeDorsaniaById runs; on success it
         * records an award event, shows the code dialog and updates the button from the repeat
         * rule, and on error it passes to handleError.
         */
        private fun doReceive(dorsania: Dorsania, dorsaniaBtn: TextView, fragment: GiftListFragment, viewModel: GiftViewModel) {
            EventTracker.getInstance().trackEvent("app_get_gift",
                    "source_page", "礼包中心",
                    "game_id", dorsania.gameId,
                    "game_name", dorsania.gameName,
                    "gift_id", dorsania.id,
                    "gift_name", dorsania.name)
            if (!UserManager.isLoggedIn) {
                IntentNavigator.openLogin(dorsaniaBtn.context)
                return
            }
            // Both conditions must hold for the dialog. A more gift under any other audit mode
            // goes on to the exchange request.
            if (dorsania.dorsaniaStatus == "more" && dorsania.auditMode == "normal") {
                createMoreDialog()
            } else {
                dorsaniaBtn.apply {
                    // The request runs on the io scheduler and its results are observed on the
                    // main thread, which Android requires before the TextView is touched.
                    // withLifecycle ties it to the fragment, and the returned Disposable is also
                    // bound through bindLifecycle.
                    ApiRepository.exchangeDorsaniaById(dorsania.gameId, dorsania.id)
                            .subscribeOn(Schedulers.io())
                            .withLifecycle(fragment)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ code ->
                                SensorsAnalytics.trackEvent("app_receive_award", mapOf("award_type" to "礼包",
                                        "award_name" to dorsania.name,
                                        "award_id" to dorsania.id,
                                        "game_name" to dorsania.gameName,
                                        "game_id" to dorsania.gameId
                                ) + SensorsAnalytics.getCurrentPageProperties())
                                // Shows the code from the exchange. A missing game or apk yields
                                // an empty package name rather than null, and the dialog gets its
                                // own merged page-track.
                                DialogHelper.showDorsaniaCodeDialog(context, code, dorsania.exchangeContent, dorsania.name, dorsania.game?.apk?.packageName
                                        ?: "", dorsania.gameId, fragment.pageTrack.merge("礼包中心-按时间Tab-弹窗[礼包码已复制"))
                                // For once_a_day gifts the button becomes a copy button. Its click
                                // refetches the code and reopens the code dialog, unlike
                                // bindButton's used branch, which only shows a toast.
                                if (dorsania.repeatRule == "once_a_day") {
                                    dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                                    dorsaniaBtn.setTextColor(getContextColor(App.instance, R.color.colorBlueTheme))
                                    dorsaniaBtn.setOnClickListener {
                                        ApiManager.apiService.getDorsaniaCode(dorsania.id)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeWith(object : ApiCallback<Dorsania>() {
                                                    override fun onSuccess(data: Dorsania) {
                                                        DialogHelper.showDorsaniaCodeDialog(dorsaniaBtn.context, data.code, dorsania.exchangeContent, dorsania.name, dorsania.game?.apk?.packageName
                                                                ?: "", dorsania.gameId, fragment.pageTrack.merge("礼包中心-按时间Tab-弹窗[礼包码已复制"))
                                                    }
                                                })
                                                .bindLifecycle(fragment)
                                    }
                                } else {
                                    // For any other repeat rule a second receiveDorsania request
                                    // follows. Its Disposable goes into
                                    // viewModel.compositeDisposable rather than being bound to the
                                    // fragment. The reply's status picks the next look: more gives
                                    // receive again, used gives copy, and any other status leaves
                                    // the button as bindButton set it.
                                    ApiManager.apiService.receiveDorsania(dorsania.gameId, dorsania.id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(object : ApiCallback<Dorsania>() {
                                                override fun onSuccess(response: Dorsania) {
                                                    if (response.dorsaniaStatus == "more") {
                                                        dorsaniaBtn.text = getAppString(R.string.receive_again)
                                                        dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                                                        dorsaniaBtn.setTextColor(getContextColor(App.instance, R.color.colorBlueTheme))
                                                        dorsaniaBtn.setOnClickListener {
                                                            // This branches on the reply's auditMode, not the
                                                            // original item's. A normal audit mode shows the
                                                            // informational dialog.
                                                            if (response.auditMode == "normal") {
                                                                createMoreDialog()
                                                            } else {
                                                                dorsaniaBtn.setOnClickListener {
                                                                    doReceive(dorsania, dorsaniaBtn, fragment, viewModel)
                                                                }
                                                            }
                                                        }
                                                    } else if (response.dorsaniaStatus == "used") {
                                                        dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                                                        dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                                                        dorsaniaBtn.setTextColor(getContextColor(App.instance, R.color.colorBlueTheme))
                                                        // This matches bindButton's used branch, with the
                                                        // 5dp border background in place of the 45dp one.
                                                        dorsaniaBtn.setOnClickListener {
                                                            ApiManager.apiService.getDorsaniaCode(dorsania.id)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeWith(object : ApiCallback<Dorsania>() {
                                                                        override fun onSuccess(data: Dorsania) {
                                                                            ToastUtils.showLongToastAsync(getAppString(R.string.already_copy_code) + data.code)
                                                                        }
                                                                    })
                                                                    .bindLifecycle(fragment)
                                                        }
                                                    }
                                                }
                                            }).also { viewModel.compositeDisposable.add(it) }
                                }
                            }, { error ->
                                handleError(dorsania, dorsaniaBtn, viewModel, fragment, error)
                            }).bindLifecycle(fragment)
                }
            }
        }

        /**
         * Chooses a recovery from the numeric code that toErrorInfo extracts. Two codes mark the
         * gift complete in memory and grey the button with a fixed toast. One opens a download
         * dialog leading to game detail, and one toasts and reloads the view model. One offers
         * sub-account registration and then retries the claim, and any other code uses the default
         * handleError.
         */
        private fun handleError(dorsania: Dorsania, dorsaniaBtn: TextView, viewModel: GiftViewModel, fragment: GiftListFragment, error: Throwable) {
            when (error.toErrorInfo().code) {
                4000168 -> {
                    error.handleError()
                    // Changing dorsaniaStatus on the list item means a later rebind of this row
                    // goes through bindButton's complete branch. That branch shows its own no-more
                    // style in place of the greyed look set below.
                    dorsania.dorsaniaStatus = "complete"
                    dorsaniaBtn.text = getAppString(R.string.item_dorsania_for_game_detail_status_have_receive)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        ToastUtils.showShortToastAsync(getAppString(R.string.already_receive))
                    }
                }
                4000381 -> {
                    error.handleError()
                    dorsania.dorsaniaStatus = "complete"
                    dorsaniaBtn.text = getAppString(R.string.item_dorsania_for_game_detail_status_without)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        ToastUtils.showShortToastAsync(getAppString(R.string.the_gift_bag_no_more))
                    }
                }
                4000526 -> {
                    val context = dorsaniaBtn.context ?: return
                    // The download dialog gets a null third argument and an empty second action.
                    // Only the first action does anything: it opens the game detail screen with a
                    // popup-specific page-track.
                    SubAccountDialog.showDownloadDialog(context, dorsania.gameId, null, {
                        IntentNavigator.openGameDetail(dorsaniaBtn.context, dorsania.gameId, fragment.pageTrack.merge("礼包中心-按时间Tab-弹窗[提示创角]"))
                    }, {})

                }
                // After the no-default-sub-account toast, viewModel.refresh reloads the list, so
                // rows rebind from fresh server data.
                4000534 -> {
                    ToastUtils.showLongToastAsync(getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                    viewModel.refresh()
                }
                // 注册默认子账号后重新领取
                4000658 -> {
                    // SubAccountSelector needs an Activity. Any other context ends the handler
                    // without feedback.
                    dorsaniaBtn.context.let {
                        if (it !is Activity) {
                            return
                        }
                        SubAccountSelector.show(it, {
                            // Registers a default sub-account for this game, named from a string
                            // resource. On success the whole claim repeats through doReceive,
                            // event tracking included; a failure goes to the default handleError.
                            UserApiImpl
                                    .registerSubAccount(getContextString(App.instance, R.string.common_label_default_sub_account_name), dorsania.gameId)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe({
                                        doReceive(dorsania, dorsaniaBtn, fragment, viewModel)
                                    }, { throwable ->
                                        throwable.handleError()
                                    })
                                    .bindLifecycle(fragment)
                        })
                    }
                }
                else -> {
                    error.handleError()
                }
            }
        }

        /**
         * Informational dialog with a single confirm button, inflated with a null parent because
         * the AlertDialog supplies the container.
         */
        private fun createMoreDialog() {
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.dialog_more_dorsania, null)
            val dialog = AlertDialog.Builder(itemView.context)
                    .setView(view).create()
            val btnEnsure = view.findViewById<TextView>(R.id.btn_ensure)
            btnEnsure.setOnClickListener {
                dialog.dismiss()
            }
            // Back presses and taps outside are both disabled, so btn_ensure is the only way to
            // close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
