/*
 * Produces synthetic stack frames by passing a fresh Exception and the simple class name of
 * FirstPage or SecondPage to a coroutine debugging helper; the two methods differ only in that
 * name.
 */
package debug;

import _COROUTINE.CoroutineDebuggingKt;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CallerFrames {
    public final StackTraceElement artificialFrameA() {
        MethodTracer.i(99227);
        StackTraceElement element = CoroutineDebuggingKt.access$artificialFrame(new Exception(), FirstPage.class.getSimpleName());
        MethodTracer.o(99227);
        return element;
    }

    public final StackTraceElement artificialFrameB() {
        MethodTracer.i(99226);
        StackTraceElement element = CoroutineDebuggingKt.access$artificialFrame(new Exception(), SecondPage.class.getSimpleName());
        MethodTracer.o(99226);
        return element;
    }
}
