/*
 * Runs a fresh ProxyConnResult check over the stub's mProxySet and returns its Int result.
 */
package com.dorvinia.cylavik.itnet.service

import com.dorvinia.cylavik.itnet.proxycheck.ProxyConnResult

internal suspend fun ITNetSvcStub.startProxyConnect() : Int
{
    return ProxyConnResult().startConnect(mProxySet)
}
