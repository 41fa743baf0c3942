/*
 * Declares an empty marker annotation with source retention, so it disappears at compile time.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationFenvaNiaBizOperationType$Type {
}
