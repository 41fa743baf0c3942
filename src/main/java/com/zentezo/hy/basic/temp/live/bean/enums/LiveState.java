/*
 * Int constants for a live room state: BAN -2, END -1, PREVIEW 0, PLAYING 1, OTHER 100 and GAME
 * 101. Through @IntDef with source retention, lint rejects any other value at annotated sites.
 */
package com.zentezo.hy.basic.temp.live.bean.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {LiveState.LIVE_STATE_BAN, LiveState.LIVE_STATE_END, LiveState.LIVE_STATE_PREVIEW, LiveState.LIVE_STATE_PLAYING, LiveState.LIVE_STATE_GAME, LiveState.LIVE_STATE_OTHER})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveState {
    int LIVE_STATE_BAN = -2;
    int LIVE_STATE_END = -1;
    int LIVE_STATE_PREVIEW = 0;
    int LIVE_STATE_PLAYING = 1;
    int LIVE_STATE_GAME = 101;
    int LIVE_STATE_OTHER = 100;
}
