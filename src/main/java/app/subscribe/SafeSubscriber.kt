/*
 * Gives subscribers a default onError that logs the throwable through Logz between MethodTracer
 * marks, and leaves onNext abstract.
 */
package app.subscribe

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 出错时记录异常日志的 Subscriber
 */
abstract class SafeSubscriber<T> {

    open fun onError(e: Throwable) {
        MethodTracer.i(42919)
        Logz.e(e)
        MethodTracer.o(42919)
    }

    abstract fun onNext(t: T)
}
