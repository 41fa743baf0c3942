/*
 * Empty annotation with no elements; with no retention stated it uses the class-file default.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.define;

public @interface LiveLanmeBexCountDownToolFloatViewSlideState {
}
