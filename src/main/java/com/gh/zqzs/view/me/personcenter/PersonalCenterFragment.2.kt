package com.gh.zqzs.view.me.personcenter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.rxbus.RxBus
import com.gh.zqzs.common.rxbus.RxEvent
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.EventTracker
import com.gh.zqzs.common.util.FileUtils
import com.gh.zqzs.common.util.GameNavigator
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.PhotoSelectUtils
import com.gh.zqzs.core.util.SpHelper
import com.gh.zqzs.common.util.ToastUtil
import com.gh.zqzs.data.Login
import com.gh.zqzs.data.UploadProgressEntity
import com.gh.zqzs.view.login.LoginType
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import image.crop.listener.ImageCropListener
import java.io.File
import java.util.Timer
import java.util.TimerTask

@Route(container = "toolbar_container", path = "intent_personal_center", needLogin = true)
class PersonalCenterFragment : BaseFragment(), PhotoSelectUtils.Callback, ImageCropListener {

    @BindView(R.id.nick_name)
    lateinit var nickName: TextView
    @BindView(R.id.bt_next)
    lateinit var sexTv: TextView
    @BindView(R.id.account)
    lateinit var account: TextView
    @BindView(R.id.phone_number)
    lateinit var phoneNumber: TextView
    @BindView(R.id.birthday)
    lateinit var birthday: TextView
    @BindView(R.id.avatar_iv)
    lateinit var avatarIv: ImageView
    @BindView(R.id.real_name_red_ponit_view)
    lateinit var realNameRedPonitView: View
    @BindView(R.id.mobile_red_point_view)
    lateinit var mobileRedPointView: View
    @BindView(R.id.password_red_ponint_view)
    lateinit var passwordRedPonitView: View
    @BindView(R.id.bt_set_password)
    lateinit var setPasswordTv: TextView
    @BindView(R.id.certification)
    lateinit var certification: TextView
    @BindView(R.id.qq)
    lateinit var qq: TextView
    @BindView(R.id.iv_vip_tag)
    lateinit var vipTag: ImageView

    lateinit var loadingHint: TextView
    lateinit var mPhoneNumber: String
    lateinit var mServiceToken: String
    lateinit var countdownBt: Button

    /**
     * Starting date for the picker when the user has no birthday yet; overwritten by
     * refreshUserInfo.
     */
    var birthYear = "1995"
    var birthMonth = "7"
    var birthDay = "16"
    private var introduction = ""
    var nickname = ""
    lateinit var uploadImgPath: String
    lateinit var mViewModel: PersonalCenterViewModel
    lateinit var mPhotoSelectUtils: PhotoSelectUtils
    private val compositeDisposable = CompositeDisposable()
    lateinit var mDialog: Dialog
    private var outputImageFile: File? = null
    private val outputFileKey = "outputFile"
    private var oldPhoneNumber = ""

    private fun showBirthdayDialog() {
        // Birthday and gender are fixed once the real-name ID card is set; only a warning is
        // shown.
        if (UserManager.currentUser().id_card.isEmpty()) {
            val date = birthYear + "-" + birthMonth + "-" + birthDay
            mDialog = DialogHelper.showBirthdayPicker(requireContext(), date, object :
                    DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // birthYear, birthMonth and birthDay are updated by the picker through the
                    // ACTION_SELECT_* RxBus events registered in onCreate.
                    val realBirthday = mViewModel.normalizeBirthday(birthYear + "-" + birthMonth + "-" + birthDay)
                    mDialog.dismiss()
                    mDialog = DialogHelper.showLoading(requireContext())
                    mViewModel.updateInfo(realBirthday, 3)
                }
            })
        } else {
            ToastUtil.showWarning("已按实名认证的信息填写")
        }
    }

    private fun showNicknameDialog() {
        var editText: EditText? = null
        mDialog = DialogHelper.showInputDialog(requireContext(), "设置昵称",
                "请输入昵称（最长支持8个字符）", {
                    EventTracker.track("personal_center_click", "昵称", "昵称_取消")
                },
                {
                    EventTracker.track("personal_center_click", "昵称", "昵称_修改")
                    // The unchanged-nickname check runs first, so an empty field equal to an empty
                    // nickname shows "请输入一个新的昵称".
                    if (editText!!.text.toString() == nickname) {
                        ToastUtil.show("请输入一个新的昵称")
                    } else if (editText!!.text.isEmpty()) {
                        ToastUtil.show("昵称不能为空")
                    } else {
                        mDialog.dismiss()
                        mDialog = DialogHelper.showLoading(requireContext())
                        mViewModel.updateInfo(editText!!.text.toString(), 0)
                    }
                }
        )
        editText = mDialog.findViewById(R.id.edit_content)
        // The nickname is capped at 8 characters, matching the hint text.
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                // setText re-enters this callback. The comparison ends the loop once the text
                // comes back from filterInput unchanged. The cursor is moved to the end after
                // replacement.
                val str1 = mViewModel.filterInput(str.toString(), 0)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    private fun showGenderDialog() {
        if (UserManager.currentUser().id_card.isEmpty()) {
            mDialog = DialogHelper.showGenderPicker(requireContext())
        } else {
            ToastUtil.showWarning("已按实名认证的信息填写")
        }
    }

    private fun showSignatureDialog() {
        var editText: EditText? = null
        mDialog = DialogHelper.showInputDialog(requireContext(), "设置个性签名",
                "请输入个性签名（最长支持15个字符）", {
                    EventTracker.track("personal_center_click", "个性签名", "个性签名_取消")
                },
                {
                    EventTracker.track("personal_center_click", "个性签名", "个性签名_修改")
                    if (editText?.text.isNullOrEmpty()) {
                        ToastUtil.show("个性签名不能为空")
                    } else {
                        // Cached so the next signature dialog opens prefilled. This dialog is not
                        // dismissed or replaced by a loading dialog here.
                        introduction = editText?.text.toString()
                        mViewModel.updateIntroduction(editText!!.text.toString())
                    }
                }
        )
        editText = mDialog.findViewById(R.id.edit_content)
        // The signature is capped at 15 characters, matching the hint text.
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 0)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        if (introduction.isNotEmpty()) {
            editText!!.setText(introduction)
            editText!!.clearFocus()
        }

    }

    private fun showQqDialog() {
        var editText: EditText? = null
        mDialog = DialogHelper.showInputDialog(requireContext(), "设置QQ", "请输入您的QQ号", {
                    EventTracker.track("personal_center_click", "QQ", "QQ_取消")
                },
                {
                    EventTracker.track("personal_center_click", "QQ", "QQ_确定修改")
                    if (editText!!.text.toString().isEmpty()) {
                        ToastUtil.show("请输入正确的QQ号")
                    } else if (editText!!.text.length < 6) {
                        ToastUtil.show("请输入正确的QQ号")
                    } else {
                        mDialog.dismiss()
                        mDialog = DialogHelper.showLoading(requireContext())
                        mViewModel.updateInfo(editText!!.text.toString(), 1)
                    }

                }
        )
        editText = mDialog.findViewById(R.id.edit_content)
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 1)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun showPasswordDialog() {
        var editText: EditText? = null
        var editTwoText: EditText? = null
        mDialog = DialogHelper.showInputDialog(requireContext(), "设置登录密码", "请输入密码", {
                    EventTracker.track("personal_center_click", "登录密码", "设置密码_取消")
                },
                {
                    EventTracker.track("personal_center_click", "登录密码", "设置密码_确定修改")
                    if (editText!!.text.isEmpty()) {
                        ToastUtil.show("请输入密码")
                    } else {
                        if (editTwoText!!.text.isEmpty()) {
                            ToastUtil.show("请再次输入密码")
                        } else {
                            if (editText!!.text.toString() != editTwoText!!.text.toString()) {
                                ToastUtil.show("新密码不一致，请重新输入")
                            } else {
                                // Passwords must be 6 to 18 characters. The mismatch check runs
                                // before the length check.
                                if (editText!!.text.length < 6) {
                                    ToastUtil.show("密码最少6位数")
                                } else {
                                    mDialog.dismiss()
                                    mDialog = DialogHelper.showLoading(requireContext())
                                    mViewModel.updatePassword(editText!!.text.toString())

                                }
                            }
                        }
                    }
                }
        )
        editText = mDialog.findViewById(R.id.edit_content)
        editTwoText = mDialog.findViewById(R.id.edit_tow)
        val OKtextView = mDialog.findViewById<TextView>(R.id.dialog_positive)
        editTwoText!!.visibility = View.VISIBLE
        editTwoText!!.hint = "请再次输入密码"
        OKtextView.text = "确定"
        editText!!.transformationMethod = PasswordTransformationMethod()
        editTwoText!!.transformationMethod = PasswordTransformationMethod()
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
        editTwoText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 2)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
                // The filter stops input at 18 characters, so reaching 18 shows the limit warning.
                if (editText!!.text.toString().length >= 18) {
                    ToastUtil.showWarning("密码最长18位数")
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        editTwoText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 2)
                if (str1 != str.toString()) {
                    editTwoText!!.setText(str1)
                    editTwoText!!.setSelection(str1.length)
                }
                if (editTwoText!!.text.toString().length >= 18) {
                    ToastUtil.showWarning("密码最长18位数")
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun showIdCardDialog() {
        GameNavigator.openRealNameAuth(context)
    }

    private fun startCountdown(countdownBt: Button, mDialog: Dialog) {
        countdownBt.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_gray_style_5px)
        countdownBt.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint))
        countdownBt.isClickable = false
        val timer = Timer()
        // Dismissing the dialog stops the ticks, so the timer never touches a button whose dialog
        // is gone.
        mDialog.setOnDismissListener { timer.cancel() }
        // The first tick after 10 ms shows "59s". The 60th tick cancels the timer and re-enables
        // the button.
        var count = 60
        // ticks once a second until the resend button is available again
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the button is updated on the UI
                // thread. If the activity is gone, the tick is skipped and count does not change.
                activity?.runOnUiThread {
                    count--
                    if (count > 0) {
                        countdownBt.text = "${count}s"
                    } else {
                        timer.cancel()
                        countdownBt.isClickable = true
                        countdownBt.text = "重新获取"
                    }
                }
            }
        }, 10, 1000)
    }

    private fun showBindPhoneDialog() {
        // True when no mobile number is bound yet: the dialog binds a first number. Otherwise it
        // verifies the current number before changing it.
        val isBind: Boolean = UserManager.currentUser().mobile.isNullOrBlank()
        var editText: EditText? = null
        var editTwoText: EditText? = null
        var editNumberText: Button? = null
        var title = "绑定手机"
        if (isBind) {
            EventTracker.track("personal_center_click", "绑定手机", "绑定手机")
        } else {
            EventTracker.track("personal_center_click", "绑定手机", "修改绑定")
            title = "验证旧手机号"
        }
        mDialog = DialogHelper.showInputDialog(requireContext(), title, "请输入当前手机号", {
                    if (isBind) {
                        EventTracker.track("personal_center_click", "绑定手机", "绑定手机_取消")
                    } else {
                        EventTracker.track("personal_center_click", "绑定手机", "修改绑定_取消")
                    }
                },
                {
                    if (isBind) {
                        EventTracker.track("personal_center_click", "绑定手机", "绑定手机_确定修改")
                    } else {
                        EventTracker.track("personal_center_click", "绑定手机", "修改绑定_下一步")
                    }
                    if (editText!!.text.isEmpty()) {
                        ToastUtil.show("请输入手机号")
                    } else {
                        if (editTwoText!!.text.isEmpty()) {
                            ToastUtil.show("请输入验证码")
                        } else {
                            if (!hasServiceToken()) {
                                ToastUtil.show("请先获取正确的验证码")
                            } else {
                                // Remembered so that reopening this dialog (for example after the
                                // "4000377" result) refills the number and focuses the code field.
                                oldPhoneNumber = editText!!.text.toString()
                                val ver = editTwoText!!.text.toString().trim()
                                mDialog.dismiss()
                                mDialog = DialogHelper.showLoading(requireContext())
                                if (isBind)
                                    mViewModel.bindPhone(mServiceToken, ver)
                                else
                                    mViewModel.verifyOldPhone(mServiceToken, ver, mPhoneNumber)
                            }
                        }
                    }
                }
        )
        val verPart = mDialog.findViewById<LinearLayout>(R.id.verification_code)
        verPart!!.visibility = View.VISIBLE
        if (!isBind) {
            val nextBt = mDialog.findViewById<TextView>(R.id.dialog_positive)
            nextBt.text = "下一步"
        }
        editText = mDialog.findViewById(R.id.edit_content)
        editTwoText = mDialog.findViewById(R.id.input_verification_code)
        if (oldPhoneNumber.isNotEmpty()) {
            editText!!.setText(oldPhoneNumber)
            editText!!.clearFocus()
            editTwoText!!.requestFocus()
        }
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 1)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        editNumberText = mDialog.findViewById(R.id.get_verification_code)
        editNumberText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (isBind) {
                    EventTracker.track("personal_center_click", "绑定手机", "绑定手机_获取验证码")
                } else {
                    EventTracker.track("personal_center_click", "绑定手机", "修改绑定_获取验证码")
                }
                if (editText!!.text.isEmpty()) {
                    ToastUtil.show("请输入手机号以获取验证码")
                } else {
                    mPhoneNumber = editText!!.text.toString().trim()
                    if (isBind)
                        mViewModel.sendBindCode(mPhoneNumber)
                    else
                        mViewModel.sendOldPhoneCode(mPhoneNumber)
                    // The result-6 handler runs the countdown on this button.
                    countdownBt = editNumberText!!
                }
            }
        })
    }

    private fun showChangePhoneDialog() {
        var editText: EditText? = null
        var editTwoText: EditText? = null
        var editNumberText: Button? = null
        mDialog = DialogHelper.showInputDialog(requireContext(), "换绑新手机号", "请输入新手机号", null, {
            if (editText!!.text.isEmpty()) {
                ToastUtil.show("请输入手机号")
            } else {
                if (editTwoText!!.text.isEmpty()) {
                    ToastUtil.show("请输入验证码")
                } else {
                    if (!hasServiceToken()) {
                        ToastUtil.show("请先获取正确的验证码")
                    } else {
                        val ver = editTwoText!!.text.toString().trim()
                        mDialog.dismiss()
                        mDialog = DialogHelper.showLoading(requireContext())
                        // mPhoneNumber is the number last used to request a code, not whatever is
                        // currently typed in editText.
                        mViewModel.bindNewPhone(mServiceToken, ver, mPhoneNumber)
                    }
                }
            }
        })
        val verPart = mDialog.findViewById<LinearLayout>(R.id.verification_code)
        verPart!!.visibility = View.VISIBLE
        editText = mDialog.findViewById(R.id.edit_content)
        editTwoText = mDialog.findViewById(R.id.input_verification_code)
        editText!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                val str1 = mViewModel.filterInput(str.toString(), 1)
                if (str1 != str.toString()) {
                    editText!!.setText(str1)
                    editText!!.setSelection(str1.length)
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        editNumberText = mDialog.findViewById(R.id.get_verification_code)
        editNumberText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (editText!!.text.isEmpty()) {
                    ToastUtil.show("请输入手机号以获取验证码")
                } else {
                    // Sending a code to the new number requires the token from the old-phone step,
                    // and that token is passed along with the new number.
                    if (!hasServiceToken()) {
                        ToastUtil.show("请先获取正确的验证码")
                    } else {
                        mPhoneNumber = editText!!.text.toString().trim()
                        mViewModel.sendNewPhoneCode(mServiceToken, mPhoneNumber)
                        countdownBt = editNumberText!!
                    }
                }
            }
        })
    }

    override fun onPhotoCropped(file: File?, uri: Uri?) {
        uploadImgPath = file!!.absolutePath
        // Files of 1 MB (1024 * 1024 = 1048576 bytes) or more are compressed to at most 1024x1024
        // in place before upload. Smaller files are uploaded as they are.
        if (file.length() >= 1024 * 1024) {
            mPhotoSelectUtils.compress(uploadImgPath, 1024, 1024)
            mViewModel.uploadAvatar(uploadImgPath, "avatar")
        } else {
            mViewModel.uploadAvatar(uploadImgPath, "avatar")
        }
        // After the activity is recreated, mDialog may never have been assigned, so the selector
        // is rebuilt to host the progress view.
        if (!::mDialog.isInitialized) {
            mDialog = DialogHelper.showAvatarSelector(requireContext(), object :
                    DialogHelper.PlaceholderListener {},
                    object : DialogHelper.ActionListener {
                        override fun onAction() {
                            mPhotoSelectUtils.cancel()
                        }
                    })
        }
        // The selector switches from its choice buttons (top) to the upload progress area
        // (bottom).
        val bottomView = mDialog.findViewById<LinearLayout>(R.id.bottom_view)
        bottomView!!.visibility = View.VISIBLE
        val topView = mDialog.findViewById<LinearLayout>(R.id.top_view)
        topView!!.visibility = View.GONE
        val cancel = mDialog.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mDialog.dismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Restores the helper when the fragment was recreated while the camera or gallery was
        // open.
        if (!::mPhotoSelectUtils.isInitialized) {
            mPhotoSelectUtils = PhotoSelectUtils(activity, this, true)
        }
        // If there is no current path, the previously cropped upload file is removed.
        if (mPhotoSelectUtils.currentPath().isNullOrEmpty()) {
            if (::uploadImgPath.isInitialized && uploadImgPath.isNotEmpty()) {
                mPhotoSelectUtils.removeFile(uploadImgPath)
            }
        }
        // Hands back the output file saved in onSaveInstanceState so the helper can find the
        // captured image.
        if (mPhotoSelectUtils.outputFile() == null) {
            outputImageFile?.let { mPhotoSelectUtils.setOutputFile(it) }
        }
        mPhotoSelectUtils.onActivityResult(requestCode, resultCode, data)
    }

    private fun openAvatarPicker() {
        // The upload-progress subscription is added together with the first creation of the helper
        // here, so it is registered once.
        if (!::mPhotoSelectUtils.isInitialized) {
            mPhotoSelectUtils = PhotoSelectUtils(activity, this, true)
            compositeDisposable.add(
                    RxBus.instance.observe(RxEvent.Action.ACTION_AVATAR_UPLOAD_PROGRESS, RxEvent::class.java)
                            .subscribe(object : Consumer<RxEvent<*>> {
                                override fun accept(l: RxEvent<*>?) {
                                    val entity = l!!.data as UploadProgressEntity
                                    updateUploadProgress(entity.total, entity.progress)
                                }
                            }))
        }
        mDialog = DialogHelper.showAvatarSelector(requireContext(), object :
                DialogHelper.PlaceholderListener {},
                object : DialogHelper.ActionListener {
                    override fun onAction() {
                        mPhotoSelectUtils.cancel()
                    }
                })
    }

    private fun updateUploadProgress(total: Long, progress: Long) {
        // mDialog must be the avatar dialog that contains tv_progress at this point;
        // onPhotoCropped makes sure one exists.
        loadingHint = mDialog.findViewById(R.id.tv_progress)
        // Integer percent of bytes sent, for example 512 of 2048 gives 25. With total 0, a NaN
        // result becomes 0 after toInt.
        val per = (progress * 1.0 / total * 100).toInt()
        // 100% is shown as 99% so the hint never claims completion while the upload result (code
        // 4) is still pending.
        if (per == 100) {
            loadingHint.text = "正在上传头像${99}%"
        } else {
            loadingHint.text = "正在上传头像${per}%"
        }
    }

    private fun refreshUserInfo() {
        val user = UserManager.currentUser()
        nickname = user.nickname
        account.text = user.username
        nickName.text = user.nickname
        introduction = UserManager.currentUserInfo().introduction
        setPasswordTv.text = if (UserManager.currentUser().needPassword) "设置密码" else "点击修改"
        ImageLoader.load(context, user.icon, avatarIv)
        sexTv.text = when {
            user.gender.isEmpty() -> "未选择"
            user.gender == "male" -> "男"
            else -> "女"
        }
        if (user.birthday.isNotEmpty()) {
            try {
                val dateStr = mViewModel.formatBirthday(user.birthday)
                val dateArr = dateStr.split("-")
                // The formatted birthday is expected as three dash-separated parts. Fewer parts
                // throw and are caught, leaving the previous values and the label unchanged.
                birthYear = dateArr[0]
                birthMonth = dateArr[1]
                birthDay = dateArr[2]
                birthday.text = dateStr
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            birthday.text = "点击设置"
        }
        qq.text = user.qq.isEmpty().let {
            if (it) "添加QQ号" else user.qq
        }
        phoneNumber.text = user.mobile.isEmpty().let {
            if (it) "立即绑定" else user.mobile
        }
        certification.text = user.id_card.isEmpty().let {
            if (it) "立即认证" else "已实名认证"
        }
        refreshRedPoints()
    }

    private fun refreshRedPoints() {
        val user = UserManager.currentUser()
        mobileRedPointView.visibility = if (user.mobile.isEmpty()) View.VISIBLE else View.GONE
        realNameRedPonitView.visibility = if (user.id_card.isEmpty()) View.VISIBLE else View.GONE
        passwordRedPonitView.visibility = if (user.needPassword) View.VISIBLE else View.GONE
    }

    /**
     * True once any code-sent result has arrived. It says nothing about which phone number or
     * which step the token came from.
     */
    private fun hasServiceToken(): Boolean {
        return ::mServiceToken.isInitialized
    }

    private fun showChangePasswordDialog() {
        // With a bound mobile number the user chooses between the two login flows; without one,
        // only openLogin(context, false) is offered.
        if (!UserManager.currentUser().mobile.isNullOrBlank()) {
            DialogHelper.showLoginChoice(requireContext(), {
                GameNavigator.openLogin(context, true)
            }, {
                GameNavigator.openLogin(context, false)
            })
        } else {
            GameNavigator.openLogin(context, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(PersonalCenterViewModel::class.java)
        compositeDisposable.add(RxBus.instance.observe(RxEvent.Action.ACTION_SELECT_YEAR, RxEvent::class.java)
                .subscribe(object : Consumer<RxEvent<*>> {
                    override fun accept(t: RxEvent<*>?) {
                        birthYear = t!!.data as String
                    }
                }))
        compositeDisposable.add(RxBus.instance.observe(RxEvent.Action.ACTION_SELECT_MONTH, RxEvent::class.java)
                .subscribe(object : Consumer<RxEvent<*>> {
                    override fun accept(t: RxEvent<*>?) {
                        birthMonth = t!!.data as String
                    }
                }))
        compositeDisposable.add(RxBus.instance.observe(RxEvent.Action.ACTION_SELECT_DAY, RxEvent::class.java)
                .subscribe(object : Consumer<RxEvent<*>> {
                    override fun accept(t: RxEvent<*>?) {
                        birthDay = t!!.data as String
                    }
                }))
        compositeDisposable.add(RxBus.instance.observe(RxEvent.Action.ACTION_SELECT_GENDER, RxEvent::class.java)
                .subscribe(object : Consumer<RxEvent<*>> {
                    override fun accept(t: RxEvent<*>?) {
                        // Assumes the gender picker opened by showGenderDialog is the current
                        // mDialog.
                        mDialog.dismiss()
                        mDialog = DialogHelper.showLoading(requireContext())
                        mViewModel.updateInfo(t!!.data.toString(), 2)
                    }
                }))
        compositeDisposable.add(
                RxBus.instance.observe(RxEvent.Action.ACTION_LOGIN_SUCCESS, RxEvent::class.java)
                        .subscribe(object : Consumer<RxEvent<*>> {
                            override fun accept(t: RxEvent<*>?) {
                                refreshUserInfo()
                            }
                        })
        )
        var argument = arguments
        if (argument != null) {
            // Any "key_switch" argument opens the phone dialog as soon as the fragment is created.
            if (argument.containsKey("key_switch")) {
                showBindPhoneDialog()
            }
        }
        if (savedInstanceState != null) {
            // The "output" key matches the one written in onSaveInstanceState; it defaults to an
            // empty string when absent.
            uploadImgPath = savedInstanceState.getString("output", "")
            if (savedInstanceState.containsKey(outputFileKey)) {
                // Restored separately so onActivityResult can reattach the file to a newly created
                // PhotoSelectUtils.
                outputImageFile = savedInstanceState.getSerializable(outputFileKey) as File
            }
        }
    }

    @OnClick(R.id.login_out,
            R.id.item_nick_name,
            R.id.item_password,
            R.id.item_bind_phone,
            R.id.item_bind_id_card,
            R.id.item_qq,
            R.id.item_avatar,
            R.id.item_gender,
            R.id.item_birthday,
            R.id.item_personal_sign,
            R.id.iv_vip_tag
    )
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.item_avatar -> {
                EventTracker.track("personal_center_click", "头像", "头像")
                if (UserManager.currentUserInfo().resetAvatar) {
                    ToastUtil.show("您被限制修改头像")
                } else {
                    openAvatarPicker()
                }
            }
            R.id.item_bind_id_card -> {
                EventTracker.track("personal_center_click", "实名认证", "实名认证")
                showIdCardDialog()
            }
            R.id.item_bind_phone -> {
                showBindPhoneDialog()
            }
            R.id.item_birthday -> {
                EventTracker.track("personal_center_click", "生日", "生日")
                showBirthdayDialog()
            }
            R.id.item_gender -> {
                EventTracker.track("personal_center_click", "性别", "性别")
                showGenderDialog()
            }
            R.id.item_nick_name -> {
                EventTracker.track("personal_center_click", "昵称", "昵称")
                if (UserManager.currentUserInfo().resetNickname) {
                    ToastUtil.show("您被限制修改昵称")
                } else {
                    showNicknameDialog()
                }
            }
            R.id.item_password -> {
                if (UserManager.currentUser().needPassword) {
                    EventTracker.track("personal_center_click", "登录密码", "设置密码")
                    showPasswordDialog()
                } else {
                    EventTracker.track("personal_center_click", "登录密码", "点击修改")
                    showChangePasswordDialog()
                }
            }
            R.id.item_personal_sign -> {
                EventTracker.track("personal_center_click", "个性签名", "个性签名")
                if (UserManager.currentUserInfo().resetIntroduction) {
                    ToastUtil.show("您被限制修改个性签名")
                } else {
                    showSignatureDialog()
                }
            }
            R.id.item_qq -> {
                EventTracker.track("personal_center_click", "QQ", "QQ")
                showQqDialog()
            }
            R.id.login_out -> {
                EventTracker.track("personal_center_click", "退出登录")
                mDialog = DialogHelper.showConfirm(requireContext(), "提示",
                        "确定退出登录吗？", "确定", "取消", object
                    : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        mViewModel.logout()
                        UserManager.logout()
                        // Local logout and closing the screen happen right away, without waiting
                        // for the server logout result.
                        activity?.finish()
                    }
                }, null
                )
            }
            R.id.iv_vip_tag -> {
                EventTracker.track("personal_center_click", "超级会员")
                GameNavigator.openWebUrl(context, "https://static.portal-games.example/web/v4d2/superVip")
                activity?.finish()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        EventTracker.track("personal_center_click", "返回icon")
        // Returning false lets the default back handling continue after tracking.
        return false
    }

    override fun onCreateContentView(): View? {
        return inflateLayout(R.layout.fragment_personal_center)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("个人中心")
        mViewModel.getResultLiveData().observe(viewLifecycleOwner, object : Observer<Pair<Int, String?>> {
            // Result codes: 0 nickname, 1 QQ, 2 gender, 3 birthday, 4 avatar URL, 5 message, 6
            // code sent with token, 7 old phone verified, 8 password set, 9 new phone bound;
            // anything else is an error code in second.
            override fun onChanged(it: Pair<Int, String?>?) {
                when (it!!.first) {
                    //刷新个人信息
                    0 -> {
                        nickname = it.second!!
                        nickName.text = it.second!!
                    }
                    1 -> qq.text = it.second!!
                    2 -> {
                        if (it.second == ("male"))
                            sexTv.text = "男"
                        else sexTv.text = "女"
                    }
                    3 -> birthday.text = mViewModel.formatBirthday(it.second!!)
                    4 -> {
                        // The temporary cropped file is deleted once the server returns the new
                        // avatar.
                        FileUtils.delete(uploadImgPath)
                        ImageLoader.load(context, it.second, avatarIv)
                    }
                    5 -> ToastUtil.showWarning(it.second!!)

                    6 -> {
                        // This token is kept for the rest of the fragment's life.
                        // hasServiceToken() only checks that it was ever set, so a token from an
                        // earlier send still passes the check in later dialogs.
                        mServiceToken = it.second!!
                        ToastUtil.showWarning("短信验证码已发送")
                        // Needs countdownBt to have been assigned by a "get code" click (the bind
                        // or change-phone dialog) before this result arrives. mDialog is still
                        // that input dialog, so dismissing it also stops the timer.
                        startCountdown(countdownBt, mDialog)
                        return
                    }
                    7 -> {
                        mDialog.dismiss()
                        showChangePhoneDialog()
                        return
                    }

                    8 -> {
                        ToastUtil.showWarning(it.second!!)
                        passwordRedPonitView.visibility = View.GONE
                        setPasswordTv.text = "点击修改"
                        UserManager.currentUser().needPassword = false
                        // The stored login under "key_user" is rewritten so the cleared
                        // needPassword flag survives a restart.
                        val loginInFo = Gson().fromJson<Login>(SpHelper.getString("key_user"), Login::class.java)
                        loginInFo.user.needPassword = false
                        UserManager.saveLogin(loginInFo, LoginType.TOKEN)
                    }
                    9 -> {
                        ToastUtil.showWarning(it.second!!)
                        // The number shown and persisted is the one the code was sent to
                        // (mPhoneNumber), not the text field.
                        phoneNumber.text = mPhoneNumber
                        UserManager.currentUser().mobile = mPhoneNumber
                        val loginInFo = Gson().fromJson<Login>(SpHelper.getString("key_user"), Login::class.java)
                        loginInFo.user.mobile = mPhoneNumber
                        UserManager.saveLogin(loginInFo, LoginType.TOKEN)
                    }
                    else -> {
                        // An empty username is treated as an expired login and sends the user back
                        // to the login page.
                        if (UserManager.currentUser().username.isEmpty()) {
                            ToastUtil.showWarning("身份验证过期，请重新登录")
                            GameNavigator.openLoginPage(context)
                            activity?.finish()
                        } else if (it.second == "4000250") {
                            DialogHelper.showAlert(requireContext(), "温馨提示", "上传图片失败，图片疑似有违规内容，如有疑问可联系客服", null,
                                    "知道了", null, null)
                        } else if (it.second == "4000377") {
                            mDialog.dismiss()
                            showBindPhoneDialog()
                            return
                        }
                    }
                }
                // Every result that reaches here closes the current dialog. Results 6 and 7, and
                // the "4000377" branch, return early so their dialog stays open or is replaced
                // first.
                mDialog.dismiss()
            }
        })
        // The member tag image is set once per view creation, from the cached user info.
        val member = UserManager.currentUserInfo().member
        if (member != null && member.isMember) {
            vipTag.setImageResource(R.drawable.ic_is_member)
        } else {
            vipTag.setImageDrawable(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every RxBus subscription added in onCreate and in openAvatarPicker.
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so changes made on other screens (login, real-name) show up
        // here.
        refreshUserInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the helper's paths only if the picker was ever opened; the keys are read back in
        // onCreate.
        if (::mPhotoSelectUtils.isInitialized) {
            mPhotoSelectUtils.let {
                if (!it.currentPath().isNullOrEmpty())
                    outState.putString("output", it.currentPath())
                if (it.outputFile() != null)
                    outState.putSerializable(outputFileKey, it.outputFile())
            }
        }
    }
}
