package com.zentezo.heiye.home.room.feed.matchCard.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播feed赛事卡片用户类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomFeedMatchCardUserType {
}
