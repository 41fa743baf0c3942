/*
 * Supplies the lists of negative and positive elf quotes, either from a cache or from the network
 * service. The quote is kept in memory in cachedQuote, and its setter saves it through
 * AccompanyElfMainLocalStorageManager. Reads use the in-memory copy first and fall back to that
 * stored copy.
 */
package com.zentezo.heiye.accompany.elf.main.manager

import com.zentezo.heiye.accompany.elf.main.network.AccompanyElfMainNetworkService
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfQuoteBizModel

class AccompanyElfMainElfQuoteManager private constructor() {
    companion object {
        private val instanceHolder = lazy { AccompanyElfMainElfQuoteManager() }
        private val instance: AccompanyElfMainElfQuoteManager
            get() = instanceHolder.value

        fun get(): AccompanyElfMainElfQuoteManager = instance
    }

    /// Service

    private val networkServiceHolder = lazy { AccompanyElfMainNetworkService() }
    private val networkService: AccompanyElfMainNetworkService
        get() = networkServiceHolder.value

    /// Properties

    var cachedQuote: AccompanyElfMainElfQuoteBizModel? = null
        private set(value) {
            field = value
            // 缓存
            AccompanyElfMainLocalStorageManager.get().saveQuote(value)
        }

    private fun getQuoteFrom(): AccompanyElfMainElfQuoteBizModel? {
        return cachedQuote ?: run {
            // A value loaded here is not put back into cachedQuote, so every call without an
            // in-memory copy reads storage again.
            AccompanyElfMainLocalStorageManager.get().loadQuote()
        }
    }

    /**
     * The callback runs at most once, and not at all when no quote is found; with fromServer true,
     * a null server reply falls back to the cached quote.
     */
    fun fetchQuote(fromServer: Boolean, callback: (negativeQuotes: List<String>?, positiveQuotes: List<String>?) -> Unit) {
        // 使用本地缓存
        if (!fromServer) {
            getQuoteFrom()?.run {
                callback(this.negativeQuoteList, this.positiveQuoteList)
            }
        }
        // 向服务器请求
        else {
            networkService.getElfQuote { quote ->
                // 更新本地缓存
                quote?.let { newQuote ->
                    cachedQuote = newQuote
                    callback(newQuote.negativeQuoteList, newQuote.positiveQuoteList)
                } ?: run {
                    // 尝试取本地缓存
                    getQuoteFrom()?.run {
                        callback(this.negativeQuoteList, this.positiveQuoteList)
                    }
                }
            }
        }
    }
}
