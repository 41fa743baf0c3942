package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户身份
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallUserIdentity {}
