/*
 * Blocking HTTP helpers on the shared OkHttpManager client: a GET and a POST that return text, and
 * a POST of raw bytes. There is also configBuilder, which installs an SSL socket factory on a
 * builder. Each request method builds a request from url and headers, runs it synchronously, and
 * returns the body only for status 200. Other status codes become an exception from
 * ShortLinkExceptionFactoty. Any ShortLinkBaseException or IOException raised inside the try is
 * rethrown as ShortLinkTimeoutException with code -1. The GET and the byte POST also rewrite the
 * URL host from a Host header; postForString does not.
 */
package com.braratix.dns.util.http

import com.dorvinia.socket.network.util.NetUtil

import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import kotlin.jvm.JvmStatic

import com.dorvinia.socket.network.http.HTTPSVerifUtils
import com.dorvinia.socket.network.http.ShortLinkBaseException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HttpsUtils {
    @JvmStatic
    fun configBuilder(builder: OkHttpClient.Builder, cres: InputStream?) {
        try {
            val sc = SSLContext.getInstance("TLS")
            // 单向认证
            val trustAllCerts = HTTPSVerifUtils.getTrustMgr(cres)
            // Only the trust side is configured; key managers are passed as null.
            sc.init(null, arrayOf(trustAllCerts), SecureRandom())
            val ssfFactory: SSLSocketFactory = sc.socketFactory
            builder.sslSocketFactory(ssfFactory, trustAllCerts)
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
        val reqBuilder: Request.Builder = Request.Builder()
        // Done before the try, so a null url throws NullPointerException directly instead of being
        // wrapped.
        reqBuilder.url(url!!)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.addHeader(key!!, headers[key]!!)
                }
            }

            var request  = reqBuilder.get().build()

            // Same host rewrite as in HttpsCancelableUtils: the URL host takes the Host header's
            // value, and the header is still sent.
            if (headers != null && headers.get("Host") != null) {
                val url =
                    request.url.newBuilder().host(headers.get("Host")!!).build()
                request = request.newBuilder().url(url).build()
            }

            val response: okhttp3.Response  =
                OkHttpManager.okHttpClient.newCall(request).execute()
            // Only 200 counts as success; a 201 or 204 goes to the error branch, where the
            // response is closed before throwing.
            if (response.code == 200) {
                if (response.body != null) {
                    // string() reads the whole body and closes it, so this path needs no separate
                    // close.
                    return response.body!!.string()
                }
            } else {
                response.close()
                // Thrown inside the try; if it is a ShortLinkBaseException it is caught below and
                // rethrown as ShortLinkTimeoutException with code -1.
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            }
        } catch (e: IOException) {
            NetUtil.info(NetUtil.logger, "itnet-okhttp-IOException")
            // Timeouts, refused connections and every other IOException map to code -1; a null
            // message becomes an empty string.
            throw ShortLinkTimeoutException(-1, e.message ?: "")
        } catch (e: ShortLinkBaseException) {
            NetUtil.info(NetUtil.logger, NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message)
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message)
            // Anything else, such as a NullPointerException from a null header value, is logged
            // and rethrown unchanged.
            throw e
        }
        // Reached only for status 200 with a null body.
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
        // A null byteArray throws NullPointerException here, outside the try; the body is sent as
        // application/octet-stream.
        val requestBody: RequestBody =
            RequestBody.create("application/octet-stream".toMediaTypeOrNull(), byteArray!!)

        val reqBuilder: Request.Builder = Request.Builder()
        reqBuilder.url(url!!).post(requestBody)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.addHeader(key!!, headers[key]!!)
                }
            }
            var request = reqBuilder.build()

            if (headers != null && headers.get("Host") != null) {
                val url =
                    request.url.newBuilder().host(headers.get("Host")!!).build()
                request = request.newBuilder().url(url).build()
            }

            val response: okhttp3.Response =
                OkHttpManager.okHttpClient.newCall(request).execute()
            if (response.code == 200) {
                if (response.body != null) {
                    // bytes() loads the whole body into memory and closes it.
                    return response.body!!.bytes()
                }
            } else {
                response.close()
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            }
        } catch (e: IOException) {
            throw ShortLinkTimeoutException(-1, e.message ?: "")
        } catch (e: ShortLinkBaseException) {
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            throw e
        }
        // Null here means status 200 with no body, unlike the empty string the text methods
        // return.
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
        // The JSON content type is set whatever the body contains; a null body throws before the
        // try.
        val requestBody: RequestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), body!!)

        val reqBuilder: Request.Builder = Request.Builder()
        reqBuilder.url(url!!)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    reqBuilder.addHeader(key!!, headers[key]!!)
                }
            }
            // No Host rewrite here, so a Host header is sent only as a header and the URL host is
            // left as given.
            var request = reqBuilder.post(requestBody).build()

            val response: okhttp3.Response =
                OkHttpManager.okHttpClient.newCall(request).execute()
            if (response.code == 200) {
                if (response.body != null) {
                    return response.body!!.string()
                }
            } else {
                // The status code is logged only on this path, before the response is closed.
                NetUtil.info(
                    NetUtil.logger,
                    NetUtil.EVENTNET_TAG + " http result "
                            + " code is " + response.code
                )
                response.close()
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            }
        } catch (e: IOException) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result " + " exception is " + e.message
            )
            throw ShortLinkTimeoutException(-1, e.message ?: "")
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
