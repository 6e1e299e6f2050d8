package com.gh.zqzs.common.view

/** The fragment base of the list and tab screens, under the name they extend. */
typealias BaseFragment2 = BaseFragment
