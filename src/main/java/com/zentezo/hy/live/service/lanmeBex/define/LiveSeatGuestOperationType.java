package com.zentezo.hy.live.service.lanmeBex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  该注解定义了座位上人的操作类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveSeatGuestOperationType {
}
