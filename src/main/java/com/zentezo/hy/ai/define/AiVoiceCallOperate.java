/*
 * Element-free marker annotation whose SOURCE retention keeps it out of compiled classes.
 */
package com.zentezo.hy.ai.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiVoiceCallOperate {}
