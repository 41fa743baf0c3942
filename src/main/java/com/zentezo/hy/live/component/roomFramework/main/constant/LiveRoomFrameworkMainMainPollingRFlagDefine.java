package com.zentezo.hy.live.component.roomFramework.main.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *主功能轮询RFlag标志的定义类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomFrameworkMainMainPollingRFlagDefine {
}
