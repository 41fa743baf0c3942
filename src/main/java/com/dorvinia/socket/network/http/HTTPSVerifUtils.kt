package com.dorvinia.socket.network.http

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The trust managers of the HTTPS clients: the system's, composed (ComposeTrustManger) with the
 * ones the caller brings, so a chain either of them accepts is trusted.
 */
object HTTPSVerifUtils {

    /**
     * The system's trust manager.
     */
    @JvmStatic
    val defaultTrustMgr: X509TrustManager by lazy {
        trustManagersOf(null).filterIsInstance<X509TrustManager>().first()
    }

    /**
     * The system's trust together with the certificates read from stream (none when it is null).
     */
    @JvmStatic
    fun getTrustMgr(stream: InputStream?): X509TrustManager {
        if (stream == null) return defaultTrustMgr
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        stream.use {
            CertificateFactory.getInstance("X.509").generateCertificates(it).forEachIndexed { index, cert ->
                keyStore.setCertificateEntry("cert_$index", cert)
            }
        }
        return ComposeTrustManger(arrayOf(defaultTrustMgr), trustManagersOf(keyStore))
    }

    /**
     * The system's trust together with the given trust managers.
     */
    @JvmStatic
    fun getTrustMgr(trustManagers: Array<TrustManager>?): X509TrustManager {
        return ComposeTrustManger(arrayOf(defaultTrustMgr), trustManagers)
    }

    private fun trustManagersOf(keyStore: KeyStore?): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers
    }
}
