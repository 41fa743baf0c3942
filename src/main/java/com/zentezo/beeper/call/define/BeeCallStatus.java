package com.zentezo.beeper.call.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 呼叫连麦中多种状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BeeCallStatus {

}
