/*
 * Shows a vertical list of alpha-test entries under the host toolbar. It also passes activity
 * results on to the SDK's alpha provider when one is present.
 */
package com.gh.zqzs.view.alpha

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import w6.AlphaTestAdapter
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.view.HostAwareFragment
import app.ads.SdkManager

@Route(path = "intent_alpha", container = "toolbar_container")
class AlphaFragment : HostAwareFragment() {

    override fun createContentView(group: ViewGroup?): View {
        return layoutInflater.inflate(R.layout.fragment_alpha, group, false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If getAlphaProvider returns null, the result reaches only the super call and goes no
        // further.
        SdkManager.getAlphaProvider()?.onActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is set on the host container, not in this fragment's own layout.
        setHostSubtitle(getString(R.string.alpha_test_page_title))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set for
        // the adapter's items to appear.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = AlphaTestAdapter()
    }
}
