/*
 * A bottom-sheet dialog that shows one game's vouchers and libaos for the current user's default
 * sub account, with a per-row button that either claims the item or launches the game. setupSheet
 * builds the view and calls loadDefaultSubAccount. The account result goes to
 * setCurrentSubAccount, which calls refreshList to fetch the activity info into voucherData. The
 * adapter, hasSubAccount and updateSheetHeight all read voucherData and currentAccount directly,
 * so each refresh ends with a height update and notifyDataSetChanged. Claim callbacks change an
 * item's status in memory to "to_used" instead of fetching the list again.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.api.AppRepo
import app.binding.AccountDialogBinding
import app.binding.ActionItemBinding
import app.dialog.SheetDialog
import app.dorsania.DorsaniaReceiver
import app.dorsania.VoucherReceiver
import app.model2.Activity648Info
import app.model2.Dorsania
import app.model2.Voucher
import app.rebate.SubAccount

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.RapidClickUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.getContextColor
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.withLifecycle
import com.gh.zqzs.common.widget.FixLinearLayoutManager
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus

import app.account3.UserManager

import app.cache.CacheManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the game id and page track for every request and navigation it makes; all Rx subscriptions
 * are tied to the dialog through autoDispose.
 */
class Rebate648Dialog(
    activity: Activity,
    private val gameId: String,
    private val pageTrack: PageTrack
) :
    SheetDialog(activity) {

    /**
     * Set only through setCloseListener; called after every dismiss, including the dismiss that
     * launchGame makes.
     */
    private var closeListener: (() -> Unit)? = null

    fun setCloseListener(closeListener: () -> Unit): Rebate648Dialog {
        this.closeListener = closeListener
        return this
    }

    /**
     * super.dismiss runs first, so the listener sees the dialog already closing.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener?.invoke()
    }

    companion object Launcher {

        /**
         * An empty gameId returns without showing anything. The caller's callback receives gameId
         * from the dismiss listener. The caller's closeListener is passed to setOnCancelCallback
         * instead.
         */
        fun show(
            activity: Activity,
            gameId: String,
            pageTrack: PageTrack,
            closeListener: (() -> Unit)? = null,
            callback: ((String) -> Unit)? = null
        ) {
            if (gameId.isEmpty()) {
                return
            }
            // The page track gets this dialog's label merged in, so navigation started from here
            // carries it.
            val fragment = Rebate648Dialog(activity, gameId, pageTrack.merge("648活动弹窗"))
                .setCloseListener {
                    callback?.invoke(gameId)
                }
                .setOnCancelCallback(closeListener)
                .setTitleRes(R.string.dialog_game_648_title)
            fragment.showSafely()
        }
    }

    /**
     * Assigned in setupSheet; every loader and view update below touches it, so they may only run
     * after setupSheet.
     */
    private lateinit var contentBinding: AccountDialogBinding

    /**
     * minHeight, maxHeight, accountRowHeight and itemHeight are unscaled units that pass through
     * DimensionUtils.scaleIntToPx; paddingHeight is already scaled.
     */
    private val minHeight = 300

    private val maxHeight = 540

    private val paddingHeight = DimensionUtils.scaleIntToPx(37)

    private val accountRowHeight = 56

    private val itemHeight = 96

    /**
     * Null when the user is logged out, when the default sub account request fails, or before it
     * returns.
     */
    private var currentAccount: SubAccount? = null

    private val adapter: VoucherAdapter by lazy {
        VoucherAdapter()
    }


    /**
     * Stays null until the first successful refreshList; setCurrentSubAccount and
     * showSubAccountPicker use null to mean nothing has loaded yet.
     */
    private var voucherData: Activity648Info? = null

    override fun setupSheet(savedInstanceState: Bundle?) {
        super.setupSheet(savedInstanceState)


        // Inflated without attaching, then added through addContentView with MATCH_PARENT width
        // and WRAP_CONTENT height.
        contentBinding = AccountDialogBinding.inflate(LayoutInflater.from(context), binding.flContainer, false)
        contentBinding.recyclerView.layoutManager = FixLinearLayoutManager(context)
        contentBinding.recyclerView.setHasFixedSize(true)
        contentBinding.recyclerView.adapter = adapter

        contentBinding.tvSelectAccount.setOnClickListener { onSubAccountClick(it) }

        addContentView(contentBinding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The sheet starts at the minimum height until data arrives and updateSheetHeight
        // recomputes it.
        setSheetHeight(DimensionUtils.scaleIntToPx(minHeight))


        // A login or logout reloads the default sub account, so the list follows the signed-in
        // user while the dialog is open.
        Observable.merge(
            RxBus.observe(BusEvent.LoginEvent::class.java),
            RxBus.observe(BusEvent.LogoutEvent::class.java)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadDefaultSubAccount() }
            .autoDispose(this)
        loadDefaultSubAccount()
    }


    /**
     * Worked examples: 2 items with a sub account gives 80 + 192 + 56 = 328, which is kept. 5
     * items gives 80 + 480 + 56 = 616, which is clamped to 540. No items and no account gives 80,
     * which is raised to 300.
     */
    private fun updateSheetHeight() {
        var height = 80 + itemHeight * adapter.itemCount
        if (hasSubAccount()) {
            height += accountRowHeight
        }
        setSheetHeight(DimensionUtils.scaleIntToPx(height.coerceIn(minHeight..maxHeight)))
    }

    /**
     * Sets the peek height in pixels. Once the binding exists, it also sizes the content root to
     * that height minus paddingHeight.
     */
    fun setSheetHeight(height: Int): Rebate648Dialog {
        super.setPeekHeight(height)
        if (this::contentBinding.isInitialized) {
            val layoutParams = contentBinding.root.layoutParams
            layoutParams.height = height - paddingHeight
            contentBinding.root.layoutParams = layoutParams
        }
        return this
    }

    /**
     * Only vouchers count here, not libaos. An account with only libaos still hides the account
     * row and the receive tips.
     */
    private fun hasSubAccount() = (currentAccount != null && adapter.hasVouchers())


    /**
     * When logged out, the request is a Single.error, so the error branch clears the account.
     * doFinally runs updateAccountViews after either branch, but any refreshList it starts
     * finishes later and repeats those visibility updates itself.
     */
    private fun loadDefaultSubAccount() {
        contentBinding.statusWidget.showLoading()
        val request = if (UserManager.isLoggedIn()) {
            AppRepo.getDefaultSubUserId(gameId)
        } else {
            Single.error<SubAccount>(Exception())
        }
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateAccountViews() }
            .subscribe({ it ->
                contentBinding.tvCurrentAccount.text = App.getContextFormattedString(
                    R.string.fragment_game_rebate_activites_label_current_account,
                    it.nickname ?: ""
                )
                contentBinding.statusWidget.hide()
                setCurrentSubAccount(it)
            }, {
                contentBinding.statusWidget.hide()
                setCurrentSubAccount(null)
            })
            .autoDispose(this)
    }

    private fun updateAccountViews() {
        contentBinding.tvCurrentAccount.visibility =
            if (hasSubAccount())
                View.VISIBLE
            else View.GONE
        contentBinding.tvSelectAccount.visibility =
            if (hasSubAccount())
                View.VISIBLE
            else View.GONE

        updateSheetHeight()
    }

    @SensorsDataInstrumented
    private fun onSubAccountClick(v: View) {
        showSubAccountPicker()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Fetches the list when nothing is loaded yet or when the new account differs by equality from
     * the old one. Picking the same account again after data has loaded makes no request.
     */
    private fun setCurrentSubAccount(subAccount: SubAccount?) {
        val old = currentAccount
        currentAccount = subAccount
        if (voucherData == null || old != currentAccount) {
            refreshList()
        }
    }

    /**
     * The info request takes only gameId. On failure, the status widget shows a retry action that
     * calls refreshList again.
     */
    private fun refreshList() {
        contentBinding.statusWidget.showLoading()
        AppRepo.getActivity648Info(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                voucherData = it
                contentBinding.tvCurrentAccount.visibility =
                    if (hasSubAccount()) View.VISIBLE else View.GONE
                contentBinding.tvSelectAccount.visibility = if (hasSubAccount()) View.VISIBLE else View.GONE
                updateSheetHeight()
                // The empty state is chosen from the new voucherData, because itemCount reads it
                // directly and not from a cached copy.
                if (adapter.itemCount <= 0) {
                    contentBinding.statusWidget.showEmptyState()
                } else {
                    contentBinding.statusWidget.hide()
                }
                adapter.notifyDataSetChanged()
            }, {
                contentBinding.statusWidget.showNetworkError {
                    refreshList()
                }
            })
            .autoDispose(this)
    }

    /**
     * The first lambda opens the game detail page. The second receives the picked account, updates
     * the label and the account row, and fetches the list if it has never loaded.
     */
    private fun showSubAccountPicker() {
        SubAccountDialog.showDownloadDialog(context, gameId, currentAccount,
            {
                IntentNavigator.openGameDetail(context, gameId, pageTrack)
            },
            {
                setCurrentSubAccount(it)
                contentBinding.tvCurrentAccount.text = App.getContextFormattedString(
                    R.string.fragment_game_rebate_activites_label_current_account,
                    it.nickname ?: ""
                )
                contentBinding.tvCurrentAccount.visibility =
                    if (hasSubAccount()) View.VISIBLE else View.GONE
                contentBinding.tvSelectAccount.visibility = if (hasSubAccount()) View.VISIBLE else View.GONE
                updateSheetHeight()
                if (voucherData == null) {
                    refreshList()
                }
            })
    }

    /**
     * Inner class: the adapter reads the dialog's voucherData and hasSubAccount and has no list of
     * its own.
     */
    private inner class VoucherAdapter : RecyclerView.Adapter<VoucherViewHolder>() {

        fun hasVouchers(): Boolean {
            return voucherData?.vouchers?.isNotEmpty() == true
        }

        override fun getItemCount(): Int {
            return (voucherData?.vouchers?.size ?: 0) +
                    (voucherData?.libaos?.size ?: 0)
        }

        // Vouchers come first, followed by the libaos
        fun getVoucherItem(position: Int): Any? {
            // Example: with 3 vouchers and 2 libaos, position 4 maps to libaos index 1. Without
            // data the result is null.
            val data = voucherData ?: return null
            val voucherCount = data.vouchers?.size ?: 0
            return if (position < voucherCount) {
                data.vouchers?.get(position)
            } else {
                data.libaos?.get(position - voucherCount)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
            val binding = ActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoucherViewHolder(binding)
        }

        override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
            // Voucher rows get the voucher icon. Every other item, including null, gets the second
            // icon and an empty title unless it is a Dorsania.
            holder.binding.ivIcon.setImageResource(if (getVoucherItem(position) is Voucher) R.drawable.ic_game648_voucher else R.drawable.ic_game648_dorsania)
            holder.binding.tvTitle.text = if (getVoucherItem(position) is Voucher) (getVoucherItem(position) as Voucher).name else if (getVoucherItem(position) is Dorsania) (getVoucherItem(position) as Dorsania).name else ""
            holder.binding.tvMessage.text = if (getVoucherItem(position) is Dorsania) (getVoucherItem(position) as Dorsania).content else ""
            holder.binding.tvMessage.visibility = if (holder.binding.tvMessage.text.isNotEmpty()) View.VISIBLE else View.GONE
            // Vouchers use status and Dorsania items use dorsaniaStatus. Anything else becomes an
            // empty status, which falls into the already-received label and the grey style below.
            val status = if (getVoucherItem(position) is Voucher) (getVoucherItem(position) as Voucher).status else if (getVoucherItem(position) is Dorsania) (getVoucherItem(position) as Dorsania).dorsaniaStatus ?: "" else ""
            // The receive tip appears only on voucher rows, and only when hasSubAccount is true.
            holder.binding.tvReceiveTips.visibility = if (getVoucherItem(position) is Voucher && hasSubAccount()) View.VISIBLE else View.GONE
            holder.binding.btnStatus.text = App.getContextString(when (status) {
                "unclaimed" -> R.string.dialog_game_648_btn_receive
                "to_used" -> R.string.dialog_game_648_btn_to_used
                else -> R.string.dialog_game_648_btn_already_receive
            })
            holder.binding.btnStatus.setTextColor(
                App.getContextColor(
                    when (status) {
                        "unclaimed", "to_used" -> R.color.color_f9f9f9
                        else -> R.color.color_aeaeaf
                    }
                )
            )
            holder.binding.btnStatus.setBackgroundResource(
                when (status) {
                    "unclaimed", "to_used" -> R.drawable.bg_left_ff3948_right_ff9665_corner_40dp
                    else -> R.drawable.bg_e4e5e6_corner_40dp
                }
            )
            // The status and position are captured at bind time. The claim handlers change status
            // and call notifyDataSetChanged, so this listener is rebuilt with the new status.
            holder.binding.btnStatus.setOnClickListener {
                onVoucherButtonClick(status, position, it)
            }
        }

        @SensorsDataInstrumented
        private fun onVoucherButtonClick(status: String, position: Int, view: View) {
            // A rapid repeat click is still tracked but triggers nothing.
            if (RapidClickUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // "unclaimed" claims the item and "to_used" launches the game. Any other status only
            // records the click.
            when (status) {
                "unclaimed" -> {
                    when (val item = getVoucherItem(position)) {
                        is Voucher -> this@Rebate648Dialog.claimVoucher(item)
                        is Dorsania -> this@Rebate648Dialog.claimDorsania(item)
                        else -> {
                        }
                    }
                }
                "to_used" -> {
                    when (val item = getVoucherItem(position)) {
                        is Voucher -> launchGame(gameId, item.game?.apk?.packageName)
                        is Dorsania -> launchGame(gameId, item.game?.apk?.packageName)
                        else -> {
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * With no package name, it fetches the game detail and calls itself again with the detail's
     * package name. If that is also missing, or the request fails, nothing happens.
     */
    fun launchGame(gameId: String, packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            AppRepo.getGameDetail(gameId)
                .subscribeOn(Schedulers.io())
                .withLifecycle(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.apk?.packageName?.let { packageName ->
                        launchGame(gameId, packageName)
                    }
                }, { }).autoDispose(this)
        } else {
            if (PackageUtils.isPackageLaunchable(packageName)) {
                PackageUtils.launchApp(context, packageName)
            }
            else {
                // The game can't be launched, so it checks whether the top activity already shows
                // this game's detail fragment. MainActivity is matched before the general
                // FragmentActivity case.
                val activity = CacheManager.get().activity

                val currentFragment = when (activity) {
                    is MainActivity -> activity.currentFragment
                    is FragmentActivity -> activity.supportFragmentManager.findFragmentByTag(
                        "TOOLBAR_FRAGMENT_TAG"
                    )
                    else -> null
                }

                // If that detail page is already showing, the dialog only closes. This also runs
                // the close listener.
                if (currentFragment is GameDetailFragment && currentFragment.gameId == gameId) {
                    dismiss()
                } else {
                    IntentNavigator.openGameDetail(context, gameId, pageTrack)
                }
            }
        }
    }

    /**
     * The first callback reloads the default sub account. The second callback, on success, marks
     * the item "to_used" in memory, so its button switches to the use action without a new list
     * request.
     */
    fun claimDorsania(dorsania: Dorsania) {
        DorsaniaReceiver.receiveDorsania(context, dorsania, pageTrack, {
            loadDefaultSubAccount()
        }, {
            if (it) {
                dorsania.dorsaniaStatus = "to_used"
            }
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Works like claimDorsania but also passes gameId. The status change is local until the next
     * refreshList replaces voucherData.
     */
    fun claimVoucher(voucher: Voucher) {
        VoucherReceiver.receiveVoucher(context, gameId, voucher, {
            loadDefaultSubAccount()
        }, {
            if (it) {
                voucher.status = "to_used"
            }
            adapter.notifyDataSetChanged()
        })
    }


    class VoucherViewHolder(
        val binding: ActionItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
