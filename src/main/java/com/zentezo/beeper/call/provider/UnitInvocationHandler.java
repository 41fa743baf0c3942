/*
 * Java proxy handler that accepts any call, hands it to the empty onInvoke hook and returns
 * Kotlin's Unit, so a proxy built with it does nothing when called.
 */
package com.zentezo.beeper.call.provider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * No-op handler: every proxied call does nothing and returns Unit.
 */
public final class UnitInvocationHandler implements InvocationHandler {

    /**
     * One shared instance is enough because the handler keeps no state.
     */
    public static final UnitInvocationHandler INSTANCE = new UnitInvocationHandler();

    public final void onInvoke(Object proxy, Method method, Object[] args) {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        MethodTracer.i(94854);
        onInvoke(proxy, method, args);
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(94854);
        return unit;
    }
}
