/*
 * Shows a fixed agreement page in a WebView, with a back icon that acts like the back key.
 */
package com.gh.zqzs.view.me

import android.os.Bundle
import android.view.View
import com.gh.zqzs.databinding.ActivityProtocolBinding
import com.gh.zqzs.common.view.BaseActivity

class ProtocolActivity : BaseActivity() {

    lateinit var binding: ActivityProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be assigned by createContentView here, or this lateinit access
        // throws.
        binding.wvProtocol.loadUrl("http://agreement-host.example/sdk/agreement.html")
        val settings = binding.wvProtocol.settings
        settings.javaScriptEnabled = true

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun createContentView(): View {
        binding = ActivityProtocolBinding.inflate(layoutInflater)
        return binding.root
    }
}
