/*
 * Holds the main-thread trace taken from an ANR report, and toString wraps it as
 * ANRCrashData{mainTrace='...'} between tracer calls.
 */
package app.crash;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ANRCrashData {
    public String mainTrace;

    @Override
    public String toString() {
        MethodTracer.i(109836);
        String s = "ANRCrashData{" +
                "mainTrace='" + mainTrace + '\'' +
                '}';
        MethodTracer.o(109836);
        return s;
    }
}
