/*
 * Backs a RecyclerView of alpha-test rows kept in mDataList. Construction fills the list: when
 * SdkManager.isEnabled(), a section header and six action rows; then, in all cases, the info rows
 * from AlphaInfoProvider. It also initializes the ZX SDK and, one second later, requests a ZXID
 * whose value is appended as one more text row. Each row gets a view type from its first non-null
 * field, onCreateViewHolder builds the matching holder, and onBindViewHolder reads that field back
 * by holder class. Action rows wire click and switch handlers that change the access token, the
 * HTTP inspection preference, mock provider state or the channel.
 */
package w6

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonDialogBuilder
import app.dialog.InputDialog
import app.api.ApiManager
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardUtils
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.PermissionUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.dpToPxInt
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getAppString
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.data.PageTrack
import com.zx.sdk.api.ZXID
import com.zx.sdk.api.ZXIDListener
import com.zx.sdk.api.ZXManager
import app.account3.UserManager
import kotlin.system.exitProcess
import app.model2.AccessToken
import app.prefs.DownloadSettings
import app.binding.ItemAlphaBinding
import app.ads.SdkManager

class AlphaTestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Enables ZX debug mode, then asks for the ZXID asynchronously. A success appends exactly
         * one text row to the given adapter; a failure only logs and adds nothing, with no retry.
         */
        private fun fetchZxid(adapter: AlphaTestAdapter) {
            // call into the ZX SDK before requesting the ZXID; failures are only printed
            try {
                // A throw here is printed and swallowed, so the ZXID request below still runs.
                ZXManager.setDebug(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ZXManager.getZXID(object : ZXIDListener {
                override fun onSuccess(zxid: ZXID?) {
                    // The list mutation and the notify are posted together as one task to
                    // sessionStore.executor instead of running on the SDK callback's thread.
                    App.instance.sessionStore.executor.execute {
                        // The row goes after all info rows. A null ZXID or a null value produces a
                        // row whose value is an empty string.
                        adapter.mDataList.add(AlphaEntity(text = Pair(getAppString(R.string.alpha_test_app_zxid), zxid?.value ?: "")))
                        // A full refresh is used even though only one row was appended at the end.
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    LogUtils.error("zxid failed=>$msg")
                }
            })
        }
    }

    /**
     * Single source of rows. Its order is fixed at construction, and the only later change is the
     * appended ZXID row.
     */
    private val mDataList = ArrayList<AlphaEntity>()

    init {
        // Without the SDK, no function header or action rows exist, and the list starts with the
        // device header.
        if (SdkManager.isEnabled()) {
            mDataList.add(AlphaEntity(section = getAppString(R.string.alpha_test_fun)))
            mDataList.add(AlphaEntity(funType = AlphaFunType.CLEAR_TOKEN))
            mDataList.add(AlphaEntity(funType = AlphaFunType.SCAN_LINK))
            mDataList.add(AlphaEntity(funType = AlphaFunType.OPEN_WEB))
            mDataList.add(AlphaEntity(funType = AlphaFunType.INSPECT_HTTP))
            mDataList.add(AlphaEntity(funType = AlphaFunType.MOCK_HTTP))
            mDataList.add(AlphaEntity(funType = AlphaFunType.SETTLE_CHANNEL))
        }
        mDataList.addAll(AlphaInfoProvider.getInfoList())
        // The SDK is initialized right away, but the ZXID request is posted to run 1000 ms later
        // on sessionStore.handler.
        ZXManager.init(App.instance)
        App.instance.sessionStore.handler.postDelayed({
            fetchZxid(this@AlphaTestAdapter)
        }, 1000)
    }

    /**
     * Precedence follows check order. For example, an entity with both section and text yields 111
     * and its text is never shown. An entity with all three fields null throws.
     */
    override fun getItemViewType(position: Int): Int {
        val alphaEntity = mDataList[position]
        return when {
            alphaEntity.section != null -> 111
            alphaEntity.text != null -> 112
            alphaEntity.funType != null -> 113
            else -> throw IllegalStateException("viewType is illegal")
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The non-null assertions hold because each holder type is only created for the view type
     * whose check proved that field non-null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alphaEntity = mDataList[position]
        when (holder) {
            is SectionViewHolder -> {
                holder.bindSection(alphaEntity.section!!)
            }
            is TextViewHolder -> {
                holder.bindText(alphaEntity.text!!)
            }
            is ActionViewHolder -> {
                holder.bind(alphaEntity.funType!!)
            }
        }
    }

    /**
     * The codes 111, 112 and 113 must match those returned by getItemViewType; any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            111 -> {
                // Header rows are built in code: bold, 18sp, colorBlack, with 10dp padding on
                // every side.
                val textView = TextView(parent.context)
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(parent.context, R.color.colorBlack))
                textView.textSize = 18f
                textView.setPadding(dpToPxInt(10), dpToPxInt(10), dpToPxInt(10), dpToPxInt(10))
                SectionViewHolder(textView)
            }
            112 -> {
                val textView = TextView(parent.context)
                // Info rows use 10dp horizontal and 5dp vertical padding, and default text
                // styling.
                textView.setPadding(dpToPxInt(10), dpToPxInt(5), dpToPxInt(10), dpToPxInt(5))
                TextViewHolder(textView)
            }
            113 -> {
                // Inflating against parent with attachToRoot false gives the root its layout
                // params, while RecyclerView adds the view itself.
                val binding = ItemAlphaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("viewType is illegal")
            }
        }
    }

    private class SectionViewHolder(private val mView: TextView) : RecyclerView.ViewHolder(mView) {
        fun bindSection(sectionName: String) {
            mView.text = sectionName
        }
    }

    private class TextViewHolder(private val mView: TextView) : RecyclerView.ViewHolder(mView) {

        fun bindText(text: Pair<String, String>) {
            // Label and value are merged through a format string with two arguments: first the
            // label, then the value.
            mView.text = App.instance.getString(R.string.alpha_test_content_merge, text.first, text.second)
        }
    }

    /**
     * RecyclerView reuses this holder across action rows. Each branch of bind therefore sets tips
     * and switchButton visibility and the root click listener itself, so nothing leaks from the
     * previously bound row.
     */
    class ActionViewHolder(private val mBinding: ItemAlphaBinding) : RecyclerView.ViewHolder(mBinding.root) {
        /**
         * The switch is checked exactly when the provider reports a non-empty user id. For
         * example, a user id of "u1" checks the switch and shows the hint. A missing provider
         * gives null, which leaves the switch unchecked and the hint hidden.
         */
        private fun updateMockHttpState() {
            val alphaProvider = SdkManager.getAlphaProvider()
            val userId = alphaProvider?.getUserId()
            mBinding.switchButton.isChecked = !userId.isNullOrEmpty()
            mBinding.tips.visibility = if (mBinding.switchButton.isChecked) View.VISIBLE else View.GONE
            mBinding.tips.text = App.instance.getString(R.string.alpha_test_fun_mock_http_hint, userId)
        }

        fun bind(funType: AlphaFunType) {
            // When no activity can be found from the view's context, the method returns before
            // setting the label or any listener.
            val activity = findActivity(mBinding.root.context) ?: return
            mBinding.name.text = funType.label
            when (funType) {
                AlphaFunType.CLEAR_TOKEN -> {
                    mBinding.tips.visibility = View.GONE
                    mBinding.switchButton.visibility = View.GONE
                    // Tapping keeps the current token's expire value and swaps in a fixed literal
                    // token string.
                    mBinding.root.setOnClickListener {
                        // 清除登录信息
                        UserManager.accountBalance.access = AccessToken(UserManager.accountBalance.access.expire, "5bf9d71a2d8db14696e2c294")
                    }
                }
                AlphaFunType.SCAN_LINK -> {
                    mBinding.tips.visibility = View.GONE
                    mBinding.switchButton.visibility = View.GONE
                    mBinding.root.setOnClickListener {
                        // The alpha provider's login is started from the callback given to
                        // requestCameraPermission. When there is no provider, the safe call skips
                        // it.
                        PermissionUtils.requestCameraPermission(activity) {
                            SdkManager.getAlphaProvider()?.login(activity)
                        }
                    }
                }
                AlphaFunType.OPEN_WEB -> {
                    mBinding.tips.visibility = View.GONE
                    mBinding.switchButton.visibility = View.GONE
                    mBinding.root.setOnClickListener {
                        InputDialog.createTextInput(App.getContextString(R.string.alpha_test_fun_input_url))
                                .withPositiveButton { dialog, text ->
                                    dialog.dismiss()
                                    // Only surrounding whitespace is removed. Blank input reaches
                                    // openBrowser as an empty string.
                                    IntentNavigator.openBrowser(activity, text.trim(), PageTrack.create())
                                }
                                .show(activity)
                    }
                }
                AlphaFunType.INSPECT_HTTP -> {
                    // This visibility is overwritten a few lines below from the stored switch
                    // state.
                    mBinding.tips.visibility = View.VISIBLE
                    mBinding.switchButton.visibility = View.VISIBLE
                    mBinding.root.setOnClickListener(null)

                    mBinding.tips.text = getAppString(R.string.alpha_test_fun_inspect_http_hint)
                    // The preference key defaults to false, so the switch starts off until the
                    // user has turned it on.
                    mBinding.switchButton.isChecked = SharedPrefsUtils.getBoolean("sp_inspect_http_key", false)
                    mBinding.tips.visibility = if (mBinding.switchButton.isChecked) View.VISIBLE else View.GONE
                    // A click listener, not a checked-change listener, is used, so setting
                    // isChecked during bind never writes the preference. By the time the listener
                    // runs, the switch has already toggled, so isChecked is the new state.
                    mBinding.switchButton.setOnClickListener {
                        SharedPrefsUtils.putBoolean("sp_inspect_http_key", mBinding.switchButton.isChecked)
                        mBinding.tips.visibility = if (mBinding.switchButton.isChecked) View.VISIBLE else View.GONE
                        // Services are re-initialized only after the new flag has been saved.
                        ApiManager.initServices()
                    }
                }
                AlphaFunType.MOCK_HTTP -> {
                    mBinding.switchButton.visibility = View.VISIBLE
                    mBinding.root.setOnClickListener(null)

                    // The hint's visibility and text for this row come only from
                    // updateMockHttpState.
                    updateMockHttpState()
                    // isChecked is the post-toggle state: if it is now checked, logout is called,
                    // otherwise onResume. The switch is then re-derived from the provider's user
                    // id, so the shown state follows the provider, not the tap.
                    mBinding.switchButton.setOnClickListener {
                        val alphaProvider = SdkManager.getAlphaProvider()
                        if (mBinding.switchButton.isChecked) {
                            alphaProvider?.logout()
                        } else {
                            alphaProvider?.onResume()
                        }
                        updateMockHttpState()
                    }
                }
                AlphaFunType.SETTLE_CHANNEL -> {
                    mBinding.switchButton.visibility = View.GONE
                    // The hint shows the channel in effect when the row is bound. It is not
                    // refreshed after a change until the row is bound again.
                    mBinding.tips.text = App.getContextFormattedString(R.string.alpha_test_fun_setting_channel_hint, App.getChannel())
                    mBinding.tips.visibility = View.VISIBLE
                    mBinding.root.setOnClickListener {
                        // The input is prefilled with the stored debug channel.
                        InputDialog.createTextInput(App.getContextString(R.string.dialog_setting_channel_title))
                                .withInputValues(DownloadSettings.debugChannel, App.getContextString(R.string.dialog_setting_channel_input_channel))
                                .setNegativeButton {
                                    // Cancelling only hides the keyboard and saves nothing.
                                    KeyboardUtils.hideKeyboard(activity)
                                }
                                .withPositiveButton(App.getContextString(R.string.dialog_setting_channel_btn_confirm)) { dialog, text ->
                                    val channel = text.trim()
                                    // The trimmed input is stored even when it is blank.
                                    DownloadSettings.debugChannel = channel
                                    // The channel is first reset to the SDK's value, then
                                    // overridden by the input only when the SDK is enabled and the
                                    // input is not blank. For example, input "  " stores "" and
                                    // leaves SdkManager.getChannel() in effect.
                                    App.setChannel(SdkManager.getChannel())
                                    if (SdkManager.isEnabled() && channel.isNotBlank()) {
                                        App.setChannel(channel)
                                    }
                                    dialog.dismiss()
                                    CommonDialogBuilder.newBuilder()
                                            .setTitleRes(R.string.dialog_restart_app_title)
                                            .setMessageRes(R.string.dialog_restart_app_message)
                                            .setNegativeButtonRes(R.string.dialog_restart_app_btn_cancel) {}
                                            .setPositiveButtonRes(R.string.dialog_restart_app_btn_confirm) {
                                                // Confirming terminates the process with status 0.
                                                // Cancelling keeps it running with the channel
                                                // already set above.
                                                exitProcess(0)
                                            }
                                            .show(activity)
                                }.show(activity)
                    }
                }
            }
        }
    }
}
