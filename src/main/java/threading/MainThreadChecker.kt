/*
 * Reports whether the calling thread is the main looper's thread, answering false if that check
 * throws anything.
 */
package threading

import android.os.Looper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object MainThreadChecker {

    fun isMainThread(): Boolean {
        MethodTracer.i(47747)
        val result = try {
            Result.success(Looper.getMainLooper().thread == Thread.currentThread())
        } catch (e: Throwable) {
            Result.failure<Boolean>(e)
        }
        MethodTracer.o(47747)
        return result.getOrDefault(false)
    }
}
