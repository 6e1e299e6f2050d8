/*
 * Binds one mission row of a RecyclerView list and routes its taps. bind fills the icon, name,
 * reward text, an optional progress bar, an optional hint icon and a status button whose look and
 * click handler follow the mission's target value, then sets padding and background by position.
 * Button taps go either to the view model for claiming, after a simulator check, or to
 * showTaskDialog, which maps the mission kind to a tip dialog whose button opens a related screen
 * through IntentNavigator. Hint taps open a first-download tip or the reward dialog. Because
 * holders are reused, bind resets every view it touches on each call.
 */
package app.talvotro

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding
import app.dialog.CommonDialogBuilder
import app.model2.Missions
import app.startup.PlatformScoreManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.util.getAppColor
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import kotlin.math.min

/**
 * Holds the row binding, the view model that receives claims, risk reports and sign events, and
 * the page track passed to each navigation call.
 */
class MissionViewHolder(private val binding: ProgressItemBinding, private val viewModel: TalvoTroViewModel, private val pageTrack: PageTrack) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the row's root view; used for image loading, dialogs, resource strings and every
     * navigation call.
     */
    private val context = binding.root.context

    /**
     * Runs for each item shown; isLast picks the closing-section styling for the final row of the
     * list.
     */
    fun bind(item: Missions, isLast: Boolean) {
        ImageLoader.loadImageInto(context, item.icon, binding.icon)
        binding.name.text = item.name
        binding.desc.text = item.describeRewards()
        // Progress shows only for attainment missions and the daily_first_pay_100 kind; every
        // other row hides the container so a reused holder drops an earlier row's bar.
        if (item.type == "attainment" || item.kind == "daily_first_pay_100") {
            binding.progressContainer.visibility = View.VISIBLE
            binding.progress.max = item.total
            // The bar is clamped to total, but the counter differs: with process 150 and total
            // 100, an attainment row reads 150/100 while a daily_first_pay_100 row reads 100/100,
            // both with a full bar.
            binding.progress.progress = min(item.process, item.total)
            binding.progressCurrent.text = if (item.type == "attainment") item.process.toString() else "${min(item.process, item.total)}"
            binding.progressTotal.text = "/${item.total}"
        } else {
            binding.progressContainer.visibility = View.GONE
        }
        // First download gets its own tip, three payment kinds share the reward dialog, and any
        // other kind hides the hint.
        if (item.kind == "first_download_game") {
            binding.hint.visibility = View.VISIBLE
            binding.hint.setOnClickListener {
                showFirstDownloadTip()
            }
        } else if (item.kind == "daily_first_pay" || item.kind == "daily_first_pay_100" || item.kind == "daily_more_than_30") {
            binding.hint.visibility = View.VISIBLE
            binding.hint.setOnClickListener {
                openAvailableGames(item)
            }
        } else {
            binding.hint.visibility = View.GONE
        }
        // The target value alone sets the button's text, colour, size, background and listener;
        // each branch sets all five so nothing carries over from a recycled row.
        when (item.target) {
            "attain" -> {
                binding.button.text = getAppString(R.string.score_mission_target_attain)
                binding.button.setTextColor(Color.WHITE)
                binding.button.textSize = 11f
                binding.button.setBackgroundResource(R.drawable.selector_score_mission_status_attain)
                // Only the attain state can claim, and it goes through onAttainClick.
                binding.button.setOnClickListener { onAttainClick(item) }
            }
            "device_finish" -> {
                binding.button.text = getAppString(R.string.score_mission_target_device_finish)
                binding.button.setTextColor(Color.WHITE)
                binding.button.textSize = 9f
                binding.button.setBackgroundResource(R.drawable.bg_score_mission_status_finish)
                // Clearing the listener stops a reused holder from running the previous item's
                // handler on a finished mission.
                binding.button.setOnClickListener(null)
            }
            "finish" -> {
                binding.button.text = getAppString(R.string.score_mission_target_finish)
                binding.button.setTextColor(Color.WHITE)
                binding.button.textSize = 11f
                binding.button.setBackgroundResource(R.drawable.bg_score_mission_status_finish)
                binding.button.setOnClickListener(null)
            }
            "doing" -> {
                binding.button.text = getAppString(R.string.score_mission_target_doing)
                // Doing rows use the color_ffa555 app colour and open the task dialog for the
                // mission kind.
                binding.button.setTextColor(R.color.color_ffa555.getAppColor())
                binding.button.textSize = 11f
                binding.button.setBackgroundResource(R.drawable.selector_score_mission_score_detail)
                binding.button.setOnClickListener { onDetailClick(item) }
            }
            else -> {
                // Any other target shows its raw value as the label and again as a toast on tap.
                binding.button.text = item.target
                binding.button.setTextColor(Color.WHITE)
                binding.button.textSize = 11f
                binding.button.setBackgroundResource(R.drawable.bg_score_mission_status_finish)
                binding.button.setOnClickListener { showMissionMessage(item) }
            }
        }

        // The last row gets a 12 dp bottom inset and the last-section background; other rows get a
        // white background with a 10 dp bottom inset for attainment missions and 12 dp otherwise.
        if (isLast) {
            binding.root.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 12f.dpToPx())
            binding.root.setBackgroundResource(R.drawable.bg_score_mission_last_section)
        } else {
            if (item.type == "attainment") {
                binding.root.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 10f.dpToPx())
            } else {
                binding.root.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 12f.dpToPx())
            }
            binding.root.background = ColorDrawable(Color.WHITE)
        }
    }

    /**
     * Builds a cancelable tip with a start-aligned message and one positive button with no
     * callback attached, so nothing is navigated.
     */
    private fun showFirstDownloadTip() {
        val builder = CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.score_mission_dialog_first_download_game_title)
                .setMessageGravity(Gravity.START)
                .setMessageRes(R.string.score_mission_dialog_first_download_game_message)
                .setCancelable()
                .setPositiveButtonRes(R.string.score_mission_dialog_sign_rule_btn_i_known)
        context?.let {
            builder.show(it)
        }
    }

    private fun openAvailableGames(item: Missions) {
        context?.let {
            // Only reward configs whose status is true are passed on; when rewardConfigs is null
            // the dialog receives null, alongside the item's vouchers.
            val enableGames = item.rewardConfigs?.filter { config -> config.status }
            ScoreRewardDialog.show(it, enableGames, item.vouchers)
        }
    }

    private fun onDetailClick(item: Missions) {
        // A null kind becomes an empty string, which matches no case in showTaskDialog and ends in
        // the unknown-type toast.
        showTaskDialog(item.kind ?: "")
    }

    /**
     * When the stored flag is set, the view model only gets a "simulator" risk report and the user
     * a toast picked by the platform-score setting; otherwise the item and its type go to
     * onMissionClick.
     */
    private fun onAttainClick(item: Missions) {
        // Claiming is refused when the app runs inside a simulator
        if (SharedPrefsUtils.getBoolean2("sp_key_is_run_in_simulator")) {
            viewModel.reportRisk("simulator")
            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                ToastUtils.showShortToastAsync(context.resources.getString(R.string.score_mission_virtual_app_platform_score_hint))
            } else {
                ToastUtils.showShortToastAsync(context.resources.getString(R.string.score_mission_virtual_app_hint))
            }
        } else {
            viewModel.onMissionClick(item.type, item)
        }
    }

    private fun showMissionMessage(item: Missions) {
        ToastUtils.showShortToastAsync(item.target)
    }

    private fun showTaskDialog(kind: String) {
        // Coin label for the payment tips and buttons, chosen by the same platform-score check
        // that picks the payment screen.
        val coin = if (PlatformScoreManager.isPlatformScoreEnabled()) "平台币" else "星乐币"
        // Each exact kind maps to a fixed message, button label and target screen; prefix-based
        // kinds are tested only in the else branch afterwards.
        when (kind) {
            "daily_first_login" -> {
                showTipDialog("每天登录星乐游戏，即可完成任务", "去看看") {
                    IntentNavigator.openPlayedGame(context, pageTrack)
                }
            }
            "first_recharge" -> {
                showTipDialog("带有星乐平台标识的游戏为星乐游戏。首次使用现金充值星乐游戏，即可完成任务", "去完成") {
                    IntentNavigator.openPlayedGame(context, pageTrack)
                }
            }
            "daily_more_than_30" -> {
                // This kind takes its message and button from string resources instead of inline
                // text.
                showResourceDialog(R.string.score_mission_tips_daily_more_than_30, R.string.score_mission_btn_daily_more_than_30) {
                    IntentNavigator.openPlayedGame(context, pageTrack)
                }
            }
            "first_download_game" -> {
                showTipDialog("带有星乐平台标识的游戏为星乐游戏。首次下载体验一款星乐游戏，即可完成任务", "去看看") {
                    IntentNavigator.openMainPage(context, "home")
                }
            }
            "set_icon" -> {
                showTipDialog("首次设置头像，即可完成任务", "设置头像") {
                    IntentNavigator.openPersonalCenter(context, pageTrack)
                }
            }
            "save_money_card" -> {
                showTipDialog("首次购买省钱卡，即可完成任务", "购买省钱卡") {
                    IntentNavigator.openSaveMoney(context, pageTrack)
                }
            }
            "daily_first_pay" -> {
                showTipDialog("在星乐游戏内充值（使用现金支付）或充值${coin}、开通畅玩卡，当天（0-24点）消费至少1元，即可完成任务", "充值${coin}") {
                    // The action checks the platform-score setting again at tap time, apart from
                    // the label computed when the dialog was built.
                    if (PlatformScoreManager.isPlatformScoreEnabled()) {
                        IntentNavigator.openPlatformScore(context, pageTrack)
                    } else {
                        IntentNavigator.openPayCoin(context, pageTrack)
                    }
                }
            }
            "novice_question" -> {
                showTipDialog("完成新手问答，即可完成任务", "新手问答") {
                    IntentNavigator.openNoviceQa(context, pageTrack)
                }
            }
            "daily_fame_like" -> {
                showTipDialog("点赞名人堂3次，即可完成任务", "去点赞") {
                    IntentNavigator.openHallOfFame(context, pageTrack)
                }
            }
            "daily_game_comment" -> {
                showTipDialog("体验任意游戏并发表游戏评论，即可完成任务", "去看看") {
                    IntentNavigator.openMainPage(context, "home")
                }
            }
            "daily_share_app" -> {
                // Sharing opens directly, with no tip dialog first.
                IntentNavigator.openShare(context, pageTrack)
            }
            "bind_mobile" -> {
                showTipDialog("绑定手机号，即可完成任务", "绑定手机") {
                    IntentNavigator.openPersonalCenter(context, pageTrack)
                }
            }
            "set_nickname" -> {
                showTipDialog("首次设置昵称，即可完成任务", "设置昵称") {
                    IntentNavigator.openPersonalCenter(context, pageTrack)
                }
            }
            "real_name_set" -> {
                showTipDialog("根据国家规定，游戏用户需要进行实名认证。提交本人真实身份信息，即可完成任务", "实名认证") {
                    IntentNavigator.openPersonalCenter(context, pageTrack)
                }
            }
            "daily_first_pay_100" -> {
                showTipDialog("在星乐游戏内充值（使用现金支付）或充值${coin}、开通畅玩卡，当天（0-24点）消费总金额达到100元，即可完成任务", "充值${coin}") {
                    if (PlatformScoreManager.isPlatformScoreEnabled()) {
                        IntentNavigator.openPlatformScore(context, pageTrack)
                    } else {
                        IntentNavigator.openPayCoin(context, pageTrack)
                    }
                }
            }
            else -> {
                when {
                    // Sign missions show no dialog; they only clear the view model's eventSign
                    // value.
                    kind.startsWith("sign_more_") -> {
                        viewModel.eventSign.clearValue()
                    }
                    kind.startsWith("excellent_comment_more_") -> {
                        showTipDialog("针对任意游戏发表评论，并被评为优秀评论，既可得到优秀评论的奖励，也可以获得成就任务的奖励", "去看看") {
                            IntentNavigator.openMainPage(context, "home")
                        }
                    }
                    kind.startsWith("pay_more_") -> {
                        showTipDialog("在星乐游戏内充值（使用现金支付）或充值${coin}、开通畅玩卡，累计消费总金额达到要求，即可完成任务", "去看看") {
                            if (PlatformScoreManager.isPlatformScoreEnabled()) {
                                IntentNavigator.openPlatformScore(context, pageTrack)
                            } else {
                                IntentNavigator.openPayCoin(context, pageTrack)
                            }
                        }
                    }
                    else -> {
                        // Fallback for kinds matching no case or prefix, showing the raw kind in
                        // the toast.
                        ToastUtils.showShortToastAsync("未知类型:$kind")
                    }
                }
            }
        }
    }

    /**
     * Resolves both string ids through App.getContextString, then reuses showTipDialog.
     */
    private fun showResourceDialog(titleRes: Int, btnRes: Int, action: () -> Unit) {
        showTipDialog(App.getContextString(titleRes), App.getContextString(btnRes), action)
    }

    /**
     * Every task tip shares one title; the action is wrapped in TipDialogCallback and handed to
     * the positive button.
     */
    private fun showTipDialog(message: String, buttonString: String, action: () -> Unit) {
        val builder = CommonDialogBuilder.newBuilder()
                .setTitleRes(R.string.score_mission_dialog_tips_title)
                .setMessage(message)
                .setPositiveButton(buttonString, TipDialogCallback(action))
        context?.let {
            builder.show(it)
        }
    }
}
