package com.gh.zqzs.common.util

import android.os.Bundle

/**
 * Builds the screen a route names, for the older host activities.
 */
object IntentHelper {

    @JvmStatic
    fun createFragment(intentType: String, bundle: Bundle?) = IntentRouter.createFragment(intentType, bundle)
}
