package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户app端打电话时埋点状态码定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AiUserVoiceCallerBuriedStateCode {}
