/*
 * Empty marker annotation retained only in source, not in class files.
 */
package com.zentezo.hy.common.polling.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HYPollingDefineScene {

}
