/*
 * Merges the X509TrustManager entries from several TrustManager arrays into one X509TrustManager.
 * The constructor collects them into mManagerList in argument order. The two check methods then
 * try each manager in turn and return as soon as one accepts the chain. Not-yet-valid, encoding,
 * expired and parsing errors stop the loop at once, while other CertificateExceptions are kept and
 * thrown only if no manager accepts. getAcceptedIssuers reports the first manager's issuers alone.
 */
package com.braratix.dns.util.http

import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class ComposeTrustManger(vararg managers: Array<TrustManager>?) : X509TrustManager {

    /**
     * Filled once by init, in argument order; that order decides which manager is tried first and
     * whose issuers getAcceptedIssuers returns.
     */
    var mManagerList = ArrayList<X509TrustManager>()

    init {
        //for 的时候我们只想要其中X509TrustManager就行，所以这里我们做一下筛选
        managers.forEach {
            // Null arrays are skipped and entries that are not X509TrustManager are dropped, so
            // three managers of which one is X509 give a one-element list.
            it?.forEach { t ->
                if (t is X509TrustManager) {
                    mManagerList.add(t)
                }
            }
        }
    }

    /**
     * 检测客户端的证书，逐个交给 X509TrustManager 校验，有一个通过即返回
     */
    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        // Holds only the latest generic failure: if two managers both reject, the second one's
        // exception is what the caller sees.
        var exceptionToThrow: CertificateException? = null
        for (trustManager in mManagerList) {
            try {
                trustManager.checkClientTrusted(chain, authType)
                return
            } catch (cnyve: CertificateNotYetValidException) {
                // These subclasses must be caught before CertificateException; they are rethrown
                // at once, so later managers never get to check the chain.
                throw cnyve
            } catch (cee: CertificateEncodingException) {
                throw cee
            } catch (ce: CertificateExpiredException) {
                throw ce
            } catch (cpe: CertificateParsingException) {
                throw cpe
            } catch (ce: CertificateException) {
                exceptionToThrow = ce
            }

        }
        if (exceptionToThrow != null) {
            throw exceptionToThrow
        }
    }

    /**
     * 检验服务端下发的证书有效性，主要逻辑
     */
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        var exceptionToThrow: CertificateException? = null
        for (trustManager in mManagerList) {
            try {
                trustManager.checkServerTrusted(chain, authType)
                return
            } catch (cnyve: CertificateNotYetValidException) {
                throw cnyve
            } catch (cee: CertificateEncodingException) {
                throw cee
            } catch (ce: CertificateExpiredException) {
                throw ce
            } catch (cpe: CertificateParsingException) {
                throw cpe
            } catch (ce: CertificateException) {
                exceptionToThrow = ce
            }

        }
        // With an empty mManagerList the loop never runs and a new CertificateException is thrown.
        throw exceptionToThrow ?: CertificateException("No X509TrustManager available to verify the server certificate")
    }

    /**
     * 获取第一个 TrustManager 信任的证书颁发者列表
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // An empty list yields an empty array rather than an exception.
        return if (mManagerList.size > 0) mManagerList[0].acceptedIssuers else emptyArray()
    }
}
