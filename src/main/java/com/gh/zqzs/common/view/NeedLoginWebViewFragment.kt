/*
 * Registers WebViewFragment under a route that requires login in toolbar_container.
 */
package com.gh.zqzs.common.view

import com.gh.zqzs.common.annotation.Route

@Route(container = "toolbar_container", path = "intent_need_login_browser", needLogin = true)
class NeedLoginWebViewFragment : WebViewFragment()
