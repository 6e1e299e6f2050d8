package com.gh.zqzs.data

/** One tab of the home page. */
typealias HomeTab = HomeTabs
