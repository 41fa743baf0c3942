/*
 * Serializable mutable connection timings and token status used as values in the HCADDRESS map;
 * the numbers default to zero and the status to false.
 */
package com.dorvinia.cylavik.itnet.proxycheck

import java.io.Serializable

data class ProxyConnectResult(
        var tokenRecvtime: Long = 0,
        var recvTime: Long = 0,
        var connTime: Long = 0,
        var tokenStatus: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
