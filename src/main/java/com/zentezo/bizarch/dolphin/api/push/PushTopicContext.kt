/*
 * Keeps one topic's providers by token and gives their trace IDs to push logging; all map access
 * is under one lock.
 */
package com.zentezo.bizarch.dolphin.api.push

internal class PushTopicContext {
    private val lock = Any()
    private val providersByToken = linkedMapOf<String, DolphinPushProvider>()

    fun register(token: String, provider: DolphinPushProvider?) {
        if (provider == null) {
            return
        }
        synchronized(lock) {
            providersByToken[token] = provider
        }
    }

    fun unregister(token: String) {
        synchronized(lock) {
            providersByToken.remove(token)
        }
    }

    /**
     * Returns non-empty, distinct trace IDs in sorted order, so log lines come out in a stable
     * order.
     */
    fun getTraceIds(): List<String> {
        return synchronized(lock) { providersByToken.values.toList() }
            .mapNotNull { provider -> provider.traceID?.takeIf { it.isNotEmpty() } }
            .distinct()
            .sorted()
    }
}
