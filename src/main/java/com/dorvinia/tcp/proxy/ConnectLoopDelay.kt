package com.dorvinia.tcp.proxy

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ValidStatus
import com.dorvinia.socket.network.http.HttpsUtils
import kotlinx.coroutines.delay

internal class ConnectLoopDelay {

    /**
     * The wait does not grow with index: index 1 and index 9 both wait one PARALLEL_DELAY_GAP.
     */
    suspend operator fun invoke(indexed: IndexedValue<InAddress>) {
        var delayTime = indexed.index / ValidStatus.connPoolSize
        // The first address starts at once, the rest wait one parallel gap
        if (indexed.index == 0) {
            delay(0)
        } else {
            delay(HttpsUtils.PARALLEL_DELAY_GAP)
        }
    }

}
