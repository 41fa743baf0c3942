package com.zentezo.beeper.call.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 操作类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BeeCallOperate {
}
