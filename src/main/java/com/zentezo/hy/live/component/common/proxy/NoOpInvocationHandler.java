/*
 * Provides an invocation handler for java.lang.reflect dynamic proxies that ignores every call.
 * invoke passes the call to handleInvoke, whose body is empty, and then returns the Kotlin Unit
 * singleton whatever the method's declared return type. The handler keeps no state, so the shared
 * instance can serve any number of proxies.
 */
package com.zentezo.hy.live.component.common.proxy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class NoOpInvocationHandler implements InvocationHandler {
    public static final NoOpInvocationHandler instance = new NoOpInvocationHandler();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        MethodTracer.i(115);
        handleInvoke(proxy, method, args);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(115);
        return unit;
    }

    public final void handleInvoke(Object proxy, Method method, Object[] args) {
    }
}
