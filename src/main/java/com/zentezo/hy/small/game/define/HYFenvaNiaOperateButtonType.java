package com.zentezo.hy.small.game.define;

/**
 * The operate buttons of a small game panel: join, leave, get ready, cancel ready and start.
 * HYFenvaNiaUIConfig maps each to its icon per game, and the click and exposure reports carry it.
 */
public enum HYFenvaNiaOperateButtonType {
    USER_IN,
    USER_OUT,
    USER_READY,
    USER_CANCEL_READY,
    GAME_START
}
