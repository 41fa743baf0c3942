/*
 * Marker annotation with no elements, retained in source code only.
 */
package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallStatus {}
