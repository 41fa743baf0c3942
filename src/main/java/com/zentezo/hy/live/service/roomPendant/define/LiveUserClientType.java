/*
 * Declares a marker annotation with no members that is kept only in source and dropped from
 * compiled classes.
 */
package com.zentezo.hy.live.service.roomPendant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveUserClientType {
}
