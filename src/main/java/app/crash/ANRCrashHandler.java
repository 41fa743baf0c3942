/*
 * Handles ANR tombstones as a TombstoneReporter. getTombstoneFiles lists files from g_2.c(), and
 * buildCrashInfo turns a parsed field map into ANRCrashData. The other overrides read that data
 * back through the inherited currentInfo.crashData, so they rely on it already holding an
 * ANRCrashData, or their casts fail.
 */
package app.crash;

import android.text.TextUtils;

import cn.rongcloud.xcrash.g_2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import crash.core.TombstoneReporter;
import crash.trace.TraceUtils;

import java.io.File;
import java.util.Map;

public class ANRCrashHandler extends TombstoneReporter {

    @Override
    public File[] getTombstoneFiles() {
        MethodTracer.i(109837);
        File[] anrrFile= g_2.c();
        MethodTracer.o(109837);
        return anrrFile;
    }

    @Override
    public boolean isEnabled() {
        MethodTracer.i(109839);
        // An empty or null trace counts as enabled. A non-empty trace is enabled only if it
        // mentions cn.rongcloud or io.rong; otherwise control falls through to the false at the
        // end.
        if (!TextUtils.isEmpty(((ANRCrashData) currentInfo.crashData).mainTrace)) {
            if (((ANRCrashData) currentInfo.crashData).mainTrace.contains("cn.rongcloud") || ((ANRCrashData) currentInfo.crashData).mainTrace.contains("io.rong")) {
                MethodTracer.o(109839);
                return true;
            }
        } else {
            MethodTracer.o(109839);
            return true;
        }
        MethodTracer.o(109839);
        return false;
    }

    @Override
    public String getReporterName() {
        return "L-crash_anr-S";
    }

    @Override
    public String getStacks() {
        return ((ANRCrashData) currentInfo.crashData).mainTrace;
    }

    @Override
    public Object buildCrashInfo(Map fields) {
        MethodTracer.i(109840);
        ANRCrashData anrCrashData = parseAnrData(fields);
        MethodTracer.o(109840);
        return anrCrashData;
    }

    public ANRCrashData parseAnrData(Map fields) {
        MethodTracer.i(109838);
        ANRCrashData anrCrashData = new ANRCrashData();
        // The trace is derived from the "other threads" entry, so a map without that key hands
        // null to getMainTrace.
        anrCrashData.mainTrace = TraceUtils.getMainTrace((String) fields.get("other threads"));
        MethodTracer.o(109838);
        return anrCrashData;
    }


}
