package com.zentezo.hy.live.service.lanmeBex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能描述：趣玩直播间端抱麦状态
 */

@Retention(RetentionPolicy.SOURCE)
public @interface LiveFunCallState {
}
