// Stand-in for the SVGA animation player's Pools: only the Pool interface that app pools implement.
package com.opensource.svgaplayer.utils;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
