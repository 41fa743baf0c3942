package com.zentezo.hy.live.component.roomOperation.crossRoomPK.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 挑战PK类型枚举
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationCrossRoomPKChallengeType {
}
