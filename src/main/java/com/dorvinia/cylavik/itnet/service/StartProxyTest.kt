/*
 * Returns at once when the stub has no proxies; otherwise it runs the proxy check in NetContext,
 * waits for it, logs the result and notifies the stub whatever that result is.
 */
package com.dorvinia.cylavik.itnet.service

import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.socket.network.util.NetUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.startProxyTest(stub: ITNetSvcStub)
{
    if (stub.mProxySet.isEmpty()) return

    val job = NetContext.async {
        stub.startProxyConnect()
    }
    val result = job.await().toInt()
    with(NetUtil) {
        logger.info("the ProxyList,check result is $result")
    }
    stub.notifProxySuccess()
}
