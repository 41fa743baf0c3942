package com.zentezo.hy.live.component.roomMember.userInfoCard.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物墙状态枚举
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomMemberUserInfoGiftWallState {
}
