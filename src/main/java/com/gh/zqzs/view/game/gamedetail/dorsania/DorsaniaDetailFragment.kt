/*
 * Shows the detail page for one dorsania named by the "dorsania_id" argument, starting the load
 * through DorsaniaDetailViewModel in onCreate and rendering results once the view exists.
 * onViewCreated wires the LiveData observers. The dorsania observer has to deliver first, because
 * the code and status observers read the lateinit dorsania field; the game observer fills the
 * binding and the go-to-game button. updateButtonState chooses the main button's text, style and
 * click action from dorsaniaStatus, and later status updates overwrite it for some statuses.
 * Receiving goes through receiveDorsania, which requires login. The code it returns either opens a
 * gift dialog or is shown on the page and kept in dorsaniaCode for copying.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getAppString as appString
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getLocationRect as locationRect
import com.gh.zqzs.common.util.getContextString as resString
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.view.game.rebate.SubAccountDialog
import app.dorsania.DorsaniaDetailViewModel
import app.binding.PieceItemBinding
import app.model2.Game
import app.model2.Dorsania
import app.rebate.SubAccount
import app.rebate.SubAccountSelector
import app.download.InstallGuideHelper
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.ActionConstants
import app.account3.UserManager

/**
 * 礼包详情页
 */
@Route(container = "router_container", path = "intent_dorsania_detail")
class DorsaniaDetailFragment : BaseLoadingFragment() {
    /**
     * Assigned in createView; onViewCreated and every observer dereference it, so they rely on
     * createView having run first.
     */
    private lateinit var binding : PieceItemBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * when onCreate runs again on a recreated fragment.
     */
    private lateinit var viewModel : DorsaniaDetailViewModel
    // 游戏名字
    private var gameName = ""
    // 游戏图标
    private var gameIcon = ""
    // 礼包ID
    private var dorsaniaId = ""
    // 点击复制按钮时复制此code
    private var dorsaniaCode = ""
    // 礼包数据
    private lateinit var dorsania : Dorsania
    /**
     * Set only by the game detail observer, right before bindGotoDetailButton reads it; the
     * button's click handler also reads it later.
     */
    private lateinit var game : Game

    override fun createView(container : ViewGroup?) : View {
        // Inflates with a null parent and attachToRoot false, so the base class decides where
        // binding.root is attached.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dorsania, null, false)
        return binding.root
    }

    /**
     * Reads the arguments and starts the load before any view exists; results wait in LiveData
     * until the observers in onViewCreated subscribe.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取礼包ID
        dorsaniaId = arguments?.getString("dorsania_id")!!

        // 初始化ViewModel
        viewModel = ViewModelProvider(this).get(DorsaniaDetailViewModel::class.java)
        // The id and the optional sub account have to be set before loadDorsaniaDetail, which runs
        // right after them.
        viewModel.dorsaniaId = dorsaniaId
        // May be null when the caller passed no "sub_account" parcelable; it is stored as given.
        viewModel.subAccount = arguments?.getParcelable<SubAccount>("sub_account")
        // Runs on every onCreate, including after recreation, so the retained ViewModel loads
        // again.
        viewModel.loadDorsaniaDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click on the content area calls onBackClick, which triggers the activity's back
        // handling.
        binding.contentLayout.setOnClickListener { onBackClick(it) }
        // 跳转到“我的礼包”
        binding.footerLayout.setOnClickListener { onNavigateClick(it) }
        // Opens the home page through onOpenGameClick.
        binding.headerLayout.setOnClickListener { onOpenGameClick(it) }
        // 进行数据绑定
        viewModel.dorsaniaLiveData.observe(viewLifecycleOwner, Observer {
            // The dorsania observer must have fired before codeLiveData or statusLiveData deliver,
            // since both read the lateinit dorsania. Reading it earlier throws.
            dorsania = it!!
            // Hands the whole dorsania to the layout, whose binding expressions may call
            // DorsaniaTextBinder.
            binding.setViewModel(dorsania)
            binding.titleText.visibility = View.GONE
            binding.loadingView.setLoading(false)

            // updateButtonState reads dorsania, so it runs only after dorsania has been assigned above.
            updateButtonState()
        })
        // 游戏数据绑定
        viewModel.gameDetailLiveData.observe(viewLifecycleOwner, Observer { gameDetail ->
            gameDetail?.apk?.let {
                gameName = it.name
                gameIcon = it.icon
            }
            // Throws if the LiveData delivers null, even though the apk lookup above tolerates
            // null.
            game = gameDetail!!
            binding.pieceState = gameDetail
            binding.titleText.visibility = View.GONE
            binding.loadingView.setLoading(false)
            // Must follow the assignment of game above, because the button's click handler reads
            // it.
            bindGotoDetailButton()
        })
        // 礼包代码
        viewModel.codeLiveData.observe(viewLifecycleOwner, Observer { code->
            if (dorsania.dorsaniaStatus == "processing" || dorsania.dorsaniaStatus == "more"){
                // A code of "0" is treated as already picked up. In that case no dialog opens,
                // dorsaniaCode is left unchanged and no result is set.
                if (code == "0"){
                    ToastUtils.showShortToastAsync(getString(R.string.gift_pack_has_been_picked_up))
                } else {
                    // Stored before the dialog opens, so a later copy action uses this code.
                    dorsaniaCode = code
                    DialogHelper.openGiftDialog(
                            context = requireContext(), code = code,
                            content = dorsania.exchangeContent,
                            dorsaniaName = dorsania.name,
                            gamePackageName = viewModel.gameDetailLiveData.value?.apk?.packageName.orEmpty(),
                            gameId = dorsania.gameId, pageTrack = pageTrack)
                    // Marks the hosting activity's result as OK so its caller can tell a code was
                    // handed out.
                    activity?.setResult(Activity.RESULT_OK)
                }
                return@Observer
            }
            // 显示礼包码
            dorsaniaCode = code
            binding.codeText.text = dorsaniaCode
        })
        // Applies only to the four statuses listed here, restyling priceText over what
        // updateButtonState set; any other value leaves the button as it was.
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { dorsaniaStatus->
            when(dorsaniaStatus){
                "have_receive"->{
                    binding.priceText.text = getString(R.string.item_dorsania_for_game_detail_status_have_receive)
                    binding.priceText.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    binding.priceText.setTextColor(Color.WHITE)
                    binding.priceText.setOnClickListener {
                        ToastUtils.showShortToastAsync(getString(R.string.already_receive))
                    }
                }
                "complete"->{
                    binding.priceText.text = getString(R.string.item_dorsania_for_game_detail_status_without)
                    binding.priceText.setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    binding.priceText.setTextColor(Color.WHITE)
                    binding.priceText.setOnClickListener {
                        ToastUtils.showShortToastAsync(getString(R.string.the_gift_bag_no_more))
                    }
                }
                "more"->{
                    binding.priceText.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    binding.priceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                    binding.priceText.text = getString(R.string.receive_one_more)
                    binding.priceText.setOnClickListener {
                        // With auditMode "normal" the click only shows the informational dialog
                        // and never calls receiveDorsania.
                        if (dorsania.auditMode == "normal") {
                            showMoreDialog()
                            return@setOnClickListener
                        }
                        receiveDorsania(dorsania)
                    }
                }
                "used"->{
                    binding.priceText.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    binding.priceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                    binding.priceText.text = getString(R.string.dialog_copy_copy)
                    binding.priceText.setOnClickListener {
                        // 展示复制成功
                        ToastUtils.showToast(getString(R.string.already_copy_code) + dorsaniaCode)
                        // 真正的复制具体代码
                        ClipboardUtils.copyToClipboard("Label", dorsaniaCode)
                    }
                }
            }
        })
        // With no activity attached the event is dropped; otherwise a create-sub-account dialog
        // opens whose confirm action creates one with the default name, and whose cancel action
        // does nothing.
        viewModel.getNoStockEvent().observe(viewLifecycleOwner, Observer {
            val activity = activity ?: return@Observer
            SubAccountDialog.showCreateDialog(activity, it.gameId, null, {
                viewModel.createSubAccount(App.resString(R.string.common_label_default_sub_account_name), it)
            }, { })
        })
        // Opens the sub-account selector, and its callback creates a sub account with the default
        // name in the same way as the no-stock path.
        viewModel.getErrorEvent().observe(viewLifecycleOwner, Observer {
            val activity = activity ?: return@Observer
            SubAccountSelector.show(activity, {
                viewModel.createSubAccount(App.resString(R.string.common_label_default_sub_account_name), it)
            })
        })
        // 关闭当前页面
        viewModel.refreshLiveData.observe(viewLifecycleOwner, Observer {
            // Any refresh emission closes the whole activity rather than reloading the page.
            activity?.finish()
        })
        viewModel.gameLiveData.observe(viewLifecycleOwner, Observer {
            val decorView = context?.findActivity()?.window?.decorView
            // Drops the event when there is no activity window to overlay.
            val rootView = (decorView as? ViewGroup?) ?: return@Observer
            //弹出安装游戏蒙版
            InstallGuideHelper.showInstallGuide(rootView, it, {
                // 内容区域底部到下载区域顶部的距离
                val bottom = try {
                    binding.root.rootView.findViewById<ViewGroup>(android.R.id.content).locationRect().bottom
                } catch (e: Throwable) {
                    // Falls back to the root view's rectangle if looking up or measuring
                    // android.R.id.content throws.
                    binding.root.rootView.locationRect().bottom
                }
                bottom - binding.containerDownload.locationRect().top
            }, pageTrack.merge("礼包详情"))
        })
    }

    object DorsaniaTextBinder {
        @JvmStatic
        fun bindTimeRange (view : TextView, startTime : Long, endTime : Long) {
            val startTimeStr = DateUtils.formatDate(startTime)
            // An endTime of 0 means there is no end date: the long-valid label replaces a
            // formatted date, so the text reads as the start date to that label.
            val endTimeStr = if (endTime == 0L) {
                appString(R.string.fragment_dorsania_label_long_time_valid)
            } else {
                DateUtils.formatDate(endTime)
            }
            view.text = App.instance.getString(R.string.fragment_dorsania_label_start_and_end_time, startTimeStr, endTimeStr)

        }

        @JvmStatic
        fun bindCodeRow (view : LinearLayout, type : String?, status : String?) {
            // For "manual" the row always shows, with the brief text in normal weight, and the
            // second child (the code) hidden, whatever the status.
            if (type == "manual") {
                view.visibility = View.VISIBLE
                (view.getChildAt(0) as TextView).text = appString(R.string.manual_dorsania_brief)
                (view.getChildAt(0) as TextView).paint.isFakeBoldText = false
                view.getChildAt(1).visibility = View.GONE
            } else {
                // Only statuses starting with "used" show the code row; the first binding, before
                // the gift has loaded, has none.
                if (status?.startsWith("used") == true) {
                    // Shows the label in bold and the code child; a null status fails the
                    // startsWith check and hides the row.
                    view.visibility = View.VISIBLE
                    (view.getChildAt(0) as TextView).text = appString(R.string.fragment_dorsania_label_dorsania_code)
                    (view.getChildAt(0) as TextView).paint.isFakeBoldText = true
                    view.getChildAt(1).visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    private fun bindGotoDetailButton() {
        // Merged once and captured by the click listener, so every click reuses the same track.
        val pageTrack = pageTrack.merge("礼包详情")

        binding.apply {
            // Hides the receive area and turns countText into a link to the game's detail page.
            receiveLayout.visibility = View.GONE
            countText.visibility = View.VISIBLE

            countText.text = App.resString(R.string.fragment_dorsania_btn_goto_game_detail)
            countText.setOnClickListener {
                IntentNavigator.openGameDetail(
                        context = it.context,
                        gameId = game.gameId,
                        pageTrack = pageTrack)
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onNavigateClick(view: View) {
        navigateAfterLogin()
    }

    private fun onOpenGameClick(view: View) {
        IntentNavigator.openHomePage(context, pageTrack.merge("礼包详情"))
    }

    private fun receiveDorsania(dorsania: Dorsania) {
        // When logged out, login opens for a result delivered to this fragment, and nothing is
        // posted.
        if (!UserManager.isLogin()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLoginForResult(this)
            return
        }
        // The ViewModel posts the request; the outcome comes back through the code, status, error
        // or no-stock LiveData observed above.
        viewModel.postDorsania(dorsania)
    }

    private fun navigateAfterLogin() {
        if (!UserManager.isLogin()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            // Opens login without a result, so the user has to tap again after logging in.
            IntentNavigator.openLogin(context)
        } else {
            IntentNavigator.openMyDorsania(context, pageTrack.merge("礼包详情"))
        }
    }

    /**
     * Must run only after dorsania is assigned. Each branch sets text, background, colour and
     * listener together, so switching status replaces all four.
     */
    private fun updateButtonState() {
        binding.priceText.apply {
            // 根据礼包状态设置按钮
            when (dorsania.dorsaniaStatus) {
                "not_started" -> {
                    text = getString(R.string.not_start)
                    setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(getString(R.string.gift_package_not_started))
                    }
                }
                "processing" -> {
                    // 领取方式为app时显示专属领取，否则为普通领取
                    text = if (dorsania.getMethod == "app") getString(R.string.exclusive_receive) else getString(R.string.item_daily_mission_receive)
                    setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        // Re-checks login at click time, because login state can change after the
                        // button was bound.
                        if (UserManager.isLogin()) {
                            receiveDorsania(dorsania)
                        } else {
                            ToastUtils.showShortToastAsync(getString(R.string.need_login))
                            IntentNavigator.openLogin(context)
                        }
                    }
                }
                "used" -> {
                    setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                    text = getString(R.string.dialog_copy_copy)
                    setOnClickListener {
                        // 展示复制成功
                        ToastUtils.showToast(getString(R.string.already_copy_code) + dorsaniaCode)
                        // 真正的复制具体代码
                        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the same dorsaniaCode the toast shows. If no code has been received
                        // yet, this is an empty string.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", dorsaniaCode))
                    }
                }
                "more" -> {
                    setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                    text = getString(R.string.receive_again)
                    setOnClickListener {
                        // Same rule as the "more" case in the status observer: "normal" audit
                        // shows the dialog only.
                        if (dorsania.auditMode == "normal") {
                            showMoreDialog()
                            return@setOnClickListener
                        }
                        receiveDorsania(dorsania)
                    }
                }
                "over" -> {
                    text = getString(R.string.already_finish)
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(getString(R.string.activity_already_finish))
                    }
                }
                "complete" -> {
                    text = getString(R.string.no_more)
                    setBackgroundResource(R.drawable.bg_caccce_corner_45dp)
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        ToastUtils.showShortToastAsync(getString(R.string.the_gift_bag_no_more))
                    }
                }
                "only_sdk"->{
                    text = getString(R.string.get_in_sdk)
                    setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd)
                    setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                    setOnClickListener {
                        // Posts the download action on the bus before opening the next screen.
                        RxBus.post(ActionConstants.ConnectionAction.ACTION_DOWNLOAD_GAME)
                        IntentNavigator.openSolreMex(requireContext(), null, pageTrack)
                    }
                }
                "not_finish"->{
                    setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                    setTextColor(Color.WHITE)
                    // For "manual" audit, the button opens dorsania.link in the browser.
                    if(dorsania.auditMode=="manual"){
                        text = appString(R.string.see)
                        setOnClickListener { IntentNavigator.openBrowser(context,dorsania.link,pageTrack = pageTrack.merge("礼包详情")) }
                    }
                    // For "auto" audit the button attempts a receive. With any other auditMode
                    // only the background and colour change, and the text and listener from the
                    // previous binding stay.
                    if(dorsania.auditMode=="auto"){
                        text = getString(R.string.not_up_to_standard)
                        setBackgroundResource(R.drawable.bg_90ccff_corner_18dp)
                        setTextColor(Color.WHITE)
                        setOnClickListener {
                            if(!UserManager.isLogin()){
                                ToastUtils.showShortToastAsync(getString(R.string.need_login))
                                IntentNavigator.openLogin(context)
                            }else{
                                receiveDorsania(dorsania)
                            }
                        }
                    }
                }
            }
            // Logged-out users get a plain receive button that opens login, for every status
            // except "not_started" and "over". Example: a "complete" dorsania viewed while logged
            // out shows the receive label, not the no-more label.
            if (!UserManager.isLogin() && dorsania.dorsaniaStatus != "not_started" && dorsania.dorsaniaStatus != "over") {
                text = getString(R.string.item_daily_mission_receive)
                setBackgroundResource(R.drawable.bg_219bfd_corner_45dp)
                setTextColor(Color.WHITE)
                setOnClickListener {
                    ToastUtils.showShortToastAsync(getString(R.string.need_login))
                    IntentNavigator.openLogin(context)
                }
            }
        }
    }

    private fun showMoreDialog() {
        // Declared before creation so the confirm listener can capture it.
        lateinit var dialog : AlertDialog
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_more_dorsania, null)
        dialog = AlertDialog
                .Builder(requireContext())
                .setView(contentView)
                .create()
        contentView.findViewById<TextView>(R.id.btn_ensure).setOnClickListener { onDialogConfirmClick(dialog, it) }
        // With both cancel paths off, back and outside taps do not close the dialog; only
        // btn_ensure does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Only dismisses the dialog; no receive or navigation follows.
     */
    private fun onDialogConfirmClick(postSuccessDialog: AlertDialog, view: View) {
        postSuccessDialog.dismiss()
    }

}
