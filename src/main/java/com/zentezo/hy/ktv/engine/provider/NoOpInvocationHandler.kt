/*
 * Provides an InvocationHandler whose invoke does nothing and returns Unit for any call.
 */
package com.zentezo.hy.ktv.engine.provider

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 空实现的代理处理器，任何调用都不做处理
 */
internal object NoOpInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {}
}
