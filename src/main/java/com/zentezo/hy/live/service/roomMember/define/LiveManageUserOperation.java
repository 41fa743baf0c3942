package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * 功能：
 * 1：设置
 * 2：取消
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveManageUserOperation {
}
