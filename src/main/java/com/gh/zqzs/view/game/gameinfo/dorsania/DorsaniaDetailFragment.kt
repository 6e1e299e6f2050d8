/*
 * Loads one dorsania and its game through DorsaniaDetailViewModel and turns them into a claim
 * button, a code line and a download/install button. onCreate passes the ids and starts both
 * loads. onViewCreated then observes four LiveData streams. The dorsania and game observers fill
 * the lateinit fields and the binding. The code and status observers react to later claims. The
 * game observer registers one download listener, and that listener's status callbacks send every
 * ApkStatus change to applyDownloadStatus. The nested DorsaniaBindingAdapter formats the
 * remaining-percentage and time-range views of the layout.
 */
package com.gh.zqzs.view.game.gameinfo.dorsania

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.DownloadListener
import com.gh.zqzs.common.listener.AutoUnregisteredListener
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.DownloadUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.MtaHelper
import com.gh.zqzs.common.util.TimeUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.AppInfo
import com.gh.zqzs.data.Game
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.databinding.FragmentDorsaniaBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import javax.inject.Inject

/**
 * Shows one dorsania with its game: the claim button, the code once received, and a download/install
 * button. It expects "key_id" (the game id) and "key_id_second" (the dorsania id) in its arguments.
 */
@Route(path = "intent_dorsania_detail")
class DorsaniaDetailFragment : BaseFragment(), Injectable {

    /**
     * Read in onCreate to build the view model, so injection must have happened before
     * super.onCreate returns control to that line.
     */
    @Inject
    lateinit var factory: ViewModelProviderFactory<DorsaniaDetailViewModel>
    /**
     * Only used in createLayoutView; without it the layout's dorsania attributes would have no
     * adapter instance to call.
     */
    @Inject
    lateinit var dataBindingComponent: CompositeDataBindingComponent

    /**
     * Created in onCreate and shared by all observers and click handlers for the fragment's
     * lifetime.
     */
    private lateinit var viewModel: DorsaniaDetailViewModel
    private lateinit var dorsania: Dorsania
    /**
     * Set by the game observer just before initDownloadListener runs, which reads
     * game.updateStatus; applyDownloadStatus reads game.name, so it relies on the same order.
     */
    private lateinit var game: Game
    private lateinit var binding: FragmentDorsaniaBinding
    /**
     * Stays null until the first game emission; the null check in initDownloadListener keeps later
     * emissions from registering a second listener.
     */
    private var listener: AutoUnregisteredListener? = null
    private var dorsaniaId = ""
    /**
     * Changed only when the game has an apk; otherwise the starting values are what reach AppInfo.
     */
    private var packageName: String? = ""
    private var version: String? = ""
    private var secondId = ""
    /**
     * Filled only by the codeLiveData observer; the copy handlers read it when clicked, not when
     * they are attached.
     */
    private var dorsaniaInfo = ""

    /**
     * Inflated with no parent and attachToParent false; the returned root is handed to
     * BaseFragment.
     */
    override fun createLayoutView(): View {
        // The inflate call is given dataBindingComponent, so the layout's custom attributes can
        // resolve to the DorsaniaBindingAdapter methods.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dorsania,
                null, false, dataBindingComponent)
        return binding.root
    }

    /**
     * Handles clicks by view id; only iv_kefu does anything, and other ids fall through without
     * action.
     */
    @OnClick
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_kefu -> {
                IntentUtils.openCustomWebView(context)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two argument keys cross over: "key_id" feeds viewModel.gameId and "key_id_second"
        // feeds viewModel.dorsaniaId. The !! throws during onCreate if either key is missing.
        dorsaniaId = arguments?.getString("key_id")!!
        secondId = arguments?.getString("key_id_second")!!
        // Scoped to this fragment, so the view model and its LiveData survive view re-creation;
        // the loads start here, and observers attached later in onViewCreated still receive the
        // latest values.
        viewModel = ViewModelProvider(this, factory).get(DorsaniaDetailViewModel::class.java)
        viewModel.gameId = dorsaniaId
        viewModel.dorsaniaId = secondId
        viewModel.loadDorsaniaDetail()
        viewModel.loadGameDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the right toolbar action only when hosted by a GhostActivity. A logged-out user
        // gets a toast, then the full login when no token is stored, or fast login when one is;
        // only a logged-in user reaches the my-dorsania page.
        if (context is GhostActivity) {
            (context as GhostActivity).setRightToolbarTitle("我的礼包") {
                if (!UserManager.isLoggedIn) {
                    ToastUtils.showLocalizedToast(getString(R.string.need_login))
                    if (TokenUtils.getToken().isEmpty()) {
                        IntentUtils.openLogin(context)
                    } else {
                        IntentUtils.openFastLogin(context)
                    }
                    return@setRightToolbarTitle
                }
                IntentUtils.openMyDorsania(context)
            }
        }

        viewModel.dorsaniaLiveData.observe(viewLifecycleOwner, Observer {
            // dorsania is lateinit. The codeLiveData and click handlers read it, so this observer has
            // to fire before any of them.
            dorsania = it!!
            binding.dorsania = it
            binding.tvError.visibility = View.GONE
            binding.loadingView.setLoading(false)
            applyDorsaniaStatus()
            if (context is GhostActivity) {
                (context as GhostActivity).setPageTitle(dorsania.gameName!!)
            }
        })

        // packageName and version are replaced only when the game carries an apk, so a game
        // without one keeps the earlier values.
        viewModel.gameLiveData.observe(viewLifecycleOwner, Observer {
            if (it?.apk != null) {
                packageName = it?.apk?.packageName
                version = it?.apk?.version
            }
            game = it!!
            binding.game = it
            binding.tvError.visibility = View.GONE
            binding.loadingView.setLoading(false)
            // Called on every game emission, but only the first call builds a listener, because of
            // the null check inside.
            initDownloadListener(it.id, packageName, version)
        })

        viewModel.codeLiveData.observe(viewLifecycleOwner, Observer {
            // What codeLiveData carries depends on the dorsania status. For "processing" or "more" it
            // holds the result of a claim, where "0" means nothing is left. For any other status
            // it holds the code already owned, which is kept in dorsaniaInfo for copying.
            if (dorsania.dorsaniaStatus == "processing" || dorsania.dorsaniaStatus == "more") {
                if (it == "0") {
                    ToastUtils.showLocalizedToast("礼包已被领光")
                } else {
                    // Shows the received code together with the dorsania's exchange instructions;
                    // dorsaniaInfo is updated so a later copy button copies this code.
                    DialogUtils.showDorsaniaReceiveDialog(requireContext(), it!!, dorsania.exchangeContent!!)
                    dorsaniaInfo = it
                    // Result code 296 tells the calling screen that a dorsania was received.
                    activity?.setResult(296)
                }
            } else {
                dorsaniaInfo = it!!
                binding.tvDorsaniaInfo.text = dorsaniaInfo
            }
        })

        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            // This repeats the "used" and "more" cases of applyDorsaniaStatus. It lets the button
            // change after a status update without reloading the whole dorsania.
            if (it == "used") {
                binding.tvTitle.apply {
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    text = "复制"
                    // Copies whatever dorsaniaInfo holds at click time into the system clipboard
                    // and shows it in a long toast.
                    setOnClickListener {
                        ToastUtils.showLongToast("已复制礼包码：" + dorsaniaInfo)
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.primaryClip = ClipData.newPlainText("Label", dorsaniaInfo)
                    }
                }
            } else if (it == "more") {
                binding.tvTitle.apply {
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    text = "再领1个"
                    setOnClickListener {
                        // In "normal" audit mode this only opens the informational dialog; any
                        // other mode claims again right away, with the result coming back through
                        // codeLiveData.
                        if (dorsania.auditMode == "normal") {
                            showMoreDorsaniaDialog()
                        } else {
                            viewModel.exchangeDorsania(dorsania.id)
                        }
                    }
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps one ApkStatus to the two buttons: progressView, which has click actions, and
     * progressGrayView, a disabled label. Each branch shows one of them and hides the other. It is
     * called from the download listener's onStatusChanged.
     */
    @SuppressLint("SetTextI18n")
    private fun applyDownloadStatus(status: ApkStatus) {
        // This server-side status string is separate from the local ApkStatus parameter; it is
        // only consulted in the else branch.
        val downloadStatus = binding.game?.downloadStatus

        binding.progressView.setAppendStatus("《${game.name}》")
        // Computed once per call and captured by every click closure below, so the downloads
        // started from this screen carry this page name.
        val pageTrack = pageTrack.merge("礼包详情")
        when (status) {
            ApkStatus.DOWNLOADED -> { // 文件下载完成 操作指令为安装
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { viewModel.installGame() }
                binding.progressView.setText("安装《${game.name}》")
            }
            ApkStatus.UPDATABLE -> { //有新版本更新
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // Shows the apk size as the server provides it, inside the update label.
                binding.progressView.setText("更新（" + binding.game?.apk?.size + "）")
                binding.progressView.setOnClickListener {
                    DownloadUtils.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(netWorkCheck: Boolean) {
                            MtaHelper.onEvent("点击更新游戏事件", "页面", "游戏详情")
                            // Marks the bound game as an update before downloadGame runs.
                            binding.game?.isUpdate = true
                            viewModel.downloadGame(netWorkCheck, pageTrack)
                        }
                    })
                }
            }
            ApkStatus.PAUSED -> { //已暂停
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener {
                    DownloadUtils.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(netWorkCheck: Boolean) {
                            viewModel.downloadGame(netWorkCheck, pageTrack)
                        }
                    })
                }
                binding.progressView.setText("继续下载")
            }
            // Here downloadGame runs only when the check reports false; a true result leaves the
            // button unchanged.
            ApkStatus.WAITINGWIFI -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener {
                    DownloadUtils.checkDownload(binding.progressView.context, object : DownloadUtils.CheckDownloadCallBack {
                        override fun onResult(netWorkCheck: Boolean) {
                            if (!netWorkCheck) {
                                viewModel.downloadGame(netWorkCheck, pageTrack)
                            }
                        }
                    })
                }
                binding.progressView.setText("继续下载")
            }
            ApkStatus.INSTALLED -> {
                binding.progressGrayView.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { viewModel.openGame() }
                binding.progressView.setText("启动游戏")
                // Resets the bar so no download progress remains behind the launch label.
                binding.progressView.setProgress(0)
            }
            else ->
                if (downloadStatus == "off" || downloadStatus == "reservation" || binding.game?.apk == null || binding.game?.apk?.url.isNullOrEmpty()) {
                    binding.progressView.visibility = View.GONE
                    binding.progressGrayView.visibility = View.VISIBLE
                    binding.progressGrayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                    binding.progressGrayView.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                    binding.progressGrayView.text = if (("").isNotEmpty()) "" else "暂无下载"
                } else {
                    binding.progressGrayView.visibility = View.GONE
                    binding.progressView.visibility = View.VISIBLE

                    binding.progressView.setOnClickListener { //有下载文件（未下载） 操作为下载
                        // A click while downloading calls downloadGame(false, ...) directly,
                        // skipping the network check and the statistics events that other statuses
                        // go through.
                        if (status == ApkStatus.DOWNLOADING) {
                            viewModel.downloadGame(false, pageTrack)
                        } else {
                            DownloadUtils.checkDownload(binding.progressView.context, object :
                                    DownloadUtils.CheckDownloadCallBack {
                                override fun onResult(netWorkCheck: Boolean) {
                                    MtaHelper.onEvent("下载统计按位置", "游戏详情", game.name)
                                    MtaHelper.onEvent("下载统计按游戏", game.name, "游戏详情")
                                    viewModel.downloadGame(netWorkCheck, pageTrack)
                                }
                            })

                        }
                    }
                    // Only UNKNOWN sets the full bar and the size label here. For DOWNLOADING, the
                    // bar and text come from onProgressChanged and onSpeedChanged.
                    if (status == ApkStatus.UNKNOWN) {
                        binding.progressView.setProgress(1000)
                        binding.progressView.setText("下载（${binding.game?.apk?.size}）")
                    }
                }
        }
    }

    /**
     * The AppInfo key is built from the game id, version, package name and updateStatus, with each
     * null turned into an empty string. Because of the guard, later game emissions keep the first
     * AppInfo.
     */
    private fun initDownloadListener(gameId: String, packageName: String?, version: String?) {
        if (listener == null) {
            val info = AppInfo(gameId, version ?: "", packageName ?: "", game.updateStatus
                    ?: "")
            val downloadListener = object : DownloadListener {
                override fun onTotalBytesChanged(totalBytes: Long) {
                }

                override fun onProgressChanged(progress: Float) {
                    // The bar uses a 0–1000 scale, matching the 1000 set for UNKNOWN. For example,
                    // progress 42.57 becomes 425.7, which truncates to 425.
                    binding.progressView.setProgress((progress * 10).toInt())
                }

                override fun onSpeedChanged(speed: Float) {
                    // The speed Float is printed as it arrives, with no rounding, for example
                    // "正在下载（123.4 K/S）".
                    binding.progressView.setText("正在下载（$speed K/S）")
                }

                override fun onStatusChanged(status: ApkStatus) {
                    applyDownloadStatus(status)
                }
            }
            listener = AutoUnregisteredListener(this, info, downloadListener)
        }
    }

    /**
     * Sets the claim button's text, colours and click action from the loaded dorsania's status. A
     * status outside the listed cases leaves the button as it was. In "not_finish", an audit mode
     * other than "manual" or "auto" changes only the colours, keeping the previous text and click
     * action.
     */
    private fun applyDorsaniaStatus() {
        binding.tvTitle.apply {
            // binding.dorsania and dorsania are the same object, both set in the dorsania observer.
            when (binding.dorsania?.dorsaniaStatus) {
                "not_started" -> {
                    text = "未开始"
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    setOnClickListener {
                        ToastUtils.showLocalizedToast("礼包未开始")
                    }
                }

                "processing" -> {
                    // "app" only changes the label; the click action is the same claim as the
                    // plain label.
                    text = if (dorsania.getMethod == "app") "专属领取" else "领取"

                    setBackgroundResource(R.drawable.bg_border_blue_solid_style)
                    setTextColor(Color.WHITE)

                    setOnClickListener {
                        if (!UserManager.isLoggedIn) {
                            ToastUtils.showLocalizedToast(getString(R.string.need_login))
                            if (TokenUtils.getToken().isEmpty()) {
                                IntentUtils.openLogin(context)
                            } else {
                                IntentUtils.openFastLogin(context)
                            }
                            return@setOnClickListener
                        }
                        // The claim result arrives through codeLiveData, whose observer decides
                        // between the "none left" toast and the receive dialog.
                        viewModel.exchangeDorsania(dorsania.id)
                    }
                }

                "complete" -> {
                    text = "已领光"
                    setBackgroundResource(R.drawable.bg_border_gray_style)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
                    setOnClickListener {
                        ToastUtils.showLocalizedToast("礼包已领光")
                    }
                }

                "over" -> {
                    text = "已结束"
                    setBackgroundResource(R.drawable.bg_border_gray_style)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
                    setOnClickListener {
                        ToastUtils.showLocalizedToast("活动已结束")
                    }
                }

                "not_finish" -> {
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    if (dorsania.auditMode == "manual") {
                        text = "联系客服"
                        setOnClickListener {
                            IntentUtils.openCustomWebView(context)
                        }
                    }

                    if (dorsania.auditMode == "auto") {
                        text = "未达标"
                        setOnClickListener {
                            ToastUtils.showLocalizedToast("充值未达标")
                        }
                    }
                }

                "used" -> {
                    text = "复制"
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    setOnClickListener {
                        ToastUtils.showLongToast("已复制礼包码：" + dorsaniaInfo)
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.primaryClip = ClipData.newPlainText("Label", dorsaniaInfo)
                    }
                }

                "more" -> {
                    text = "再领1个"
                    setBackgroundResource(R.drawable.bg_border_blue_nomal_style)
                    setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    setOnClickListener {
                        if (dorsania.auditMode == "normal") {
                            showMoreDorsaniaDialog()
                        } else {
                            viewModel.exchangeDorsania(dorsania.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only informs the user; no claim is made. Back and outside touches are disabled, so
     * btn_ensure is the only way to close it.
     */
    private fun showMoreDorsaniaDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_more_dorsania, null)
        val dialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .create()
        view.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Binding adapters for the dorsania layout, reached through the data binding component passed in
     * createLayoutView.
     */
    interface DorsaniaBindingAdapter {

        /**
         * Expects child 0 and child 1 to be TextViews, since both are cast. In "manual" mode,
         * child 0 shows the manual brief and child 1 is hidden. Otherwise a status containing
         * "used" hides child 0 and returns without touching child 1. Any other status shows the
         * usable share rounded up: usableCount 1 of count 3 gives 33.3, ceil gives 34, shown as
         * "34%". A count of 0 shows "0%".
         */
        @BindingAdapter(value = ["dorsaniaMode", "visibleForStatus", "count", "usableCount"])
        fun bindDorsaniaMode(linearLayout: LinearLayout, mode: String, status: String, count: Int, usableCount: Int) {
            if (mode == "manual") {
                val firstTextView = linearLayout.getChildAt(0) as TextView
                firstTextView.visibility = View.VISIBLE
                firstTextView.text = linearLayout.context.resources.getString(R.string.manual_dorsania_brief)
                linearLayout.getChildAt(1).visibility = View.GONE
            } else {
                if (status.contains("used")) {
                    linearLayout.getChildAt(0).visibility = View.GONE
                    return
                }
                linearLayout.getChildAt(0).visibility = View.VISIBLE
                if (count == 0) { //避免除零
                    (linearLayout.getChildAt(1) as TextView).text = "0%"
                } else {
                    (linearLayout.getChildAt(1) as TextView).text = Math.ceil(usableCount / count.toDouble() * 100.0).toInt().toString() + "%"
                }
            }
        }

        /**
         * Builds two lines, start then end, both formatted by TimeUtils.formatDateChinese. An
         * endTime of 0 is shown as "长期有效" instead of a date; startTime has no such special case.
         */
        @BindingAdapter(value = ["dorsaniaStartTime", "dorsaniaEndTime"])
        fun bindDorsaniaTime(textView: TextView, startTime: Long, endTime: Long) {
            textView.text = "开始时间：" + TimeUtils.formatDateChinese(startTime) + "\n" +
                    "结束时间：" + if (endTime == 0L) {
                "长期有效"
            } else {
                TimeUtils.formatDateChinese(endTime)
            }
        }

    }
}
