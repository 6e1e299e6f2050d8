package com.gh.zqzs.common.util

/**
 * Why a route gave no intent, under the name the route callbacks use.
 */
typealias IntentResult = FileLookupError
