package com.zentezo.heiye.home.room.quickEnterRoom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 快速进房状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomQuickEnterRoomQuickState {
}
