/*
 * Member-less annotation retained only in source, absent from compiled class files.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveReceiveGiftEffectPriority {
}
