package com.zentezo.hy.live.component.roomFramework.main.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取LiveMainData的主功能轮询标志的定义类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomFrameworkMainMainPollingFlagDefine {
}
