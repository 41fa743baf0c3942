/*
 * Holds the Java stack trace of a crash report, and toString shows it as
 * JavaCrashData{javaStackTrace='...'}.
 */
package app.crash;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class JavaCrashData {
    public String javaStackTrace;

    @Override
    public String toString() {
        MethodTracer.i(109841);
        String s = "JavaCrashData{" +
                "javaStackTrace='" + javaStackTrace + '\'' +
                '}';
        MethodTracer.o(109841);
        return s;
    }
}
