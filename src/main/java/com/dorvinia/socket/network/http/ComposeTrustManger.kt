/*
 * Combines several X509 trust managers into one that accepts a certificate chain as soon as any of
 * them accepts it. The constructor flattens the given arrays into mManagerList in order. Both
 * check methods walk that list front to back and stop at the first success. They fail fast on
 * date, encoding and parsing errors, and otherwise rethrow the last rejection once every manager
 * has declined.
 */
package com.dorvinia.socket.network.http

import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * https使用 TrustManger 的处理策略
 */
class ComposeTrustManger : X509TrustManager {
    /**
     * Ordered candidates; getAcceptedIssuers reads only the first entry.
     */
    var mManagerList: ArrayList<X509TrustManager>

    constructor(vararg managers: Array<TrustManager>?) {
        mManagerList = ArrayList()
        // Null or empty arrays are skipped, as is any entry that is not an X509TrustManager.
        for (managers1 in managers) {
            if (managers1 != null && managers1.isNotEmpty()) {
                val len = managers1.size
                for (i in 0 until len) {
                    val trustManager = managers1[i]
                    if (trustManager is X509TrustManager) {
                        mManagerList.add(trustManager)
                    }
                }
            }
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {

        // Example: with managers A and B, if A rejects with a plain CertificateException and B
        // accepts, the call returns; if A throws CertificateExpiredException, B is never asked.
        // Only the last plain rejection is kept.
        var ce: CertificateException? = null
        for (trustManager in mManagerList) {
            try {
                trustManager.checkClientTrusted(x509Certificates, s)
                return
            } catch (e: CertificateNotYetValidException) {
                throw e
            } catch (e: CertificateEncodingException) {
                throw e
            } catch (e: CertificateExpiredException) {
                throw e
            } catch (e: CertificateParsingException) {
                throw e
            } catch (e: CertificateException) {
                ce = e
            }
        }

        // With an empty list the loop never runs, ce stays null and the method returns without
        // throwing.
        if (ce != null) {
            throw ce
        }
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {

        // Same order and rules as checkClientTrusted, applied to the server chain, but an empty
        // list throws.
        var ce: CertificateException? = null
        for (trustManager in mManagerList) {
            try {
                trustManager.checkServerTrusted(x509Certificates, s)
                return
            } catch (e: CertificateNotYetValidException) {
                throw e
            } catch (e: CertificateEncodingException) {
                throw e
            } catch (e: CertificateExpiredException) {
                throw e
            } catch (e: CertificateParsingException) {
                throw e
            } catch (e: CertificateException) {
                ce = e
            }
        }

        throw ce ?: CertificateException("No X509TrustManager available to verify the server certificate")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        if (mManagerList.size > 0) {
            val trustManager = mManagerList[0]
            return trustManager.acceptedIssuers
        }
        return arrayOf()
    }
}
