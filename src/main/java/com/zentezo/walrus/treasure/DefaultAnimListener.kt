/*
 * Gives each task an IAnimListener that does nothing: every callback is forwarded to a dynamic
 * proxy whose handler, NoDelegateHandler, ignores the call and its arguments.
 */
package com.zentezo.walrus.treasure

import com.zentezo.walrus.bridge.IAnimListener
import java.lang.reflect.Proxy

/**
 * 每一个Task的默认的IAnimListener实现
 */
internal class DefaultAnimListener : IAnimListener {

    /**
     * The four forwarded methods below return nothing, so the handler's return value is never
     * used.
     */
    private val delegate = Proxy.newProxyInstance(
        IAnimListener::class.java.classLoader,
        arrayOf(IAnimListener::class.java),
        NoDelegateHandler
    ) as IAnimListener

    override fun onCancel(traceId: String) {
        delegate.onCancel(traceId)
    }

    override fun onError(traceId: String, errorMsg: String?) {
        delegate.onError(traceId, errorMsg)
    }

    override fun onStart(traceId: String) {
        delegate.onStart(traceId)
    }

    override fun onSuccess(traceId: String) {
        delegate.onSuccess(traceId)
    }
}
