/*
 * Declares a contract reporting a game type and whether it is playing.
 */
package com.zentezo.hy.live.component.roomOperation.contract;

public interface LiveIGameStartCheckContract {

    int gameType();

    boolean isPlaying();
}
