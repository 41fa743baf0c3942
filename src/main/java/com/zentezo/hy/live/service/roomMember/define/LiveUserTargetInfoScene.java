package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：
 * 直播场景
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveUserTargetInfoScene {

}
