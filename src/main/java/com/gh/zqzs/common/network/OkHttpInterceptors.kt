package com.gh.zqzs.common.network

import app.api.CacheControlInterceptor
import app.api.OfflineCacheInterceptor
import app.api.RetryInterceptor
import app.api.SignInterceptor

// The old client's interceptors (DebuggableModule) are the ones in app.api under these names.

typealias OkHttpInterceptor = RetryInterceptor

typealias OkHttpCacheInterceptor = OfflineCacheInterceptor

typealias OkHttpSignInterceptor = SignInterceptor

typealias OkHttpNetworkInterceptor = CacheControlInterceptor
