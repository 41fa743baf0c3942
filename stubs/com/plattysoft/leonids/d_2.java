// Stand-in for the Leonids particle library's emitter (obfuscated name d_2): keeps the settings it
// is given and draws no particles.
package com.plattysoft.leonids;

import android.animation.TimeInterpolator;
import android.view.ViewGroup;

public class d_2 {
    public final ViewGroup parent;
    public final int maxParticles;
    public final c_2[] modifiers;
    public final long timeToLive;
    public boolean running;

    public d_2(ViewGroup parent, int maxParticles, c_2[] modifiers, long timeToLive) {
        this.parent = parent;
        this.maxParticles = maxParticles;
        this.modifiers = modifiers;
        this.timeToLive = timeToLive;
    }

    /** Scale range. */
    public d_2 p(float min, float max) {
        return this;
    }

    /** Speed range. */
    public d_2 q(float min, float max) {
        return this;
    }

    /** Initial rotation range (degrees). */
    public d_2 o(int min, int max) {
        return this;
    }

    /** Fade out over the given milliseconds. */
    public d_2 m(long millis, TimeInterpolator interpolator) {
        return this;
    }

    /** Emits the given number of particles from a location relative to the parent. */
    public void k(int[] location, int[] parentLocation, int count) {
        running = true;
    }

    /** Stops and clears. */
    public void f() {
        running = false;
    }
}
