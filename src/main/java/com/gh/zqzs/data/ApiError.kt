package com.gh.zqzs.data

/** The error body of a failed request (code and description). */
typealias ApiError = NetworkError
