/*
 * Arms each interrupter on the given handler to run after 60,000 ms and remembers it by task id so
 * that cancel can disarm it; both methods are synchronized on the instance.
 */
package interrupt

import android.os.Handler
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Posts interrupters with a one-minute timeout, keyed by task id.
 */
class InterruptScheduler(mHandler: Handler){

    private var handler = mHandler
    private var tasks = HashMap<String,Interrupter>()
    private var timeoutHandler: Handler? = null

    init {
        timeoutHandler = mHandler
    }

    @Synchronized
    fun schedule(taskId : String, interrupter: Interrupter){
        MethodTracer.i(43386)
        timeoutHandler?.postDelayed(interrupter, 60 * 1000L)
        tasks[taskId] = interrupter
        MethodTracer.o(43386)
    }

    @Synchronized
    fun cancel(taskId : String){
        MethodTracer.i(43387)
        tasks[taskId]?.let {
            timeoutHandler?.removeCallbacks(it)
            it.onCancel()
        }
        tasks.remove(taskId)
        MethodTracer.o(43387)
    }
}
