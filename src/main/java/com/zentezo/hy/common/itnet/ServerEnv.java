/*
 * Persists the selected backend environment name in preferences under HOST_SERVER and maps it to
 * an environment label. PROD is returned when nothing is stored.
 */
package com.zentezo.hy.common.itnet;

import androidx.annotation.Keep;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

@Keep
public enum ServerEnv {
    DEV,
    ALPHA,
    PROD,
    CUSTOM;

    static final String SERVER_CONF_NAME = "HOST_SERVER";

    public static String getAppEnvironment() {
        MethodTracer.i(44729);
        // The stored string is compared to constant names, so "ALPHA" gives preEnv and "DEV" gives
        // towerEnv. PROD, CUSTOM or any unknown string falls through to productEnv.
        if (ALPHA.name().equals(ServerEnv.getServer())) {
            MethodTracer.o(44729);
            return "preEnv";
        } else if (DEV.name().equals(ServerEnv.getServer())) {
            MethodTracer.o(44729);
            return "towerEnv";
        }
        MethodTracer.o(44729);
        return "productEnv";
    }

    public static String getServer() {
        MethodTracer.i(44727);
        String server = AppContextHolder.getPreferences(0).getString(SERVER_CONF_NAME, PROD.name());
        MethodTracer.o(44727);
        return server;
    }

    public static void setServer(String server) {
        MethodTracer.i(44728);
        // commit writes synchronously, so the value is stored before this method returns.
        AppContextHolder.getPreferences(0).edit().putString(SERVER_CONF_NAME, server).commit();
        MethodTracer.o(44728);
    }
}
