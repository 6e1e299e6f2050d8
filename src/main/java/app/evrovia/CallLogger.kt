/*
 * Records the events of one OkHttp call as text lines in a per-instance buffer and hands the text
 * gathered so far to a ResultCallback. The nested factory builds a fresh logger for every call, so
 * one buffer holds one call's events only. The callback fires only when the TLS handshake ends or
 * the call fails, and each time it receives the whole buffer, including the peer certificate chain
 * details written during the handshake.
 */
package app.evrovia

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.MessageDigest
import java.security.cert.X509Certificate

class CallLogger(private val callback: ResultCallback) : EventListener() {

    /**
     * OkHttp asks this factory once per call, so each call gets its own CallLogger and log buffer
     * while all of them share the same callback.
     */
    class CallLoggerFactory(private val callback: ResultCallback) : EventListener.Factory {

        override fun create(call: Call): EventListener {
            return CallLogger(callback)
        }

    }

    /**
     * Grows for the lifetime of one call and is never cleared, so every report repeats the lines
     * logged earlier.
     */
    private val log = StringBuilder()

    override fun callEnd(call: Call) {
        log.append("callEnd ${call.request().url()}\n")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        log.append("callFailed ${call.request().url()} -> ${ioe.message}\n")
        // Reports the buffer at failure time; nothing is reported again afterwards for this call.
        callback.onResult(log.toString())
    }

    override fun callStart(call: Call) {
        log.append("callStart ${call.request().url()}\n")
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        log.append("connectEnd to ${inetSocketAddress.address.hostAddress}:${inetSocketAddress.port} protocol=${protocol}\n")
    }

    /**
     * Runs after the TLS handshake; the finally block reports the buffer on every path through
     * this method, including the early return for a null handshake and any exception thrown while
     * formatting.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        val req = call.request()
        val host = req.url().host()
        val port = req.url().port()

        try {
            log.append("=== TLS Handshake end for $host:$port ===\n")
            log.append("Request: ${req.method()} ${req.url()}\n")

            if (handshake == null) {
                log.append("Handshake is null (no TLS?)\n")
                return
            }

            log.append("TLS Version: ${handshake.tlsVersion()}\n")
            log.append("CipherSuite: ${handshake.cipherSuite()}\n")

            // Holds certificates that the local side sent in the handshake, so this section is
            // skipped when no client certificate was used.
            val localCerts = handshake.localCertificates()
            if (localCerts.isNotEmpty()) {
                log.append("Local certificates (${localCerts.size}):\n")
                localCerts.forEachIndexed { i, cert ->
                    if (cert is X509Certificate) {
                        log.append("  [L$i] ${cert.subjectDN}\n")
                    } else {
                        log.append("  [L$i] ${cert.type}\n")
                    }
                }
            }

            val peerCerts = handshake.peerCertificates()
            // The chain is printed in the order the handshake returns it, with P0 the first entry.
            log.append("Peer certificates (chain size=${peerCerts.size}):\n")
            peerCerts.forEachIndexed { i, cert ->
                if (cert is X509Certificate) {
                    appendPeerCertificate(i, cert)
                } else {
                    log.append("  [P$i] cert type=${cert.type}\n")
                }
            }
        } catch (e: Throwable) {
            log.append("Error logging handshake", e)
        } finally {
            // Hands over everything logged so far; events after this point, such as callEnd, are
            // added to the buffer but not reported unless callFailed fires later.
            callback.onResult(log.toString())
        }
    }

    private fun appendPeerCertificate(i: Int, cert: X509Certificate) {
        val subject = cert.subjectDN.toString()
        val issuer = cert.issuerDN.toString()
        val notBefore = cert.notBefore
        val notAfter = cert.notAfter
        val sha256 = computeSha256(cert)

        log.append("  [P$i] Subject: $subject\n")
        log.append("  [P$i] Issuer: $issuer\n")
        log.append("  [P$i] Valid: $notBefore -> $notAfter\n")
        log.append("  [P$i] SHA256: $sha256\n")
    }

    /**
     * Fingerprints the certificate's encoded form, giving 32 digest bytes that toHex renders as 32
     * hex pairs joined by 31 colons.
     */
    private fun computeSha256(cert: X509Certificate): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(cert.encoded)
        return digest.toHex()
    }

    /**
     * Each byte is written as two uppercase hex digits, so the bytes 10 and -1 become "0A:FF".
     */
    private fun ByteArray.toHex(): String =
        joinToString(separator = ":") { b -> "%02X".format(b) }

    override fun secureConnectStart(call: Call) {
        log.append("secureConnectStart: ${call.request().url().host()}\n")
    }

}
