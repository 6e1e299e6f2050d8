/*
 * Shows the detail page for one voucher and lets the user claim it. The voucher comes from
 * fragment arguments or saved state. onCreate reads the game id, the sub-account flag and the
 * voucher, and finishes the host activity when no voucher is found; onSaveInstanceState writes the
 * same three keys back. onViewCreated binds the voucher once, then observes view model LiveData:
 * updated vouchers are rebound, loading toggles the fragment spinner, and the other events open
 * sub-account or role dialogs or close the screen. bindVoucher can run many times on the same
 * views, so it removes the game rows it added before adding new ones.
 */
package com.gh.zqzs.view.game.gamedetail.voucher

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.ResourceUtils.getAppColor
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.hideFragmentLoading
import com.gh.zqzs.common.util.showFragmentLoading
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import app.binding.GameVoucherDetailBinding
import app.binding2.BalanceUseTipsDialog
import app.binding2.VoucherUsableRangeDialog
import app.model2.Voucher
import app.rebate.SubAccountSelector
import app.text.HtmlCompat2 as HtmlUtils
import viewmodel.VoucherViewModel
import app.account3.UserManager
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Route(container = "toolbar_container", path = "intent_game_voucher_detail")
class GameVoucherDetailFragment : HostAwareFragment() {
    /**
     * Assigned in onCreateContentView, so bindVoucher and everything it touches may only run once
     * the content view exists.
     */
    private lateinit var binding: GameVoucherDetailBinding
    private val viewModel by viewModels<VoucherViewModel>()
    /**
     * Empty when neither arguments nor saved state carry an id; it is still passed as-is to claim
     * calls, dialogs and sub-account creation.
     */
    private var gameId: String = ""
    /**
     * Holds the voucher from arguments or saved state only; rebinds from the view model do not
     * replace it, so showSearchDialog and onSaveInstanceState keep using this first value.
     */
    private var voucher: Voucher? = null
    /**
     * Set to false at most once, in onViewCreated, and never set back to true, so later rebinds
     * keep the operation bar hidden.
     */
    private var operationVisible = true
    /**
     * Built on the first tap of the range button and then reused, so it keeps the voucher it was
     * created with.
     */
    private var searchDialog: VoucherUsableRangeDialog? = null

    override fun onCreateContentView(container: ViewGroup): View {
        val binding = GameVoucherDetailBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state; the saved value is read only when arguments are missing
        // or lack the key.
        gameId = arguments?.getString("game_id") ?: savedInstanceState?.getString("game_id")
                ?: ""
        // Bundle.getBoolean returns false for a missing key rather than null, so whenever
        // arguments exist the flag comes from them (false if unset). The saved state and the
        // current view model value are only reached when arguments are null.
        viewModel.enabled =
            arguments?.getBoolean("have_default_sub_account") ?: savedInstanceState?.getBoolean(
                "have_default_sub_account"
            ) ?: viewModel.enabled

        // Falls back to the saved state when the arguments lookup yields null.
        voucher = arguments?.let { BundleUtils.getParcelable(it, "key_voucher", Voucher::class.java) }
            ?: savedInstanceState?.let { BundleUtils.getParcelable(it, "key_voucher", Voucher::class.java) }

        // Finishing does not stop the fragment from continuing its lifecycle, which is why
        // onViewCreated only binds inside voucher?.let.
        if (voucher == null) activity?.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("game_id", gameId)
        // Saves the flag as it stands now, including a true set after a sub-account was created,
        // so a recreated fragment keeps it when arguments are absent.
        outState.putBoolean("have_default_sub_account", viewModel.enabled)
        BundleUtils.putParcelable(outState, "key_voucher", voucher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHostSubtitle("代金券详情")
        voucher?.let {
            // For these four statuses the bottom operation bar is hidden for the lifetime of the
            // view. For example, status "unused" still gets its button styled in bindVoucher, but
            // flOperation stays GONE.
            if (it.status == "unused" || it.status == "using" || it.status == "used" || it.status == "time_out") operationVisible =
                false
            bindVoucher(it)
        }

        // Each emitted voucher redraws the whole page. The voucher field is left untouched.
        viewModel.updatedVouchers.observe(viewLifecycleOwner) { v ->
            bindVoucher(v)
        }

        viewModel.loading.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                showFragmentLoading()
            } else {
                hideFragmentLoading()
            }
        }

        // Any emission closes the screen, whatever value it carries.
        viewModel.defaultSubAccountRequired.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // In the second callback the parameter is ignored and it refers to the value observed from
        // lockedVouchers. That value is rebound after the flag is set to true, so the
        // receive-button override at the end of bindVoucher no longer applies.
        viewModel.lockedVouchers.observe(viewLifecycleOwner) {
            val activity = activity ?: return@observe
            SubAccountDialog.showCreateDialog(activity, gameId, null, {
                viewModel.createSubAccount(
                    gameId,
                    getContextString(App.instance, R.string.common_label_default_sub_account_name),
                    it
                )
            }, { _ ->
                viewModel.enabled = true
                bindVoucher(it)
            })
        }

        // Opens the sub-account selector; its callback asks the view model to create a sub-account
        // under the default name for this game.
        viewModel.voucherEvents.observe(viewLifecycleOwner) {
            val activity = activity ?: return@observe
            SubAccountSelector.show(activity, {
                viewModel.createSubAccount(
                    gameId,
                    getContextString(App.instance, R.string.common_label_default_sub_account_name),
                    it
                )
            })
        }

        // Needs an Activity context for the dialog and silently does nothing otherwise. The last
        // callback marks the host result OK and then goes back, while the cancel action is null.
        viewModel.subAccountRequired.observe(viewLifecycleOwner) {
            val activity = context as? Activity ?: return@observe
            DialogHelper.showCommonDialog(
                activity,
                getString(R.string.tips),
                getString(R.string.can_not_receive_while_have_not_create_role),
                getString(R.string.receive_later),
                getString(R.string.download_game),
                null, { _ ->
                    this@GameVoucherDetailFragment.activity?.setResult(Activity.RESULT_OK)
                    this@GameVoucherDetailFragment.activity?.onBackPressed()
                })
        }
    }

    /**
     * The lint suppression covers the date range text built by concatenation further down.
     */
    @SuppressLint("SetTextI18n")
    private fun bindVoucher(voucher: Voucher) {
        // Gives the layout's own bindings the voucher first; the statements below then set
        // individual views directly and override what those bindings show.
        binding.model = voucher
        //可使用范围
        if (voucher.game == null) {
            // Without a game, the usable range text is shown instead of a game name, and there is
            // no version suffix.
            binding.labelOne.text = voucher.range
            binding.tvGameVersionSuffix.visibility = View.GONE
        } else {
            binding.labelOne.text = voucher.game.showName
            //是否特殊版本
            binding.tvGameVersionSuffix.text = voucher.game.versionSuffix
            binding.tvGameVersionSuffix.visibility =
                if (voucher.game.versionSuffix == null || voucher.game.versionSuffix.isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        //可累加的代金券
        if (voucher.repeatUse == "on") {
            // Accumulating vouchers get an 80-unit-tall background and the accumulated amount plus
            // a tips icon. Other vouchers get 70 units and the plain amount with its usage limit.
            // Both branches set every one of these views, so a rebind that switches type leaves no
            // stale state.
            val layoutParams = binding.ivVoucherLeftBg.layoutParams
            layoutParams.height = DimensionUtils.scaleIntToPx(80)
            binding.ivVoucherLeftBg.layoutParams = layoutParams

            binding.tvMoney.visibility = View.GONE
            binding.tvUsageLimit.visibility = View.GONE

            binding.tvRepeatUseMoney.visibility = View.VISIBLE
            binding.tvRepeatUseMoneyLabel.visibility = View.VISIBLE
            binding.ivVoucherUseTips.visibility = View.VISIBLE

            //面额
            val format = DecimalFormat("0.##")
            // discountMoney is a string. Text that does not parse becomes 0.0, shown as "0".
            // "0.##" drops trailing zeros, so "12.50" shows "12.5" and "10" shows "10".
            val formatMoney =
                format.format(voucher.discountMoney.toDoubleOrNull() ?: 0.0)
            binding.tvRepeatUseMoney.text = formatMoney

            binding.ivVoucherUseTips.setOnClickListener {
                BalanceUseTipsDialog.show(
                    this,
                    pageTrack.merge("代金券详情页"),
                    voucher.useTips
                )
            }
        } else {
            val layoutParams = binding.ivVoucherLeftBg.layoutParams
            layoutParams.height = DimensionUtils.scaleIntToPx(70)
            binding.ivVoucherLeftBg.layoutParams = layoutParams

            binding.tvMoney.visibility = View.VISIBLE
            binding.tvUsageLimit.visibility = View.VISIBLE
            binding.tvRepeatUseMoney.visibility = View.GONE
            binding.tvRepeatUseMoneyLabel.visibility = View.GONE
            binding.ivVoucherUseTips.visibility = View.GONE
        }

        // useDesc is rendered as HTML and hidden when blank.
        binding.tvOrderAmountLimit.visibility =
            if (voucher.useDesc.isBlank()) View.GONE else View.VISIBLE
        binding.tvOrderAmountLimit.text = HtmlUtils.fromHtml(voucher.useDesc)

        binding.tvVoucherGetTips.visibility =
            if (voucher.getText().isEmpty()) View.GONE else View.VISIBLE
        binding.tvVoucherGetTips.text = voucher.getText()

        binding.ivIncreaseFlag.visibility = if (voucher.canIncrease) View.VISIBLE else View.GONE
        binding.tvIncreaseInfo.visibility = if (voucher.canIncrease) View.VISIBLE else View.GONE
        binding.tvIncreaseInfo.text = voucher.increaseNote

        //有效期
        val dateBegin = Date(voucher.effectiveTime * 1000)
        val dateEnd = Date(voucher.expiryTime * 1000)
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
        // Formatting always uses GMT+8, whatever the device zone, so a time of 0 shows "1970.01.01
        // 08:00".
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        val strBegin = sdf.format(dateBegin)
        val strEnd = sdf.format(dateEnd)
        // Every branch below replaces this text, so labelNine ends up showing the same string as
        // labelEleven.
        binding.labelNine.text = "$strBegin - $strEnd"
        // Unused vouchers and those with effectiveType "time" show a fixed end time from
        // invalidTime. All others show a number of valid days from effectiveDay.
        if (voucher.status == "unused") {
            val content = getString(R.string.valid_until) + DateUtils.formatDotDateMinute(voucher.invalidTime * 1000)
            binding.labelEleven.text = content
            binding.labelNine.text = content
        } else {
            if (voucher.effectiveType == "time") {
                val content = getString(R.string.valid_until) + DateUtils.formatDotDateMinute(voucher.invalidTime * 1000)
                binding.labelEleven.text = content
                binding.labelNine.text = content
            } else {
                val content = String.format(getString(R.string.valid_days), voucher.effectiveDay)
                binding.labelEleven.text = content
                binding.labelNine.text = content
            }
        }

        //可用游戏(超过十款只展示10款+更多游戏)
        //有可用游戏数据或则已经使用完毕或已过期，有展示，其它的没有
        if (voucher.loginGames.isNotEmpty() || voucher.status == "end" || voucher.status == "over" || voucher.status == "time_out") {
            // Walks children from the end so each removal does not shift the indices still to
            // visit. Only views tagged as game rows are removed, so the static children of
            // layoutFirst stay.
            for (i in binding.layoutFirst.childCount - 1 downTo 0) {
                if (binding.layoutFirst.getChildAt(i).tag == "voucher_game_row") binding.layoutFirst.removeViewAt(i)
            }
            // Indexes 0 to 9 each add a row and index 10 adds a single "more games" line; later
            // games add nothing. For example, 15 games give 10 rows plus one more line, and
            // exactly 10 games give 10 rows with no more line.
            voucher.loginGames.forEachIndexed { index, it ->
                if (index < 10) {
                    val linearLayout = LinearLayout(context)
                    linearLayout.tag = "voucher_game_row"
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    linearLayout.gravity = Gravity.CENTER_VERTICAL
                    linearLayout.setPadding(
                        0,
                        DensityUtils.dpToPx(6f),
                        0,
                        0
                    )
                    //游戏名
                    val gameName = TextView(context)
                    gameName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gameName.setTextColor(getAppColor(R.color.color_919499))
                    gameName.text = it.showName
                    linearLayout.addView(gameName)

                    //特殊版本标识
                    if (!it.versionSuffix.isNullOrEmpty()) {
                        val gameVersion = TextView(context)
                        gameVersion.setPadding(
                            DensityUtils.dpToPx(3f),
                            0,
                            DensityUtils.dpToPx(3f),
                            0
                        )
                        gameVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        gameVersion.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp_border_919499)
                        gameVersion.setTextColor(getAppColor(R.color.color_919499))
                        gameVersion.gravity = Gravity.CENTER
                        gameVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        gameVersion.text = it.versionSuffix
                        // The version tag has a fixed height of 13 dp and sits 3 dp right of the
                        // game name.
                        val parm = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dpToPx(13f)
                        )
                        parm.leftMargin = DensityUtils.dpToPx(3f)
                        linearLayout.addView(gameVersion, parm)
                    }

                    //添加到layoutFirst
                    binding.layoutFirst.addView(linearLayout)
                } else if (index == 10) {
                    val moreGame = TextView(context)
                    // Tagged like the game rows so the next rebind removes it too.
                    moreGame.tag = "voucher_game_row"
                    moreGame.setPadding(
                        0,
                        DensityUtils.dpToPx(6f),
                        0,
                        0
                    )
                    moreGame.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    moreGame.setTextColor(getAppColor(R.color.color_919499))
                    moreGame.text = getString(R.string.fragment_voucher_detail_label_more_game)
                    binding.layoutFirst.addView(moreGame)
                }
            }
        } else {
            //否则无、
            binding.layoutFourth.visibility = View.GONE
        }

        // The use record section appears only when a used game name is present.
        binding.useRecordContainer.visibility = if (voucher.usedGameName.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //按钮文字
        binding.tvSeeRange.visibility = View.VISIBLE

        // Statuses unused, using, used and time_out hide the button only when voucherSeal is end,
        // used or invalid. Any other status hides it whenever the voucher has a game. For example,
        // "unclaimed" with a null game keeps the button, which then opens the range dialog.
        if (voucher.status == "unused" || voucher.status == "using" || voucher.status == "used" || voucher.status == "time_out") {
            if (voucher.voucherSeal == "end" || voucher.voucherSeal == "used" || voucher.voucherSeal == "invalid") {
                binding.tvSeeRange.visibility = View.GONE
            }
        } else if (voucher.game != null) {
            binding.tvSeeRange.visibility = View.GONE
        }

        //可用浮动布局内容
        if (voucher.game == null) {
            binding.tvSeeRange.text = getString(R.string.view_the_scope_of_use)
            // Vouchers without a game open the usable range dialog. Those with a game launch that
            // game, and missing package or game ids are passed as empty strings.
            binding.tvSeeRange.setOnClickListener {
                showSearchDialog()
            }
        } else {
            binding.tvSeeRange.text = getString(R.string.go_to_the_game_to_use_the_voucher)
            binding.tvSeeRange.setOnClickListener {
                AppLauncher.launchGame(
                    binding.tvSeeRange.context,
                    voucher.game.apk?.packageName ?: "",
                    voucher.game.gameId ?: "",
                    pageTrack.merge("代金券详情-前往游戏使用代金券")
                )
            }
        }

        //操作按钮，用户已领取到的代金券或已过期的代金券没有操作窗
        binding.flOperation.visibility =
            if (operationVisible) View.VISIBLE else View.GONE

        val button = binding.titleText

        // Styles the claim button per status; any status not listed hides the operation bar.
        when (voucher.status) {
            "unclaimed" -> {
                button.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.context,
                        R.color.colorWhite
                    )
                )
                button.text =
                    getString(R.string.item_daily_mission_receive)
                button.setOnClickListener {
                    // Claims with the fragment's gameId and the voucher being bound, which may be
                    // a rebound one rather than the voucher field.
                    viewModel.lingVoucher(gameId, voucher)
                }
            }

            "expired" -> {
                button.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.context,
                        R.color.colorWhite
                    )
                )
                button.text =
                    getString(R.string.already_finish)
                button.setOnClickListener {
                    ToastUtils.showShortToastAsync(getString(R.string.collection_time_has_passed))
                }
            }

            "unable" -> {
                button.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.context,
                        R.color.color_219bfd
                    )
                )
                button.text = getString(R.string.not_up_to_standard)
                button.setOnClickListener {
                    // Picks a message by voucher type. Types not listed return from the click
                    // without showing a toast.
                    val msg = when (voucher.type) {
                        "first_login" -> getString(R.string.receive_only_new_user)
                        "limited_login" -> getString(R.string.login_before_receive)
                        "real_pay" -> {
                            // Fills the format with the current and required amounts from the
                            // voucher.
                            String.format(
                                getString(R.string.did_not_make_it),
                                voucher.getCurrentAmountText(),
                                voucher.getTotalAmountText()
                            )
                        }
                        "total_login" -> {
                            String.format(
                                getString(R.string.no_satisfy_total_login),
                                voucher.getCurrentAmountText(),
                                voucher.getTotalAmountText()
                            )
                        }
                        else -> return@setOnClickListener
                    }
                    ToastUtils.showShortToastAsync(msg)
                }
            }

            "unused" -> {
                button.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                button.setTextColor(
                    ContextCompat.getColor(
                        button.context,
                        R.color.colorWhite
                    )
                )
                button.text = getString(R.string.fragment_sign_in_received)
                button.setOnClickListener {
                    ToastUtils.showShortToastAsync(getString(R.string.the_voucher_has_been_received))
                }
            }

            else -> binding.flOperation.visibility = View.GONE
        }

        // Runs after the status branch and overrides its style, text and click handler whenever
        // the sub-account flag is off. It does not change flOperation visibility. A click sends
        // users who are not logged in to login before any claim is made.
        if (!viewModel.enabled) {
            button.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
            button.setTextColor(
                ContextCompat.getColor(
                    button.context,
                    R.color.colorWhite
                )
            )
            button.text =
                getString(R.string.item_daily_mission_receive)
            button.setOnClickListener {
                if (!UserManager.isLogin()) {
                    IntentNavigator.openLogin(it.context)
                } else {
                    viewModel.lingVoucher(gameId, voucher)
                }
            }
        }
    }

    /**
     * Returns without showing anything when the voucher field or the context is null. Because the
     * dialog is cached, later taps show the same instance.
     */
    private fun showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = VoucherUsableRangeDialog(voucher ?: return)
        }
        searchDialog?.show(context ?: return)
    }

}
