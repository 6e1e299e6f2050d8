package com.gh.zqzs.view.game.gamedetail.comment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account3.UserManager
import app.binding.CommentDetailBinding
import app.comment.CommentDetailAdapter
import app.comment.CommentDetailListItemData
import app.comment.CommentDetailViewModel
import app.comment.commentId
import app.model2.Comment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.DialogUtils
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.common.util.NetworkUtils
import com.gh.zqzs.common.util.PackageUtils
import com.gh.zqzs.common.util.ToastUtils
import ui.list.BaseListAdapter
import ui.list.BaseListFragment
import ui.list.BasePagingViewModel

/**
 * One comment with its replies, the thread a user opens from a comment card. The comment itself
 * heads the list (after its game's card), the replies follow, and the bar at the bottom sends a
 * reply to the comment or to the reply the user picked.
 */
@Route(container = "toolbar_container", path = "intent_comment_detail")
class CommentDetailFragment : BaseListFragment<Comment, CommentDetailListItemData>() {

    private lateinit var mViewModel: CommentDetailViewModel
    private lateinit var binding: CommentDetailBinding

    lateinit var sendTv: TextView
    private var mComment: Comment? = null
    private var mRepliedUserComment: Comment? = null
    private var mWaitingDialog: Dialog? = null
    private var replySuccess = false
    private lateinit var inputMethodManager: InputMethodManager

    override fun createContentView(container: ViewGroup?): View {
        binding = CommentDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun createListAdapter(): BaseListAdapter<CommentDetailListItemData> {
        return CommentDetailAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): BasePagingViewModel<Comment, CommentDetailListItemData> {
        mViewModel = ViewModelProvider(this).get(CommentDetailViewModel::class.java)
        mViewModel.entityId = arguments?.getString("comment_id") ?: ""
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("评论详情")
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        sendTv = binding.tvSend

        // Each load of the comment makes it the reply target again.
        mViewModel.commentLiveData.observe(viewLifecycleOwner, Observer {
            mComment = it
            mRepliedUserComment = it
            binding.etReplyInput.hint = "回复：@${it.nickName}"
        })

        // The pair carries success and a result code; the send button comes back either way.
        mViewModel.replyResult.observe(viewLifecycleOwner, Observer {
            dismiss()
            sendTv.isClickable = true
            sendTv.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
            if (it.first) {
                mRepliedUserComment = mComment
                inputMethodManager.hideSoftInputFromWindow(binding.etReplyInput.windowToken, 0)
                binding.etReplyInput.text.clear()
                binding.etReplyInput.clearFocus()
                binding.etReplyInput.hint = "回复：@${mRepliedUserComment?.nickName}"
                if (it.second == 1) {
                    ToastUtils.showShortToastAsync(getString(R.string.reply_success_tip))
                    replySuccess = true
                    // The activity's result tells the caller a reply was posted.
                    activity?.setResult(296)
                    refresh()
                } else {
                    ToastUtils.showShortToastAsync(getString(R.string.comment_normal_tip))
                }
            } else if (it.second == 400191) {
                ToastUtils.showLongToast(getString(R.string.ban_comment_hint))
            }
        })

        sendTv.setOnClickListener { onSendClick(it) }

        if (arguments?.getBoolean("key_use_keyboard") == true) {
            binding.etReplyInput.requestFocus()
        }
    }

    private fun onSendClick(view: View) {
        if (!UserManager.isLogin()) {
            ToastUtils.showShortToastAsync(getString(R.string.need_login))
            IntentNavigator.openLogin(context)
            return
        }
        val target = mRepliedUserComment ?: return
        val content = binding.etReplyInput.text.toString()
        // Whitespace only counts as empty.
        if (content.trim().isEmpty()) {
            ToastUtils.showShortToastAsync("内容不能为空")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShortToastAsync(getString(R.string.hint_bad_internet_connection))
            return
        }
        view.isClickable = false
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_gray_oval_style)
        // A reply to the comment goes under it; a reply to a reply goes under the same comment
        // and names the reply it answers.
        val reply = Comment()
        if (target.cId.isNullOrEmpty()) {
            reply.commentId = target.commentId
        } else {
            reply.commentId = target.cId
            reply.rId = target.commentId
        }
        reply.gameId = target.gameId
        reply.content = content
        reply.version = PackageUtils.getVersionName(context)
        mWaitingDialog = DialogUtils.showWaitingDialog(requireContext())
        mViewModel.replyToComment(reply)
    }

    private fun dismiss() {
        mWaitingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Aims the next reply at the given comment and opens the keyboard on the input.
     */
    fun replyComment(replyComment: Comment) {
        mRepliedUserComment = replyComment
        binding.etReplyInput.hint = "回复：@${replyComment.nickName}"
        binding.etReplyInput.requestFocus()
        inputMethodManager.showSoftInput(binding.etReplyInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Orders the replies newest first (true) or oldest first, and loads them again.
     */
    fun setSortDescending(descending: Boolean) {
        mViewModel.sortDescending = descending
        refresh()
    }
}
