package com.braratix.dns.util.http

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.SECONDS

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol
import okhttp3.g_2
import okhttp3.h_2
import okhttp3.r_2

import r8.b_2

object OkHttpManager {
    private const val CONNTIMEOUT = 15
    private const val READTIMEOUT = 15
    private const val WRITETIMEOUT = 15

    private var sConnectionPool: g_2? = null

    var okBuilder: r_2.b_2 =
            b_2.c().apply {
                // 添加连接池
                if (sConnectionPool == null) {
                    sConnectionPool = g_2(6, (3 * 1).toLong(), TimeUnit.MINUTES)
                }
                // 添加连接池
                k(sConnectionPool!!)
                i(CONNTIMEOUT.toLong(), SECONDS)
                C(READTIMEOUT.toLong(), SECONDS)
                J(WRITETIMEOUT.toLong(), SECONDS)
                f(WRITETIMEOUT.toLong(), SECONDS)
                 try {
                    val trustAllCert: X509TrustManager = HTTPSVerifUtils.defaultTrustMgr
                    val sslContext = SSLContext.getInstance("TLS")
                    sslContext.init(null, arrayOf(trustAllCert), null)
                    val sslSocketFactory = sslContext.socketFactory
                    I(sslSocketFactory, trustAllCert)
                } catch (e: Exception) {
                }
                E(false)
                val protocolList: MutableList<Protocol> = ArrayList()
                protocolList.add(Protocol.HTTP_2)
                protocolList.add(Protocol.HTTP_1_1)
                y(protocolList)
                val tls_specs: MutableList<h_2> = ArrayList()
                tls_specs.add(h_2.g)
                tls_specs.add(h_2.j)
                l(tls_specs)
            }

    @Volatile
    var okHttpClient: r_2 = OkHttpManager.okBuilder.d()
}
