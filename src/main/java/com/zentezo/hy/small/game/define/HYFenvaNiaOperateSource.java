/*
 * Empty marker annotation kept only in source; compiled classes never carry it.
 */
package com.zentezo.hy.small.game.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HYFenvaNiaOperateSource {
}
