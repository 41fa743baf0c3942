/*
 * Reads and writes a per-user agreement flag in the shared preferences file named by
 * AppContextHolder. The key is "agree_auth_server" followed by the current user id, so each user
 * has a separate flag, and an unset flag reads as false.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.content.SharedPreferences;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import auth.manager.AuthManager;

public class AuthPrefs {

    public static SharedPreferences.Editor getEditor() {
        MethodTracer.i(63399);
        SharedPreferences.Editor edit = getPreferences().edit();
        MethodTracer.o(63399);
        return edit;
    }

    public static SharedPreferences getPreferences() {
        MethodTracer.i(63398);
        SharedPreferences preferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getPreferencesName(), 0);
        MethodTracer.o(63398);
        return preferences;
    }

    public static Boolean isAgreedToAuthServer() {
        MethodTracer.i(63403);
        Boolean valueOf = Boolean.valueOf(getPreferences().getBoolean("agree_auth_server" + AuthManager.getUserId(), false));
        MethodTracer.o(63403);
        return valueOf;
    }

    public static void setAgreedToAuthServer(Boolean z) {
        MethodTracer.i(63402);
        // commit writes synchronously, so the value is stored before this method returns.
        getEditor().putBoolean("agree_auth_server" + AuthManager.getUserId(), z.booleanValue()).commit();
        MethodTracer.o(63402);
    }

}
