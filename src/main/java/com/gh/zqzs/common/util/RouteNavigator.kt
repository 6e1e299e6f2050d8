package com.gh.zqzs.common.util

/**
 * The router under the name the host activities and the launch screen use.
 */
typealias RouteNavigator = IntentRouter
