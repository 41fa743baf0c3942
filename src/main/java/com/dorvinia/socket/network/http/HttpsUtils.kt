/*
 * Synchronous HTTP helpers built on the shared OkHttpManager client: one GET that returns text,
 * and two POSTs that send raw bytes as octet-stream or JSON and return the response bytes. All
 * three build the request the same way. They add each header, let a Host header override the URL
 * host and execute on the calling thread. Any status other than 200 is treated as an error, and
 * I/O and ShortLinkBaseException failures become ShortLinkTimeoutException with code -1.
 * configBuilder is separate and only installs a trust manager built from a certificate stream into
 * a builder.
 */
package com.dorvinia.socket.network.http

import android.util.Log
import com.braratix.dns.util.http.ShortLinkExceptionFactoty
import com.braratix.dns.util.http.ShortLinkTimeoutException
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * http的网络请求实现类
 */

object HttpsUtils {

    private val TAG = TAGUtils.TAG_SNI + ".HttpsUtils"
    /**
     * Public and mutable, so callers can change the gap; the value is in milliseconds.
     */
    var PARALLEL_DELAY_GAP: Long = 4000 // 并发连接间隔4s

    /**
     * 配置okHttp方案
     */
    @JvmStatic
    fun configBuilder(builder: OkHttpClient.Builder, stream: InputStream?) {
        // Any exception in this block is swallowed, leaving the builder's previous socket factory
        // in place.
        try {
            val sslContext = SSLContext.getInstance("TLS")
            val trustMgr = HTTPSVerifUtils.getTrustMgr(stream)
            sslContext.init(null, arrayOf<TrustManager>(trustMgr), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(sslSocketFactory!!, trustMgr)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    @Throws(ShortLinkTimeoutException::class)
    fun getForString(url: String?, headers: Map<String, String>?): String {
        var result = ""
        val builder = Request.Builder()
        // url!! and an unparsable URL both throw here, outside the try, so those errors reach the
        // caller unwrapped.
        builder.url(url!!)

        try {
            if (headers != null) {
                for (key in headers.keys) {
                    builder.addHeader(key, headers[key]!!)
                }
            }
            var okHttpRequest = builder.get().build()


            if (headers != null && headers["Host"] != null) {
                val newHttpUrl = okHttpRequest.url.newBuilder().host(headers["Host"]!!).build()
                okHttpRequest = okHttpRequest.newBuilder().url(newHttpUrl).build()
            }
            val response = OkHttpManager.okHttpClient.newCall(okHttpRequest).execute()
            // Only 200 counts as success; a 201 or 404 response is closed and turned into the
            // factory's exception. If that exception is a ShortLinkBaseException, the catch below
            // rewraps it with code -1, so the original status code is replaced.
            if (response.code != 200) {
                response.close()
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            } else if (response.body != null) {
                // With a 200 and no body, the method returns the empty string it started with.
                result = response.body!!.string()
            }
        } catch (e: IOException) {
            NetUtil.info(NetUtil.logger, "itnet-okhttp-IOException")
            throw ShortLinkTimeoutException(-1, e.message ?: "")
        } catch (e: ShortLinkBaseException) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result  exception is " + e.message
            )
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            NetUtil.info(
                NetUtil.logger,
                NetUtil.EVENTNET_TAG + " http result  exception is " + e.message
            )
            throw e
        }
        return result
    }


    @JvmStatic
    @Throws(ShortLinkTimeoutException::class)
    fun postForByteArray(url: String?, byteArray: ByteArray?, headers: Map<String, String>?): ByteArray? {
        // A null byteArray throws NullPointerException before the try, so it is not converted to
        // ShortLinkTimeoutException.
        var body = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), byteArray!!)

        val builder = Request.Builder()
        builder.url(url!!).post(body)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    builder.addHeader(key, headers[key]!!)
                }
            }
            var okHttpRequest = builder.build()

            if (headers != null && headers["Host"] != null) {
                val newHttpUrl = okHttpRequest.url.newBuilder().host(headers["Host"]!!).build()
                okHttpRequest = okHttpRequest.newBuilder().url(newHttpUrl).build()
            }
            NetUtil.logger.log(Log.DEBUG, TAG, "url=" + okHttpRequest.url)
            val response = OkHttpManager.okHttpClient.newCall(okHttpRequest).execute()
            if (response.code != 200) {
                response.close()
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            } else if (response.body != null) {
                return response.body!!.bytes()
            }
        } catch (e: IOException) {
            LogUtils.warn(TAG, "postForByteArray() errMsg: " + e.message)
            throw ShortLinkTimeoutException(-1, e.message ?: "")
        } catch (e: ShortLinkBaseException) {
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            throw e
        }
        // Reached only on a 200 response without a body.
        return null
    }

    @JvmStatic
    @Throws(ShortLinkTimeoutException::class)
    fun postForJson(url: String?, byteArray: ByteArray?, headers: Map<String, String>?): ByteArray? {
        // Same flow as postForByteArray; only the content type differs, and unexpected exceptions
        // are logged through LogUtils before they are rethrown.
        var body = RequestBody.create("application/json".toMediaTypeOrNull(), byteArray!!)

        val builder = Request.Builder()
        builder.url(url!!).post(body)
        try {
            if (headers != null) {
                for (key in headers.keys) {
                    builder.addHeader(key, headers[key]!!)
                }
            }
            var okHttpRequest = builder.build()

            if (headers != null && headers["Host"] != null) {
                val newHttpUrl = okHttpRequest.url.newBuilder().host(headers["Host"]!!).build()
                okHttpRequest = okHttpRequest.newBuilder().url(newHttpUrl).build()
            }
            NetUtil.logger.log(Log.DEBUG, TAG, "url=" + okHttpRequest.url)
            val response = OkHttpManager.okHttpClient.newCall(okHttpRequest).execute()
            if (response.code != 200) {
                response.close()
                throw ShortLinkExceptionFactoty.getException(response.code, response.message)
            } else if (response.body != null) {
                return response.body!!.bytes()
            }
        } catch (e: IOException) {
            throw ShortLinkTimeoutException(-1, e.message ?: "")
        } catch (e: ShortLinkBaseException) {
            throw ShortLinkTimeoutException(-1, e.message)
        } catch (e: Exception) {
            LogUtils.error(TAG, e)
            throw e
        }

        // Null means a 200 with no body; every other outcome either returns bytes or throws.
        return null
    }

}
