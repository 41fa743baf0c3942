/*
 * Contract for network services that require only an onDestroy teardown.
 */
package com.zentezo.hy.live.component.common.contract

interface LiveINetworkService {
    fun onDestroy()
}
