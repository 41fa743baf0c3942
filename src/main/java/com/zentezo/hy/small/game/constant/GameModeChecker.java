/*
 * Shared singleton whose one check reports whether a mode equals 1.
 */
package com.zentezo.hy.small.game.constant;

public final class GameModeChecker {
    public static final GameModeChecker instance = new GameModeChecker();

    public final boolean isModeOne(int mode) {
        return 1 == mode;
    }
}
