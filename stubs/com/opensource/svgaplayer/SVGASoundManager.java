// Stand-in for the SVGA animation player's SVGASoundManager (obfuscated members b and f): no shared
// sound pool here, so b() answers false and f stops nothing.
package com.opensource.svgaplayer;

public final class SVGASoundManager {
    private SVGASoundManager() {
    }

    /** Whether the shared sound manager is in use: never in this stand-in. */
    public static boolean b() {
        return false;
    }

    /** Stops the sound of the given id: nothing plays here. */
    public static void f(int soundId) {
    }
}
