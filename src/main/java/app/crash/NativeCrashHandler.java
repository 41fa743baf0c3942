/*
 * Handles native crash tombstones as a TombstoneReporter. getTombstoneFiles lists files from
 * g_2.e(), and parseNativeData copies four keyed fields into a NativeCrashData. The other
 * overrides read that object back through the inherited currentInfo.crashData. These overrides
 * decide whether a report counts, join the stack text, and can replace the inherited log type with
 * a hash of the native backtrace.
 */
package app.crash;

import android.text.TextUtils;

import cn.rongcloud.xcrash.g_2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import crash.core.TombstoneReporter;

import crashutil.StringHashUtil;

import java.io.File;
import java.util.Map;

public class NativeCrashHandler extends TombstoneReporter {

    @Override
    public File[] getTombstoneFiles() {
        MethodTracer.i(109847);
        File[] file = g_2.e();
        MethodTracer.o(109847);
        return file;
    }

    @Override
    public boolean isEnabled() {
        MethodTracer.i(109850);
        // The Java stack decides first. If it is non-empty, its result stands and the backtrace is
        // never checked: a Java stack without the package names returns false even when the
        // backtrace mentions io.rong. The backtrace is consulted only when the Java stack is
        // empty, and a report with both empty is enabled.
        if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).javaStackTrace)) {
            boolean value = ((NativeCrashData) currentInfo.crashData).javaStackTrace.contains("cn.rongcloud") || ((NativeCrashData) currentInfo.crashData).javaStackTrace.contains("io.rong");
            MethodTracer.o(109850);
            return value;
        } else if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).backTrace)) {
            boolean value = ((NativeCrashData) currentInfo.crashData).backTrace.contains("cn.rongcloud") || ((NativeCrashData) currentInfo.crashData).backTrace.contains("io.rong");
            MethodTracer.o(109850);
            return value;
        } else {
            MethodTracer.o(109850);
            return true;
        }
    }

    @Override
    public String getReporterName() {
        return "L-crash_native-S";
    }

    @Override
    public String getStacks() {
        MethodTracer.i(109851);
        // Non-empty parts are joined in a fixed order: Java stack, code, abort message, backtrace.
        // Each part but the backtrace gets a trailing newline. For example, code "X" plus
        // backtrace "Y" gives "X\nY", and a Java stack "J" alone gives "J\n".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).javaStackTrace)) {
            builder.append(((NativeCrashData) currentInfo.crashData).javaStackTrace);
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).code)) {
            builder.append(((NativeCrashData) currentInfo.crashData).code);
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).abortMessage)) {
            builder.append(((NativeCrashData) currentInfo.crashData).abortMessage);
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(((NativeCrashData) currentInfo.crashData).backTrace)) {
            builder.append(((NativeCrashData) currentInfo.crashData).backTrace);
        }
        String result = builder.toString();
        MethodTracer.o(109851);
        return result;
    }

    @Override
    public int getLogType() {
        MethodTracer.i(109849);
        String backTrace = ((NativeCrashData) currentInfo.crashData).backTrace;
        // A non-empty backtrace is hashed, and a non-zero hash becomes the log type. A zero hash,
        // or an empty backtrace, falls back to the inherited getLogType.
        if (!TextUtils.isEmpty(backTrace)) {
            int logTypeFromHash = StringHashUtil.getHash(backTrace);
            if (logTypeFromHash != 0) {
                MethodTracer.o(109849);
                return logTypeFromHash;
            }
        }
        int value = super.getLogType();
        MethodTracer.o(109849);
        return value;
    }

    @Override
    public Object buildCrashInfo(Map fields) {
        MethodTracer.i(109852);
        NativeCrashData nativeCrashData = parseNativeData(fields);
        MethodTracer.o(109852);
        return nativeCrashData;
    }

    public NativeCrashData parseNativeData(Map fields) {
        MethodTracer.i(109848);
        NativeCrashData nativeCrashData = new NativeCrashData();
        // Keys are matched exactly, including the capital A in "Abort message". Absent keys leave
        // their fields null, and the stacking and filtering methods skip null fields.
        nativeCrashData.javaStackTrace = (String) fields.get("java stacktrace");
        nativeCrashData.abortMessage = (String) fields.get("Abort message");
        nativeCrashData.code = (String) fields.get("code");
        nativeCrashData.backTrace = (String) fields.get("backtrace");
        MethodTracer.o(109848);
        return nativeCrashData;
    }



}
