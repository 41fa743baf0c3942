package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRecommendCardPermissionOperation {
}
