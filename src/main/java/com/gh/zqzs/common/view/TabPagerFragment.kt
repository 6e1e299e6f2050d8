package com.gh.zqzs.common.view

/** A screen of tabbed pages (a tab strip over a pager), under the name its screens extend. */
typealias TabPagerFragment = BaseFragment_TabLayout
