/*
 * Builds the Retrofit services on first access to this object: the init block runs initServices,
 * which gets one OkHttp client from createHttpClient and passes it to createService for the SDK,
 * app and upload services. The lateinit fields hold those services, and each getter and static
 * method below returns one of them. The client adds a disk cache, a fixed interceptor chain and,
 * on API 24 and lower, the trust setup from TlsPatcher.
 */
package app.api

import android.os.Build
import app.gson.GsonConverterFactory
import app.report.ReportDecorator
import com.gh.zqzs.App
import com.gh.zqzs.dependency.DebuggableModule
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiManager {

    /** The SDK api base; SignInterceptor signs the requests under it. */
    const val SDK_BASE_URL = "https://sdk-api.service.example/v4d7/"
    const val APP_BASE_URL = "https://app-api.service.example/v6d8/"

    // SDK api
    lateinit var sdkService: UserApi

    // Upload api
    lateinit var appUploadService: ApiService

    // App api
    lateinit var appService: ApiService

    // The same services under the names other callers read them by
    val instance: ApiManager get() = this
    val apiService: ApiService get() = appService
    val api: ApiService get() = appService
    val sdkRetrofit: UserApi get() = sdkService

    /**
     * Static entry for Java callers; like apiService and api, it returns the app service, not
     * ApiManager itself.
     */
    @JvmStatic
    fun getInstance(): ApiService = appService

    @JvmStatic
    fun getUserApi(): UserApi = sdkService

    private fun createHttpClient(connectTimeout: Long, readTimeout: Long, writeTimeout: Long): OkHttpClient {
        /* Cache */
        val cacheDirectory = File(App.instance.cacheDir, "zqzs_cache")
        val cacheSize = 10 * 1024 * 1024L  // 10 MiB
        val cache = DebuggableModule.cacheFor(cacheDirectory, cacheSize)

        /* Builder */
        val builder = OkHttpClient.Builder()
            .addInterceptor(ApiHostInterceptor())
            .cache(cache)
            .addInterceptor(OfflineCacheInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(SignInterceptor())
            .addNetworkInterceptor(SignatureVerifyInterceptor())
            .addNetworkInterceptor(CacheControlInterceptor())
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)

        // At this point the builder holds five application interceptors, which OkHttp runs in the
        // order added and before its cache, and two network interceptors, which run only for
        // requests that reach the network. ReportDecorator gets the builder before build(), so
        // anything it adds becomes part of this client.
        ReportDecorator.appendReportInfo(builder)

        // VERSION_CODES.N is API 24 (Android 7.0); if TlsPatcher throws, the stack trace is
        // printed and the client keeps the platform's default TLS setup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                val (sslSocketFactory, trustManager) = TlsPatcher.createSslSocketFactory(App.instance)
                builder.sslSocketFactory(sslSocketFactory, trustManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return builder.build()
    }

    /**
     * Every service gets the Gson converter and the RxJava2 adapter, so interface methods can
     * return Single; both base URLs end with a slash, so relative paths resolve under them.
     */
    private fun <T> createService(client: OkHttpClient, baseUrl: String, service: Class<T>): T {
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(service)
    }

    fun initServices() {
        // The SDK and app services share one client; uploads get longer timeouts
        val client = createHttpClient(5, 5, 5)
        sdkService = createService(
            client,
            SDK_BASE_URL,
            UserApi::class.java
        )
        // newBuilder keeps the cache, connection pool and interceptors of client and changes only
        // the three timeouts, from 5 to 20 seconds each.
        appUploadService = createService(
            client.newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build(),
            APP_BASE_URL,
            ApiService::class.java
        )
        appService = createService(
            client,
            APP_BASE_URL,
            ApiService::class.java
        )
    }

    init {
        // Calling initServices again builds a new client and replaces all three services, but
        // anything that copied a service earlier, such as the api field in UserApiImpl, keeps the
        // old one.
        initServices()
    }
}
