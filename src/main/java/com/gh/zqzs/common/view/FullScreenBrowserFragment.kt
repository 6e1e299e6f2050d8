/*
 * Registers a WebViewFragment route in router_container whose root view sets fitsSystemWindows, so
 * system window insets apply to it.
 */
package com.gh.zqzs.common.view

import android.os.Bundle
import android.view.View
import com.gh.zqzs.common.annotation.Route

@Route(container = "router_container", path = "intent_full_screen_browser")
class FullScreenBrowserFragment : WebViewFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fitsSystemWindows = true
    }
}
