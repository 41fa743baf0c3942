/*
 * Holds authentication values in static fields. The singleton's getters and setters read and write
 * those statics, so every instance and every caller sees the same token, salt and counter. Token
 * and salt start as empty strings.
 */
package app.auth;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class Credentials {
    public static final Credentials INSTANCE = new Credentials();
    public static int counter;
    public static String token = "";
    public static String salt = "";
    /**
     * The tracker's product id, app key and build type, set from its TrackOptions when it starts.
     */
    public static String productId = "";
    public static String appKey = "";
    public static int buildType;

    public final String getToken() {
        return token;
    }

    public final void setToken(String newToken) {
        MethodTracer.i(93212);
        token = newToken;
        MethodTracer.o(93212);
    }

    public final String getSalt() {
        return salt;
    }

    public final void setSalt(String newSalt) {
        MethodTracer.i(93213);
        salt = newSalt;
        MethodTracer.o(93213);
    }

    /**
     * Assigns the shared static, so a call on any instance changes the counter for all of them; it
     * stays 0 until this runs.
     */
    public final void setCounter(int counter) {
        Credentials.counter = counter;
    }
}
