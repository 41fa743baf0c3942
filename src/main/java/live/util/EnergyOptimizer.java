/*
 * Stores the user's energy optimization choice in the live preferences. Enabling and disabling
 * both mark the dialog as shown and write the openOptimization flag, and only enabling also sends
 * an analytics event. The getter reads that flag, which is false if it was never set.
 */
package live.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import analytics.CobubTracker;

import app.common.AppContextHolder;

public class EnergyOptimizer {

    public static void disableOptimization() {
        MethodTracer.i(16763);
        LivePrefs.putBoolean4("hadShowedDialog", true);
        LivePrefs.putBoolean4("openOptimization", false);
        MethodTracer.o(16763);
    }

    public static boolean isOptimizationEnabled() {
        MethodTracer.i(16761);
        boolean enabled = LivePrefs.getBoolean5("openOptimization");
        MethodTracer.o(16761);
        return enabled;
    }

    public static void enableOptimization() {
        MethodTracer.i(16762);
        LivePrefs.putBoolean4("hadShowedDialog", true);
        LivePrefs.putBoolean4("openOptimization", true);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ENERGY_EFFICIENT_OPTIMIZATION");
        MethodTracer.o(16762);
    }
}
