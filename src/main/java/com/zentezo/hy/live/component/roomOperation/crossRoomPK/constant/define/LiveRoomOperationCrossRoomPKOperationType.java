package com.zentezo.hy.live.component.roomOperation.crossRoomPK.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跨房PK操作类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationCrossRoomPKOperationType {
}
