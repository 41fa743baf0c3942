/*
 * Startup task that sets up native crash capture; run reports success even when setup throws,
 * because the exception is only logged.
 */
package com.dorvinia.cylavik.app.startup.task;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.JNICrashCapture;

import platform.AppContext;
import platform.CrashCaptureArgs;
import platform.ErrorLogger;

public class InitJniCrashTask extends StartupTask {

    @Override
    public String toString() {
        return "InitJniCrash";
    }

    @Override
    public boolean run() {
        initJNICrash();
        return true;
    }

    private void initJNICrash(){
        MethodTracer.enter(1887);
        // Catching here keeps a setup failure from stopping startup, and lets the tracer exit
        // below still run.
        try {
            JNICrashCapture.initial(CrashCaptureArgs.build(AppContext.get(), 1));
        }
        catch (Exception e) {
            ErrorLogger.log(e);
        }
        MethodTracer.exit(1887);
    }
}
