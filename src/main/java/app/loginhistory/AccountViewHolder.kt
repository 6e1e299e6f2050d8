/*
 * Fills one login-history row from an AccountInfo and wires its two actions. Tapping the row
 * reports the account to LoginHistoryCallback. Tapping the arrow asks for confirmation, then
 * reports a deletion and runs the caller's refresh. The view filling lives in the companion's
 * bindViews, which takes plain views rather than the binding, so any layout showing the same
 * fields can use it.
 */
package app.loginhistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoginHistoryExpandItemBinding
import app.comment.RewardIconBinder
import app.model2.AccountInfo
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.DialogHelper.showCommonDialog

class AccountViewHolder(
    val binding: LoginHistoryExpandItemBinding,
    private val mCallback: LoginHistoryCallback
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Listeners are set again on every bind and replace those of the previously bound account, so
     * a recycled row acts on its current item.
     */
    fun bind(accountInfo: AccountInfo, refreshList: () -> Unit) {
        AccountInfoBinder.bindViews(
            binding.userInfo.icon,
            binding.userInfo.phone,
            binding.userInfo.lastGame,
            binding.userInfo.nickName,
            binding.userInfo.zhiyueLevel,
            accountInfo
        )
        binding.root.setOnClickListener {
            mCallback.onAccountClick(accountInfo)
        }
        binding.arrowIcon.setOnClickListener {
            showCommonDialog(
                binding.root.context,
                "提示",
                "确定在登录记录中删除该账号吗？",
                "取消",
                "确定",
                null,
                onPositive = { _ ->
                    mCallback.onDeleteAccount(accountInfo)
                    refreshList()
                }
            )
        }
    }

    companion object AccountInfoBinder {
        fun bindViews(
            iconView: ImageView,
            phoneView: TextView,
            lastGameView: TextView,
            nickNameView: TextView,
            zhiyueMemberView: ImageView,
            accountInfo: AccountInfo
        ) {
            ImageLoader.loadCircleImage(iconView.context, accountInfo.iconUrl, iconView)
            val phone = accountInfo.phone
            when {
                // A non-empty phone is shown masked with the phone icon; a null or empty phone
                // falls back to the account name with the account icon.
                !phone.isNullOrEmpty() -> {
                    phoneView.text = StringUtils.maskMiddle(phone)
                    phoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_history_phone, 0, 0, 0)
                }
                else -> {
                    phoneView.text = accountInfo.account
                    phoneView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_history_account, 0, 0, 0)
                }
            }
            // Null and empty gameNameIgnoreBox both fall through to gameName, and every branch
            // ends in a non-null string, which the isEmpty check below relies on.
            var lastPlayName = accountInfo.gameNameIgnoreBox
            if (lastPlayName.isNullOrEmpty()) {
                // Fall back to the game name unless it contains the fragment_about_6 text
                lastPlayName = when (accountInfo.gameName.isNullOrEmpty()) {
                    true -> ""
                    else -> when (accountInfo.gameName!!.contains(getAppString(R.string.fragment_about_6))) {
                        false -> accountInfo.gameName.toString()
                        else -> ""
                    }
                }
            }
            // An empty name hides the label with GONE, so the row closes up instead of leaving a
            // blank line.
            when (lastPlayName.isEmpty()) {
                false -> {
                    lastGameView.text = "最近登录：$lastPlayName"
                    lastGameView.visibility = View.VISIBLE
                }
                else -> {
                    lastGameView.visibility = View.GONE
                }
            }
            // Null and empty nicknames both show the fixed default player name.
            nickNameView.text =
                if (accountInfo.nickName.isNullOrEmpty()) "指趣玩家" else accountInfo.nickName
            val level = accountInfo.wealthLevel
            // Zero is a valid level and shows its icon; any negative level, for example -1, hides
            // the icon.
            if (level >= 0) {
                zhiyueMemberView.visibility = View.VISIBLE
                RewardIconBinder.setWealthLevelResource(level, zhiyueMemberView)
            } else {
                zhiyueMemberView.visibility = View.GONE
            }
        }
    }
}
