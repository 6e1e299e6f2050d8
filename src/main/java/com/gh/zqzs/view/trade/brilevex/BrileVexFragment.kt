/*
 * Runs a form for listing a game sub-account for sale: the user picks a sub-account, sets a price,
 * server area, title, description and remark, uploads 3 to 9 screenshots, then confirms with an
 * SMS code. Every async result from the view model comes back through resultLiveData as a pair
 * whose first value is a numeric code, and the observer in onViewCreated turns each code into tile
 * updates, countdowns, dialog dismissals or navigation. Screenshots are tracked in imagePaths
 * (local picks), uploadedPaths (returned addresses) and uploadedImageMap, and submitOrder compares
 * their sizes before it lets an order through. The fields progressTv, removeIv, containerView and
 * countDownButton are overwritten by whichever event or click came last.
 */
package com.gh.zqzs.view.trade.brilevex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.js.DWebView
import com.gh.zqzs.common.view.BaseFragment
import app.picker.ImagePicker
import com.gh.zqzs.common.widget.imagepicker.model.ImageItem
import com.gh.zqzs.core.account.AccountManager
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import com.gh.zqzs.common.util.DensityUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PhotoSelectUtils
import com.gh.zqzs.common.util.SpUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.data.JalsaZa
import com.gh.zqzs.data.TradeOrderRequest
import com.gh.zqzs.data.UploadProgressEntity
import com.gh.zqzs.data.UserEntity
import com.gh.zqzs.view.login.LoginType
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.fenvifen.rdownload.ExecutorProvider
import java.io.File
import java.util.ArrayList
import java.util.Timer

/**
 * The form stays hidden behind vpHint until a sub-account is chosen; vpHint's visibility is also
 * what the network and login subscriptions check.
 */
class BrileVexFragment : BaseFragment() {

    /**
     * Add-image tile, sized like the screenshot tiles; hidden at nine images and shown again after
     * any removal.
     */
    @BindView(R.id.iv_select)
    lateinit var ivSelect: ImageView

    @BindView(R.id.mWebView)
    lateinit var mWebView: DWebView

    @BindView(R.id.main_content_view)
    lateinit var mainContentView: ScrollView

    @BindView(R.id.game_name)
    lateinit var tvGameName: TextView

    @BindView(R.id.sub_user_name)
    lateinit var tvSubUserName: TextView

    @BindView(R.id.cost_money)
    lateinit var tvCostMoney: TextView

    @BindView(R.id.earn_money)
    lateinit var earMoney: TextView

    @BindView(R.id.et_price)
    lateinit var etPrice: EditText

    @BindView(R.id.et_server_area)
    lateinit var etServerArea: EditText

    @BindView(R.id.et_title)
    lateinit var etTitle: EditText

    @BindView(R.id.miaosu)
    lateinit var miaosu: EditText

    @BindView(R.id.beizhu)
    lateinit var beizhu: EditText

    @BindView(R.id.vp_hint)
    lateinit var vpHint: RelativeLayout

    @BindView(R.id.img_container)
    lateinit var imgContainer: FlexboxLayout

    /**
     * Reassigned by each upload event, so these three only ever refer to the tile of the most
     * recent event.
     */
    private lateinit var progressTv: TextView

    private lateinit var removeIv: ImageView

    private lateinit var containerView: View

    /**
     * Set just before a code is requested; events 6 and 8 start the countdown on whichever button
     * this holds then.
     */
    lateinit var countDownButton: Button

    /**
     * Side of each square tile, three per row; for example, on a 1080px-wide screen where 52dp is
     * 156px, each tile is 308px.
     */
    private var itemWidth: Int = 0

    /**
     * Counts images rejected with error 4000250; reset to 0 only when the hint dialog is closed.
     */
    private var failedCount = 0

    /**
     * Null until the sub-account picker returns; submitOrder's game-name check runs before its !!
     * reads, because tvGameName is filled only together with this field.
     */
    private var subUser: JalsaZa.SubUsers? = null

    /**
     * Taken from the input when a bind code is requested; event 7 writes it into the account.
     */
    lateinit var phoneNumber: String

    lateinit var viewModel: BrileVexViewModel

    private lateinit var photoSelectUtils: PhotoSelectUtils

    /**
     * First holds the verification dialog and later the loading dialog, so later result events
     * dismiss whichever one is showing.
     */
    lateinit var submitDialog: Dialog

    lateinit var bindMobileDialog: Dialog

    /**
     * Comes from event 6; binding is refused with a toast until it is set.
     */
    lateinit var serviceToken: String

    private var compositeDisposable = CompositeDisposable()

    /**
     * Lives in the companion object, so the list outlives any single fragment and is cleared in
     * onViewCreated; getImagePathList returns this same list, not a copy.
     */
    companion object {
        private var imagePaths = arrayListOf<String>()
        fun getImagePathList(): ArrayList<String> {
            return imagePaths
        }
    }

    /**
     * Addresses in the order their uploads finished; these become the order's images.
     */
    private var uploadedPaths: ArrayList<String> = arrayListOf()

    // local image path -> uploaded image address
    private val uploadedImageMap: MutableMap<String, String> = mutableMapOf()

    override fun createContentView(): View? {
        return inflateView(R.layout.fragment_sell_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus 52dp, split into three columns.
        itemWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(52f)) / 3
        imagePaths.clear()
        viewModel = ViewModelProvider(this).get(BrileVexViewModel::class.java)
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            // A null value skips every numbered branch and reaches else.
            when (it?.first) {
                // image upload failed
                3 -> {
                    // Payload is (error code, tile).
                    val (error, tile) = it.second as Pair<*, *>
                    containerView = tile as View
                    progressTv = containerView.findViewById(R.id.tv_progress)
                    removeIv = containerView.findViewById(R.id.iv_close)
                    // Keeps uploadCount from going below zero.
                    if (viewModel.uploadCount != 0) {
                        viewModel.uploadCount = viewModel.uploadCount - 1
                    }
                    // Code 4000250 removes the image entirely and counts it as rejected; any other
                    // error keeps the tile and shows the retry text, which the tile's click
                    // listener compares exactly.
                    if (error.toString() == "4000250") {
                        failedCount++
                        getImagePathList().remove(containerView.tag.toString())
                        imgContainer.removeView(containerView)
                        ivSelect.visibility = View.VISIBLE
                        // The progress view's tag is the watermarked copy, which is no longer
                        // needed.
                        FileUtils.deleteFile(progressTv.tag.toString())
                        // The summary dialog appears only once uploadCount equals the number of
                        // images still listed and at least one was rejected.
                        if (viewModel.uploadCount == getImagePathList().size && failedCount > 0) {
                            DialogUtils.showHintDialog(
                                requireContext(),
                                "温馨提示",
                                "有${failedCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                                null,
                                "知道了",
                                null
                            ) {
                                failedCount = 0
                            }
                        }
                    } else {
                        progressTv.text = "上传失败\n点击重试"
                        removeIv.visibility = View.VISIBLE
                    }
                }
                // Re-runs submitOrder, which checks the form again and opens a new verification
                // dialog.
                4 -> {
                    submitDialog.dismiss()
                    submitOrder()
                }
                // Sale published: go to the sell records, then post the sell-finish event 500 ms
                // later.
                5 -> {
                    ToastUtils.showToast(it.second.toString())
                    submitDialog.dismiss()
                    NavigationUtils.startTradeRecordActivity(context, "sell")
                    view.postDelayed(SellFinishRetryRunnable(), 500)
                }
                // Bind code sent; the countdown is tied to the bind dialog, so closing that dialog
                // stops the timer.
                6 -> {
                    serviceToken = it.second.toString()
                    ToastUtils.showMessage("短信验证码已发送")
                    startCountDown(countDownButton, bindMobileDialog)
                }
                // mobile bound: update the stored login
                7 -> {
                    ToastUtils.showMessage(it.second.toString())
                    // Updates both the in-memory user and the login stored under key_user, then
                    // continues to the sub-account picker the user originally asked for.
                    AccountManager.user.mobile = phoneNumber
                    val login =
                        Gson().fromJson(SpUtils.getString("key_user"), UserEntity::class.java)
                    login.user.mobile = phoneNumber
                    AccountManager.saveLogin(login, LoginType.TOKEN)
                    bindMobileDialog.dismiss()
                    NavigationUtils.startSelectSubUserActivity(this, true)
                }
                // Sale verification code sent; the countdown is tied to the sale dialog.
                8 -> {
                    ToastUtils.showMessage("短信验证码已发送")
                    startCountDown(countDownButton, submitDialog)
                }
                // image uploaded
                9 -> {
                    // The payload is (local path, uploaded address, the image's tile). The map
                    // lets a later delete remove the matching address.
                    val result: Triple<*, *, *> = it.second as Triple<*, *, *>
                    containerView = result.third as View
                    progressTv = containerView.findViewById(R.id.tv_progress)
                    removeIv = containerView.findViewById(R.id.iv_close)
                    // Added in completion order, which may differ from the order the images were
                    // picked.
                    uploadedPaths.add(result.second.toString())
                    uploadedImageMap[result.first.toString()] = result.second.toString()
                    progressTv.visibility = View.GONE
                    removeIv.visibility = View.VISIBLE
                    FileUtils.deleteFile(progressTv.tag.toString())
                    // Same summary check as for a rejection, so the dialog can also appear when
                    // the last pending upload succeeds.
                    if (
                        viewModel.uploadCount == getImagePathList().size
                        && failedCount > 0
                    ) {
                        DialogUtils.showHintDialog(
                            requireContext(),
                            "温馨提示",
                            "有${failedCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                            null,
                            "知道了",
                            null
                        ) {
                            failedCount = 0
                        }
                    }
                }
                else -> {
                    // An empty username is read as an expired login: send the user to log in and
                    // close this screen.
                    if (AccountManager.user.username.isEmpty()) {
                        ToastUtils.showMessage("身份验证过期，请重新登录")
                        NavigationUtils.startLoginActivity(context)
                        (context as Activity).finish()
                    }
                    // The dialogs exist only after the user has opened them, hence the
                    // isInitialized checks; error 4000377 leaves them open so the user can try
                    // again.
                    if (this::submitDialog.isInitialized) {
                        if (it!!.second != "4000377") {
                            submitDialog.dismiss()
                        }
                    }
                    if (this::bindMobileDialog.isInitialized) {
                        if (it!!.second != "4000377") {
                            bindMobileDialog.dismiss()
                        }
                    }
                }
            }
        })
        setupViews()
    }

    /**
     * Builds one screenshot tile, starts its watermark and upload in the background, and wires
     * delete, preview and retry on that tile.
     */
    private fun addImageView(path: String) {
        val imageItemView = layoutInflater
            .inflate(R.layout.item_game_screenshot, imgContainer, false)
        // Holds the original picked path; the failure branch of the observer uses it to find the
        // entry in imagePaths.
        imageItemView.tag = path
        val imageView = imageItemView.findViewById<ImageView>(R.id.iv_game_screenshot)
        val closeImageView = imageItemView.findViewById<ImageView>(R.id.iv_close)
        val progressImageView = imageItemView.findViewById<TextView>(R.id.tv_progress)
        ImageLoader.loadImage(context, path, imageView)
        // The watermark is made off the main thread. The upload sends the watermarked copy, whose
        // path the tag keeps so it can be deleted once the upload finishes.
        ExecutorProvider.getInstance().backgroundExecutor().execute {
            val waterMarkPath = PhotoSelectUtils.addWaterMark(
                context,
                path,
                R.drawable.pic_water_mark,
                10,
                10
            )
            // Delete and retry both read this tag, so it must be the watermarked path rather than
            // the original.
            progressImageView.tag = waterMarkPath
            viewModel.uploadImage(waterMarkPath, progressImageView, closeImageView, imageItemView)
        }
        closeImageView.setOnClickListener {
            DialogUtils.showConfirmDialog(requireContext(), "提示", "确定删除图片？", "确定", "取消", object : DialogUtils.Callback {
                override fun onConfirm() {
                    // The uploaded address is removed before the map entry, because that address
                    // is looked up by the uploaded local file's path.
                    uploadedPaths.remove(uploadedImageMap[progressImageView.tag.toString()])
                    uploadedImageMap.remove(progressImageView.tag.toString())
                    getImagePathList().remove(path)
                    imgContainer.removeView(imageItemView)
                    FileUtils.deleteFile(progressImageView.tag.toString())
                    // Decremented on every delete, whether or not the upload had finished.
                    viewModel.uploadCount = viewModel.uploadCount - 1
                    ivSelect.visibility = View.VISIBLE
                }

            }, null)
        }
        // Opens the viewer on the full list of picked images, starting at this one.
        imageView.setOnClickListener {
            NavigationUtils.showImageViewer(
                context,
                getImagePathList(),
                getImagePathList().indexOf(path),
                "游戏截图"
            )
        }
        // Retries only from the failed state and re-uploads the watermarked file already made,
        // without watermarking again.
        progressImageView.setOnClickListener {
            if (progressImageView.text.toString() == "上传失败\n点击重试") {
                progressImageView.text = "等待上传"
                viewModel.uploadImage(
                    progressImageView.tag.toString(),
                    progressImageView,
                    closeImageView,
                    imageItemView
                )
            }
        }
        // Each new tile goes before the current last child of imgContainer, so that last child
        // stays at the end.
        imgContainer.addView(
            imageItemView, imgContainer.childCount - 1,
            ViewGroup.LayoutParams(itemWidth, itemWidth)
        )

        // The caller adds the path to imagePaths before this call, so the ninth image hides the
        // add tile.
        if (imagePaths.size == 9) {
            ivSelect.visibility = View.GONE
        }
    }

    private fun setupViews() {
        with(ivSelect) {
            val params = layoutParams
            params.width = itemWidth
            params.height = itemWidth
            layoutParams = params
        }
        // On losing focus, a price below 6 is raised to 6, and the text shows 10 coins, which is
        // (6 - 5) * 10.
        etPrice.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            if (
                !editText.text.isBlank()
                && Integer.parseInt(editText.text.toString()) < 6
                && !hasFocus
            ) {
                editText.setText("6")
                earMoney.text = "交易成功后可获得10指趣币"
            }
        }
        etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Below 6 shows the minimum. Above 20% of the sub-account's payAmount, coins are
            // (price - 5) * 10 up to 100, so 50 gives 450, and price * 9.5 above 100, so 200 gives
            // 1900. At or below that 20%, the recycling suggestion is shown instead; with
            // payAmount 100 the limit is 20, so 15 shows the suggestion and 30 shows 250 coins.
            // With no sub-account the limit is 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val point: Int
                if (s != null && !s.isBlank()) {
                    val value = Integer.parseInt(s.toString())
                    if (value < 6) {
                        earMoney.text = "最低售价6元"
                    } else if (value > (subUser?.payAmount ?: 0.0) * 0.2f) {
                        if (6 <= Integer.parseInt(s.toString())
                            && 100 >= Integer.parseInt(s.toString())
                        ) {
                            point = (Integer.parseInt(s.toString()) - 5) * 10
                        } else if (Integer.parseInt(s.toString()) > 100) {
                            point = (Integer.parseInt(s.toString()) * 0.95 * 10).toInt()
                        } else {
                            point = 0
                        }
                        earMoney.text = "交易成功后可获得${point}指趣币"
                    } else {
                        earMoney.text = "建议回收小号，秒得总充值5%的指趣币"
                    }
                } else {
                    earMoney.text = ""
                }
            }
        })
        // The seller guide page needs JavaScript.
        with(mWebView.settings) {
            javaScriptEnabled = true
        }
        // When offline, the page loads on a later Wi-Fi status event, but only if the network is
        // back and the hint page is still showing.
        if (NetworkUtils.isNetworkAvailable(context)) {
            mWebView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
        } else {
            compositeDisposable.add(
                RxBus.toObservable(RxEvent.RxAction.ACTION_WIFI_STATUS, RxEvent::class.java)
                    .subscribe(
                        Consumer {
                            if (NetworkUtils.isNetworkAvailable(context) && vpHint.visibility == View.VISIBLE) {
                                mWebView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
                            }
                        }
                    )
            )
        }
        // After a login while the form is showing, the sell-finish event is posted 500 ms later.
        compositeDisposable.add(
            RxBus.toObservable(RxEvent.RxAction.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                .subscribe(
                    Consumer {
                        if (vpHint.visibility == View.GONE) {
                            view?.postDelayed(SellFinishRunnable(), 500)
                        }
                    }
                )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10002 goes to the photo helper.
        if (requestCode == 10002) {
            photoSelectUtils.onActivityResult(requestCode, resultCode, data)
        }
        // This subscription writes progress into the tile named by each event, not into a fixed
        // view.
        if (requestCode == ImagePicker.getRequestCode() && resultCode == Activity.RESULT_OK) {
            compositeDisposable.add(
                RxBus.toObservable(RxEvent.RxAction.ACTION_IMAGE_UPLOAD_PROGRESS, RxEvent::class.java)
                    .subscribe(Consumer {
                        // Percentage is bytesWritten / totalBytes * 100, truncated; for example,
                        // 512 of 1024 bytes shows 50%.
                        val progress = it.data as UploadProgressEntity
                        progressTv = progress.progressTv
                        removeIv = progress.removeIv
                        containerView = progress.view
                        // 100% is shown as 99% until the server confirms the upload
                        if ((progress.bytesWritten * 1.0 / progress.totalBytes * 100).toInt() == 100) {
                            progressTv.text = "正在上传99%"
                        } else {
                            progressTv.text =
                                "正在上传${(progress.bytesWritten * 1.0 / progress.totalBytes * 100).toInt()}%"
                        }
                    })
            )
            // Each path is added to imagePaths before addImageView so its nine-image check counts
            // it; paths whose file is missing are skipped with a toast.
            for (item in data!!.getParcelableArrayListExtra<ImageItem>(ImagePicker.getExtraResultSelection())) {
                if (File(item.path!!).exists()) {
                    getImagePathList().add(item.path!!)
                    addImageView(item.path!!)
                } else {
                    ToastUtils.showMessage("所选路径 ${item.path} 不存在图片")
                }
            }
        }
        // Sub-account picker result (request 1001, result 1): fill in the summary and swap the
        // hint view for the form.
        if (requestCode == 1001 && resultCode == 1) {
            subUser = data!!.getParcelableExtra<Parcelable>("sub_user") as JalsaZa.SubUsers
            tvGameName.text = subUser?.gameName
            tvCostMoney.text = "${subUser?.payAmount}元"
            tvSubUserName.text = subUser?.nickname
            vpHint.visibility = View.GONE
            mainContentView.visibility = View.VISIBLE
        }
    }

    /**
     * Add image opens the picker, submit runs the form checks, and both account controls go
     * through the login check.
     */
    @OnClick(R.id.add_image, R.id.ll_container_select_xiaohao, R.id.tv_submit, R.id.tv_select_account)
    fun onClick(view: View) {
        when (view.id) {
            R.id.add_image -> {
                openImagePicker()
            }
            R.id.tv_submit -> {
                submitOrder()
            }
            R.id.ll_container_select_xiaohao, R.id.tv_select_account -> {
                checkLoginAndSelect()
            }
            else -> {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Picking a sub-account needs a network, a login and a bound mobile number, checked in that
     * order; a missing number leads to the bind flow instead.
     */
    private fun checkLoginAndSelect() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("无网络连接，请检查网络状态")
            return

        }
        if (AccountManager.isLogin()) {
            if (AccountManager.user.mobile.isBlank()) {
                showBindMobileTip()
            } else {
                NavigationUtils.startSelectSubUserActivity(this, true)
            }
        } else {
            ToastUtils.showToast(getString(R.string.need_login))
            NavigationUtils.startLoginActivity(context)
        }
    }

    private fun openImagePicker() {
        with(ImagePicker.newInstance()) {
            requestCode(ImagePicker.getRequestCode())
            // Limits the picker to the slots left; with 4 images already listed, up to 5 more can
            // be picked.
            maxSelectable(9 - imagePaths.size)
            forResult(this@BrileVexFragment)
        }
    }

    private fun showBindMobileTip() {
        DialogUtils.showConfirmDialog(
            requireContext(),
            "提示",
            "为了保障您的账号安全，请先绑定手机",
            "立即绑定",
            "放弃",
            object : DialogUtils.Callback {
                override fun onConfirm() {
                    showBindMobileDialog()
                }

            },
            null
        )
    }

    /**
     * editOne and editTwo are assigned after the dialog exists; the confirm callback reads them
     * only later, when the user presses confirm.
     */
    private fun showBindMobileDialog() {
        var editOne: EditText? = null
        var editTwo: EditText? = null
        bindMobileDialog = DialogUtils.showInputDialog(
            requireContext(),
            "绑定手机",
            "请输入您的手机号",
            null
        ) {
            if (editOne!!.text.isBlank()) {
                ToastUtils.showToast("请输入手机号")
                return@showInputDialog
            }
            if (editTwo!!.text.isBlank()) {
                ToastUtils.showToast("请输入验证码")
                return@showInputDialog
            }
            // Binding sends the token from event 6 with the typed code, not the phone number.
            if (this::serviceToken.isInitialized) {
                viewModel.bindMobile(serviceToken, editTwo!!.text.toString())
            } else {
                ToastUtils.showToast("请先获取正确的验证码")
            }
        }
        val verificationCodeContainer = bindMobileDialog.findViewById<LinearLayout>(R.id.verification_code)
        verificationCodeContainer.visibility = View.VISIBLE
        editOne = bindMobileDialog.findViewById<EditText>(R.id.edit_content)
        editTwo = bindMobileDialog.findViewById<EditText>(R.id.input_verification_code)
        // Mobile numbers are limited to 11 characters.
        editOne.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        editOne.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // When filterInput changes the text, it is written back with the cursor at the
                // end; unchanged text is left alone, so the rewrite does not loop.
                val inputContent = viewModel.filterInput(p0.toString(), 1)
                if (inputContent != p0.toString()) {
                    editOne!!.setText(inputContent)
                    editOne!!.setSelection(inputContent.length)
                }
            }
        })
        val getVerificationCodeBt = bindMobileDialog.findViewById<Button>(R.id.get_verification_code)

        // Stores the number and this button before the request, so event 6 can start the countdown
        // on it.
        getVerificationCodeBt.setOnClickListener {
            if (editOne!!.text.length == 0) {
                ToastUtils.showToast("请输入手机号以获取验证码")
            } else {
                phoneNumber = editOne!!.text.toString()
                viewModel.getBindMobileCode(editOne!!.text.toString())
                countDownButton = getVerificationCodeBt
            }

        }
    }

    /**
     * Checks run in this order and stop at the first failure: sub-account, price, minimum 6,
     * server area, title, title length at least 5, at least 3 uploaded images, and all picked
     * images uploaded.
     */
    private fun submitOrder() {
        if (tvGameName.text.isBlank()) {
            ToastUtils.showToast("请选择要出售的小号")
            return
        }
        if (etPrice.text.isBlank()) {
            ToastUtils.showToast("请填写售价")
            return
        }
        if (Integer.parseInt(etPrice.text.toString()) < 6) {
            ToastUtils.showToast("售价不能低于6元")
            return
        }
        if (etServerArea.text.isBlank()) {
            ToastUtils.showToast("请填写区服")
            return
        }
        if (etTitle.text.isBlank()) {
            ToastUtils.showToast("请填写标题")
            return
        }
        if (etTitle.text.length < 5) {
            ToastUtils.showToast("标题不能少于5个字")
            return
        }
        if (uploadedPaths.size < 3) {
            ToastUtils.showToast("请至少添加3张游戏截图")
            return
        }
        // Fewer addresses than picked paths means some uploads are still pending or have failed.
        if (uploadedPaths.size < imagePaths.size) {
            ToastUtils.showMessage("请等待全部图片上传完成再提交")
            return
        }

        submitDialog = DialogUtils.showSellVerifyDialog(requireContext())
        val getVerificationCodeButton = submitDialog.findViewById<Button>(R.id.bt_get_code)
        // Requesting a new code clears any code already typed.
        getVerificationCodeButton.setOnClickListener {
            val inputView =
                submitDialog.findViewById<EditText>(R.id.et_code)
            if (!inputView.text.isBlank()) {
                inputView.text.clear()
            }
            countDownButton = getVerificationCodeButton
            viewModel.getSellVerifyCode()
        }
        val positiveBtn = submitDialog.findViewById<TextView>(R.id.tv_positive)
        positiveBtn.setOnClickListener {
            val hasReadCheck = submitDialog.findViewById<CheckBox>(R.id.check_read_hint)
            if (!hasReadCheck.isChecked) {
                ToastUtils.showToast("请认真阅读并勾选已读")
                return@setOnClickListener
            } else {
                val textCode = submitDialog.findViewById<EditText>(R.id.et_code).text
                if (textCode.isBlank()) {
                    ToastUtils.showToast("请输入验证码")
                    return@setOnClickListener
                } else {

                    val order = TradeOrderRequest().apply {
                        gameId = subUser!!.gameId
                        subUserId = subUser!!.subUserId
                        payAmount = subUser!!.payAmount
                        price = Integer.parseInt(etPrice.text.toString())
                        serverArea = etServerArea.text.toString()
                        title = etTitle.text.toString()
                        description = miaosu.text.toString()
                        remark = beizhu.text.toString()
                        images = uploadedPaths.toList()
                        gameIcon = subUser!!.gameIcon
                        username = subUser!!.username
                        // The code is parsed as an Int, so it must be made up only of digits.
                        code = submitDialog.findViewById<EditText>(R.id.et_code).text.toString().toInt()
                    }
                    viewModel.submitSellOrder(order)
                    submitDialog.dismiss()
                    // The verification dialog is replaced by a loading dialog, and results 4, 5
                    // and errors later close this loading dialog.
                    submitDialog = DialogUtils.showLoadingDialog(requireContext())
                    submitDialog.findViewById<TextView>(R.id.loading_hint).text = "正在发布..."
                }
            }
        }
    }

    /**
     * Greys out and disables the button, then counts down 60 seconds; closing the dialog cancels
     * the timer.
     */
    private fun startCountDown(button: Button, dialog: Dialog) {
        button.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_border_gray_style_3px
        )
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
        val timer = Timer()
        button.isClickable = false
        dialog.setOnDismissListener(DismissTimerListener(timer))
        // 启动计时器
        timer.schedule(
            CountDownTask(
                counter = CountDownTask.Counter(60),
                timer = timer,
                button = button
            ),
            10, 1000
        )
    }
}
