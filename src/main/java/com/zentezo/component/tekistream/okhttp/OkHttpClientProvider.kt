/*
 * Only the two timeouts choose the client, so strategies differing in user agent, headers or
 * rejected types share one; a default strategy maps to the key (15000, 15000).
 */
package com.zentezo.component.tekistream.okhttp

import com.zentezo.component.tekistream.datasource.DataSourceStrategy
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * One OkHttpClient for each pair of timeouts, all sharing the first one's pool and dispatcher.
 */
object OkHttpClientProvider {
    private val base: OkHttpClient by lazy { OkHttpClient() }
    private val clients = HashMap<Pair<Int, Int>, OkHttpClient>()

    /**
     * Synchronized because the HashMap is not thread-safe, and two threads asking for a new pair
     * at once would otherwise both build and store a client.
     */
    @Synchronized
    fun get(strategy: DataSourceStrategy): OkHttpClient {
        val key = strategy.connectTimeoutMillis to strategy.readTimeoutMillis
        return clients.getOrPut(key) {
            base.newBuilder()
                .connectTimeout(strategy.connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(strategy.readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
