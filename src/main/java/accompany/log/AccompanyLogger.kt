/*
 * Writes info-level messages to Logz under a fixed or caller-given tag, and brackets each method
 * with MethodTracer calls.
 */
package accompany.log

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz

object AccompanyLogger {
    @JvmStatic
    fun logInfo(message: String, vararg args: Any?) {
        MethodTracer.i(35406)
        logTagged("Accompany-TAG", message, *args)
        MethodTracer.o(35406)
    }

    fun logTagged(tag: String, message: String, vararg args: Any?) {
        MethodTracer.i(35408)
        // Any throwable from logging is swallowed, so logging cannot fail the caller.
        runCatching {
            if (args.isEmpty()) Logz.tag(tag).i(message) else Logz.tag(tag).i(message, *args)
        }
        MethodTracer.o(35408)
    }
}
