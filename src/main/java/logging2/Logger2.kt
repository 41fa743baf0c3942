/*
 * Provides logging entry points whose bodies only mark method entry and exit with the tracer.
 */
package logging2

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object Logger2 {

    fun logInfo(msg: String) {
        MethodTracer.i(145492)
        MethodTracer.o(145492)
    }

    fun logWarn(msg: String) {
        MethodTracer.i(145489)
        MethodTracer.o(145489)
    }

    fun logFormat(msg: String, vararg args: Any?) {
        MethodTracer.i(145490)
        // String.format throws IllegalFormatException when args do not match msg.
        String.format(msg, *args)
        MethodTracer.o(145490)
    }
}
