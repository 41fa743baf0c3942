package com.dorvinia.socket.network.http

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * https 证书校验：系统信任的证书之外，再信任调用方给的 TrustManager 或证书
 */
object HTTPSVerifUtils {

    /**
     * 系统默认的 TrustManager 与传入的 TrustManager 组合，任一通过即信任
     */
    fun getTrustMgr(trustManagers: Array<TrustManager?>?): X509TrustManager {
        return ComposeTrustManger(systemTrustManagers(), trustManagers?.filterNotNull()?.toTypedArray())
    }

    /**
     * 系统默认的 TrustManager 与从 stream 读出的证书组合；stream 为空时只用系统证书
     */
    fun getTrustMgr(stream: InputStream?): X509TrustManager {
        if (stream == null) {
            return ComposeTrustManger(systemTrustManagers())
        }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        stream.use {
            CertificateFactory.getInstance("X.509").generateCertificates(it).forEachIndexed { index, cert ->
                keyStore.setCertificateEntry("cert$index", cert)
            }
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        return ComposeTrustManger(systemTrustManagers(), factory.trustManagers)
    }

    private fun systemTrustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }
}
