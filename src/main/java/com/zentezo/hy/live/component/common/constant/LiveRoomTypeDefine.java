/*
 * Declares an annotation with no members that is kept only in source, not in compiled classes.
 */
package com.zentezo.hy.live.component.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomTypeDefine {
}
