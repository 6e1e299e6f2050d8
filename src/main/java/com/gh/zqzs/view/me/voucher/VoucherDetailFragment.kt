/*
 * Shows the details of one voucher that arrives as a parcelable in the fragment arguments or the
 * saved state. onCreate restores the voucher and the showGetCount flag, and onSaveInstanceState
 * writes them back under the same keys. onViewCreated builds the page: it picks one of two card
 * layouts from repeatUse and passes that card's views to bindVoucherStatus. It then fills in the
 * game, action button, validity range, login-game list and footer. The scope dialog is created
 * once and shared by the tvUnit and tvTitle click handlers.
 */
package com.gh.zqzs.view.me.voucher

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.AppLauncher
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.DimensionUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.BaseLayoutBinding as VoucherDetailBinding
import app.binding2.BalanceUseTipsDialog
import app.binding2.VoucherUsableRangeDialog
import app.html.HtmlBuilder
import app.html.HtmlTextStyle
import app.html.setHtml
import app.model2.Voucher
import app.text.HtmlCompat2
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@Route(container = "toolbar_container", path = "intent_voucher_detail")
class VoucherDetailFragment : HostAwareFragment() {

    private lateinit var binding: VoucherDetailBinding

    /**
     * Stays null until onCreate restores it. Every method that binds views returns early while it
     * is still null.
     */
    private var voucher: Voucher? = null

    /**
     * Makes bindVoucherStatus show the voucher's getText() hint when true, and the afterUsedText
     * hint when false.
     */
    private var showGetCount: Boolean = false

    /**
     * Created on first use by showScopeDialog and reused by every later call.
     */
    private lateinit var mSearChDialog: VoucherUsableRangeDialog

    /**
     * If the voucher is null, the dialog is not created and nothing is shown, so a later call
     * tries again. A missing context only skips showing the dialog.
     */
    private fun showScopeDialog() {
        if (!::mSearChDialog.isInitialized) {
            mSearChDialog = VoucherUsableRangeDialog(voucher ?: return)
        }
        mSearChDialog.show(context ?: return)
    }

    /**
     * The same logic serves both card layouts. The caller passes in the views of whichever card is
     * visible. Example: showGetCount false and voucherTag "time_out" hide tvTag5, show
     * afterUsedText only if it is non-empty, set the expiring-soon ribbon and format expiryTime
     * into validUntil.
     */
    private fun bindVoucherStatus(
        star: View,
        ribbon: ImageView,
        aboutToExpire: TextView,
        tvTag5: TextView,
        validUntil: TextView
    ) {
        val voucher = voucher ?: return
        star.visibility = if (voucher.isCanIncrease) View.VISIBLE else View.GONE
        if (showGetCount) {
            ribbon.setImageResource(0)
            aboutToExpire.visibility = View.GONE
            tvTag5.isVisible = voucher.getText().isNotEmpty()
            tvTag5.text = voucher.getText()
        } else {
            tvTag5.visibility = View.GONE
            aboutToExpire.isVisible = voucher.afterUsedText.isNotEmpty()
            aboutToExpire.text = voucher.afterUsedText
        }
        // Only "not_effective" shows the start time instead of the expiry time. Unknown tags clear
        // the ribbon.
        when (voucher.voucherTag) {
            "new" -> {
                ribbon.setImageResource(R.drawable.ic_new_receive)
                BindingAdapters.setValidUntilText(validUntil, voucher.expiryTime)
            }
            "time_out" -> {
                ribbon.setImageResource(R.drawable.ic_expiring_soon)
                BindingAdapters.setValidUntilText(validUntil, voucher.expiryTime)
            }
            "not_effective" -> {
                ribbon.setImageResource(R.drawable.ic_not_effective)
                // effectiveTime is in seconds, so it is multiplied by 1000 to give the
                // milliseconds that Date expects.
                val date = Date(voucher.effectiveTime * 1000)
                val dateFormat = SimpleDateFormat("yyyy.MM.dd  HH:mm")
                // The fixed GMT+8 zone makes the time the same on every device, whatever its own
                // time zone setting.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
                validUntil.text = getString(
                    R.string.fragment_voucher_detail_label_effective_time,
                    dateFormat.format(date)
                )
            }
            else -> {
                ribbon.setImageResource(0)
                BindingAdapters.setValidUntilText(validUntil, voucher.expiryTime)
            }
        }
    }

    override fun onCreateView(container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_voucher_detail,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments take precedence. The saved state is read only when the arguments are null
        // or hold no voucher under the key.
        voucher =
            arguments?.let { BundleUtils.getParcelable(it, "key_voucher", Voucher::class.java) }
                ?: savedInstanceState?.let { BundleUtils.getParcelable(it, "key_voucher", Voucher::class.java) }

        // Bundle.getBoolean returns false for a missing key. So once arguments exist, the saved
        // state and the current field are never consulted.
        showGetCount = arguments?.getBoolean("key_voucher_show_get_count")
            ?: savedInstanceState?.getBoolean("key_voucher_show_get_count")
                    ?: showGetCount

        // Finishes the host when there is no voucher. onViewCreated also returns early in that
        // case, so the view stays unbound.
        if (voucher == null) {
            activity?.finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys that onCreate reads, so a recreated fragment gets the same voucher
        // and flag back.
        BundleUtils.putParcelable(outState, "key_voucher", voucher)
        outState.putBoolean("key_voucher_show_get_count", showGetCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHostProgress(R.string.fragment_voucher_detail_title)

        val binding = binding
        val voucher = voucher ?: return
        binding.bindViewModel(voucher)

        // A non-blank useDesc from the voucher is used as HTML as it is. Otherwise the text is
        // built from a threshold label, usageMoney in the blue theme colour and a suffix string
        // that depends on repeatUse.
        val tag1Text = if (voucher.useDesc.isNotBlank()) {
            HtmlCompat2.fromHtml(voucher.useDesc)
        } else {
            HtmlBuilder.getInstance()
                .addTextRes(R.string.fragment_voucher_detail_order_amount_reached)
                .addText(
                    StringUtils.formatFloat(voucher.usageMoney),
                    HtmlTextStyle(color = ResourceUtils.getContextColor(App.instance, R.color.colorBlueTheme))
                )
                .addTextRes(if (voucher.repeatUse == "on") R.string.fragment_voucher_detail_51_2 else R.string.fragment_voucher_detail_51)
                .build()
        }
        binding.tvTag1.text = tag1Text
        // Repeat-use vouchers show the clBottom card and hide clTop. The footer is then anchored
        // below the repeat-use card, and the else branch mirrors this for the normal card.
        if (voucher.repeatUse == "on") {
            binding.clBottom.visibility = View.VISIBLE
            binding.clTop.visibility = View.GONE
            val lp = binding.llFooter.layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = R.id.ll_voucher_repeat_use_card
            // The params are assigned back so the changed topToBottom constraint is applied.
            binding.llFooter.layoutParams = lp
            bindVoucherStatus(
                binding.ivShare,
                binding.ivCover,
                binding.tvTag6,
                binding.tvTag5,
                binding.tvTag4
            )

            // The label reads as the used amount for used vouchers and as the balance otherwise.
            binding.tvTag3.text =
                if (voucher.isUsed()) {
                    ResourceUtils.getContextString(
                        App.instance,
                        R.string.fragment_voucher_detail_label_count_used_money
                    )
                } else {
                    ResourceUtils.getContextString(
                        App.instance,
                        R.string.fragment_voucher_detail_label_balance
                    )
                }

            // The "0.##" pattern drops trailing zeros and keeps at most two decimals. For example,
            // 5.0 gives "5", 5.50 gives "5.5" and 5.256 gives "5.26".
            binding.tvTag2.text = DecimalFormat("0.##").format(voucher.discountMoneyValue)

            binding.ivIcon4.setOnClickListener {
                BalanceUseTipsDialog.show(this@VoucherDetailFragment, pageTrack.merge("代金券详情页"), voucher.useTips)
            }

            binding.tvUnit.setOnClickListener {
                showScopeDialog()
            }

            binding.tvCount.setOnClickListener {
                context?.let { IntentNavigator.openVoucherUseDetail(it, voucher, pageTrack.merge("代金券详情页")) }
            }
        } else {
            // Shows the currency unit at 12 and the discount amount at 24, both scaled by
            // DimensionUtils, in one HTML string.
            binding.tvPrice.setHtml(
                HtmlBuilder.getInstance()
                    .addTextRes(
                        R.string.fragment_voucher_detail_money_unit,
                        HtmlTextStyle(fontSize = DimensionUtils.scaleIntToPxAlt(12))
                    )
                    .addText(
                        voucher.discountMoney,
                        HtmlTextStyle(fontSize = DimensionUtils.scaleIntToPxAlt(24))
                    )
            )
            binding.clBottom.visibility = View.GONE
            binding.clTop.visibility = View.VISIBLE
            val lp = binding.llFooter.layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = R.id.ll_voucher_normal_card
            binding.llFooter.layoutParams = lp
            bindVoucherStatus(
                binding.ivBack,
                binding.ivIcon1,
                binding.tvAction4,
                binding.tvAction3,
                binding.tvAction2
            )
            // The increase note appears only for vouchers that can be increased, matching the star
            // that bindVoucherStatus shows.
            binding.tvDesc.isVisible = voucher.isCanIncrease
            binding.tvDesc.text = voucher.increaseNote
        }

        val game = voucher.game

        // Without a game, the subtitle shows the usage range text and the version badge is hidden.
        // With a game, the badge shows only when versionSuffix is not blank.
        if (game == null) {
            binding.tvSubtitle.text = voucher.range
            binding.tvName.visibility = View.GONE
        } else {
            binding.tvSubtitle.text = game.showName
            binding.tvName.text = game.versionSuffix
            binding.tvName.isVisible = !game.versionSuffix.isNullOrBlank()
        }

        // The button is reset to visible first. Seals "end", "used" and "invalid" hide it, and any
        // other value leaves it visible.
        binding.tvTitle.visibility = View.VISIBLE
        when (voucher.voucherSeal) {
            "end" -> binding.tvTitle.visibility = View.GONE
            "used" -> binding.tvTitle.visibility = View.GONE
            "invalid" -> binding.tvTitle.visibility = View.GONE
        }
        // Without a game, the button opens the usable-range dialog. With one, it launches the
        // game, passing empty strings when the package name or game id is missing.
        if (game == null) {
            binding.tvTitle.text = getString(R.string.view_the_scope_of_use)
            binding.tvTitle.setOnClickListener {
                showScopeDialog()
            }
        } else {
            binding.tvTitle.text = getString(R.string.go_to_the_game_to_use_the_voucher)
            binding.tvTitle.setOnClickListener {
                val context = binding.tvTitle.context
                AppLauncher.launchGame(
                    context,
                    voucher.game?.apk?.packageName ?: "",
                    voucher.game?.gameId ?: "",
                    pageTrack.merge("代金券详情-前往游戏使用代金券")
                )
            }
        }

        // Both timestamps are seconds converted to milliseconds. They are joined as "yyyy.MM.dd
        // HH:mm - yyyy.MM.dd HH:mm" in GMT+8.
        val effectiveTime = Date(voucher.effectiveTime * 1000)
        val expiryTime = Date(voucher.expiryTime * 1000)
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm")
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        binding.tvTag8.text = format.format(effectiveTime).plus(" - ").plus(format.format(expiryTime))

        // An empty list hides the whole section, so no rows are built.
        if (voucher.loginGames.isEmpty()) {
            binding.llExtra.visibility = View.GONE
        } else {
            // The first ten games are listed, the eleventh position shows a "more games" hint
            voucher.loginGames.forEachIndexed { index, voucherGame ->
                when {
                    // For example, 15 games add ten rows for indexes 0 to 9 and one "more" label
                    // for index 10. Indexes 11 to 14 add nothing.
                    index in 0..9 -> {
                        val linearLayout = LinearLayout(context)
                        linearLayout.orientation = LinearLayout.HORIZONTAL
                        linearLayout.gravity = Gravity.CENTER_VERTICAL
                        linearLayout.setPadding(0, ScreenUtils.dpToPx(6f), 0, 0)

                        val tvName = TextView(context)
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        tvName.setTextColor(ResourceUtils.getAppColor(R.color.color_919499))
                        tvName.text = voucherGame.showName
                        linearLayout.addView(tvName)

                        // The bordered badge after the name is added only when the version suffix
                        // is not null or empty.
                        if (!voucherGame.versionSuffix.isNullOrEmpty()) {
                            val tvSuffix = TextView(context)
                            tvSuffix.setPadding(
                                ScreenUtils.dpToPx(3f), 0,
                                ScreenUtils.dpToPx(3f), 0
                            )
                            tvSuffix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                            tvSuffix.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp_border_919499)
                            tvSuffix.setTextColor(
                                ResourceUtils.getAppColor(R.color.color_919499)
                            )
                            tvSuffix.gravity = Gravity.CENTER
                            tvSuffix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                            tvSuffix.text = voucherGame.versionSuffix
                            // The badge has a fixed 13dp height and wraps its width, with a 3dp
                            // gap after the name.
                            val llp = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dpToPx(13f)
                            )
                            llp.leftMargin = ScreenUtils.dpToPx(3f)
                            linearLayout.addView(tvSuffix, llp)
                        }

                        binding.llHeader.addView(linearLayout)
                    }
                    index == 10 -> {
                        val tvMore = TextView(context)
                        tvMore.setPadding(0, ScreenUtils.dpToPx(6f), 0, 0)
                        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        tvMore.setTextColor(ResourceUtils.getAppColor(R.color.color_919499))
                        tvMore.text = getString(R.string.fragment_voucher_detail_label_more_game)

                        binding.llHeader.addView(tvMore)
                    }
                }
            }
        }

        // The footer extra row is visible only when a used game name is present.
        if (voucher.usedGameName.isBlank()) binding.llFooterExtra.visibility = View.GONE
        else binding.llFooterExtra.visibility = View.VISIBLE
    }
}
