/*
 * Lets the user write a scored comment on one game and post it, keeping unsent text as a per-game
 * draft. The arguments fix the game, the score and the mode. The draft prefills the editor when
 * the view is created, is saved when back is pressed with text present, and is deleted when back
 * is pressed with empty text or a post succeeds. Posting runs a login check, an empty-text check,
 * fills the shared Comment, then submitComment shows a waiting dialog and hands it to the view
 * model, whose commentResult drives handleCommentResult. The publish_bravimex flag changes the
 * hint, the comment type and what happens on success.
 */
package com.gh.zqzs.view.game.gamedetail.comment.score

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account3.UserManager
import app.analytics.SensorsAnalytics
import app.binding.ScoreFragmentBinding
import app.comment.quickComment
import app.comment.zqVersion
import app.model2.Comment
import app.score.ScoreCommentViewModel
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.common.util.BindingAdapters
import com.gh.zqzs.common.util.DialogHelper
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.KeyboardUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.ScoreDraft
import app.backpress.BackPressHandler
import ui.list.ErrorResponse

@Route(container = "router_container", path = "intent_score")
class ScoreFragment : BaseLoadingFragment(), BackPressHandler {

    private var gameId = ""
    private var gameName = ""
    private var commentStatus = "" //评论状态
    private var gameIcon = ""
    private var originalIcon = ""
    private var cornerMarks = ""
    /**
     * A single Comment instance is reused; each submit overwrites its fields before posting.
     */
    private var comment = Comment()
    /**
     * Passed unchanged into the posted comment; nothing on this screen changes it.
     */
    private var commentScore = 0f
    private var publishBravimex = false
    private lateinit var mViewModel: ScoreCommentViewModel

    private val draftDao = AppDataBase.getInstance().historyDao
    /**
     * Assigned only in submitComment, so dismissWaitingDialog has to check that it is initialized.
     */
    private lateinit var mWaitingDialog: Dialog
    lateinit var binding: ScoreFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first three strings throw if absent, and the icon values fall back to empty strings.
        // getBoolean and getFloat default to false and 0 for missing keys, so they throw only when
        // there is no arguments bundle at all.
        gameId = arguments?.getString("game_id")!!
        gameName = arguments?.getString("game_name")!!
        commentStatus = arguments?.getString("comment_status")!!
        gameIcon = arguments?.getString("game_icon") ?: ""
        originalIcon = arguments?.getString("original_icon") ?: ""
        cornerMarks = arguments?.getString("corner_marks") ?: ""
        publishBravimex = arguments?.getBoolean("publish_bravimex", false)!!
        commentScore = arguments?.getFloat("comment_score")!!
        mViewModel = ViewModelProvider(this).get(ScoreCommentViewModel::class.java)
    }

    override fun onCreateContentView(container: ViewGroup?): View {
        binding = ScoreFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        BindingAdapters.loadImageWithFallback(binding.gameIcon, gameIcon, originalIcon, cornerMarks)
        BindingAdapters.setImageOrHide(binding.cornerMarkImage, originalIcon, cornerMarks)
        if (publishBravimex) {
            binding.etComment.hint = resources.getString(R.string.publish_bravimex_hint)
        }
        // Tied to the view lifecycle, so results are delivered only while this view exists.
        mViewModel.commentResult.observe(viewLifecycleOwner, Observer { handleCommentResult(it) })

        // A saved draft for this game prefills the editor.
        val scoreDraft = draftDao.findDraft(gameId)
        scoreDraft?.let {
            binding.etComment.setText(it.content)
        }

        binding.etComment.requestFocus()
        // Focus is taken at once, but the keyboard is opened 200 ms later, posted on the view's
        // message queue.
        view.postDelayed({ showKeyboard() }, 200)
    }

    /**
     * With text present, the draft is saved with the current time, the view model trims old
     * drafts, and true consumes the back press. The activity closes only from the alert's confirm
     * button. Whitespace-only text is still saved here, although checkContent rejects it for
     * posting. With empty text, any draft is deleted and false lets normal back handling run.
     */
    override fun onBackPressed(): Boolean {
        if (binding.etComment.text.isNotEmpty()) {
            draftDao.save(ScoreDraft(gameId, binding.etComment.text.toString(), System.currentTimeMillis()))
            mViewModel.deleteOldestDraft(draftDao)
            DialogHelper.showAlertDialog(requireContext(),
                    "提示",
                    "评论内容已保存为草稿，下次回来即可继续撰写",
                    "我知道了",
                    "",
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            activity?.finish()
                        }
                    },
                    null)

            return true
        } else {
            draftDao.delete(gameId)
            return false
        }
    }

    fun bindClickListeners() {
        with(binding) {
            commentButton.setOnClickListener(View.OnClickListener { v: View? -> showCommentRule(v) })
            backButton.setOnClickListener(View.OnClickListener { v: View? -> onBackClick(v) })
            // The toolbar's right button is the submit action.
            rightToolbarButton.setOnClickListener(View.OnClickListener { v: View? -> submitReply(v) })
        }
    }

    //提交
    private fun submitReply(v: View?) {
        // The tap is tracked before the login check, so it is recorded even when the user is sent
        // to log in.
        SensorsAnalytics.trackEvent("gamepage_comment_details_reply_click",
                mapOf("game_id" to gameId,
                        "game_name" to gameName,
                        "comment_type" to "评论"))
        if (!UserManager.isLoggedIn()) {
            IntentNavigator.openLogin(context)
        } else {
            if (checkContent()) {
                val button = binding.rightToolbarButton
                // The button stops taking clicks while the post is in flight; handleCommentResult
                // makes it clickable again.
                button.isClickable = false
                button.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_219bfd_corner_45dp)
                comment.gameId = gameId
                comment.gameName = gameName
                comment.content = binding.etComment.text.toString()
                comment.score = commentScore
                // Each posted comment carries the app's version name.
                comment.zqVersion = PackageUtils.getVersionName(context)
                comment.quickComment = false
                submitComment()
            }
        }
    }

    //展示评论规则
    private fun showCommentRule(v: View?) {
        IntentNavigator.openBrowser(context,
                "https://app-static.example/web/entrance/commentRule",
                pageTrack.merge("发布评论"))
    }

    //返回
    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    //检查内容
    private fun checkContent(): Boolean {
        // Whitespace-only text counts as empty.
        if (binding.etComment.text.toString().trim().isEmpty()) {
            ToastUtils.showShortToastAsync("内容不能为空")
            return false
        }
        return true
    }

    private fun onSubmitResponse(error: ErrorResponse?) {
        dismissWaitingDialog()
        ToastUtils.showShortToastAsync(error?.message)
    }

    /**
     * The pair holds a success flag and an error code.
     */
    private fun handleCommentResult(commentResult: Pair<Boolean, Int>) {
        dismissWaitingDialog()
        val button = binding.rightToolbarButton
        // Re-enabled on both outcomes, so a failed post can be retried.
        button.isClickable = true
        button.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_219bfd_corner_45dp)
        val success = commentResult.first
        val message = commentResult.second
        if (success) {
            // In bravimex mode the screen stays open and shows the success panel. Its button closes
            // the activity.
            if (publishBravimex) {
                binding.successContainer.visibility = View.VISIBLE
                // Making the panel clickable lets it take the taps, so they don't reach the views
                // beneath it.
                binding.successContainer.isClickable = true
                binding.evreVoButton.setOnClickListener { v -> onSuccessDialogClose(v) }
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                ToastUtils.showShortToastAsync(getString(R.string.comment_success_tip))
            }
            // The draft is cleared only on success; a failed post leaves any saved draft in place.
            draftDao.delete(gameId)
        } else {
            // Codes 4000234 and 4000065 each show a long toast with their own string, and 0 shows
            // a short unknown-error toast. Any other failure code shows nothing.
            when (message) {
                4000234 -> ToastUtils.showLongToastAsync(getString(R.string.comment_repeat))
                4000065 -> ToastUtils.showLongToastAsync(getString(R.string.ban_comment_hint))
                0 -> ToastUtils.showShortToastAsync(getString(R.string.unknown_error))
            }
        }
    }

    private fun onSuccessDialogClose(v: View) {
        activity?.finish()
    }


    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(requireActivity(), binding.etComment)
    }

    /**
     * 提交游戏评价
     */
    private fun submitComment() {
        // The type is set from the mode flag at send time, because submitReply never sets it.
        if (publishBravimex) {
            comment.type = "bravimex"
        } else {
            comment.type = "comment"
        }
        // The dialog handle is kept so that handleCommentResult can dismiss it.
        mWaitingDialog = DialogHelper.showWaitingDialog(requireContext())
        KeyboardUtils.hideKeyboard(activity)
        mViewModel.postComment(comment)
    }

    fun dismissWaitingDialog() {
        // Protects against a dismiss call made before any post has created the dialog.
        if (this::mWaitingDialog.isInitialized) {
            if (mWaitingDialog.isShowing) {
                mWaitingDialog.dismiss()
            }
        }
    }
}
