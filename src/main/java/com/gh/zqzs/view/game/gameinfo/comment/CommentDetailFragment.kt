/*
 * Shows one comment with its replies in a paged list and lets the user post a reply from an input
 * bar at the bottom. The view model sends three things through live data: the loaded comment, the
 * result of the sensitive-word check and the reply result. The send button builds a reply and asks
 * for the word check. Only a passing check, or the user's confirmation in the warning dialog,
 * leads to sendReply posting it. mRepliedUserComment is the current reply target: replyTo changes
 * it, and it goes back to the main comment after each successful reply. createAdapter and
 * onViewCreated both read mViewModel, so they depend on createViewModel having run first.
 */
package com.gh.zqzs.view.game.gameinfo.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.arch.paging.ListAdapter
import com.gh.zqzs.common.arch.paging.ListFragment
import com.gh.zqzs.common.arch.paging.ListViewModel
import com.gh.zqzs.common.di.Injectable
import app.account3.UserManager
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.DisplayUtils
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.TokenUtils
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.view.SpacingItemDecoration
import com.gh.zqzs.data.Comment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_comment_detail.*

@Route(path = "intent_comment_detail")

class CommentDetailFragment : ListFragment<Comment, CommentDetailListItemData>(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<CommentDetailViewModel>

    private lateinit var mViewModel: CommentDetailViewModel

    lateinit var mComment: Comment
    // The next reply goes to this comment, which is either the main comment or one chosen through
    // replyTo. It stays unset until the comment loads or replyTo runs, which is why the send
    // handler checks isInitialized first.
    lateinit var mRepliedUserComment: Comment

    // A new reply is built on each send. It is kept in this field so that sendReply, which may run
    // later from the warning dialog, posts exactly what was checked.
    private lateinit var mReply: Comment
    private var mWaitingDialog: Dialog? = null
    // Set only after a reply to a shown comment that did not return code 400190. onBackPressed
    // reads it to set result 296.
    private var replySuccess: Boolean = false
    private lateinit var inputMethodManager: InputMethodManager

    fun getRecyclerView(): RecyclerView = getListRecyclerView()

    override fun createAdapter(): ListAdapter<CommentDetailListItemData> {
        return CommentDetailAdapter(this, mViewModel, getPageTrack())
    }

    override fun createViewModel(): ListViewModel<Comment, CommentDetailListItemData> {
        mViewModel = ViewModelProvider(this, factory).get(CommentDetailViewModel::class.java)
        // The "key_id" argument is required, and the !! throws if it is missing.
        mViewModel.setCommentId(arguments?.getString("key_id")!!)
        return mViewModel
    }

    @BindView(R.id.tv_send)
    lateinit var sendTv: TextView
    // Holds the loaded comment's status, or "show" when the status is null. Replies to a comment
    // with any other status get the normal-tip toast, and the list is not refreshed.
    private var status = ""
    protected override fun createContentView(): View {
        return inflateLayout(R.layout.fragment_comment_detail)
    }

    // Stores the sort order in the view model and then reloads the list, so the new order takes
    // effect at once.
    fun refreshWithFilter(reverseOrder: Boolean) {
        mViewModel.setReverseOrder(reverseOrder)
        onRefresh()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (context is GhostActivity) {
            (context as GhostActivity).setPageTitle("评论详情")
        }
        getListRecyclerView().addItemDecoration(SpacingItemDecoration(ignoreLastItem = true, verticalSpacing = DisplayUtils.dpToPxWithContext(context, 1f)))
        mViewModel.commentLiveData.observe(viewLifecycleOwner, Observer {
            mComment = it!!
            status = it.status ?: "show"
            // Each time the comment is emitted, the reply target is reset to the main comment.
            mRepliedUserComment = it
            et_reply_input.hint = "回复：@${mComment.nickName}"
        })
        mViewModel.replyStatusLiveData.observe(viewLifecycleOwner, Observer<Pair<Boolean,Int>> {
            // Both outcomes close the waiting dialog and re-enable the send button that the click
            // handler disabled.
            dismiss()
            sendTv.isClickable = true
            sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
            // first is the success flag and second is a result code.
            if (it.first) {
                mRepliedUserComment = mComment
                val input = et_reply_input
                inputMethodManager.hideSoftInputFromWindow(input.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                input.text.clear()
                input.clearFocus()
                input.hint = "回复：@${mRepliedUserComment.nickName}"

                if ("show" == status) {
                    // Code 400190 counts as success but skips both the refresh and replySuccess.
                    // For example, (true, 400190) clears the input and shows only the normal tip.
                    if (it.second != 400190) {
                        //发布成功
                        ToastUtils.showLocalizedToast(context?.resources?.getString(R.string.reply_success_tip))
                        replySuccess = true
                        onRefresh()
                    } else {
                        ToastUtils.showLocalizedToast(context?.resources?.getString(R.string.comment_normal_tip))
                    }
                } else {
                    //不是显示状态
                    ToastUtils.showLocalizedToast(context?.resources?.getString(R.string.comment_normal_tip))
                }
            } else {
                // On failure, only code 400191 shows a message; every other code fails silently.
                if (it.second == 400191){
                    ToastUtils.showLongToast(getString(R.string.ban_comment_hint))
                }
            }
        })

        mViewModel.wordCheckLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            // A passing check sends the reply straight away. A failing one shows the warning
            // dialog, and the user decides there.
            if (it!!) {
                sendReply()
            } else {
                showWordDialog()
            }
        })


        // The button is disabled here and re-enabled by the reply result, by the word dialog
        // closing or by a missing network, which blocks double submission while a check or send
        // is in flight.
        sendTv.setOnClickListener { view ->
            if (UserManager.isLoggedIn()) {
                // Nothing happens until a reply target exists and the input holds more than
                // whitespace.
                if (::mRepliedUserComment.isInitialized && validateReplyInput()) {
                    view.isClickable = false
                    view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_gray_oval_style)
                    mReply = Comment()
                    // An empty cId marks a top-level target, so only id is set. Otherwise id takes
                    // the target's cId and rId takes its own id. For example, a reply with id "9"
                    // and cId "3" gives id "3" and rId "9".
                    if (mRepliedUserComment.cId.isNullOrEmpty()) {
                        mReply.id = mRepliedUserComment.id
                    } else {
                        mReply.id = mRepliedUserComment.cId
                        mReply.rId = mRepliedUserComment.id
                    }
                    mReply.gameId = mRepliedUserComment.gameId
                    mReply.content = et_reply_input.text.toString()
                    mReply.version = PackageUtils.getVersionName(context)
                    // Without a network the button is re-enabled here, because nothing else
                    // re-enables it on this path.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // content was just assigned from the input text, so the !! cannot fail
                        // here.
                        mViewModel.checkWord(mReply.content!!)
                    } else {
                        ToastUtils.showLocalizedToast(resources.getString(R.string.hint_bad_internet_connection))
                        view.isClickable = true
                        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
                    }


                }
            } else {
                ToastUtils.showLocalizedToast(getString(R.string.need_login))
                // With no stored token the full login opens; with a token the fast login opens.
                if (TokenUtils.getToken().isEmpty()) {
                    IntentUtils.openLogin(context)
                } else {
                    IntentUtils.openFastLogin(context)
                }
            }
        }


        recyclerview.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // If the keyboard is attached to the input, a touch on the list moves focus away,
                // hides the keyboard and consumes the event. Otherwise the list handles the touch
                // as usual.
                if (inputMethodManager.isActive(et_reply_input)) {
                    recyclerview.requestFocus()
                    inputMethodManager.hideSoftInputFromWindow(et_reply_input.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    return true
                }
                return false
            }
        })

    }

    // Does nothing when no waiting dialog was ever shown or when it has already closed.
    fun dismiss() {
        mWaitingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    // Called with a reply from the list. It retargets the next reply, updates the hint and opens
    // the keyboard on the input.
    fun replyTo(replyComment: Comment) {
        this.mRepliedUserComment = replyComment
        val input = et_reply_input
        input.hint = "回复：@${mRepliedUserComment.nickName}"
        et_reply_input.requestFocus()
        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    // Input made only of whitespace is rejected with a toast.
    private fun validateReplyInput(): Boolean {
        val input = et_reply_input
        if (input.text.toString().trim().isEmpty()) {
            ToastUtils.showLocalizedToast("内容不能为空")
            return false
        }
        return true
    }

    // Posts the reply built by the send handler while a waiting dialog is shown. The reply-status
    // observer closes that dialog.
    private fun sendReply() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            mWaitingDialog = DialogUtils.showWaitingDialog(requireContext())
            mViewModel.replyComment(mReply)
        } else {
            ToastUtils.showLocalizedToast(resources.getString(R.string.hint_bad_internet_connection))
        }

    }

    // Result 296 tells the host activity that at least one reply was posted.
    override fun onBackPressed(): Boolean {
        if (replySuccess) {
            activity?.setResult(296)
        }
        return super.onBackPressed()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 展示敏感词弹窗
     */
    fun showWordDialog() {

        val dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null)

        val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogContainer).create()

        // This runs for every way the dialog closes, including the back key, so the send button is
        // always re-enabled.
        dialog.setOnDismissListener {
            sendTv.isClickable = true
            sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
        }

        val cancelBtn = dialogContainer.findViewById<TextView>(R.id.btn_cancel)
        val ensureBtn = dialogContainer.findViewById<TextView>(R.id.btn_ensure)
        val messageView = dialogContainer.findViewById<TextView>(R.id.tv_message)

        messageView.text = "您发布的内容包含敏感词，发布之后会被屏蔽"
        cancelBtn.text = "重新编辑"
        ensureBtn.text = "发送"

        cancelBtn.setOnClickListener {
            dialog.dismiss()

        }
        // Sends the reply that has already been built, without checking the words again.
        ensureBtn.setOnClickListener {
            dialog.dismiss()
            sendReply()
        }

        dialog.show()

    }
}
