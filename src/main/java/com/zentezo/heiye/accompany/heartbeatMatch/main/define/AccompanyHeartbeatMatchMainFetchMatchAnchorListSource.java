package com.zentezo.heiye.accompany.heartbeatMatch.main.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 请求匹配用户列表来源
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AccompanyHeartbeatMatchMainFetchMatchAnchorListSource {
}
