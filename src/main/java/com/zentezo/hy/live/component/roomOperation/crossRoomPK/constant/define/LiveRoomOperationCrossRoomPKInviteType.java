package com.zentezo.hy.live.component.roomOperation.crossRoomPK.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 邀请类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationCrossRoomPKInviteType {
}
