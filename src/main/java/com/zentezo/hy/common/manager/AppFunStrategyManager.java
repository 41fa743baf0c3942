/*
 * Stores server-provided feature strategies as integers in app preferences, each keyed
 * "fun_strtegy_" plus the feature name. updateStrategies first removes five known keys, then
 * writes each entry of the new list. A known feature missing from the new list therefore reads
 * back as -1 from getStrategy. Keys for other names are never removed here.
 */
package com.zentezo.hy.common.manager;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

public class AppFunStrategyManager {
    public final static AppFunStrategyManager INSTANCE = new AppFunStrategyManager();

    public static AppFunStrategyManager getInstance() {
        return INSTANCE;
    }

    public final void resetDefaults() {
        MethodTracer.i(44734);
        AppPreferences.removePref(buildKey("liveHomePage"));
        AppPreferences.removePref(buildKey("effectPackage"));
        AppPreferences.removePref(buildKey("loachComponentPolicy"));
        AppPreferences.removePref(buildKey("reqStorePermission"));
        AppPreferences.removePref(buildKey("loachComponentPlayPolicy"));
        MethodTracer.o(44734);
    }

    public int getStrategy(String name) {
        MethodTracer.i(44733);
        // -1 is the answer for any name never stored or removed by resetDefaults.
        int strategy = AppPreferences.getInt(buildKey(name), -1);
        MethodTracer.o(44733);
        return strategy;
    }

    public final String buildKey(String name) {
        MethodTracer.i(44735);
        String format = String.format("fun_strtegy_%s", name);
        MethodTracer.o(44735);
        return format;
    }

    public final void putStrategy(String name, int strategy) {
        MethodTracer.i(44732);
        // Entries whose message had no name arrive with a null name and are skipped, so no
        // "fun_strtegy_null" key is written.
        if (!TextUtils.isEmpty(name)) {
            Logz.tag("AppFunStrategyManager").d("putAppFunStrateg name : %s , strategy : %s ", name, strategy);
            AppPreferences.putInt(buildKey(name), strategy);
        }
        MethodTracer.o(44732);
    }


    public void updateStrategies(List<ZalneRaBusiness.appFunStrategy> appFunStrategies) {
        MethodTracer.i(44731);
        // The reset runs even when the list is null, which leaves all five known strategies at -1.
        resetDefaults();
        if (appFunStrategies != null) {
            for (int i = 0; i < appFunStrategies.size(); i++) {
                AppFunStrategy appFunStrategy = new AppFunStrategy(appFunStrategies.get(i));
                putStrategy(appFunStrategy.getName(), appFunStrategy.getStrategy());
            }
        }
        MethodTracer.o(44731);
    }
}
