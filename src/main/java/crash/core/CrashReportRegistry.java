/*
 * Keeps a fixed set of three crash handlers and runs tombstone reporting for each, either on the
 * caller's thread or queued on a single background thread. The static block fills the list, and
 * the list is iterated as TombstoneReporter instances.
 */
package crash.core;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.crash.ANRCrashHandler;
import app.crash.JavaCrashHandler;
import app.crash.NativeCrashHandler;
import app.common.Logger2;

public final class CrashReportRegistry {

    public final static List reporters = new ArrayList();

    /**
     * Because the executor is single-threaded, queued async reports run one at a time in the order
     * they were submitted.
     */
    public final static Executor executor = Executors.newSingleThreadExecutor();

    static {
        reporters.add(new JavaCrashHandler());
        reporters.add(new NativeCrashHandler());
        reporters.add(new ANRCrashHandler());
    }

    public static void reportCrashes() {
        MethodTracer.i(109835);
        reportAllReporters();
        MethodTracer.o(109835);
    }

    /**
     * 报告crash过程不占用主线程资源
     */
    public static void reportCrashesAsync() {
        MethodTracer.i(109833);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(109832);
                // Exceptions from any reporter are caught and dropped here, so a failing report
                // does not end the task with an exception.
                try {
                    reportCrashes();
                } catch (Exception e) {
                }
                MethodTracer.o(109832);
            }
        });
        MethodTracer.o(109833);
    }

    /**
     * 遍历所有崩溃收集类实例，上报崩溃信息
     */
    public static void reportAllReporters() {
        MethodTracer.i(109834);
        if (reporters.isEmpty()) {
            Logger2.log("crash report not register!");
            MethodTracer.o(109834);
            return;
        }
        for (TombstoneReporter reporter : (List<TombstoneReporter>) reporters) {
            reporter.reportTombstones();
        }
        MethodTracer.o(109834);
    }
}
