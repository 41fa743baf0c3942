/*
 * Holds the process-wide crash-capture switches in one shared instance. The flags are public and
 * mutable, so they must be set before CrashSdk reads them. init checks crashCatchAllowed on every
 * call, while the other three are read once during the first setup.
 */
package app.config3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class CrashConfig {

    public boolean crashCatchAllowed = true;

    public boolean javaCrashEnabled = true;

    public boolean nativeCrashEnabled = true;

    /**
     * ANR capture is off by default, so CrashSdk's default path starts its own watchdog instead.
     */
    public boolean anrEnabled = false;

    public boolean isAnrEnabled() {
        return anrEnabled;
    }

    public boolean isCrashCatchAllowed() {
        return crashCatchAllowed;
    }

    public boolean isJavaCrashEnabled() {
        return javaCrashEnabled;
    }

    public boolean isNativeCrashEnabled() {
        return nativeCrashEnabled;
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call; JVM class-initialization rules make that creation happen once.
     */
    public abstract static class InstanceHolder {
        public static final CrashConfig INSTANCE = new CrashConfig();

        public static CrashConfig getInstance() {
            return INSTANCE;
        }
    }

    public static CrashConfig getInstance() {
        MethodTracer.i(109818);
        CrashConfig instance = InstanceHolder.getInstance();
        MethodTracer.o(109818);
        return instance;
    }
}
