/*
 * Wraps one private SharedPreferences file in static getters and setters. Until init has run, the
 * getters return the default and the setters do nothing. Strings are stored Base64-encoded through
 * MediaUtils, while booleans are stored as they are.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class PrefsStore {
    public static SharedPreferences s;

    /**
     * Only the first call takes effect; later calls keep the preferences opened with the first
     * context.
     */
    public static void init(Context ctx) {
        MethodTracer.i(137688);
        if (s == null) {
            s = ctx.getSharedPreferences("dtf_prefs", Context.MODE_PRIVATE);
        }
        MethodTracer.o(137688);
    }

    public static String getString(String key, String def) {
        MethodTracer.i(137690);
        if (s == null || key == null) {
            MethodTracer.o(137690);
            return def;
        }
        String v = s.getString(key, def);
        // The stored text is decoded before it is returned; if decodeBase64 yields null, def is
        // returned instead.
        byte[] bytes = MediaUtils.decodeBase64(v);
        if (bytes != null) {
            MethodTracer.o(137690);
            return new String(bytes);
        }
        MethodTracer.o(137690);
        return def;
    }

    public static void putString(String key, String value) {
        MethodTracer.i(137689);
        if (s == null || key == null) {
            MethodTracer.o(137689);
            return;
        }
        SharedPreferences.Editor e = s.edit();
        // A null value deletes the key rather than storing anything.
        if (value == null) {
            e.remove(key);
        } else {
            e.putString(key, MediaUtils.encodeStringToBase64(value));
        }
        // apply writes in the background, so the call returns before the value reaches disk.
        e.apply();
        MethodTracer.o(137689);
    }

    public static boolean getBoolean(String key, boolean def) {
        MethodTracer.i(137692);
        if (s == null || key == null) {
            MethodTracer.o(137692);
            return def;
        }
        boolean b = s.getBoolean(key, def);
        MethodTracer.o(137692);
        return b;
    }

    public static void putBoolean(String key, boolean value) {
        MethodTracer.i(137691);
        if (s == null || key == null) {
            MethodTracer.o(137691);
            return;
        }
        SharedPreferences.Editor e = s.edit();
        e.putBoolean(key, value);
        e.apply();
        MethodTracer.o(137691);
    }
}
