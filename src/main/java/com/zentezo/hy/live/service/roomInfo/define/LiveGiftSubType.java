package com.zentezo.hy.live.service.roomInfo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物子类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftSubType {
}
