/*
 * Callback through which an implementer plays a sound named by a string.
 */
package com.zentezo.hy.basic.temp.live.listener;

public interface SoundFunctionInterface {
    void playSound(String sound);
}
