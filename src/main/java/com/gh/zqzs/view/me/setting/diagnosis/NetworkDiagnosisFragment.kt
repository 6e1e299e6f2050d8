/*
 * Shows a network diagnosis screen, fed by NetworkDiagnosisViewModel, with a running progress log
 * and buttons to copy it or contact support over QQ. The view model is made in onCreate and the
 * binding in onCreateView, so both exist before onViewCreated adds the two observers and the click
 * listeners. statusData supplies the QQ details that both the feedback label and sendFeedback
 * read.
 */
package com.gh.zqzs.view.me.setting.diagnosis

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.WebViewUrlFetcher
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.QqUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.autoDispose
import com.gh.zqzs.common.view.HostAwareFragment
import app.binding.NetworkDiagnosisBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model2.QQLink
import viewmodel.NetworkDiagnosisViewModel

@Route(container = "toolbar_container", path = "intent_network_diagnosis")
class NetworkDiagnosisFragment : HostAwareFragment() {

    private lateinit var binding: NetworkDiagnosisBinding
    private lateinit var viewModel: NetworkDiagnosisViewModel

    override fun onCreateView(root: ViewGroup?): View {
        binding = NetworkDiagnosisBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the diagnosis state outlives view re-creation within the
        // same fragment.
        viewModel = ViewModelProvider(this).get(NetworkDiagnosisViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHostProgress(R.string.network_diagnosis_title)
        // Observing with viewLifecycleOwner stops updates once the view, and so the binding, is
        // gone.
        viewModel.progressData.observe(viewLifecycleOwner) { onProgress(it) }
        viewModel.statusData.observe(viewLifecycleOwner) { onResult(it) }

        binding.diagnosisCopy.setOnClickListener { onCopyClick() }
        binding.diagnosisFeedback.setOnClickListener { sendFeedback() }
    }

    private fun onProgress(progressData: Pair<Float, String>) {
        // Fraction to percent by truncation, e.g. 0.425 becomes 42 and 0.999 becomes 99, so the
        // buttons below appear only at a full 1.0.
        val progress = (progressData.first * 100).toInt()
        binding.tvResult.text = getString(R.string.network_diagnosis_progress, progress)
        binding.tvPing.text = progressData.second
        if (progress >= 100) {
            binding.diagnosisCopy.visibility = View.VISIBLE
            binding.diagnosisFeedback.visibility = View.VISIBLE
        }
        // Posted so the scroll runs after the new text is laid out, keeping the latest log line in
        // view.
        binding.scrollView.post { binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private fun onResult(qqLink: QQLink) {
        binding.diagnosisFeedback.text = getString(R.string.network_diagnosis_feedback, qqLink.qq)
    }

    private fun sendFeedback() {
        // Null until the view model has emitted a status, which the null check below covers.
        val qqLink = viewModel.statusData.value
        if (qqLink == null || qqLink.qqLink.isNullOrEmpty()) {
            // Without a link, contact customer service directly, using the default number if none is configured
            val qq = if (qqLink == null || qqLink.qq.isNullOrBlank()) "123456789" else qqLink.qq
            QqUtils.contactCustomerService(context, qq)
            return
        }

        // Resolves the configured link through the activity before handing the result to an
        // external app.
        WebViewUrlFetcher.fetchFromActivity(requireActivity(), qqLink.qqLink)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // A missing handler is thrown so it shares the catch path that copies the
                    // number instead.
                    if (intent.resolveActivity(App.application.packageManager) == null) {
                        throw Exception("qq not found")
                    }
                    startActivity(intent)
                } catch (e: Throwable) {
                    copyQqAndToast(qqLink.qq)
                }
            }, {
                LogUtils.logException(it)
                copyQqAndToast(qqLink.qq)
            }).autoDispose(this)
    }

    private fun copyQqAndToast(qq: String) {
        ToastUtils.showShortToastAsync(getString(R.string.common_toast_jump_fail_and_copy_qq, qq))
        ClipboardUtils.copyText(qq)
    }

    private fun onCopyClick() {
        // Copies the whole ping log shown so far.
        ClipboardUtils.copyText(binding.tvPing.text.toString())
        ToastUtils.showShortToastAsync(getString(R.string.network_diagnosis_copy_hint))
    }
}
