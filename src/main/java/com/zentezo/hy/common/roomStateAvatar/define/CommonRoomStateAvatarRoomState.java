package com.zentezo.hy.common.roomStateAvatar.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker for a user's state in a room.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CommonRoomStateAvatarRoomState {
}
