package com.zentezo.heiye.home.room.feed.hotRank.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 关联消息体内容定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomFeedHotRankDisplayInfoContentType {

}
