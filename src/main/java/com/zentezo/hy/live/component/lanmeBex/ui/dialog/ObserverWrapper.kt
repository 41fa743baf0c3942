/*
 * Receives the invite response stream for LiveNewUserApplyMicHelper. onSubscribe stores the
 * subscription in the helper's disposable field, so a later request or an exit can cancel it.
 * onNext passes the response to the callback and then shows its prompt if one is present. onError
 * and onComplete are forwarded to a dynamic Observer proxy whose handler does nothing, so they
 * have no visible effect.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.dialog

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ObserverWrapper(
    private val callback: (ZalneRaBusiness.ResponsePPInviteOnCall) -> Unit
) : Observer<ZalneRaBusiness.ResponsePPInviteOnCall> {
    /**
     * A dynamic Observer backed by NoOpInvocationHandler; every call on it only runs the tracer
     * pair and returns.
     */
    private val proxy = Proxy.newProxyInstance(
        Observer::class.java.classLoader,
        arrayOf(Observer::class.java),
        NoOpInvocationHandler
    ) as Observer<ZalneRaBusiness.ResponsePPInviteOnCall>

    override fun onSubscribe(d: Disposable) {
        MethodTracer.i(10131)
        // Overwrites the helper's disposable, which checkSeatsAndRequest disposes before its next
        // request.
        LiveNewUserApplyMicHelper.run { disposable = d } // Set LiveNewUserApplyMicHelper.disposable
        MethodTracer.o(10131)
    }

    override fun onNext(t: ZalneRaBusiness.ResponsePPInviteOnCall) {
        MethodTracer.i(10133)
        onResponse(t)
        MethodTracer.o(10133)
    }

    override fun onError(e: Throwable) {
        MethodTracer.i(10130)
        proxy.onError(e)
        MethodTracer.o(10130)
    }

    override fun onComplete() {
        MethodTracer.i(10129)
        proxy.onComplete()
        MethodTracer.o(10129)
    }

    private fun onResponse(response: ZalneRaBusiness.ResponsePPInviteOnCall) {
        MethodTracer.i(10132)
        // The callback runs before the prompt, so the dialog flow starts even when the response
        // also carries a prompt.
        callback(response)
        if (response.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(response.prompt)
        }
        MethodTracer.o(10132)
    }

    object NoOpInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
            MethodTracer.i(10128)
            MethodTracer.o(10128)
        }
    }
}
