/*
 * Shows the signed-in user's profile rows and lets the user edit them, for example avatar,
 * nickname, gender, birthday, qq, signature and password. Phone binding, real-name, password
 * verification and account cancellation are reached from the same rows. The onClick method sends
 * each tapped row to a dialog or a navigation call. Each dialog checks its input locally, then
 * passes the value to ProfileViewModel (modifyProfile, changePassword or uploadAvatar). The view
 * model's LiveData streams report back and drive the loading and upload dialogs and bindUserInfo.
 * The fields loadingDialog, uploadDialog, imageSelector and introduction hold the state these
 * callbacks share.
 */
package com.gh.zqzs.view.me.personalcenter

import app.account3.UserManager
import app.analytics.SensorsAnalytics
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.gh.zqzs.common.util.ClipboardUtils
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.PhotoSelectUtils
import com.gh.zqzs.common.util.StringUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.getContextFormattedString
import com.gh.zqzs.common.util.getContextString
import com.gh.zqzs.common.util.observeNonNull
import com.gh.zqzs.common.view.HostAwareFragment
import com.gh.zqzs.data.User
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.binding.PersonalCenterBinding
import app.dialog.CommonDialog
import app.dialog.CommonDialogBuilder
import app.dialog.DatePickerDialog
import app.dialog.InputDialog
import input.MaxLengthFilter
import input.TextReplaceFilter
import app.account2.ProfileField
import app.account2.ProfileViewModel
import app.resource.Resource
import app.resource.ResourceStatus
import java.io.File
import java.util.regex.Pattern

@Route(
    path = "intent_personal_center",
    container = "toolbar_container",
    needLogin = true
)
/**
 * A single onClick handles every row and switches on the view id. onPhotoSelected receives the
 * picked image from PhotoSelectUtils, which gets this fragment as its listener.
 */
class PersonalCenterFragment : HostAwareFragment(),
    PhotoSelectUtils.OnPhotoSelectedListener, View.OnClickListener {
    private lateinit var binding: PersonalCenterBinding
    private lateinit var viewModel: ProfileViewModel

    // 加载提示
    private var loadingDialog: Dialog? = null
    /**
     * Created lazily by openImagePicker or onActivityResult, then reused, so the instance that
     * started the pick also handles its result.
     */
    private var imageSelector: PhotoSelectUtils? = null
    /**
     * Set when avatarProgress reports LOADING and cleared when the upload ends or fails. While
     * set, its tv_progress label shows the upload percentage.
     */
    private var uploadDialog: Dialog? = null
    /**
     * Stays null until a signature is confirmed in showSignatureDialog. Once set, it takes
     * precedence over UserManager.userInfo.introduction, both on the page and as the prefilled
     * dialog text.
     */
    private var introduction: String? = null

    /**
     * Assigns the lateinit binding. bindUserInfo and onClick read binding, so they must not run
     * before this.
     */
    override fun onCreateContentView(container: ViewGroup?): View {
        binding = PersonalCenterBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment. The observers below use
        // the fragment as lifecycle owner, so they only deliver once it is started, which is after
        // the view exists.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.userLiveData.observeNonNull(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    // Each LOADING stores the newly shown dialog. ERROR and SUCCESS dismiss
                    // whatever is stored and set the field back to null.
                    loadingDialog = DialogHelper.showProcessingDialog(requireContext())
                }
                ResourceStatus.ERROR -> {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
                ResourceStatus.SUCCESS -> {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                    // A SUCCESS resource must carry a user. A null data value throws here.
                    bindUserInfo(resource.data!!)
                }
                else -> {}
            }
        }
        // On SUCCESS the resource data is an upload percentage. For example, 40 rewrites the
        // dialog label with 40. Any value of 100 or more closes the dialog instead.
        viewModel.avatarProgress.observeNonNull(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    uploadDialog = DialogHelper.showUploadImageDialog(requireContext(), null)
                }
                ResourceStatus.ERROR -> {
                    uploadDialog?.dismiss()
                    uploadDialog = null
                }
                ResourceStatus.SUCCESS -> {
                    if (resource.data!! >= 100) {
                        uploadDialog?.dismiss()
                        uploadDialog = null
                    } else {
                        // If no LOADING arrived first, uploadDialog is null and the safe calls
                        // skip the update. A null percentage is shown as 0.
                        uploadDialog?.findViewById<TextView>(R.id.tv_progress)?.text = App.getContextFormattedString(
                            R.string.fragment_personal_center_label_avatar_uploading,
                            resource.data ?: 0
                        )
                    }
                }
                else -> {}
            }
        }
        // Uses observe rather than observeNonNull, so any emission, null included, finishes the
        // host activity.
        viewModel.eventLiveData.observe(this) {
            activity?.finish()
        }
        // A missing "show_bind_phone_dialog" key counts as false. Because this runs in onCreate,
        // the dialog opens before the view is created.
        arguments?.let {
            if (it.getBoolean("show_bind_phone_dialog", false)) {
                showBindPhoneDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.fragment_personal_center_title)
        closeHost()
        // Fills the rows at once from the cached UserManager.user. Later updates arrive through
        // the userLiveData observer.
        bindUserInfo(UserManager.user)
        binding.accountNameItem.setOnClickListener(this)
        // While App.isFirstLaunch is true, every editable row is hidden. Only the delete row and
        // the logout button stay visible.
        binding.accountNameItem.isVisible = !App.isFirstLaunch
        binding.nickNameItem.setOnClickListener(this)
        binding.nickNameItem.isVisible = !App.isFirstLaunch
        binding.userIconItem.setOnClickListener(this)
        binding.userIconItem.isVisible = !App.isFirstLaunch
        binding.userGenderItem.setOnClickListener(this)
        binding.userGenderItem.isVisible = !App.isFirstLaunch
        binding.birthdayItem.setOnClickListener(this)
        binding.birthdayItem.isVisible = !App.isFirstLaunch
        binding.qqItem.setOnClickListener(this)
        binding.qqItem.isVisible = !App.isFirstLaunch
        binding.phoneNumberItem.setOnClickListener(this)
        binding.phoneNumberItem.isVisible = !App.isFirstLaunch
        binding.realNameItem.setOnClickListener(this)
        binding.realNameItem.isVisible = !App.isFirstLaunch
        binding.passwordItem.setOnClickListener(this)
        binding.passwordItem.isVisible = !App.isFirstLaunch
        binding.userDeleteItem.setOnClickListener(this)
        binding.logoutBtn.setOnClickListener(this)
        // The signature row has no binding field, so it is looked up by id. The id must exist in
        // the inflated layout, or the call on the result fails.
        binding.root.findViewById<View>(R.id.item_personal_sign).setOnClickListener(this)
        binding.root.findViewById<View>(R.id.item_personal_sign).isVisible = !App.isFirstLaunch
    }

    /**
     * Most rows come from the user argument. The real-name and password rows always read
     * UserManager.user, and the signature reads introduction or UserManager.userInfo.
     */
    private fun bindUserInfo(user: User) {
        binding.root.findViewById<TextView>(R.id.personal_sign).text = introduction ?: UserManager.userInfo.introduction
        binding.accountName.text = user.username
        binding.nickName.text = user.nickname
        ImageLoader.loadCircleImage(
            context,
            user.icon,
            binding.userIcon
        )

        binding.userGender.text = viewModel.genderLabel(user.gender)

        // A null or empty qq shows the "set qq" prompt in place of a value.
        binding.qq.text =
            if (user.qq.isNullOrEmpty()) App.getContextString(R.string.fragment_personal_center_btn_set_qq) else user.qq
        // A non-empty birthday is formatted by the view model. An empty one shows the "set
        // birthday" prompt.
        binding.birthday.text =
            if (user.birthday.isNotEmpty()) viewModel.formatBirthday(user.birthday) else App
                .getContextString(R.string.fragment_personal_center_btn_set_birthday)

        // With a mobile number the row shows a masked value and no red point. Without one, the red
        // point and the bind prompt appear.
        if (user.mobile.isNotEmpty()) {
            binding.phoneRedPoint.visibility = View.GONE
            binding.phoneNumber.text = StringUtils.maskMiddle(user.mobile)
        } else {
            binding.phoneRedPoint.visibility = View.VISIBLE
            binding.phoneNumber.text = App.getContextString(R.string.fragment_personal_center_btn_set_phone)
        }

        // Only the idStatus values "processing" and "success" hide the red point. Any other value,
        // including an empty one, shows the red point and the real-name prompt.
        binding.realName.text =
            when {
                UserManager.user.idStatus == "processing" -> {
                    binding.realNameRedPoint.visibility = View.GONE
                    App.getContextString(R.string.fragment_personal_center_label_real_name_processing)
                }
                UserManager.user.idStatus == "success" -> {
                    binding.realNameRedPoint.visibility = View.GONE
                    App.getContextString(R.string.fragment_personal_center_label_real_name)
                }
                else -> {
                    binding.realNameRedPoint.visibility = View.VISIBLE
                    App.getContextString(R.string.fragment_personal_center_btn_real_name)
                }
            }

        // onClick checks the same needPassword flag to choose between showPasswordDialog and
        // openPhoneVerification. This row's label and red point follow it too.
        binding.password.text =
            if (UserManager.user.needPassword) {
                binding.passwordRedPoint.visibility = View.VISIBLE
                App.getContextString(R.string.fragment_personal_center_btn_set_password)
            } else {
                binding.passwordRedPoint.visibility = View.GONE
                App.getContextString(R.string.fragment_personal_center_btn_modify_password)
            }
    }

    /**
     * Builds the selector on first use and keeps it for later picks and for onActivityResult.
     */
    private fun openImagePicker() {
        if (imageSelector == null) {
            imageSelector = PhotoSelectUtils(activity, this, true)
        }
        imageSelector?.pickImage()
    }

    /**
     * 更换头像
     */
    private fun showAvatarPicker() {
        // 选择提示框
        CommonDialogBuilder.newBuilder()
            .setTitle(App.getContextString(R.string.dialog_select_image_set_avatar))
            .setMessage(App.getContextString(R.string.dialog_select_image_choose_from_phone_album))
            .setPositiveButton {
                // 从手机相册选择
                openImagePicker()
            }
            .show(context ?: return)
    }

    /**
     * Files of 1,048,576 bytes or more are first passed to compressImage with 1024×1024 bounds;
     * smaller files are not. For example, a 2,000,000-byte file is compressed, while 500,000 bytes
     * goes straight to upload. Both branches upload the same path.
     */
    override fun onPhotoSelected(outputFile: File, uri: Uri?) {
        val path = outputFile.absolutePath
        val length = outputFile.length()
        if (length >= 1024 * 1024) {
            imageSelector?.compressImage(path, 1024, 1024)
            viewModel.uploadAvatar(path)
        } else {
            viewModel.uploadAvatar(path)
        }
    }

    /**
     * Fields are reset if the fragment is recreated while the picker is open. The selector is
     * rebuilt here so the result can still be handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (imageSelector == null) {
            imageSelector = PhotoSelectUtils(activity, this, true)
        }
        imageSelector?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * 修改性别
     */
    private fun showGenderDialog() {
        // Gender can only be changed while no id_card is stored. Otherwise a long toast is shown
        // and no dialog opens.
        if (UserManager.user.id_card.isEmpty()) {
            // Stays null until the male or female view is tapped. The positive button rejects a
            // blank value and leaves the dialog open.
            var gender: String? = null
            CommonDialog()
                .setTitle(App.getContextString(R.string.dialog_select_gender_set_gender))
                .setContentLayout(R.layout.dialog_select_gender)
                .setPositiveButton positiveAction@{ dialog ->
                    if (gender.isNullOrBlank()) {
                        ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_select_gender_toast_gender_invalid))
                        return@positiveAction
                    }
                    // gender is a captured var, so it cannot be smart-cast. The elvis return
                    // supplies the non-null value for the pair.
                    viewModel.modifyProfile(ProfileField.GENDER to (gender ?: return@positiveAction))
                    dialog.dismiss()
                }
                .setOnViewCreated { binding ->
                    val view = binding.root
                    // The two click listeners keep exactly one option selected and record the
                    // matching string.
                    val male = view.findViewById<View>(R.id.male)
                    val female = view.findViewById<View>(R.id.female)
                    male.setOnClickListener {
                        gender = "male"
                        male.isSelected = true
                        female.isSelected = false
                    }
                    female.setOnClickListener {
                        gender = "female"
                        male.isSelected = false
                        female.isSelected = true
                    }
                }
                .setCancelable(false, false).buildDialog(context ?: return)?.show()
        } else {
            ToastUtils.showLongToastAsync(App.getContextString(R.string.dialog_select_gender_toast_can_not_modify))
        }
    }

    /**
     * 修改昵称
     */
    private fun showNicknameDialog() {
        // The nickname is limited to 8 characters. The pattern matches any character other than
        // lowercase a–z, digits and ideographs U+4E00–U+9FA5, so uppercase letters match as well.
        val maxLengthFilter = InputFilter.LengthFilter(8)
        val pattern = Pattern.compile("[^a-z0-9\u4E00-\u9FA5]")
        val textReplaceFilter = TextReplaceFilter(pattern)
        InputDialog
            .createTextInput(App.getContextString(R.string.dialog_edit_personal_info_set_nickname))
            .withInputValues(inputHint = App.getContextString(R.string.dialog_edit_personal_info_11), inputFilter = listOf(maxLengthFilter, textReplaceFilter))
            .setNegativeButton {
                activity?.let { activity -> KeyboardHelper.hideKeyboard(activity) }
            }
            .withPositiveButton(App.getContextString(R.string.dialog_edit_personal_info_btn_confirm)) { dialog, inputText ->
                if (inputText.isEmpty()) {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_edit_personal_info_toast_nickname_can_not_be_empty)
                    )
                } else if (inputText == UserManager.user.nickname) {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_edit_personal_info_toast_nickname_no_change)
                    )
                } else {
                    dialog.dismiss()
                    viewModel.modifyProfile(ProfileField.NICK_NAME to inputText)
                }
            }
            .show(context ?: return)
    }

    /**
     * 修改个性签名（最长 15 个字符）
     */
    private fun showSignatureDialog() {
        // Limited to 15 characters and prefilled with the current signature, taken from the local
        // copy first.
        InputDialog
            .createTextInput("设置个性签名")
            .withInputValues(
                inputText = introduction ?: UserManager.userInfo.introduction,
                inputHint = "请输入个性签名（最长支持15个字符）",
                inputFilter = listOf(InputFilter.LengthFilter(15))
            )
            .setNegativeButton {
                activity?.let { activity -> KeyboardHelper.hideKeyboard(activity) }
            }
            .withPositiveButton(App.getContextString(R.string.dialog_edit_personal_info_btn_confirm)) { dialog, inputText ->
                if (inputText.isEmpty()) {
                    ToastUtils.showShortToastAsync("个性签名不能为空")
                } else {
                    dialog.dismiss()
                    // kept so the page and the next dialog show it
                    introduction = inputText
                    viewModel.modifyProfile(ProfileField.INTRODUCTION to inputText)
                }
            }
            .show(context ?: return)
    }

    /**
     * 修改qq
     */
    private fun showQqDialog() {
        // Only digits are kept, up to 11 of them.
        InputDialog
            .createTextInput(App.getContextString(R.string.dialog_edit_personal_info_set_qq))
            .withInputValues(
                inputHint = App.getContextString(R.string.dialog_edit_personal_info_hint_input_qq),
                inputFilter = listOf(
                    InputFilter.LengthFilter(11),
                    TextReplaceFilter(Pattern.compile("[^0-9]")),
                )
            )
            .setNegativeButton {
                activity?.let { activity -> KeyboardHelper.hideKeyboard(activity) }
            }
            .withPositiveButton(App.getContextString(R.string.dialog_edit_personal_info_btn_confirm)) { dialog, inputText ->
                if (inputText.isEmpty() || inputText.length < 5) {
                    ToastUtils.showShortToastAsync(
                        App.getContextString(R.string.dialog_edit_personal_info_toast_qq_invalid_format)
                    )
                } else {
                    dialog.dismiss()
                    viewModel.modifyProfile(ProfileField.QQ to inputText)
                }
            }
            .show(context ?: return)
    }


    /**
     * 修改生日
     */
    private fun showBirthdayDialog() {
        // Like gender, the birthday is locked once an id_card exists. With no birthday stored, the
        // picker opens on 1995-7-16.
        if (UserManager.user.id_card.isEmpty()) {
            val date =
                if (UserManager.user.birthday.isNotEmpty()) viewModel.formatBirthday(UserManager.user.birthday) else "1995-7-16"
            DatePickerDialog
                .create(R.string.dialog_select_birthday_set_birthday)
                .withDefaultDate(date)
                .withPositiveAction(R.string.dialog_select_birthday_btn_confirm) { dialog, year, month, dayOfMonth ->
                    val value = DateUtils.toTimestamp(year.toInt(), month.toInt() - 1, dayOfMonth.toInt()).toString()
                    viewModel.modifyProfile(ProfileField.BIRTHDAY to value)
                    dialog.dismiss()
                }
                .show(context ?: return)
        } else {
            ToastUtils.showLongToastAsync(App.getContextString(R.string.dialog_select_birthday_toast_can_not_modify))
        }
    }

    /**
     * Passes whether a non-blank mobile number is stored, along with the merged page track.
     */
    private fun openPhoneVerification() {
        IntentNavigator.openModifyPasswordFirst(
            context,
            !UserManager.user.mobile.isBlank(),
            pageTrack.merge("账号与安全")
        )
    }

    /**
     * 绑定手机号 / 修改手机号
     */
    private fun showBindPhoneDialog() {
        // Works only when the context is an Activity. Otherwise nothing is shown.
        val activity = context as? Activity ?: return
        BindMobileDialog.showModifyDialog(activity) {
            // After the dialog completes, the current UserManager.user is pushed as a success.
            // This runs the SUCCESS branch, which rebinds the page, including the phone row.
            // setValue must be called on the main thread.
            viewModel.userLiveData.setValue(Resource.success(UserManager.user))
        }
    }

    /**
     * 设置密码
     */
    private fun showPasswordDialog() {
        // Both password fields share these filter instances. Ideographs in U+4E00–U+9FA5 match the
        // pattern, and input over 18 characters triggers the "too long" toast.
        val pattern = Pattern.compile("[\u4E00-\u9FA5]") // 过滤中文字符
        val textReplaceFilter = TextReplaceFilter(pattern)
        val maxLengthFilter = MaxLengthFilter(18) {
            ToastUtils.showLongToastAsync(
                App.getContextString(R.string.dialog_edit_personal_info_toast_password_length_too_long)
            )
        }
        val filters = listOf(textReplaceFilter, maxLengthFilter)
        InputDialog
            .createSecureInput(
                App.getContextString(R.string.dialog_edit_personal_info_modify_password_title)
            )
            .withInputValues(
                inputHint = App.getContextString(R.string.dialog_edit_personal_info_modify_password_hint_password),
                inputFilter = filters
            )
            .withSecondInputValues(
                inputHint = App.getContextString(R.string.dialog_edit_personal_info_modify_password_hint_password_again),
                inputFilter = filters
            )
            .setNegativeButton {
                activity?.let { activity -> KeyboardHelper.hideKeyboard(activity) }
            }
            .withPositiveButton(
                App.getContextString(R.string.dialog_edit_personal_info_btn_confirm)
            ) { dialog, newPassword, repeatedPassword ->
                when {
                    newPassword.isEmpty() -> {
                        ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_edit_personal_info_modify_password_hint_password))
                    }
                    repeatedPassword.isEmpty() -> {
                        ToastUtils.showShortToastAsync(App.getContextString(R.string.dialog_edit_personal_info_modify_password_hint_password_again))
                    }
                    newPassword != repeatedPassword -> {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_edit_personal_info_toast_password_repeat_error)
                        )
                    }
                    newPassword.length < 6 -> {
                        ToastUtils.showShortToastAsync(
                            App.getContextString(R.string.dialog_edit_personal_info_toast_password_length_too_short)
                        )
                    }
                    else -> {
                        // Only input that passes every check reaches changePassword. The dialog is
                        // dismissed afterwards.
                        viewModel.changePassword(newPassword)
                        dialog.dismiss()
                    }
                }
            }
            .show(context ?: return)
    }

    /**
     * Every path out of onClick must end with SensorsDataAutoTrackHelper.trackViewOnClick. The
     * early return in the logout branch calls it itself before returning.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_icon_item -> {
                SensorsAnalytics.trackEvent("mypage_account_head_click")
                // When resetAvatar is set, a toast is shown and the picker never opens.
                // resetNickname and resetIntroduction block their dialogs the same way.
                if (UserManager.userInfo.resetAvatar) {
                    ToastUtils.showShortToastAsync(App.instance.getString(R.string.fragment_personal_center_toast_avatar_illegal))
                } else {
                    showAvatarPicker()
                }
            }
            R.id.nick_name_item -> {
                SensorsAnalytics.trackEvent("mypage_account_name_click")
                if (UserManager.userInfo.resetNickname) {
                    ToastUtils.showShortToastAsync(App.instance.getString(R.string.fragment_personal_center_toast_nickname_illegal))
                } else {
                    showNicknameDialog()
                }
            }
            R.id.user_gender_item -> {
                showGenderDialog()
            }

            R.id.birthday_item -> {
                showBirthdayDialog()
            }
            R.id.qq_item -> {
                showQqDialog()
            }
            R.id.phone_number_item -> {
                showBindPhoneDialog()
            }
            R.id.real_name_item -> {
                IntentNavigator.openBindIdCard(context, pageTrack.merge("账号与安全"))
            }
            R.id.password_item -> {
                // Uses the same needPassword flag as bindUserInfo. Users without a password get
                // the set-password dialog; the others go to phone verification.
                if (UserManager.user.needPassword) {
                    showPasswordDialog()
                } else {
                    openPhoneVerification()
                }
            }
            R.id.account_name_item -> {
                // Copies the displayed account name. The toast appears only when copyText returns
                // true.
                if (ClipboardUtils.copyText(binding.accountName.text.toString())) {
                    ToastUtils.showShortToastAsync(App.getContextString(R.string.fragment_personal_center_toast_already_copy_account_name))
                }
            }
            R.id.user_delete_item -> {
                SensorsAnalytics.trackEvent(
                    "mypage_account_signout_click",
                    mapOf(
                        "modify_type" to "失败"
                    )
                )
                IntentNavigator.openCancelAccount(context, pageTrack.merge("账号与安全"))
            }
            R.id.item_personal_sign -> {
                if (UserManager.userInfo.resetIntroduction) {
                    ToastUtils.showShortToastAsync("您被限制修改个性签名")
                } else {
                    showSignatureDialog()
                }
            }
            R.id.logout_btn -> {
                SensorsAnalytics.trackEvent("mypage_account_signout_click")
                // Nothing happens until the dialog's positive button is pressed. It then calls
                // fetchUserInfo followed by UserManager.logout.
                CommonDialogBuilder.newBuilder()
                    .setTitleRes(R.string.fragment_personal_center_logout_title)
                    .setMessageRes(R.string.fragment_personal_center_logout_message)
                    .setPositiveButton {
                        viewModel.fetchUserInfo()
                        UserManager.logout()
                    }
                    .show(context ?: run {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    })
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
