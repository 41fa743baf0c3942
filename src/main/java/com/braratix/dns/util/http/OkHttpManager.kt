/*
 * Builds the single OkHttpClient that HttpsUtils and HttpsCancelableUtils use. okBuilder is
 * configured once when the object initialises: a shared connection pool, 15-second timeouts, a TLS
 * socket factory from HTTPSVerifUtils.defaultTrustMgr, no retry on connection failure, HTTP/2 with
 * HTTP/1.1 fallback, and restricted TLS or cleartext. okHttpClient is then built from that
 * builder.
 */
package com.braratix.dns.util.http

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.SECONDS

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

import com.dorvinia.socket.network.http.HTTPSVerifUtils
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp

import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol

object OkHttpManager {
    private const val CONNTIMEOUT = 15
    private const val READTIMEOUT = 15
    private const val WRITETIMEOUT = 15

    /**
     * Set only inside okBuilder's initialiser, so the pool is created once and shared by the
     * client built from it.
     */
    private var sConnectionPool: ConnectionPool? = null

    var okBuilder: OkHttpClient.Builder =
            TekiOkHttp.newBuilder().apply {
                // 添加连接池
                if (sConnectionPool == null) {
                    // Keeps at most 6 idle connections, each evicted after 3 minutes idle.
                    sConnectionPool = ConnectionPool(6, (3 * 1).toLong(), TimeUnit.MINUTES)
                }
                // 添加连接池
                connectionPool(sConnectionPool!!)
                connectTimeout(CONNTIMEOUT.toLong(), SECONDS)
                readTimeout(READTIMEOUT.toLong(), SECONDS)
                writeTimeout(WRITETIMEOUT.toLong(), SECONDS)
                // Bounds the whole call, covering connect, write and read together, to 15 seconds,
                // so a request can end even when each phase is within its own limit.
                callTimeout(WRITETIMEOUT.toLong(), SECONDS)
                 try {
                    val trustAllCert: X509TrustManager = HTTPSVerifUtils.defaultTrustMgr
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf(trustAllCert), null)
                    val sslSocketFactory = sslContext.socketFactory
                    // If any step above throws, the builder keeps the socket factory it already
                    // had.
                    sslSocketFactory(sslSocketFactory, trustAllCert)
                } catch (e: Exception) {
                }
                // OkHttp does not retry a failed connection, so callers get the IOException on the
                // first failure.
                retryOnConnectionFailure(false)
                val protocolList: MutableList<Protocol> = ArrayList()
                protocolList.add(Protocol.HTTP_2)
                protocolList.add(Protocol.HTTP_1_1)
                // HTTP/2 is offered first and HTTP/1.1 is the fallback; OkHttp rejects a protocol
                // list that lacks HTTP_1_1 here.
                protocols(protocolList)
                val tls_specs: MutableList<ConnectionSpec> = ArrayList()
                tls_specs.add(ConnectionSpec.RESTRICTED_TLS)
                tls_specs.add(ConnectionSpec.CLEARTEXT)
                // RESTRICTED_TLS limits HTTPS to OkHttp's strictest cipher set, and CLEARTEXT is
                // what lets plain http URLs through at all.
                connectionSpecs(tls_specs)
            }

    /**
     * Volatile so that if it is replaced, callers on other threads pick up the new client.
     */
    @Volatile
    var okHttpClient: OkHttpClient = OkHttpManager.okBuilder.build()
}
