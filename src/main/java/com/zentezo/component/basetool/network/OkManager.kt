/*
 * Builds OkHttp clients from one shared builder that the object's initializer configures once. The
 * shared setup is a connection pool, retry on connection failure, HTTP/2 with HTTP/1.1 fallback,
 * and restricted-TLS or cleartext connection specs. Each buildClient call overwrites that same
 * builder's four timeouts before building, so every client gets the shared setup plus its own
 * timeouts.
 */
package com.zentezo.component.basetool.network

import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol

object OkManager {
    private val builder = TekiOkHttp.newBuilder()
    private var sConnectionPool: ConnectionPool? = null;

    init {
        if (sConnectionPool == null) {
            // Keeps at most 6 idle connections, each for up to 6 minutes; every client built here
            // shares this pool.
            sConnectionPool = ConnectionPool(6, 6, TimeUnit.MINUTES);
        }

        builder.connectionPool(sConnectionPool!!)
        builder.retryOnConnectionFailure(true)

        val list = mutableListOf<Protocol>()
        list.add(Protocol.HTTP_2)
        list.add(Protocol.HTTP_1_1)
        builder.protocols(list)
        val specList = mutableListOf<ConnectionSpec>()
        specList.add(ConnectionSpec.RESTRICTED_TLS)
        specList.add(ConnectionSpec.CLEARTEXT)
        builder.connectionSpecs(specList)
    }

    fun buildClient(timeout: Int = 60): OkHttpClient {
        MethodTracer.i(91426)
        // 各项超时均取总超时的四分之一
        val timeoutAvg = (timeout / 4).toLong()
        builder.apply {
            connectTimeout(timeoutAvg, TimeUnit.SECONDS).apply {
                readTimeout(timeoutAvg, TimeUnit.SECONDS)
                writeTimeout(timeoutAvg, TimeUnit.SECONDS)
                callTimeout(timeoutAvg, TimeUnit.SECONDS)
            }
        }

        val client = builder.build()
        MethodTracer.o(91426)
        return client
    }


}
