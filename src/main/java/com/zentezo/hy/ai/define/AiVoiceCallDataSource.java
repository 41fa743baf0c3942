/*
 * Marker annotation kept only in source, with no elements to set.
 */
package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallDataSource {}
