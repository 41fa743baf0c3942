package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * AI对接人电话状态码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallCallerState {}
