/*
 * Renders one repeat-use voucher row: discount amount, source text, validity line, claim
 * condition, and an action button whose look and click behavior follow voucher.status. bind resets
 * every text, visibility, color and listener, so it must run on each rebinding because a recycled
 * row still carries its previous state. Claim actions go through the shared VoucherViewModel
 * (receiveVoucher or noVoucherEvent), and the tips button opens a dialog hosted by the fragment.
 * The last block overrides the status-based button whenever the user is signed out or the view
 * model has no default sub-account.
 */
package app.voucher

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.formatFloat
import com.gh.zqzs.common.util.getAppColor
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.showShortToastAsync
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import app.account3.UserManager
import app.model2.Voucher
import app.binding.ItemGameVoucherRepeatUseBinding
import app.binding2.BalanceUseTipsDialog
import java.text.DecimalFormat

class VoucherViewHolder(private val mBinding: ItemGameVoucherRepeatUseBinding, private val mViewModel: VoucherViewModel, private val fragment: BaseLoadingFragment) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(voucher: Voucher, pageTrack: PageTrack) {
        mBinding.data = voucher
        val voucherType = voucher.type
        val status = voucher.status

        // The "0.##" pattern drops trailing zeros: "10.50" shows as 10.5 and "10" shows as 10,
        // while an amount that cannot be parsed shows as 0.
        mBinding.tvSecond.text = DecimalFormat("0.##").format(voucher.discountMoney.toDoubleOrNull() ?: 0.0)
        mBinding.ivRightBg.setOnClickListener {
            BalanceUseTipsDialog.show(fragment, pageTrack.merge("代金券"), voucher.useTips)
        }

        //优惠券获得
        mBinding.tvFifth.run {
            // The view is hidden when the text is empty so it takes no space in the row.
            visibility = if (voucher.getText().isNotEmpty()) View.VISIBLE else View.GONE
            text = voucher.getText()
        }

        //优惠券有效日期
        val endTimeMillis = if (voucher.invalidTime > 0) voucher.invalidTime * 1000 else voucher.endTime * 1000
        // Claimed vouchers always show the absolute end time; every other status shows the
        // relative days-after-claim text only when effectiveType is "day".
        mBinding.tvFourth.text = if (status == "claimed") {
            "有效期至 " + DateUtils.formatDotDateMinute(endTimeMillis)
        } else {
            if ("day" == voucher.effectiveType) {
                "领取后${voucher.effectiveDay}天有效"
            } else {
                "有效期至 ${DateUtils.formatDotDateMinute(endTimeMillis)}"
            }
        }
        // The red color marks isLastReceiveVoucher, and all other vouchers get the gray color.
        mBinding.tvFourth.setTextColor((if (voucher.isLastReceiveVoucher) R.color.color_ff4455 else R.color.color_919499).getAppColor())

        // 优惠券领取条件
        mBinding.tvFirst.run {
            // The condition line shows only for status "unable" with type total_login, game_pay or
            // real_pay; every other case hides it, including other unable types such as
            // first_login.
            when {
                status == "unable" -> {
                    when (voucherType) {
                        "total_login" -> {
                            text = "累计登录" + voucher.totalLoginDay + "天可领"
                            visibility = View.VISIBLE
                        }
                        "game_pay", "real_pay" -> {
                            text = "累计充值" + voucher.rechargeMoney.formatFloat() + "元可领"
                            visibility = View.VISIBLE
                        }
                        else-> {
                            visibility = View.GONE
                        }

                    }
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }

        //优惠券领取按钮
        mBinding.tvTitle.run {
            // Each branch sets the background, text color, text and click listener together, so a
            // recycled button never keeps an earlier state's listener; the final else installs an
            // empty listener for the same reason.
            when (status) {
                "claimed" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = R.string.fragment_sign_in_received.getAppString()
                    // A signed-in tap on a "claimed" voucher calls receiveVoucher, the same as for
                    // "unclaimed".
                    setOnClickListener {
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                        } else {
                            mViewModel.receiveVoucher(voucher)
                        }
                    }
                }
                "expired" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = R.string.already_finish.getAppString()
                    setOnClickListener {
                        R.string.collection_time_has_passed.getAppString().showShortToastAsync()
                    }
                }
                "unclaimed" -> {
                    setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = R.string.item_daily_mission_receive.getAppString()
                    setOnClickListener {
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                        } else {
                            mViewModel.receiveVoucher(voucher)
                        }
                    }
                }
                "over" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = R.string.already_nothing.getAppString()
                    setOnClickListener {
                        R.string.insufficient_stock_of_vouchers.getAppString().showShortToastAsync()
                    }
                }
                "timeout-unclaimed", "timeout-claimed" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = R.string.voucher_status_timeout.getAppString()
                    setOnClickListener {
                        R.string.collection_time_has_passed.getAppString().showShortToastAsync()
                    }
                }
                "unable" -> {
                    setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    setTextColor(ContextCompat.getColor(context, R.color.color_219bfd))
                    text = R.string.not_up_to_standard.getAppString()
                    setOnClickListener {
                        // voucherType was read when bind ran, so the tap acts on the type the row
                        // was bound with.
                        when (voucherType) {
                            "first_login" -> {
                                mViewModel.receiveVoucher(voucher)
                            }
                            "limited_login" -> {
                                // This type sends no request; it only posts Unit on noVoucherEvent
                                // for an observer to handle.
                                mViewModel.noVoucherEvent.postValue(Unit)
                            }
                            "total_login" -> {
                                // currentAmount and totalAmount go through formatFloat and fill
                                // the resource's placeholders in that order, so the string
                                // resource must take two arguments.
                                R.string.voucher_day_did_not_make_it
                                        .getAppString()
                                        .format(voucher.currentAmount.formatFloat(), voucher.totalAmount.formatFloat())
                                        .showShortToastAsync()
                            }
                            "game_pay", "real_pay" -> {
                                R.string.did_not_make_it
                                        .getAppString()
                                        .format(voucher.currentAmount.formatFloat(), voucher.totalAmount.formatFloat())
                                        .showShortToastAsync()
                            }
                            else -> {
                                "未知类型=>${voucher.type}".showShortToastAsync()
                            }
                        }
                    }
                }
                else -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = "未知状态:" + voucher.status
                    setOnClickListener {
                    }
                }
            }

            // This runs after the status switch and overrides it. Signed-out users, or a view
            // model whose defaultSubAccount is null, always see the blue receive button, even for
            // an "expired" voucher. A tap opens login if signed out and otherwise calls
            // receiveVoucher.
            if (!UserManager.isLoggedIn() || mViewModel.defaultSubAccount == null) {
                text = R.string.item_daily_mission_receive.getAppString()
                setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                setTextColor(Color.WHITE)
                setOnClickListener {
                    if (!UserManager.isLoggedIn()) {
                        IntentNavigator.openLogin(it.context)
                    } else {
                        mViewModel.receiveVoucher(voucher)
                    }
                }
            }
        }
        // This applies the pending binding for mBinding.data right away, so the row is complete
        // before layout instead of on a later frame.
        mBinding.executePendingBindings()
    }
}
