/*
 * Shows a full-width dialog pinned to the bottom of the screen, inflated from
 * DialogPlatformCoinGiveawayHintBinding, whose text comes from the remote platformScoreDesc
 * setting. Its only button dismisses the dialog and records the click with SensorsData, while
 * outside touches and back also close it.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.binding.DialogPlatformCoinGiveawayHintBinding
import app.popup.RemoteRepo
import com.beieryouxi.zqyxh.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MiscRouter(private val fragment: Fragment) :
    Dialog(fragment.requireContext(), R.style.SplashDownloadDialog) {
    private val binding by lazy {
        DialogPlatformCoinGiveawayHintBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Read each time the dialog is created; an empty value leaves whatever text the layout
        // already holds.
        val content = RemoteRepo.getSetting().platformScoreDesc
        if (content.isNotEmpty()) {
            binding.tvGiveawayHintContent.text = content
        }
        binding.tvGiveawayButton.setOnClickListener { onCloseClicked(it) }
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the window exists. The fullscreen flag, zero decor padding and
        // MATCH_PARENT width let the dialog span the screen edge to edge, while WRAP_CONTENT
        // height and bottom gravity keep it at the bottom.
        window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setGravity(Gravity.BOTTOM)
            decorView?.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun show(fragment: Fragment) {
            MiscRouter(fragment).show()
        }
    }
}
