package app.api

import android.os.Build
import app.gson.ApiConverterFactory
import app.report.ReportDecorator
import com.gh.zqzs.App
import java.io.File
import java.util.concurrent.TimeUnit
import jj.n_2
import kj.h_2
import ri.c_2
import ri.x_2

object ApiManager {

    // SDK api
    lateinit var sdkService: UserApi

    // Upload api
    lateinit var appUploadService: ApiService

    // App api
    lateinit var appService: ApiService

    /**
     * Builds one client; the interceptors run in the order added, so the pre-auth step sees a
     * request before the token is attached.
     */
    private fun createHttpClient(connectTimeout: Long, readTimeout: Long, writeTimeout: Long): x_2 {
        /* Cache */
        val cacheDirectory = File(App.instance.cacheDir, "zqzs_cache")
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache under the app cache directory.
        val cacheSize = 10 * 1024 * 1024L  // 10 MiB
        val cache = c_2(cacheDirectory, cacheSize)

        /* Builder */
        val builder = x_2.b_2()
            .d(cache)
            .a(PreAuthInterceptor())
            .a(AuthInterceptor())
            .a(PostAuthInterceptor())
            .a(InnerInterceptor())
            .b(OuterNetworkInterceptor())
            .b(InnerNetworkInterceptor())
            .k(readTimeout, TimeUnit.SECONDS)
            .i(connectTimeout, TimeUnit.SECONDS)
            .e(writeTimeout, TimeUnit.SECONDS)
            .h(30, TimeUnit.SECONDS)

        // Runs before the TLS step, so both act on the same builder before it is built.
        ReportDecorator.appendReportInfo(builder)

        // Only API 24 and below get the bundled CA trust; if it fails, the client falls back to
        // the default trust and still builds.
        if (Build.VERSION.SDK_INT <= 24) {
            try {
                val (sslSocketFactory, trustManager) = TlsPatcher.createSslSocketFactory(App.instance)
                builder.j(sslSocketFactory, trustManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return builder.c()
    }

    private fun <T> createService(client: x_2, baseUrl: String, service: Class<T>): T {
        return n_2.b_2()
            .g(client)
            .b(ApiConverterFactory.create())
            .a(h_2.d())
            .c(baseUrl)
            .e()
            .d(service)
    }

    fun initServices() {
        // The SDK and app services share one client; uploads get longer timeouts
        val client = createHttpClient(5, 5, 5)
        // Reuses the five-second client built above rather than building a new one.
        sdkService = createService(
            client,
            "https://sdk-api.service.example/v4d7/",
            UserApi::class.java
        )
        appUploadService = createService(
            createHttpClient(20, 20, 20),
            "https://app-api.service.example/v6d8/",
            ApiService::class.java
        )
        appService = createService(
            client,
            "https://app-api.service.example/v6d8/",
            ApiService::class.java
        )
    }

    /**
     * Runs on first access of ApiManager, so the services are set before any caller reads them.
     */
    init {
        initServices()
    }
}
