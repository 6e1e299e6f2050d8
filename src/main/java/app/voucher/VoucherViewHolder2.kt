/*
 * Binds one Voucher into a voucher row: an optional description line, a validity line, a
 * requirement hint, and an action button. The button's look and click behavior follow
 * voucher.status first and, for "unable", voucher.type. Clicks go to the login screen, to
 * VoucherViewModel.receiveVoucher, to its noVoucherEvent, or to a toast. A final login check can
 * override whatever the status branch set up. The binding's pending changes are applied at the end
 * of bind.
 */
package app.voucher

import app.account3.UserManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameVoucherBinding
import app.model2.Voucher
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ResourceUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.formatFloat
import com.gh.zqzs.data.PageTrack

class VoucherViewHolder2(private val mBinding: GameVoucherBinding, private val mViewModel: VoucherViewModel) : RecyclerView.ViewHolder(mBinding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(voucher: Voucher, pageTrack: PageTrack) {

        // The layout's own expressions read this variable; they are applied at the
        // executePendingBindings call at the end.
        mBinding.voucher = voucher

        // getStatus holds the voucher's requirement kind (type), while status holds its claim
        // state; the branches below test them separately.
        val getStatus = voucher.type
        val status = voucher.status
        mBinding.textFifth.run {
            // An empty text hides the view, so no blank line is left in the row.
            visibility = if (voucher.getText().isNotEmpty()) View.VISIBLE else View.GONE
            text = voucher.getText()
        }
        mBinding.textFourth.apply {

            // A positive invalidTime wins, otherwise endTime is used. The * 1000 applies to
            // whichever branch is chosen: invalidTime 0 and endTime 5 give 5000.
            val invalidTime = if (voucher.invalidTime > 0) {
                voucher.invalidTime
            } else {
                voucher.endTime
            } * 1000
            // A claimed voucher always shows its fixed expiry. An unclaimed "day" voucher shows
            // how many days it stays valid after claiming. Any other case shows the fixed expiry.
            text = when {
                status == "claimed" -> "有效期至 ${DateUtils.instance.formatDotDateMinute(invalidTime)}"
                voucher.effectiveType == "day" ->
                    "领取后${voucher.effectiveDay}天有效"
                else -> {
                    "有效期至 ${DateUtils.instance.formatDotDateMinute(invalidTime)}"
                }
            }
            setTextColor(ResourceUtils.getAppColor(if (voucher.isLastReceiveVoucher) R.color.color_ff4455 else R.color.color_919499))
        }
        mBinding.textFirst.run {
            // A hint appears only for "unable" vouchers of a login-count or payment type. Every
            // other path sets GONE explicitly, so a recycled row does not keep a previous
            // voucher's hint.
            when (status) {
                "unable" -> when (getStatus) {
                    "total_login" -> {
                        text = "累计登录${voucher.totalLoginDay}天可领"
                        visibility = View.VISIBLE
                    }
                    "game_pay", "real_pay" -> {
                        text = "累计充值${voucher.rechargeMoney.formatFloat()}元可领"
                        visibility = View.VISIBLE
                    }
                    else -> visibility = View.GONE
                }
                else -> visibility = View.GONE
            }


        }
        // Each status branch resets the background, text color, text and click listener, so a
        // recycled row never keeps another voucher's button state.
        mBinding.labelText.run {
            when (status) {
                "unclaimed" -> {
                    setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = ResourceUtils.getAppString(R.string.item_daily_mission_receive)
                    setOnClickListener {
                        // A logged-out user is sent to the login screen and receiveVoucher is not
                        // called.
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        mViewModel.receiveVoucher(voucher)
                    }
                }
                "claimed" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = ResourceUtils.getAppString(R.string.fragment_sign_in_received)
                    setOnClickListener {
                        if (!UserManager.isLoggedIn()) {
                            IntentNavigator.openLogin(it.context)
                            return@setOnClickListener
                        }
                        mViewModel.receiveVoucher(voucher)
                    }
                }
                "unable" -> {
                    setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    setTextColor(ContextCompat.getColor(context, R.color.color_219bfd))
                    text = ResourceUtils.getAppString(R.string.not_up_to_standard)
                    setOnClickListener {
                        // For "unable", the type decides what a click does. "first_login" still
                        // requests the voucher. "limited_login" notifies noVoucherEvent observers.
                        // Both payment types toast the same progress text built from currentAmount
                        // and totalAmount. "total_login" uses a day-based string with the same two
                        // values. Any other type toasts the raw type.
                        when (getStatus) {
                            "first_login" -> {
                                mViewModel.receiveVoucher(voucher)
                                return@setOnClickListener
                            }
                            "limited_login" -> {
                                mViewModel.noVoucherEvent.postValue(Unit)
                                return@setOnClickListener
                            }
                            "real_pay" -> {
                                ToastUtils.showShortToastAsync(
                                    ResourceUtils.getAppString(R.string.did_not_make_it)
                                            .format(
                                                voucher.currentAmount.formatFloat(),
                                                voucher.totalAmount.formatFloat()
                                            )
                                )
                                return@setOnClickListener
                            }
                            "game_pay" -> {
                                ToastUtils.showShortToastAsync(
                                    ResourceUtils.getAppString(R.string.did_not_make_it)
                                            .format(
                                                voucher.currentAmount.formatFloat(),
                                                voucher.totalAmount.formatFloat()
                                            )
                                )
                                return@setOnClickListener
                            }
                            "total_login" -> {
                                ToastUtils.showShortToastAsync(
                                    ResourceUtils.getAppString(R.string.voucher_day_did_not_make_it)
                                            .format(
                                                voucher.currentAmount.formatFloat(),
                                                voucher.totalAmount.formatFloat()
                                            )
                                )
                                return@setOnClickListener
                            }
                            else -> {
                                ToastUtils.showShortToastAsync("未知类型=>${voucher.type}")
                                return@setOnClickListener
                            }
                        }
                    }
                }
                "over" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = ResourceUtils.getAppString(R.string.already_nothing)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.insufficient_stock_of_vouchers))
                    }
                }
                "expired" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = ResourceUtils.getAppString(R.string.already_finish)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.collection_time_has_passed))
                    }
                }
                "timeout-unclaimed", "timeout-claimed" -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = ResourceUtils.getAppString(R.string.voucher_status_timeout)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(ResourceUtils.getAppString(R.string.collection_time_has_passed))
                    }
                }
                else -> {
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                    text = "未知状态:${voucher.status}"
                    setOnClickListener { }
                }
            }
            // 是否登录
            if (!UserManager.isLoggedIn() || mViewModel.sub == null) {
                text = ResourceUtils.getAppString(R.string.item_daily_mission_receive)
                setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                setTextColor(Color.WHITE)
                setOnClickListener {
                    if (!UserManager.isLoggedIn()) {
                        IntentNavigator.openLogin(it.context)
                        return@setOnClickListener
                    }
                    mViewModel.receiveVoucher(voucher)
                }
            }
        }

        // Applies the data-binding changes now instead of on the next frame, so the row's bound
        // content is current before it is measured and drawn.
        mBinding.executePendingBindings()
    }
}
