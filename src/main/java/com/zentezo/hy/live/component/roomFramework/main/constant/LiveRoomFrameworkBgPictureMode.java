/*
 * Source-retained annotation with no members, so it marks nothing at runtime.
 */
package com.zentezo.hy.live.component.roomFramework.main.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomFrameworkBgPictureMode {
}
