/*
 * Lets the user write a scored comment on a game. It is opened through the intent_score route with
 * the game id, name, status, icon, a bravimex flag and a starting score in its arguments. When a
 * logged-in user presses send, the code fills the shared comment and asks ScoreViewModel.checkWord
 * to vet the text. statusData then either posts at once or shows a confirm dialog that can still
 * post. postComment shows a waiting dialog, and the resultData observer closes it, restores the
 * send button, and then finishes, shows the success panel or shows a toast for the returned code.
 * Quick comments from QuickCommentAdapter post directly.
 */
package com.gh.zqzs.view.game.gameinfo.comment.score

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.OnClick
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.materialdesign.ratingbar.MaterialRatingBar
import com.gh.zqzs.data.Comment
import javax.inject.Inject

@Route(path = "intent_score")
class ScoreFragment : BaseFragment(), Injectable {

    override fun createLayoutView(): View {
        return inflateLayout(R.layout.fragment_score)
    }

    @BindView(R.id.tv_right_toolbar)
    lateinit var sendTv: TextView

    @BindView(R.id.et_comment)
    lateinit var commentEt: EditText

    @BindView(R.id.iv_game_icon)
    lateinit var gameIconIv: ImageView

    @BindView(R.id.tv_back_bravimex_wall)
    lateinit var backToEvreVoTv: TextView

    @BindView(R.id.success_container)
    lateinit var successContainer: LinearLayout

    @BindView(R.id.rb_score)
    lateinit var scoreRb: MaterialRatingBar

    @Inject
    lateinit var factory: ViewModelProviderFactory<ScoreViewModel>

    private lateinit var viewModel: ScoreViewModel


    private var gameId: String = ""
    private var gameName: String = ""
    /**
     * Compared with "show" to choose which toast follows a posted plain comment.
     */
    private var status: String = ""
    private var icon: String = ""
    private var waitingDialog: Dialog? = null
    /**
     * Selects the bravimex type, the alternate hint and the in-page success panel instead of
     * closing the activity.
     */
    private var isBravimex = false
    private var score = 0f

    /**
     * One Comment is reused for every send, and each path overwrites its fields before posting.
     */
    private var comment = Comment()


    /**
     * Text made only of whitespace counts as empty, so the method shows a toast and returns false,
     * and no request is made.
     */
    private fun checkContentNotEmpty(): Boolean{
        val content = commentEt.text.toString()
        if (content.trim().isEmpty()) {
            ToastUtils.showLocalizedToast("内容不能为空")
            return false
        }
        return true
    }


    /**
     * The type is set here so that both the checked path and the quick path get it. dismiss()
     * later closes the stored waiting dialog.
     */
    private fun postComment(){
        if (isBravimex) {
            comment.type = "bravimex"
        } else {
            comment.type = "comment"
        }
        waitingDialog = DialogUtils.showWaitingDialog(requireContext())
        viewModel.postComment(comment)
    }

    /**
     * Runs when the word check fails. Dismissing the dialog by either button turns the send button
     * back on, and only the send button posts the text anyway.
     */
    private fun showWordDialog(){
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null)
        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        dialog.setOnDismissListener {
            sendTv.isClickable = true
            sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_blue_5dp_solid_style)
        }
        val cancelBtn = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val ensureBtn = dialogView.findViewById<TextView>(R.id.btn_ensure)
        dialogView.findViewById<TextView>(R.id.tv_message).text = "您发布的内容包含敏感词，发布之后会被屏蔽"
        cancelBtn.text = "重新编辑"
        ensureBtn.text = "发送"
        cancelBtn.setOnClickListener { dialog.dismiss() }
        ensureBtn.setOnClickListener {
            dialog.dismiss()
            postComment()
        }
        dialog.show()
    }

    @OnClick(R.id.iv_back, R.id.tv_right_toolbar, R.id.btn_comment_standard)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> activity?.finish()
            R.id.tv_right_toolbar -> {
                // A logged-out user is sent to a login screen instead of posting. Which screen
                // opens depends on what TokenUtils returns.
                if (!UserManager.isLoggedIn()) {
                    if (TokenUtils.getToken() == "") {
                        IntentUtils.openLogin(context)
                    } else {
                        IntentUtils.openFastLogin(context)
                    }
                } else {
                    if (checkContentNotEmpty()) {
                        // Send is disabled and greyed out until a result arrives or the word
                        // dialog is dismissed, which stops repeat sends while a request is in
                        // flight.
                        sendTv.isClickable = false
                        sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_gray_5dp_style)
                        comment.gameId = gameId
                        comment.gameName = gameName
                        comment.content = commentEt.text.toString()
                        comment.score = scoreRb.rating
                        comment.version = PackageUtils.getVersionName(context)
                        comment.isQuick = false

                        // Posting waits for the statusData observer, which fires after the server
                        // has checked the text.
                        viewModel.checkWord(comment.content!!)
                    }
                }

            }
            R.id.btn_comment_standard -> {
                IntentUtils.openWebView(context, "https://static.example/app/v3d5/index.html#/commentRule")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument read ends in !!, so missing arguments or a missing string key throws. The
        // boolean falls back to false and the float to 0f.
        gameId = arguments?.getString("key_id")!!
        gameName = arguments?.getString("key_data")!!
        status = arguments?.getString("key_data_second")!!
        icon = arguments?.getString("key_icon")!!
        isBravimex = arguments?.getBoolean("key_data_three", false)!!
        score = arguments?.getFloat("key_data_four")!!

        // Created here so that the observers registered in onViewCreated have a view model.
        viewModel = ViewModelProvider(this, factory).get(ScoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageHelper.loadRoundedImage(requireContext(), icon, gameIconIv, DisplayUtils.dpToPx(4f))
        scoreRb.rating = score
        if (isBravimex) {
            commentEt.hint = resources.getString(R.string.publish_bravimex_hint)
        }

        if (context is GhostActivity) {
            (context as GhostActivity).hideToolbar()
        }

        // Each loadingStatus update closes the waiting dialog and shows its message as a toast.
        viewModel.loadingStatus.observe(viewLifecycleOwner, Observer {
            dismiss()
            ToastUtils.showLocalizedToast(it?.message)
        })

        // The pair is (counted as posted, code). A successful request carries code 1.
        viewModel.resultData.observe(viewLifecycleOwner, Observer {
            dismiss()
            sendTv.isClickable = true
            sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_blue_5dp_solid_style)
            // A bravimex post stays on this page and reveals successContainer with a back action.
            // Other posts set result 296, close the activity and then show a toast.
            if (it.first) {
                if (isBravimex) {
                    successContainer.visibility = View.VISIBLE
                    successContainer.isClickable = true
                    (activity as GhostActivity).setPageTitle("发布成功")
                    (activity as GhostActivity).toolbarRightTv?.visibility = View.GONE
                    backToEvreVoTv.setOnClickListener {
                        (activity as GhostActivity).finish()
                    }
                } else {
                    (activity as GhostActivity).setResult(296)
                    (activity as GhostActivity).finish()
                    // For example, status "show" with code 1 gives comment_success_tip, while
                    // status "show" with 400190, or any other status, gives comment_normal_tip.
                    if ("show" == status) {
                        if (it.second != 400190) {
                            ToastUtils.showLocalizedToast(getString(R.string.comment_success_tip))
                        } else {
                            ToastUtils.showLocalizedToast(getString(R.string.comment_normal_tip))
                        }
                    } else {
                        ToastUtils.showLocalizedToast(getString(R.string.comment_normal_tip))
                    }
                }
            } else {
                // Only 400191 and 400200 get a long toast here, and other failure codes show
                // nothing from this observer.
                when {
                    it.second == 400191 -> {
                        ToastUtils.showLongToast(getString(R.string.ban_comment_hint))
                    }
                    it.second == 400200 -> {
                        ToastUtils.showLongToast(getString(R.string.comment_repeat))
                    }
                }
            }
        })

        viewModel.statusData.observe(viewLifecycleOwner, Observer {
            // true means the server answered the word check with status "show".
            if (it) {
                postComment()
            } else {
                showWordDialog()
            }
        })

        commentEt.requestFocus()

    }

    fun dismiss() {
        // Does nothing when no waiting dialog exists or it is no longer showing.
        if (waitingDialog != null && waitingDialog?.isShowing!!) {
            waitingDialog?.dismiss()
        }
    }
    /**
     * Called by QuickCommentAdapter with the tapped word. The comment uses the current rating and
     * is marked quick. This path skips the login, emptiness and word checks and leaves the send
     * button as it is.
     */
    fun submitQuickComment(word: String) {
        comment.gameId = gameId
        comment.gameName = gameName
        comment.score = scoreRb.rating
        comment.content = word
        comment.version = PackageUtils.getVersionName(context)
        comment.isQuick = true
        postComment()
    }
}
