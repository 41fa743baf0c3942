package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：
 *     关注
 *     取消关注
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveFollowUserOperation {
}
