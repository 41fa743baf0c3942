package com.zentezo.hy.live.service.roomInfo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播间排行榜展现位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomRankBannerType {
}
