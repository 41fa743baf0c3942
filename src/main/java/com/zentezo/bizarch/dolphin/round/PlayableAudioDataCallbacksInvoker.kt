/*
 * Delivers one Result<ByteArray> to a list of nullable byte-array callbacks, calling each in list
 * order with the bytes when the result succeeded.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal class PlayableAudioDataCallbacksInvoker(private val callbacks: List<(ByteArray?) -> Unit>, private val result: Result<ByteArray>) : () -> Unit {
    override fun invoke() {
        MethodTracer.i(60207);
        MethodTracer.i(60206);
        // Every callback receives the same array instance, so a change one callback makes to its
        // contents is seen by the callbacks after it.
        for (callback in this.callbacks) {
            // A failed result is passed on as null
            callback.invoke(this.result.getOrNull())
        }
        MethodTracer.o(60206);
        MethodTracer.o(60207);
    }
}
