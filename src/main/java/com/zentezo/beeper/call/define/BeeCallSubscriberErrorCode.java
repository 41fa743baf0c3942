package com.zentezo.beeper.call.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 连麦通话异常返回
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BeeCallSubscriberErrorCode {
}
