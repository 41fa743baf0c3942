/*
 * Empty annotation with default CLASS retention: recorded, not reflectively visible.
 */
package com.zentezo.hy.live.service.lanmeBex.define;

public @interface LiveSeatSoundWaveType {
}
