package com.gh.zqzs.common.view

/** A fragment that reports when it becomes visible or hidden (setVisibilityListener). */
typealias LazyVisibleFragment = BaseLoadingFragment
