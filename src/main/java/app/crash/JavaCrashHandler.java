/*
 * Handles Java crash tombstones as a TombstoneReporter. getTombstoneFiles lists files from
 * g_2.d(), and buildCrashInfo parses a field map into JavaCrashData. isEnabled, getStacks and the
 * other overrides later read that object back through the inherited currentInfo.crashData.
 */
package app.crash;

import android.text.TextUtils;

import cn.rongcloud.xcrash.g_2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import crash.core.TombstoneReporter;

import java.io.File;
import java.util.Map;

public class JavaCrashHandler extends TombstoneReporter {

    @Override
    public File[] getTombstoneFiles() {
        MethodTracer.i(109842);
        File[] file = g_2.d();
        MethodTracer.o(109842);
        return file;
    }

    @Override
    public boolean isEnabled() {
        MethodTracer.i(109844);
        // A missing or empty trace is enabled. A present trace is enabled only when it contains
        // cn.rongcloud or io.rong; for example, a trace naming only android.* frames returns
        // false.
        if (!TextUtils.isEmpty(((JavaCrashData) currentInfo.crashData).javaStackTrace)) {
            if (((JavaCrashData) currentInfo.crashData).javaStackTrace.contains("cn.rongcloud") || ((JavaCrashData) currentInfo.crashData).javaStackTrace.contains("io.rong")) {
                MethodTracer.o(109844);
                return true;
            }
        } else {
            MethodTracer.o(109844);
            return true;
        }
        MethodTracer.o(109844);
        return false;
    }

    @Override
    public String getReporterName() {
        return "L-crash_java-S";
    }

    @Override
    public String getStacks() {
        return ((JavaCrashData) currentInfo.crashData).javaStackTrace;
    }

    @Override
    public Object buildCrashInfo(Map fields) {
        MethodTracer.i(109845);
        JavaCrashData javaCrashData = parseJavaData(fields);
        MethodTracer.o(109845);
        return javaCrashData;
    }

    public JavaCrashData parseJavaData(Map fields) {
        MethodTracer.i(109843);
        JavaCrashData javaCrashData = new JavaCrashData();
        // The value is taken as-is from the "java stacktrace" key and is null when the key is
        // absent.
        javaCrashData.javaStackTrace = (String) fields.get("java stacktrace");
        MethodTracer.o(109843);
        return javaCrashData;
    }


}
