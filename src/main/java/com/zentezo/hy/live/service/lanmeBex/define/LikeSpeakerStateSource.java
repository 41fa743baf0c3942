/*
 * Empty marker annotation kept only in source, dropped at compile.
 */
package com.zentezo.hy.live.service.lanmeBex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LikeSpeakerStateSource {
}
