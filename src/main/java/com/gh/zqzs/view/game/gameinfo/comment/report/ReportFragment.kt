/*
 * Shows six report reasons and submits the chosen one for a comment or a reply. onCreate reads the
 * arguments and gets the view model. onViewCreated then binds the comment, marks reason one as the
 * default, observes reportSuccess and wires the submit button. onClick moves the selected ring
 * from the previous image to the tapped one and copies the tapped label into reason, which the
 * submit button sends. onClick relies on selectedView and reason having been set in onViewCreated.
 */
package com.gh.zqzs.view.game.gameinfo.comment.report

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.OnClick

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.BundleUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.Comment
import com.gh.zqzs.databinding.FragmentReportBinding

import javax.inject.Inject

/**
 * The "key_switch" and "key_data" (the comment) arguments are read in onCreate and must be
 * present, or the non-null assertions there throw.
 */
@Route(path = "intent_report")
class ReportFragment : BaseFragment(), Injectable {

    /**
     * This must be injected before onCreate uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<ReportViewModel>
    /**
     * This is assigned in createLayoutView, and onViewCreated and onClick read it afterwards.
     */
    lateinit var binding: FragmentReportBinding
    private lateinit var viewModel: ReportViewModel
    /**
     * Read in onCreate from the "key_data" argument, before onViewCreated binds it.
     */
    private lateinit var comment: Comment
    /**
     * Chooses the type string "comment" or "reply" that postReport sends.
     */
    private var isComment: Boolean = false
    /**
     * Holds the visible label text of the selected option, which is sent to the server unchanged.
     */
    private lateinit var reason: String
    /**
     * Holds the ring image that is currently marked, so that the next tap can reset it to
     * bg_ring_normal.
     */
    private lateinit var selectedView: View

    override fun createLayoutView(): View {
        // The host context must be an Activity, or this cast throws. The layout is inflated with
        // no parent and without attaching it, and its root becomes the fragment's view.
        binding = DataBindingUtil.inflate(
                (context as Activity).layoutInflater, R.layout.fragment_report, null, false)
        return binding.root
    }

    @OnClick(R.id.container_reason_one, R.id.container_reason_two, R.id.container_reason_three,
            R.id.container_reason_four, R.id.container_reason_five, R.id.container_reason_other)
    /**
     * Example: with reason one selected, a tap on container three resets ivReasonOne to normal,
     * rings ivReasonThree, and sets reason to tvReasonThree's text. A tap on the option that is
     * already selected resets its ring and then marks it again, so nothing changes.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.container_reason_one -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonOne.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonOne
                reason = binding.tvReasonOne.text.toString()
            }
            R.id.container_reason_two -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonTwo.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonTwo
                reason = binding.tvReasonTwo.text.toString()
            }
            R.id.container_reason_three -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonThree.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonThree
                reason = binding.tvReasonThree.text.toString()
            }
            R.id.container_reason_four -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonFour.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonFour
                reason = binding.tvReasonFour.text.toString()
            }
            R.id.container_reason_five -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonFive.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonFive
                reason = binding.tvReasonFive.text.toString()
            }
            R.id.container_reason_other -> {
                selectedView.setBackgroundResource(R.drawable.bg_ring_normal)
                binding.ivReasonOther.setBackgroundResource(R.drawable.bg_ring_selected)
                selectedView = binding.ivReasonOther
                reason = binding.tvReasonOther.text.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true when a comment is reported, false for a reply
        isComment = arguments!!.getBoolean("key_switch")
        comment = BundleUtils.getParcelable(arguments!!, "key_data", Comment::class.java)!!
        // The view model is scoped to this fragment, so it survives configuration changes of the
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[ReportViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is GhostActivity) {
            (context as GhostActivity).setPageTitle("举报")
        }
        // The observer is tied to the view lifecycle. A successful report shows a toast and
        // finishes the whole host activity, not just this fragment.
        viewModel.reportSuccess.observe(viewLifecycleOwner, Observer {
            ToastUtils.showLocalizedToast("提交成功，感谢您的反馈")
            (context as Activity).finish()
        })
        binding.comment = comment
        // This default means that submitting without any tap reports reason one. It also gives
        // onClick an initial selectedView to reset.
        reason = binding.tvReasonOne.text.toString()
        selectedView = binding.ivReasonOne
        // Each tap sends a new report with the current reason.
        binding.btnSubmit.setOnClickListener {
            // A null comment id throws at tap time.
            viewModel.postReport(
                    comment.id!!, reason, if (isComment) "comment" else "reply"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
