package com.zentezo.hy.live.component.roomOperation.crossRoomPK.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跨房PK 邀请状态枚举
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationCrossRoomPKInviteState {
}
