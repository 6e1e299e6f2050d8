package com.gh.zqzs.common.js

import androidx.fragment.app.Fragment
import com.gh.zqzs.data.PageTrack

/**
 * The bridge of the check-in page's rule web view: the game and account methods of GameJsBridge,
 * tracked under the check-in page.
 */
class SignInJsBridge(fragment: Fragment) : GameJsBridge(fragment, PageTrack.fromString("签到"), "签到规则")
