package com.gh.zqzs.common.util

/**
 * The date helpers of [DateUtils] under the name some callers use.
 */
typealias TimeUtils = DateUtils
