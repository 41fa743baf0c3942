/*
 * Member-less marker annotation that the compiler discards after source processing.
 */
package com.zentezo.hy.common.polling.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HYPollingDefineDataFlag {

}
