/*
 * Runs the sell form for a sub-account: the user picks a sub-account, enters price, server, title,
 * description and remark, adds 3 to 9 screenshots, and publishes the listing. Picked images become
 * tiles; each one is watermarked on a background thread, uploaded through the view model and
 * tracked in selectedImagePaths, uploadedPaths and uploadedMap. Every view model result arrives on
 * resultLiveData as a pair of an integer code and a payload, and one observer reacts to upload
 * failure (3), upload success (9), resubmission (4), publish success (5), SMS sent (6), phone
 * bound (7) and other outcomes. onViewCreated must compute itemSize and clear the shared path list
 * before initView and bindViews run, and subUser must come back through onActivityResult before
 * submitSell can build the listing. The fields progressTv, removeIv and containerView are
 * reassigned by each progress event and result, so they point at whichever tile was handled last.
 */
package brilevex

import app.account3.UserManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.login.AuthConstants
import com.gh.zqzs.common.rxbus.ActionConstants
import com.gh.zqzs.common.rxbus.BusEvent
import com.gh.zqzs.common.rxbus.RxBus
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.js.SslTrustWebViewClient
import com.gh.zqzs.common.js.WebGameBridge
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PhotoSelectUtils
import com.gh.zqzs.common.util.ScreenUtils
import com.gh.zqzs.common.util.SharedPrefsUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.util.findActivity
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.google.gson.Gson
import app.binding.FragmentBrileVexBinding
import app.dialog2.BindMobileDialog
import com.fenvifen.rdownload.ExecutorProvider
import com.gh.zqzs.data.Login
import app.model2.JalsaZa
import app.model2.BrileVexEntity
import com.gh.zqzs.data.UploadProgressEntity
import app.picker.ImagePicker
import app.startup.PlatformScoreManager
import java.io.File
import java.text.DecimalFormat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BrileVexFragment : BaseLoadingFragment() {
    companion object {
        /**
         * Kept in the companion, so every instance shares this list and it outlives the fragment;
         * it holds the original paths of the tiles on screen and is capped at 9 by the picker
         * callback.
         */
        private var selectedImagePaths = ArrayList<String>()
        fun getPaths() = selectedImagePaths
    }

    /**
     * Server-side values returned by successful uploads, in arrival order; submitSell compares its
     * size with selectedImagePaths and sends it as the listing's images.
     */
    private val uploadedPaths = ArrayList<String>()
    /**
     * Keyed by the first value of the success payload; the remove action looks entries up with the
     * watermarked file path stored in the progress view's tag.
     */
    private val uploadedMap = mutableMapOf<String, String>()

    /**
     * Holds the connectivity and login subscriptions made in initView, which are disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    lateinit var mViewModel: BrileVexViewModel
    lateinit var binding: FragmentBrileVexBinding
    /**
     * Counts uploads rejected with code 4000250 since the last notice, and is reset to 0 when that
     * notice dialog is closed.
     */
    private var failCount = 0
    /**
     * Typed Any because it may hold the loading Dialog or the dialog handed back by
     * SellHintDialog; dismissDialog checks its runtime type.
     */
    lateinit var mDialog: Any
    private var verifyDialog: BindMobileDialog? = null
    /**
     * Set by the code 6 result once an SMS is sent; confirming the bind dialog before that shows a
     * send-SMS prompt instead of calling bindPhone.
     */
    lateinit var mServiceToken: String
    /**
     * Edge length in pixels of each square screenshot tile and of the add button, computed in
     * onViewCreated.
     */
    private var itemSize = 0
    /**
     * Set when an SMS is requested, and written into the stored user after a code 7 result.
     */
    lateinit var mPhoneNumber: String

    /**
     * The sub-account chosen on the selection screen; it stays null until onActivityResult fills
     * it, and submitSell reads it with !! once validation passes.
     */
    private var subUser: JalsaZa.SubUser? = null
    /**
     * Created on first use; the callback receives the picked files and, on each pick, subscribes
     * to upload progress events that are disposed with the fragment.
     */
    private val photoPicker by lazy {
        ImagePicker { imageFiles: List<File> ->
            val disposable = RxBus.observeAction(ActionConstants.ConnectionAction.ACTION_IMAGE_UPLOAD_PROGRESS,
                    ActionConstants::class.java)
                .subscribe { event: ActionConstants<*> ->
                    val progressEntity = event.data as UploadProgressEntity
                    // These three fields point at the item named in the latest progress event;
                    // the result handler in onViewCreated points them at the item of its result.
                    progressTv = progressEntity.progressTv!!
                    removeIv = progressEntity.removeIv!!
                    containerView = progressEntity.view!!
                    // Computed in double so integer division does not truncate it: 512 of 2048
                    // bytes gives 25.0, which is shown as 25%.
                    val total = progressEntity.progress * 1.0 / progressEntity.total * 100
                    // A full 100 is shown as 99; the upload text changes again only when
                    // onViewCreated handles the success or failure result.
                    if (total.toInt() == 100) {
                        progressTv.text = "正在上传99%"
                    } else {
                        progressTv.text = "正在上传${total.toInt()}%"
                    }
                }
            disposable.autoDispose(this)

            // Files already listed, and any beyond the ninth, are skipped silently; a missing file
            // only produces a toast.
            imageFiles.forEach { imageFile ->
                if (getPaths().size < 9 && !getPaths().contains(imageFile.path)) {
                    if (imageFile.exists()) {
                        getPaths().add(imageFile.path)
                        addScreenshot(imageFile.path)
                    } else {
                        ToastUtils.showLongToastAsync("所选路径 ${imageFile.path} 不存在图片")
                    }

                }
            }

        }
    }

    /**
     * Every other method uses the binding created here, so this must run before onViewCreated.
     */
    override fun createView(container: ViewGroup?): View {
        binding = FragmentBrileVexBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * These point at the tile currently being updated and are reassigned by each progress event
     * and upload result, so they hold meaning only inside those handlers.
     */
    private lateinit var progressTv: TextView
    private lateinit var removeIv: ImageView
    private lateinit var containerView: View

    /**
     * Builds one tile for a picked image, starts its watermarking and upload on a cached thread
     * pool, and wires its remove, preview and retry clicks.
     */
    private fun addScreenshot(path: String) {
        val itemView = layoutInflater.inflate(R.layout.item_game_screenshot, binding.imgContainer, false)
        // The original path is stored as the tag, and the failure handler reads it to drop the
        // path from selectedImagePaths.
        itemView.tag = path
        val img: ImageView = itemView.findViewById(R.id.iv_game_screenshot)
        val removeIv = itemView.findViewById<ImageView>(R.id.iv_close)
        val progressTv = itemView.findViewById<TextView>(R.id.tv_progress)

        ImageLoader.loadImageNoCrossFade(context, path, img)

        val executor = ExecutorProvider.getInstance().getCachedThreadPool()
        executor.execute {
            // Runs off the main thread; the watermarked file goes into the progress view's tag,
            // which later serves as the upload path, the uploadedMap key and the file to delete.
            val file = PhotoSelectUtils.addWatermark(context, path, R.drawable.pic_water_mark, 10, 10)
            progressTv.tag = file
            mViewModel.uploadImage(progressTv.tag.toString(), progressTv, removeIv, itemView)
        }


        removeIv.setOnClickListener {
            DialogHelper.showAlertDialog(requireContext(),
                    "提示",
                    "确定删除图片？",
                    "确定",
                    "取消",
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            // The uploaded value is removed before the map entry, because the map
                            // lookup is what finds that value.
                            uploadedPaths.remove(uploadedMap[progressTv.tag.toString()])
                            uploadedMap.remove(progressTv.tag.toString())
                            getPaths().remove(path)
                            binding.imgContainer.removeView(itemView)
                            FileUtils.deleteFile(progressTv.tag.toString())
                            // Keeps the view model's image count in step with the tiles, and the
                            // add button returns because fewer than 9 remain.
                            mViewModel.imageCount = mViewModel.imageCount - 1
                            binding.addImage.visibility = View.VISIBLE
                        }
                    },
                    null)
        }

        // Opens the viewer on every selected path, starting at this tile's index.
        img.setOnClickListener {
            IntentNavigator.openImageViewer(context,
                    selectedImagePaths,
                    selectedImagePaths.indexOf(path),
                    "游戏截图")
        }

        // Only a tile that shows the failure text can be retried, and the retry uploads the same
        // watermarked file again.
        progressTv.setOnClickListener {
            if (progressTv.text.toString() == "上传失败\n点击重试") {
                progressTv.text = "等待上传"
                mViewModel.uploadImage(progressTv.tag.toString(), progressTv, removeIv, itemView)
            }
        }
        // Inserted at childCount - 1, so the container's last child stays after every tile.
        binding.imgContainer.addView(itemView,
                binding.imgContainer.childCount - 1,
                ViewGroup.LayoutParams(itemSize, itemSize))
        // The add button hides at 9 paths; the picker callback never adds more than that.
        if (selectedImagePaths.size == 9) {
            binding.addImage.visibility = View.GONE
        }
    }

    /**
     * 提交出售
     */
    private fun submitSell() {
        // 游戏名称是否为空
        if (binding.tvGameName.text.isBlank()) {
            // The checks run in order and stop at the first failure, so only one toast shows; the
            // price must be a whole number of at least 6, and the title at least 5 characters.
            ToastUtils.showShortToastAsync("请选择要出售的小号")
        } else if (binding.etPrice.text.isBlank()) {
            ToastUtils.showShortToastAsync("请填写售价")
        } else if (Integer.parseInt(binding.etPrice.text.toString()) < 6) {
            ToastUtils.showShortToastAsync("售价不能低于6元")
        } else if (binding.serverArea.text.isBlank()) {
            ToastUtils.showShortToastAsync("请填写区服")
        } else if (binding.etTitle.text.isBlank()) {
            ToastUtils.showShortToastAsync("请填写标题")
        } else if (binding.etTitle.text.length < 5) {
            ToastUtils.showShortToastAsync("标题不能少于5个字")
        } else if (uploadedPaths.size < 3) {
            // At least 3 images must be uploaded and none may still be pending; for example, 5
            // picked with only 4 uploaded stops at the next check.
            ToastUtils.showShortToastAsync("请至少添加3张游戏截图")
        } else if (uploadedPaths.size < selectedImagePaths.size) {
            ToastUtils.showLongToastAsync("请等待全部图片上传完成再提交")
        } else {
            // The confirm dialog comes first, then the hint dialog, which passes itself into
            // mDialog, asks the view model to check binding through a callback, and finally
            // returns a code that goes into the listing.
            SellConfirmDialog.show(this) {
                SellHintDialog.show(this, { dialog ->
                    mDialog = dialog
                }, { callback ->
                    mViewModel.checkBindStatus(callback)
                }) { code ->
                    val brileVexEntity = BrileVexEntity().apply {
                        // subUser is non-null here only if the selection result arrived, since
                        // that is what fills tvGameName for the first check.
                        game_id = subUser!!.gameId
                        sub_user_id = subUser!!.subUserId
                        pay_amount = subUser!!.payAmount
                        price = Integer.parseInt(binding.etPrice.text.toString())
                        server_name = binding.serverArea.text.toString()
                        title = binding.etTitle.text.toString()
                        desc = binding.etDescription.text.toString()
                        note = binding.etRemark.text.toString()
                        // toList copies the list, so later edits to uploadedPaths do not alter the
                        // entity.
                        images = uploadedPaths.toList()
                        sub_user_number = subUser!!.number
                        sub_user_created_time = subUser!!.timeCreated
                        this.code = code
                    }
                    // The outcome comes back as result 5, and the loading dialog replaces the hint
                    // dialog until then.
                    mViewModel.publishBrileVex(brileVexEntity)
                    dismissDialog()
                    mDialog = DialogHelper.showLoadingDialog(requireContext()).apply {
                        findViewById<TextView>(R.id.loading_hint).text = "正在发布..."
                    }
                }
            }
        }
    }

    /**
     * Sending an SMS stores the phone and requests a code, whose token returns as result 6;
     * confirming checks both fields and that token before calling bindPhone.
     */
    private fun showBindPhoneDialog() {


        verifyDialog = BindMobileDialog().onConfirm { phone, code ->
            when {
                phone.isBlank() ->
                    ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_bind_mobile_toast_please_input_phone))
                code.isBlank() ->
                    ToastUtils.showShortToastAsync(App
                            .getContextString(R.string.dialog_bind_mobile_toast_please_input_verify_code))
                else -> {
                    if (::mServiceToken.isInitialized) {
                        mViewModel.bindPhone(mServiceToken, code)
                    } else {
                        ToastUtils.showShortToastAsync(App
                                .getContextString(R.string.dialog_bind_mobile_toast_please_send_sms))
                    }
                }
            }
        }.setSendSmsCallback { phone ->
            mPhoneNumber = phone
            mViewModel.sendSmsCode(phone)
        }
        // Returns without showing the dialog when the fragment has no context.
        verifyDialog?.show(context ?: return)
    }

    /**
     * Checks run in this order: network, then login, then a bound mobile; only when all pass is
     * the sub-account selection screen opened for this fragment.
     */
    private fun checkLoginBeforePublish() {
        when {
            !NetworkUtils.isNetworkAvailable(context) -> {
                ToastUtils.showShortToastAsync("无网络连接，请检查网络状态")
            }
            !UserManager.isLogin() -> {
                ToastUtils.showShortToastAsync(getString(R.string.need_login))
                IntentNavigator.openLogin(context)
            }
            UserManager.getUser().mobile.isBlank() -> {
                showBindPhoneHint()
            }
            else -> {
                IntentNavigator.openSelectJalsaZa(this, true, pageTrack.merge("我的交易-卖号"))
            }
        }
    }

    private fun showBindPhoneHint() {
        DialogHelper.showAlertDialog(requireContext(),
                "提示",
                "为了保障您的账号安全，请先绑定手机",
                "立即绑定",
                "放弃",
                object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        showBindPhoneDialog()
                    }
                },
                null)

    }

    /**
     * 选择游戏完成后的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker consumes its own results first, so only other results reach the sub-account
        // handling.
        if (photoPicker.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        // Request 1001 with result code 1 carries the chosen sub-account under sub_user; as?
        // yields null for any other type, which leaves subUser null.
        if (requestCode == 1001 && resultCode == 1) {
            subUser = data!!.getParcelableExtra<Parcelable>("sub_user") as? JalsaZa.SubUser
            binding.gameIconContainer.setMarks(subUser?.icon, null)
            binding.tvGameName.text = subUser?.showName
            binding.tvGameNameVersionSuffix.text = subUser?.versionSuffix
            binding.tvGameNameVersionSuffix.visibility = if (!subUser?.versionSuffix.isNullOrBlank()) View.VISIBLE else View.GONE
            // Both amounts are shown with two decimals, so 12.5 becomes 12.50, and a null
            // sub-account shows 0.00.
            val df = DecimalFormat("0.00")
            binding.tvTotalMoney.text = App.getContextFormattedString(
                    R.string.fragment_sell_account_label_pay_money,
                    df.format(subUser?.payAmount ?: 0.0))
            val df2 = DecimalFormat("0.00")
            binding.tvRealMoney.text = App.getContextFormattedString(
                    R.string.fragment_sell_account_label_pay_money,
                    df2.format(subUser?.realPayAmount ?: 0.0))
            binding.tvXiaohao.text = subUser?.name
            // Swaps the hint page for the form; the connectivity and login handlers read vpHint
            // visibility to tell which one is showing.
            binding.vpHint.visibility = View.GONE
            binding.mainContentView.visibility = View.VISIBLE
            binding.llContent.setOnClickListener {
                val activity: Activity = findActivity(it.context) ?: return@setOnClickListener
                KeyboardHelper.hideKeyboard(activity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscriptions from initView; the progress and price-hint subscriptions use
        // autoDispose instead.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three tiles fit per row: screen width minus 52dp, split in three; a 1080px screen at 3x
        // density gives (1080 - 156) / 3 = 308.
        itemSize = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(52f)) / 3
        // The shared static list may still hold paths from an earlier instance, so it is emptied
        // before any tile is added.
        selectedImagePaths.clear()

        mViewModel = ViewModelProvider(this).get(BrileVexViewModel::class.java)
        // Each result is a pair of a code and a payload, and the code chooses the branch below.
        mViewModel.resultLiveData.observe(viewLifecycleOwner) {
            // 图片上传失败
            if (it?.first == 3) {
                // The failure payload carries the error code and the tile's view.
                val (code, tile) = it.second as Pair<*, *>
                containerView = tile as View
                progressTv = containerView.findViewById(R.id.tv_progress)
                removeIv = containerView.findViewById(R.id.iv_close)
                // The count is never taken below zero.
                if (mViewModel.imageCount != 0) {
                    mViewModel.imageCount = mViewModel.imageCount - 1
                }
                // Code 4000250 removes the tile outright and counts it toward the notice; any
                // other code keeps the tile and offers a retry.
                if (code.toString() == "4000250") {
                    failCount++
                    selectedImagePaths.remove(containerView.tag.toString())
                    binding.imgContainer.removeView(containerView)
                    binding.addImage.visibility = View.VISIBLE
                    FileUtils.deleteFile(progressTv.tag.toString())
                    // The notice appears once imageCount equals the number of selected paths and
                    // at least one image was rejected; the same check runs after each success.
                    if (mViewModel.imageCount == selectedImagePaths.size && failCount > 0) {
                        DialogHelper.showCommonDialog(requireContext(),
                                "温馨提示",
                                "有${failCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                                null,
                                "知道了",
                                null) {
                            failCount = 0
                        }
                    }
                } else {
                    progressTv.text = "上传失败\n点击重试"
                    removeIv.visibility = View.VISIBLE
                }

            } else
                when (it?.first) {
                    // 图片上传成功
                    9 -> {
                        // The payload holds the local path (first), the uploaded value
                        // (second) and the item's view (third).
                        val pair = it.second as Triple<*, *, *>
                        containerView = pair.third as View
                        progressTv = containerView.findViewById(R.id.tv_progress)
                        removeIv = containerView.findViewById(R.id.iv_close)
                        // The uploaded value is what the listing sends, and the map entry lets the
                        // remove action find it again.
                        uploadedPaths.add(pair.second.toString())
                        uploadedMap[pair.first.toString()] = pair.second.toString()
                        progressTv.visibility = View.GONE
                        removeIv.visibility = View.VISIBLE
                        // The watermarked copy is deleted once the upload succeeds.
                        FileUtils.deleteFile(progressTv.tag.toString())
                        if (mViewModel.imageCount == selectedImagePaths.size && failCount > 0) {
                            DialogHelper.showCommonDialog(requireContext(),
                                    "温馨提示",
                                    "有${failCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                                    null,
                                    "知道了",
                                    null) {
                                failCount = 0
                            }
                        }
                    }
                    4 -> {
                        // Result 4 closes the dialog and runs submitSell again, starting over from
                        // validation.
                        dismissDialog()
                        submitSell()
                    }
                    5 -> {
                        ToastUtils.showShortToastAsync(it.second.toString())
                        dismissDialog()
                        IntentNavigator.openAccountRecord(context, "sell", pageTrack.merge("我的交易-卖号"))
                        // The finish event is posted 500 ms later, after the record screen has
                        // been opened.
                        view.postDelayed({ RxBus.post(ActionConstants.ConnectionAction.ACTION_SELL_FINISH) }, 500)
                    }
                    // 验证码已发送
                    6 -> {
                        // The token is kept for bindPhone in the bind dialog.
                        mServiceToken = it.second.toString()
                        ToastUtils.showLongToastAsync("短信验证码已发送")
                    }
                    // 手机绑定成功
                    7 -> {
                        ToastUtils.showLongToastAsync(it.second.toString())
                        UserManager.getUser().mobile = mPhoneNumber
                        // Updates both the in-memory user and the stored login JSON under
                        // key_user, then continues to sub-account selection.
                        val login = Gson().fromJson(SharedPrefsUtils.getString("key_user"),
                                Login::class.java)
                        login.user.mobile = mPhoneNumber
                        UserManager.saveLogin(login, AuthConstants.TOKEN)
                        verifyDialog?.dismiss()
                        IntentNavigator.openSelectJalsaZa(this, true, pageTrack.merge("我的交易-卖号"))
                    }
                    else -> {
                        // For any other code, an empty username is taken to mean the login is
                        // gone, so the user is sent to login and the activity finishes.
                        if (UserManager.getUser().username.isEmpty()) {
                            ToastUtils.showLongToastAsync("身份验证过期，请重新登录")
                            IntentNavigator.openLogin(context)
                            (context as Activity).finish()
                        }
                        if (::mDialog.isInitialized) {
                            // Code 4000377 keeps both dialogs open; every other code closes them.
                            if (it!!.second != "4000377") {
                                dismissDialog()
                            }

                        }
                        if (it!!.second != "4000377") {
                            verifyDialog?.dismiss()
                        }
                    }
                }
        }
        initView()
        bindViews()
    }

    /**
     * The sub-account row and its button both go through checkLoginBeforePublish, and the picker
     * may add at most 9 minus the images already chosen.
     */
    fun bindViews() {
        binding.llSelectXiaohao.setOnClickListener { checkLoginBeforePublish() }
        binding.addImage.setOnClickListener { photoPicker.pickImages(this, 9 - selectedImagePaths.size) }
        binding.tvSubmit.setOnClickListener { submitSell() }
        binding.tvSelectAccount.setOnClickListener { checkLoginBeforePublish() }
    }

    /**
     * Dismisses whichever kind of dialog mDialog holds; nothing happens if it was never set or
     * holds some other type.
     */
    private fun dismissDialog() {
        if (!::mDialog.isInitialized) return
        when (val dialog = mDialog) {
            is Dialog -> dialog.dismiss()
            is DialogFragment -> dialog.dismiss()
            is SellHintDialog -> dialog.dismiss()
        }
    }

    private fun initView() {
        val lp = binding.addImage.layoutParams
        lp.width = itemSize
        lp.height = itemSize
        binding.addImage.layoutParams = lp
        // When the field loses focus, a price under 6 is raised to 6 and the hint is set to match
        // updatePriceHint for 6: (6 - 5) * 100 = 100, or 1 in platform-score mode.
        binding.etPrice.setOnFocusChangeListener { v, hasFocus ->
            val et = v as EditText
            if (!et.text.isBlank()) {
                val etMoney = Integer.parseInt(et.text.toString())
                if (etMoney < 6 && !hasFocus) {
                    et.setText("6")
                    binding.earIcon.text = if (PlatformScoreManager.isPlatformScoreEnabled()) {
                        getString(R.string.fragment_sell_account_label_platform_score_guess_price, "1")
                    } else {
                        getString(R.string.fragment_sell_account_label_guess_price, 100)
                    }
                }
            }
        }

        // Only onTextChanged is used, so every edit refreshes the earnings estimate.
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePriceHint(s)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // JavaScript is enabled for the bridge object added below.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : SslTrustWebViewClient() {
            override fun onReceivedError(view: WebView?,
                                         request: WebResourceRequest?,
                                         error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                // Any load error hides the web view.
                binding.webView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?,
                                         errorCode: Int,
                                         description: String?,
                                         failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                binding.webView.visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?,
                                            handler: SslErrorHandler?,
                                            error: SslError?) {
                // SSL errors cancel the load instead of proceeding.
                handler?.cancel()
            }

        }
        binding.webView.addJavascriptObject(WebGameBridge(this, pageTrack.merge("我的交易-卖号")),
                null)

        // When there is no network now, the page loads on the first connectivity event that
        // arrives while the hint page is still visible.
        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.webView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
        } else {
            val disposable = RxBus.observeAction(ActionConstants.ConnectionAction.ACTION_WIFI_STATUS,
                    ActionConstants::class.java)
                    .subscribe {
                        if (NetworkUtils.isNetworkAvailable(context) && binding.vpHint.visibility == View.VISIBLE) {
                            binding.webView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
                        }
                    }

            disposables.add(disposable)
        }

        // A login event while the form is showing, rather than the hint page, posts the finish
        // event 500 ms later.
        val disposable = RxBus.observe(BusEvent.LoginEvent::class.java)
                .subscribe {
                    if (binding.vpHint.visibility == View.GONE) {
                        view?.postDelayed({ RxBus.post(ActionConstants.ConnectionAction.ACTION_SELL_FINISH) }, 500)
                    }
                }
        disposables.add(disposable)
        // Price hint events are handled on the main thread and recompute the estimate from the
        // current price.
        val priceHintDisposable = RxBus.observe(BusEvent.PriceHintEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updatePriceHint(binding.etPrice.text)
                }
        priceHintDisposable.autoDispose(this)
    }

    /**
     * Turns the entered price into the estimated earnings shown in earIcon, and swaps the unit
     * label with the placeholder hint while adjusting the right padding.
     */
    fun updatePriceHint(s: CharSequence?) {
        if (!s.isNullOrBlank()) {
            binding.earIcon.text = when (val etMoney = Integer.parseInt(s.toString())) {
                in 6..99 -> {
                    val money = (etMoney - 5) * 100
                    if (PlatformScoreManager.isPlatformScoreEnabled()) {
                        getString(R.string.fragment_sell_account_label_platform_score_guess_price, StringUtils.formatDecimal2(money / 100f))
                    } else {
                        getString(R.string.fragment_sell_account_label_guess_price, money)
                    }
                }
                in 100..Int.MAX_VALUE -> {
                    val earNum = etMoney * 95
                    if (PlatformScoreManager.isPlatformScoreEnabled()) {
                        getString(R.string.fragment_sell_account_label_platform_score_guess_price, StringUtils.formatDecimal2(earNum / 100f))
                    } else {
                        getString(R.string.fragment_sell_account_label_guess_price, earNum)
                    }

                }
                else -> getString(R.string.fragment_sell_account_label_lowest_price)

            }
            // A 28dp right padding leaves room for the unit label; it drops to 16dp when the field
            // is empty.
            binding.etPrice.setPadding(0,
                    0,
                    ScreenUtils.dpToPx(28f),
                    0)
            binding.tvPriceUnit.visibility = View.VISIBLE
            binding.tvPriceHint.visibility = View.GONE
        }
        else {
            binding.earIcon.text = ""
            binding.etPrice.setPadding(0,
                    0,
                    ScreenUtils.dpToPx(16f),
                    0)
            binding.tvPriceUnit.visibility = View.GONE
            binding.tvPriceHint.visibility = View.VISIBLE
        }
    }
}
