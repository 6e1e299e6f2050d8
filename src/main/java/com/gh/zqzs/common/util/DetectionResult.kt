package com.gh.zqzs.common.util

/**
 * One emulator check: how strongly it points at an emulator, and what it saw.
 */
data class DetectionResult(val trustScope: Int, val description: String)
