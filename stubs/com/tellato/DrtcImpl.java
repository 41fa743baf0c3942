// Stand-in for the DRTC engine's native side (no registry serves it and no native library of it
// ships with this build): loading the native libraries never succeeds.
package com.tellato;

public class DrtcImpl {

    /** Loads the engine's native libraries: none ship with this build, so it reports false. */
    public static synchronized boolean initializeNativeLibs() {
        return false;
    }
}
