package com.zentezo.hy.live.service.lanmeBex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能描述：直播间上麦逻辑
 */

@Retention(RetentionPolicy.SOURCE)
public @interface LiveFunUpMicMode {
}
