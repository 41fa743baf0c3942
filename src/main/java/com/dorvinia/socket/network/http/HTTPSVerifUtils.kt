package com.dorvinia.socket.network.http

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The trust managers of the https clients: the given certificates (or trust managers) first, then
 * the system's, composed by ComposeTrustManger.
 */
object HTTPSVerifUtils {

    /** The system's trust. */
    @JvmStatic
    val defaultTrustMgr: X509TrustManager
        get() = ComposeTrustManger(systemTrustManagers())

    /**
     * Trusts the X.509 certificates that stream holds (none when it is null), then the system's.
     */
    @JvmStatic
    fun getTrustMgr(stream: InputStream?): X509TrustManager =
        ComposeTrustManger(stream?.let { certificateTrustManagers(it) }, systemTrustManagers())

    /**
     * Trusts the given trust managers (none when null), then the system's.
     */
    @JvmStatic
    fun getTrustMgr(trustManagers: Array<TrustManager>?): X509TrustManager =
        ComposeTrustManger(trustManagers, systemTrustManagers())

    private fun systemTrustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    private fun certificateTrustManagers(stream: InputStream): Array<TrustManager> {
        val certificates = CertificateFactory.getInstance("X.509").generateCertificates(stream)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        certificates.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry("cert$index", certificate)
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return factory.trustManagers
    }
}
