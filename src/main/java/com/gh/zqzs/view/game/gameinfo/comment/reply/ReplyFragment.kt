/*
 * Lets the user write a reply to a `Comment` passed in the arguments and sends it through
 * `ReplyViewModel`. The toolbar publish action fills `draftComment` and sends its text to a word
 * check. The `wordCheckResult` observer then either submits the draft or opens a dialog warning
 * about sensitive words. `submitComment` shows `waitingDialog` while the reply is in flight, and
 * either a `loadingStatus` or a `replySuccess` update dismisses it. A successful reply returns
 * result 296 to the calling activity and finishes it.
 */
package com.gh.zqzs.view.game.gameinfo.comment.reply

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Comment
import javax.inject.Inject

@Route(path = "intent_reply")
class ReplyFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<ReplyViewModel>

    private lateinit var viewModel: ReplyViewModel
    private var waitingDialog: Dialog? = null

    @BindView(R.id.et_reply)
    lateinit var replyEt: EditText
    /**
     * Read from the "key_data_second" argument. The value "show" picks the reply-success toast;
     * anything else picks the normal-comment toast.
     */
    private var replyType = ""
    private lateinit var comment: Comment
    /**
     * A single draft is reused across publish taps, and its fields are overwritten before each
     * check.
     */
    private var draftComment = Comment()

    override fun createLayoutView(): View {
        return inflateLayout(R.layout.fragment_reply)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required. If either is missing, the `!!` throws when the fragment is
        // created.
        replyType = arguments?.getString("key_data_second")!!
        comment = BundleUtils.getParcelable(arguments!!, "key_data", Comment::class.java)!!
        viewModel = ViewModelProvider(this, factory).get(ReplyViewModel::class.java)
        viewModel.loadQuickComments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupViewModel()
        replyEt.hint = "回复：@${comment.nickName}"
    }

    private fun setup() {
        val context = context
        // The title and the publish button are set only when the host is a `GhostActivity`. Under
        // any other host there is no way to trigger publishing.
        if (context is GhostActivity) {
            context.apply {
                setPageTitle("回复")
                setRightToolbarTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlueTheme))
                setRightToolbarTitle("发布") {
                    if (checkContentNotEmpty()) {
                        // When the target comment has no `cId`, the draft's `id` is the comment's
                        // own `id`. Otherwise the draft's `id` is the comment's `cId` and its
                        // `rId` is the comment's `id`. For example, a comment with `cId` "A" and
                        // `id` "B" yields a draft with `id` "A" and `rId` "B".
                        if (comment.cId.isNullOrEmpty()) {
                            draftComment.id = comment.id
                        } else {
                            draftComment.id = comment.cId
                            draftComment.rId = comment.id
                        }
                        draftComment.gameId = comment.gameId
                        draftComment.content = replyEt.text.toString()
                        draftComment.version = PackageUtils.getVersionName(getContext())
                        // Nothing is submitted here. Submission happens only after
                        // `wordCheckResult` reports back.
                        viewModel.checkWord(draftComment.content!!)
                    }
                }
            }
        }
    }

    private fun setupViewModel() {
        // Any loading status closes the waiting dialog and toasts its message.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { status ->
            dismiss()
            ToastUtils.showLocalizedToast(status?.message)
        }

        viewModel.replySuccess.observe(viewLifecycleOwner) {
            dismiss()
            // A false value closes the dialog but keeps the screen open so the user can retry.
            if (it!!) {
                // The result code is set before `finish()`, so the caller receives 296.
                requireActivity().setResult(296)
                requireActivity().finish()
                if ("show" == replyType) {
                    ToastUtils.showLocalizedToast(context?.resources?.getString(R.string.reply_success_tip))
                } else {
                    ToastUtils.showLocalizedToast(context?.resources?.getString(R.string.comment_normal_tip))
                }
            }
        }

        viewModel.wordCheckResult.observe(viewLifecycleOwner) {
            // True submits directly. False asks the user first, and the dialog can still submit
            // the same draft.
            if (it!!) {
                submitComment()
            } else {
                showWordDialog()
            }
        }
    }

    fun checkContentNotEmpty(): Boolean {
        val content: String = replyEt.text.toString()
        // Text made only of whitespace counts as empty, and the draft is not built.
        if (content.trim().isEmpty()) {
            ToastUtils.showLocalizedToast("内容不能为空")
            return false
        }
        return true
    }

    fun submitComment() {
        // Any earlier waiting dialog is closed first, so `waitingDialog` refers only to the newest
        // one.
        dismiss()
        waitingDialog = DialogUtils.showWaitingDialog(requireContext())
        viewModel.reply(draftComment)
    }

    fun showWordDialog() {
        // The cancel button ("重新编辑") only closes the dialog so the user can keep editing. The
        // ensure button ("发送") closes it and submits the unchanged draft.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(inflate).create()
        val cancelTv = inflate.findViewById<TextView>(R.id.btn_cancel)
        val ensureTv = inflate.findViewById<TextView>(R.id.btn_ensure)
        inflate.findViewById<TextView>(R.id.tv_message).text = "您发布的内容包含敏感词，发布之后会被屏蔽"
        cancelTv.text = "重新编辑"
        ensureTv.text = "发送"
        cancelTv.setOnClickListener {
            dialog.dismiss()
        }
        ensureTv.setOnClickListener {
            dialog.dismiss()
            submitComment()
        }
        dialog.show()
    }

    fun dismiss() {
        // Skips the call when no dialog has been shown yet or the current one is already closed.
        if (waitingDialog != null && waitingDialog!!.isShowing) {
            waitingDialog?.dismiss()
        }
    }

}
