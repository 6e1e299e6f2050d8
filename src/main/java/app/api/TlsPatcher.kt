/*
 * Builds a TLS trust setup for older Android versions that accepts both the device's CAs and two
 * certificates bundled as raw resources. createSslSocketFactory does the work and returns the
 * socket factory together with its trust manager, because OkHttp's sslSocketFactory needs both.
 * createClient wraps that in a standalone client and logs which path it took, while ApiManager
 * calls the factory method directly.
 */
package app.api

import android.content.Context
import android.os.Build
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.LogUtils
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TlsPatcher {

    /**
     * Loaded in this order and stored under the aliases ca0 and ca1.
     */
    private val caResIds = intArrayOf(
        R.raw.ca_zerossl_expire_20290101,
        R.raw.ca_letsencrypt_top_expire_20350604
    )

    fun createClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Only API 24 and lower get the patch; if it fails, the client is still returned with the
        // default TLS setup.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            try {
                val sslPair = createSslSocketFactory(context)
                builder.sslSocketFactory(sslPair.first, sslPair.second)
                LogUtils.log("OkHttp TLS patch applied.")
            } catch (e: Exception) {
                LogUtils.log("Failed to apply OkHttp TLS patch: ${e.message}")
            }
        } else {
            LogUtils.log("OkHttp TLS patch not needed on this Android version.")
        }
        return builder.build()
    }

    // Trusts the system CAs plus the bundled CA certificates
    fun createSslSocketFactory(context: Context): Pair<SSLSocketFactory, X509TrustManager> {
        try {
            val systemTmf =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore gives the platform's default trust store, whose accepted issuers are
            // copied into the new store below.
            systemTmf.init(null as KeyStore?)
            val systemTrustManager =
                systemTmf.trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
                    ?: throw IllegalStateException("No X509TrustManager found")
            val certFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // The empty store must be loaded before entries can be set. Two system certificates
            // with the same subject DN share an alias, so the later one replaces the first.
            keyStore.load(null, null)
            systemTrustManager.acceptedIssuers.forEach { cert ->
                keyStore.setCertificateEntry("system-${cert.subjectDN}", cert)
            }
            for (i in caResIds.indices) {
                val caInput = context.resources.openRawResource(caResIds[i])
                val ca = certFactory.generateCertificate(caInput)
                caInput.close()
                keyStore.setCertificateEntry("ca$i", ca)
            }
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(keyStore)
            val trustManagers = tmf.trustManagers
            val trustManager: X509TrustManager = trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
                ?: throw IllegalStateException("Failed to create a new X509TrustManager")
            val sslContext = SSLContext.getInstance("TLS")
            // With no key managers, no client certificate is offered; the trust managers come from
            // the merged store.
            sslContext.init(null, trustManagers, null)
            return Pair(sslContext.socketFactory, trustManager)
        } catch (e: Exception) {
            e.printStackTrace()
            // Every failure, including a missing resource or an unreadable certificate, is
            // rethrown as RuntimeException, which both callers shown here catch.
            throw RuntimeException("Failed to create a patched SSLSocketFactory", e)
        }
    }
}
