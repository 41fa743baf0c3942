package com.zentezo.hy.live.service.roomInfo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 房间魔方位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomPandoraCubeType {
}
