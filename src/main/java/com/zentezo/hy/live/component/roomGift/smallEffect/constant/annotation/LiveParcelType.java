/*
 * Annotation with source retention and no members, discarded after compilation.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.constant.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveParcelType {
}
