/*
 * Builds one Retrofit implementation of LongTimeApiService on first access and returns that same
 * instance afterwards through apiService. The SYNCHRONIZED lazy makes concurrent first reads wait
 * for a single creation.
 */
package com.gh.zqzs.common.util

import com.gh.zqzs.common.network.LongTimeApiService
import com.gh.zqzs.dependency.DebuggableModule
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LongTimeApiServiceUtil {
    companion object {
        private val apiServiceLazy: Lazy<LongTimeApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createLongTimeService()
        }

        private fun lazyApiService(): LongTimeApiService {
            return apiServiceLazy.value
        }

        val apiService: LongTimeApiService
            get() = lazyApiService()

        private fun createLongTimeService(): LongTimeApiService {
            // Responses are parsed with Gson and calls are adapted to RxJava 2 types, using the
            // client that DebuggableModule creates.
            return Retrofit.Builder()
                    .baseUrl("https://api.gamebox.example/v3d5/")
                    .client(DebuggableModule().createClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(LongTimeApiService::class.java)

        }
    }
}
