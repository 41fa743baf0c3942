/*
 * Holds one shared OkHttpClient, built when the object is first used. The init block sets the
 * pool, timeouts and ping interval on a builder, and adds body logging only in debug builds. It
 * then hands the builder to OkHttpProxy, which adds its own setup and builds the client.
 */
package com.dorvinia.socket.network.http

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpManager {


    private const val READTIMEOUT = 15
    private const val WRITETIMEOUT = 15
    private const val CONNTIMEOUT = 15
    private var sConnectionPool: ConnectionPool? = null


    /**
     * Volatile so that a client assigned on one thread is seen by readers on other threads.
     */
    @Volatile
    var okHttpClient: OkHttpClient

    init {
        val builder = TekiOkHttp.newBuilder()
        if (null == sConnectionPool) {
            // Keeps up to 6 idle connections and closes each one after 3 minutes unused.
            sConnectionPool = ConnectionPool(6, 3, TimeUnit.MINUTES)
        }
        builder.connectionPool(sConnectionPool!!)
        builder.connectTimeout(CONNTIMEOUT.toLong(), TimeUnit.SECONDS)//连接时间
        builder.readTimeout(READTIMEOUT.toLong(), TimeUnit.SECONDS)//读取
        builder.writeTimeout(WRITETIMEOUT.toLong(), TimeUnit.SECONDS)//写入
        // The call timeout covers the whole call, so 15 seconds caps it even when connect, read
        // and write each stay within their own limits.
        builder.callTimeout(WRITETIMEOUT.toLong(), TimeUnit.SECONDS)
        builder.pingInterval(10.toLong(), TimeUnit.SECONDS)
        // 开发版本开启接口日志打印
        if (ApplicationUtils.IS_DEBUG) {
            builder.addInterceptor(getInterceptor())
        }
        // BuilderHelper's settings go onto this same builder after the ones above.
        okHttpClient = OkHttpProxy(builder).build()
    }

    private fun getInterceptor(): HttpLoggingInterceptor {
        MethodTracer.enter(19512)
        val httpLoggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                MethodTracer.enter(19362)
                LogUtils.info("HttpRequest", "http Request = $message")
                MethodTracer.exit(19362)
            }

        })
        // BODY level logs the headers and full body of each request and response.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        MethodTracer.exit(19512)
        return httpLoggingInterceptor
    }

}
