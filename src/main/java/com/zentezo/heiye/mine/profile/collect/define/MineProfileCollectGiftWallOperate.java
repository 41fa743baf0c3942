/*
 * Empty annotation type with no members, kept only in source and discarded by the compiler.
 */
package com.zentezo.heiye.mine.profile.collect.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MineProfileCollectGiftWallOperate {
}
