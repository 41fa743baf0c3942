/*
 * Holds the parts of a native crash report: the Java and native stacks, the abort message and the
 * code. toString prints all four fields, nulls included.
 */
package app.crash;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class NativeCrashData {
    public String javaStackTrace;//java堆栈信息
    /**
     * Filled from the "Abort message" entry of the parsed report.
     */
    public String abortMessage;
    /**
     * Filled from the "code" entry of the parsed report.
     */
    public String code;
    public String backTrace;// Native堆栈信息

    @Override
    public String toString() {
        MethodTracer.i(109846);
        String s = "NativeCrashData{" +
                "javaStackTrace='" + javaStackTrace + '\'' +
                ", abortMessage='" + abortMessage + '\'' +
                ", code='" + code + '\'' +
                ", backTrace='" + backTrace + '\'' +
                '}';
        MethodTracer.o(109846);
        return s;
    }
}
