package com.zentezo.hy.live.component.roomMember.userInfoCard.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户信息卡更多操作枚举
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomMemberUserInfoMoreOperateType {
}
