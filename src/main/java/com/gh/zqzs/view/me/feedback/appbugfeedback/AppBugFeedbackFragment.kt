/*
 * Runs a feedback form whose kind is chosen by an integer argument. The user can attach up to five
 * images and, for game kinds, pick a game from a popup, then submit. On submit, validateAndSubmit
 * starts one upload per image through FeedbackViewModel, and the uploadResult observer collects
 * the returned URLs. Once the number of URLs matches the number of selected images, submitFeedback
 * builds the request, and the submitResult observer closes the loading dialog and finishes the
 * activity on success. The game fields are lateinit and are filled either from the arguments or
 * from the popup, and the text watchers only restyle the submit button.
 */
package com.gh.zqzs.view.me.feedback.appbugfeedback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiManager
import app.binding.AppBugFeedbackBinding
import app.model2.FeedbackRequest
import app.model2.Game
import app.model2.GameBugInfo
import com.gh.zqzs.data.LocalAppInfo
import app.ui.list.FeedbackViewModel
import app.ui.list.GameListAdapter
import app.ui.list.InstalledAppAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardHelper
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.PhotoSelectUtils
import com.gh.zqzs.common.util.ImageLoader
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.HostAwareFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.File
import io.reactivex.disposables.Disposable

/**
 * Hosts the feedback form and acts as its own photo-selection listener and as the touch listener
 * for the image strip.
 */
@Route(container = "toolbar_container", path = "intent_bug_feedback")
class AppBugFeedbackFragment : HostAwareFragment(), PhotoSelectUtils.OnPhotoSelectedListener,
    View.OnTouchListener {

    /**
     * Built on the first showGameSelectPopup call and reused afterwards, so the flag of that first
     * call decides the popup's content.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Assigned only in validateAndSubmit, and both view-model observers dereference it, so they
     * depend on a submit having started first.
     */
    private lateinit var loadingDialog: Dialog
    /**
     * Read by submitFeedback only for game_question; it is set either from the GameBugInfo
     * argument or from the flag-1 game list.
     */
    private lateinit var gameId: String
    private lateinit var gameType: String
    /**
     * Every path that picks a game assigns this field, so validateAndSubmit uses its
     * initialization as the test that a game was chosen.
     */
    private lateinit var gameVersion: String
    /**
     * Assigned only by the flag-0 popup paths and sent only for game_collect.
     */
    private lateinit var packageName: String

    lateinit var viewModel: FeedbackViewModel
    /**
     * Holds the latest search subscription; it is assigned only when a search is typed, hence the
     * isInitialized checks before disposing.
     */
    lateinit var disposable: Disposable

    lateinit var binding: AppBugFeedbackBinding

    /**
     * Absolute paths of the attached images. Being a set, the same file is counted once; its size
     * is capped at five and compared with uploadedPaths to detect the end of uploading.
     */
    private val selectedImagePaths = mutableSetOf<String>()
    private var imagePicker: PhotoSelectUtils? = null
    /**
     * Cleared once five images are attached and returned by onTouch.
     */
    private var canAddImage = true
    /**
     * Set from the id argument in onViewCreated and drives validation, button styling and request
     * fields; it stays empty for ids outside 0 to 4.
     */
    private var feedbackType = ""

    /**
     * URLs returned by the uploads of the current submission; cleared whenever a new submission
     * with images starts.
     */
    private val uploadedPaths = mutableSetOf<String>()

    override fun createContentView(container: ViewGroup?): View {
        // The binding must exist before onViewCreated, since every listener set up there reads it.
        binding = AppBugFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the view model exists; the submit handler only uses the view model when
        // tapped, by which time it is assigned.
        bindClickListeners()

        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

        // A fixed marker value in url signals a failed upload; any other value is treated as the
        // URL of an uploaded image.
        viewModel.uploadResult.observe(viewLifecycleOwner) { event ->
            when (event.url) {
                "uploadErro" -> {
                    ToastUtils.showShortToastAsync("图片上传失败，请稍候重试")
                    loadingDialog.dismiss()
                }
                else -> {
                    // With three images, the third successful result makes both sizes 3, and only
                    // then is the text form sent.
                    uploadedPaths.add(event.url)
                    if (uploadedPaths.size == selectedImagePaths.size) {
                        val hintText = loadingDialog.findViewById<TextView>(R.id.loading_hint)
                        hintText.setText("正在上传反馈内容")
                        submitFeedback()
                    }
                }
            }
        }

        // The dialog closes on any result, but only success finishes the activity; on failure the
        // form stays filled so the user can submit again.
        viewModel.submitResult.observe(viewLifecycleOwner) { success ->
            loadingDialog.dismiss()
            if (success) {
                ToastUtils.showLongToastAsync("感谢您的支持，星游将做得更好")
                activity?.finish()
            }
        }

        val bundle = requireArguments()
        // A missing id defaults to 0, so the form opens as an app fault report.
        when (bundle.getInt(IntentNavigator.idKey, 0)) {
            0 -> {
                feedbackType = "app_fault"
                setHostSubtitle("APP故障")
                binding.etInput.setHint(resources.getString(R.string.app_bug_hint))
                // The marker is shown for kinds 0 and 2, the two kinds for which validateAndSubmit
                // requires contact details.
                binding.redPoint.visibility = View.VISIBLE
            }
            1 -> {
                feedbackType = "app_suggest"
                setHostSubtitle("APP建议")
                binding.etInput.setHint(resources.getString(R.string.app_suggestion_hint))
            }
            2 -> {
                feedbackType = "game_question"
                setHostSubtitle("游戏问题")
                binding.redPoint.visibility = View.VISIBLE
                binding.vpSelectGame.visibility = View.VISIBLE
                binding.etInput.setHint(resources.getString(R.string.game_problem_hint))

                // When a GameBugInfo is passed, the game is fixed and the selector gets no click
                // listener; otherwise the user searches for a game in the flag-1 popup.
                if (requireArguments().containsKey(IntentNavigator.dataKey)) {
                    val data = requireArguments().getParcelable<GameBugInfo>(IntentNavigator.dataKey)
                    data?.let { gameInfo ->
                        gameId = gameInfo.id!!
                        gameType = gameInfo.type ?: "null"
                        gameVersion = gameInfo.version ?: "null"

                        binding.tvSelectGameName.setText(gameInfo.name)
                    }
                } else {
                    binding.vpSelectGame.setOnClickListener { view ->
                        showGameSelectPopup(1)
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
                // The button that opens customer service is shown only for game questions.
                binding.floatBt.visibility = View.VISIBLE
            }
            3 -> {
                feedbackType = "game_collect"
                setHostSubtitle("游戏收录")
                binding.vpSelectGame.visibility = View.VISIBLE
                binding.etInput.setHint(resources.getString(R.string.game_collect_hint))

                // The keyboard is hidden before the popup opens, so it does not cover the
                // installed-app grid.
                binding.vpSelectGame.setOnClickListener { view ->
                    hideKeyboard()
                    showGameSelectPopup(0)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            4 -> {
                feedbackType = "order"
                setHostSubtitle("其它反馈")
                binding.etInput.setHint(resources.getString(R.string.other_feedback_hint))
            }
        }

        // Attaches the touch handling decided in onTouch to the image strip's scroll container.
        binding.hsContainer.setOnTouchListener(this)
        addTextWatchers()

        val inputView = binding.etInput
        inputView.requestFocus()
        // Focus is requested at once, while the keyboard is requested 100 ms later from a posted
        // task.
        inputView.postDelayed({
            KeyboardHelper.showKeyboard(requireActivity(), inputView)
        }, 100L)
    }

    /**
     * Returning false leaves the back press to the host when no content is typed. Returning true
     * consumes it and shows a confirm dialog, and only the confirm choice finishes the activity.
     */
    override fun handleBackPressed(): Boolean {
        if (binding.etInput.text.toString().isBlank()) {
            return false
        }
        DialogHelper.showAlertDialog(requireContext(), "提示", "确定放弃反馈？", "放弃", "继续反馈",
            object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    activity?.finish()
                }
            }, null)
        return true
    }

    /**
     * Must run after the uploads finish, because the image list is copied from uploadedPaths at
     * this moment.
     */
    private fun submitFeedback() {
        val feedback = FeedbackRequest()
        feedback.type = feedbackType
        feedback.channel = App.channel
        val versionName = PackageUtils.getVersionName(context)
        feedback.zqVersion = versionName
        // A blank contact is sent as the literal "null" text rather than an empty value.
        feedback.contact = if (binding.etInputContract.text.toString().isBlank()) "null" else binding.etInputContract.text.toString()
        feedback.content = binding.etInput.text.toString()
        feedback.images = uploadedPaths.toList()
        // Only the game kinds add game fields. game_question sends the id, type, name and version,
        // while game_collect sends the name, version and package chosen in the flag-0 popup.
        when (feedbackType) {
            "app_fault" -> {
                feedback.log = "null"
            }
            "game_question" -> {
                feedback.gameId = gameId
                feedback.gameType = gameType
                feedback.gameName = binding.tvSelectGameName.text.toString()
                feedback.gameVersion = gameVersion
            }
            "game_collect" -> {
                feedback.gameName = binding.tvSelectGameName.text.toString()
                feedback.gameVersion = gameVersion
                feedback.packageName = packageName
            }
        }
        viewModel.submitSuggestion(feedback)
    }

    /**
     * Forwards every activity result to the picker, creating one if this fragment has none yet, so
     * a selection still reaches onPhotoSelected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (imagePicker == null) {
            imagePicker = PhotoSelectUtils(activity, this)
        }
        imagePicker!!.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a search still in flight when the fragment is destroyed.
        if (::disposable.isInitialized) disposable.dispose()
    }

    /**
     * Consumes the touch and returns canAddImage only when the fragment's root view has the id
     * iv_container; otherwise the touch is passed on.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return if (this.requireView().id == R.id.iv_container) canAddImage else false
    }

    /**
     * Every handler here also reports the click to the analytics helper after doing its work.
     */
    fun bindClickListeners() {
        binding.ivSelectImg.setOnClickListener { view ->
            openImagePicker()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.btSubmit.setOnClickListener { view ->
            validateAndSubmit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.floatBt.setOnClickListener { view ->
            IntentNavigator.openCustomerService(context, getPageTrack().merge("意见反馈"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Both watchers only swap the submit button between its active and gray backgrounds;
     * validateAndSubmit re-checks the form no matter which background is shown.
     */
    private fun addTextWatchers() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Both fields are filled. For the game kinds, a game name is also needed: with
                // content "a", contact "b" and no game chosen, the button stays gray.
                if (text.isNotEmpty() && binding.etInputContract.text.isNotEmpty()) {
                    if (feedbackType == "game_question" || feedbackType == "game_collect") {
                        if (!TextUtils.isEmpty(binding.tvSelectGameName.text.toString())) {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                        } else {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                        }
                    } else {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    }
                } else if (feedbackType == "app_fault" || feedbackType == "game_question") {
                    if (!binding.etInputContract.text.isBlank() && !text.isBlank()) {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    } else {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                    }
                } else if (text.isNotEmpty()) {
                    if (feedbackType == "game_question" || feedbackType == "game_collect") {
                        if (!binding.tvSelectGameName.text.isBlank()) {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                        } else {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                        }
                    } else {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    }
                } else {
                    // The content is empty, so the button goes gray.
                    binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.etInputContract.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on contact edits, reading the content field and the game name instead of the
            // watched text.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.isNotEmpty()) {
                    if (feedbackType == "game_question" || feedbackType == "game_collect") {
                        if (!binding.tvSelectGameName.text.toString().isBlank() && !binding.etInput.text.toString().isBlank()) {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                        } else {
                            binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                        }
                    } else {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    }
                } else if (feedbackType != "app_fault" && feedbackType != "game_question") {
                    binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                } else {
                    if (TextUtils.isEmpty(binding.etInputContract.text.toString())) {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_submit_bt_gray)
                    } else {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * 打开图片选择
     */
    private fun openImagePicker() {
        if (imagePicker == null) {
            imagePicker = PhotoSelectUtils(activity, this)
        }
        imagePicker!!.pickImage()
    }

    /**
     * 验证表单并提交
     */
    private fun validateAndSubmit() {
        // The checks run in a fixed order of content, then contact, then game, and the first
        // failure shows a toast and stops.
        val inputText = binding.etInput.text.toString()
        if (inputText.isEmpty()) {
            ToastUtils.showShortToastAsync("反馈内容不能为空")
            return
        }

        if (feedbackType == "app_fault" || feedbackType == "game_question") {
            if (binding.etInputContract.text.toString().isEmpty()) {
                ToastUtils.showShortToastAsync("请输入您的联系方式")
                return
            }
        }

        if (feedbackType == "game_question" || feedbackType == "game_collect") {
            // Checking gameVersion alone is enough, since every selection path that sets it also
            // sets the id and type, or the package, that the matching kind sends.
            if (!::gameVersion.isInitialized) {
                ToastUtils.showShortToastAsync("请选择游戏")
                return
            }
        }

        // Uploads start together, one per path, and the submission itself waits for the
        // uploadResult observer. Clearing uploadedPaths first makes a retry count from zero again.
        if (selectedImagePaths.size > 0) {
            loadingDialog = DialogHelper.showLoadingDialog(requireContext())
            uploadedPaths.clear()
            for (path in selectedImagePaths) {
                viewModel.uploadImage(File(path))
            }
        } else {
            // With no images there is nothing to wait for, so the dialog shows the content hint at
            // once and the form is sent directly.
            loadingDialog = DialogHelper.showLoadingDialog(requireContext())
            val hintText = loadingDialog.findViewById<TextView>(R.id.loading_hint)
            hintText.setText("正在上传反馈内容")
            submitFeedback()
        }
    }

    /**
     * 弹窗选择想要反馈的游戏
     * @param flag 0是推荐游戏，1是反馈游戏
     */
    private fun showGameSelectPopup(flag: Int) {
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores it.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.5f
        requireActivity().window.attributes = lp

        // Inflation and listener setup happen only on the first call; later calls just show the
        // same popup again.
        if (popupWindow == null) {
            val popView = layoutInflater.inflate(R.layout.dialog_local_game_list, null)
            val rv = popView.findViewById<RecyclerView>(R.id.recyclerView)
            val loadingLayout = popView.findViewById<LinearLayout>(R.id.dialog_suggest_game_load)
            val et = popView.findViewById<EditText>(R.id.et_input_game_name)
            val tvDetermine = popView.findViewById<TextView>(R.id.tv_determine)
            val tvCanNotLoad = popView.findViewById<TextView>(R.id.et_recommend)

            tvCanNotLoad.setOnClickListener { view ->
                tvCanNotLoad.visibility = View.GONE
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            popView.findViewById<ImageView>(R.id.close_dialog).setOnClickListener { view ->
                popupWindow!!.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Flag 0 offers two ways to name a game: typing a full name and confirming, or tapping
            // an installed app in the grid.
            if (flag == 0) {
                tvDetermine.setOnClickListener { view ->
                    if (et.text.toString().isBlank()) {
                        ToastUtils.showShortToastAsync("请输入要推荐的游戏全称")
                    } else {
                        binding.tvSelectGameName.setText(et.text.toString())
                        // A typed name has no known version or package, so both are set to the
                        // "null" placeholder, which also satisfies the game-chosen check.
                        gameVersion = "null"
                        packageName = "null"
                        et.text.clear()
                        et.clearFocus()
                        popupWindow!!.dismiss()

                        val text = binding.etInput.text
                        // Only activates the button and never grays it, because choosing a game
                        // can only add to what is filled in.
                        if (!text.isBlank()) {
                            binding.btSubmit.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }

                // Installed apps are shown four per row; tapping one takes its name, version name
                // and package name.
                rv.layoutManager = GridLayoutManager(context, 4)
                rv.adapter = InstalledAppAdapter(requireActivity(), loadingLayout) { gameInfo: LocalAppInfo ->
                    binding.tvSelectGameName.setText(gameInfo.name)
                    gameVersion = gameInfo.versionName
                    packageName = gameInfo.packageName
                    popupWindow!!.dismiss()

                    val text = binding.etInput.text
                    if (!text.isBlank()) {
                        binding.btSubmit.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_bt)
                    }
                }
            } else {
                // Flag 1 hides the loading and bottom areas and shows the search box, which fills
                // the list instead of installed apps.
                loadingLayout.visibility = View.GONE
                popView.findViewById<TextView>(R.id.tv_title).setText("请选择要反馈的游戏")
                popView.findViewById<LinearLayout>(R.id.search_view).visibility = View.VISIBLE
                popView.findViewById<FrameLayout>(R.id.bottom_view).visibility = View.GONE

                rv.layoutManager = GridLayoutManager(context, 2)

                // This list is shared with the adapter: the search callback replaces its contents
                // and then notifies the adapter, and clearing the search empties it.
                val entityList = ArrayList<Game>()
                rv.adapter = GameListAdapter(entityList, requireContext()) { gameInfo: Game ->
                    binding.tvSelectGameName.setText(gameInfo.gameName)
                    // Blank or missing id and type become the "null" placeholder; the version is
                    // taken from the game's apk, or is "null" if it has none.
                    gameId = if (gameInfo.gameId.isNullOrBlank()) "null" else gameInfo.gameId!!
                    gameType = if (gameInfo.gameType.isNullOrBlank()) "null" else gameInfo.gameType!!
                    gameVersion = if (gameInfo.apk == null) "null" else gameInfo.apk!!.version
                    popView.findViewById<EditText>(R.id.et_search).clearFocus()
                    popupWindow!!.dismiss()

                    val text = binding.etInput.text
                    // Requires both content and contact before activating the button, matching the
                    // contact rule for game_question.
                    if (!text.isBlank()) {
                        val textContact = binding.etInputContract.text
                        if (!textContact.isBlank()) {
                            binding.btSubmit.background =
                                ContextCompat.getDrawable(requireContext(),
                                    R.drawable.selector_bt)
                        }
                    }
                }

                popView.findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                        if (!sequence.toString().isBlank()) {
                            // Each keystroke disposes the previous search, starts a new one and
                            // replaces the stored handle, which is disposed in onDestroy.
                            if (this@AppBugFeedbackFragment::disposable.isInitialized) disposable.dispose()
                            disposable = ApiManager.appService.getSearchResult(sequence.toString(), 1, 40)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(object : ApiCallback<List<Game>>() {
                                    override fun onSuccess(data: List<Game>) {
                                        entityList.clear()
                                        entityList.addAll(data)
                                        rv.adapter?.notifyDataSetChanged()
                                    }
                                })
                        } else {
                            entityList.clear()
                            rv.adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                })
            }

            // The popup is focusable so its text fields accept typing, and outside touches do not
            // dismiss it.
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = false
                isFocusable = true
                isTouchable = true
                // Whichever control closes the popup, this listener hides the keyboard and
                // restores full window opacity.
                setOnDismissListener {
                    hideKeyboard()
                    lp.alpha = 1f
                    requireActivity().window.attributes = lp
                }
            }
        }

        // Centered over the fragment's root view.
        popupWindow!!.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        // Hides the soft keyboard using the token of the fragment view's window.
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireView().applicationWindowToken, 0)
    }

    /**
     * 图片选择后的回调
     */
    override fun onPhotoSelected(image: File, uri: Uri) {
        // A duplicate path is rejected first, then any file of 10 × 1024 × 1024 = 10,485,760 bytes
        // or more; only files passing both checks are added.
        if (selectedImagePaths.contains(image.absolutePath)) {
            ToastUtils.showShortToastAsync("图片已添加，无需重复添加")
        } else if (image.length() >= 10 * 1024 * 1024) {
            ToastUtils.showShortToastAsync("该图片超过10MB，无法上传")
        } else {
            selectedImagePaths.add(image.absolutePath)
            val selectImg = layoutInflater.inflate(R.layout.piece_select_img, null)
            val ivOne = selectImg.findViewById<ImageView>(R.id.iv_one)

            ImageLoader.loadImageInto(context, image.absolutePath, ivOne)

            // Tapping a thumbnail removes its path and view, and the pick button reappears once
            // fewer than five images remain.
            selectImg.setOnClickListener { view ->
                selectedImagePaths.remove(image.absolutePath)
                binding.ivContainer.removeView(selectImg)
                if (selectedImagePaths.size < 5) {
                    binding.ivSelectImg.visibility = View.VISIBLE
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.ivContainer.addView(selectImg)
        }

        // After the fifth image, the pick button is hidden and canAddImage is cleared.
        if (selectedImagePaths.size == 5) {
            binding.ivSelectImg.visibility = View.GONE
            canAddImage = false
        }
    }

    companion object
}
