package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：
 * 开启
 * 关闭
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomMemberSuperPermissionOperation {
}
