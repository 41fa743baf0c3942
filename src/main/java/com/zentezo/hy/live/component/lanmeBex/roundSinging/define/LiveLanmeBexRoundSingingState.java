/*
 * Empty annotation with no elements, kept only in source and dropped at compile time.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveLanmeBexRoundSingingState {
}
