package com.zentezo.hy.common.roomStateAvatar.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker for where a user entered a room from.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonRoomStateAvatarRoomComeSource {
}
