/*
 * Shows one rebate application, read from the fragment arguments under "key_data", through a
 * data-binding layout. createView inflates the binding, onCreate loads the data, and onViewCreated
 * binds it and picks which rows to show. The rejection icon appears only for status "disallowed".
 * Either the submit-status row or the exception-reason row is shown, depending on exceptionReason.
 * RemarkBinder adds an "applyContent" binding attribute that shows a grey placeholder when the
 * text is empty.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.NavigationUtils
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.BaseFragment2
import app.binding.RebateApplyDetailBinding
import com.gh.zqzs.data.RebateApplyData

@Route(container = "toolbar_container", path = "intent_rebate_apply_detail")
class RebateApplyDetailFragment : BaseFragment2() {

    lateinit var binding: RebateApplyDetailBinding
    private lateinit var mRebate: RebateApplyData
    private var noException: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was opened without arguments or without a parcel under
        // "key_data".
        mRebate = arguments?.getParcelable("key_data")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("申请详情")
        binding.rebate = mRebate
        // noException is true when the reason is null or empty, or is exactly "无异常". Any other
        // text, such as a real reason, sets it false, which hides the submit status and shows the
        // exception reason instead.
        noException = if (!TextUtils.isEmpty(binding.rebate?.exceptionReason)) {
            binding.rebate?.exceptionReason.equals("无异常")
        } else true

        binding.ivNoPass.visibility = if (mRebate.status == "disallowed") View.VISIBLE else View.GONE
        binding.itemSubmitStatus.visibility = if (noException) View.VISIBLE else View.GONE
        binding.itemExceptionReason.visibility = if (noException) View.GONE else View.VISIBLE


        // The context is passed as the receiver of run into openRebateHelp.
        binding.ivHelp.setOnClickListener {
            context.run {
                NavigationUtils.openRebateHelp(this)
            }
        }
    }

    override fun createView(): View {
        // onViewCreated writes to binding, so the inflation here must already have happened.
        binding = DataBindingUtil.inflate(
                (context as Activity).layoutInflater, R.layout.fragment_rebate_apply_detail,
                null, false)
        return binding.root
    }

    object RemarkBinder {
        @BindingAdapter("applyContent")
        @JvmStatic
        fun setApplyContent(textView: TextView, applyContent: String) {
            // The parameter is a non-null String. Empty content gets the placeholder "未填写" in the
            // subtitle colour, and anything else is shown as-is in black.
            if (applyContent.isEmpty()) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorTextSubtitleDesc))
                textView.text = "未填写"
            } else {
                textView.setTextColor(Color.BLACK)
                textView.text = applyContent
            }
        }
    }
}
