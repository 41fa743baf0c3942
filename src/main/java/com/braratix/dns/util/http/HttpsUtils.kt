package com.braratix.dns.util.http

import com.dorvinia.socket.network.util.NetUtil

import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import kotlin.jvm.JvmStatic

import okhttp3.p_2
import okhttp3.u_2
import okhttp3.v_2
import okhttp3.r_2

object HttpsUtils {
    @JvmStatic
    fun configBuilder(builder: r_2.b_2, cres: InputStream?) {
        try {
            val sc = SSLContext.getInstance("TLS")
            // 单向认证
            val trustAllCerts = HTTPSVerifUtils.getTrustMgr(cres)
            sc.init(null, arrayOf(trustAllCerts), SecureRandom())
            val ssfFactory: SSLSocketFactory = sc.socketFactory
            builder.I(ssfFactory, trustAllCerts)
        } catch (e: Exception) {
        }
    }

    /**
     * http get
     * @param url 地址
     * @return 数据
     */
    @Throws(ShortLinkBaseException::class)
    @JvmStatic
    fun getForString(url: String?, headers: Map<String, String>?): String {
        val reqBuilder: u_2.a_2 = u_2.a_2()
        reqBuilder.q(url)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.a(key!!, headers[key]!!)
                }
            }

            var request  = reqBuilder.f().b()

            if (headers != null && headers.get("Host") != null) {
                val url =
                    request.k().s().q(headers.get("Host")!!).h()
                request = request.h().s(url).b()
            }

            val response: okhttp3.Response  =
                OkHttpManager.okHttpClient.newCall(request).execute()
            if (response.g() == 200) {
                if (response.a() != null) {
                    return response.a()!!.p()
                }
            } else {
                throw ShortLinkExceptionFactoty.getException(response.g(), response.q())
            }
        } catch (e: IOException) {
            NetUtil.info(NetUtil.logger, "itnet-okhttp-IOException")
            throw ShortLinkTimeoutException(-1, e.message!!)
        } catch (e: ShortLinkBaseException) {
            NetUtil.info(NetUtil.logger, NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message)
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message)
            throw e
        }
        return ""
    }

    /**
     * http post
     * @param url 地址
     * @param byteArray 发送的数据
     * @return 数据
     */
    @Throws(ShortLinkTimeoutException::class)
    @JvmStatic
    fun postForByteArray(
        url: String?,
        byteArray: ByteArray?,
        headers: Map<String, String>?
    ): ByteArray? {
        val requestBody: v_2 =
            v_2.create(p_2.c("application/octet-stream"), byteArray)

        val reqBuilder: u_2.a_2 = u_2.a_2()
        reqBuilder.q(url).l(requestBody)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.a(key!!, headers[key]!!)
                }
            }
            var request = reqBuilder.b()

            if (headers != null && headers.get("Host") != null) {
                val url =
                    request.k().s().q(headers.get("Host")!!).h()
                request = request.h().s(url).b()
            }

            val response: okhttp3.Response =
                OkHttpManager.okHttpClient.newCall(request).execute()
            if (response.g() == 200) {
                if (response.a() != null) {
                    return response.a()!!.c()
                }
            } else {
                throw ShortLinkExceptionFactoty.getException(response.g(), response.q())
            }
        } catch (e: IOException) {
            throw ShortLinkTimeoutException(-1, e.message!!)
        } catch (e: ShortLinkBaseException) {
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            throw e
        }
        return null
    }

    /**
     * http post
     * @param url 地址
     * @param body send string
     * @return response
     */
    @Throws(ShortLinkTimeoutException::class)
    @JvmStatic
    fun postForString(
        url: String?,
        headers: Map<String, String>?,
        body: String?
    ): String {
        val requestBody: v_2 =
            v_2.create(p_2.c("application/json"), body)

        val reqBuilder: u_2.a_2 = u_2.a_2()
        reqBuilder.q(url)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.a(key!!, headers[key]!!)
                }
            }
            var request = reqBuilder.l(requestBody).b()

            val response: okhttp3.Response =
                OkHttpManager.okHttpClient.newCall(request).execute()
            if (response.g() == 200) {
                if (response.a() != null) {
                    return response.a()!!.p()
                }
            } else {
                NetUtil.info(
                    NetUtil.logger,
                    NetUtil.EVENTNET_TAG + " http result "
                            + " code is " + response.g()
                )
                throw ShortLinkExceptionFactoty.getException(response.g(), response.q())
            }
        } catch (e: IOException) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message
            )
            throw ShortLinkTimeoutException(-1, e.message!!)
        } catch (e: ShortLinkBaseException) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message
            )
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message
            )
            throw e
        }
        return ""
    }

    var PARALLEL_DELAY_GAP: Long = 4000
}
