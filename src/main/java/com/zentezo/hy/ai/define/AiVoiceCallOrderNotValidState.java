/*
 * Source-only marker annotation; it declares no elements and vanishes after compilation.
 */
package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallOrderNotValidState {}
