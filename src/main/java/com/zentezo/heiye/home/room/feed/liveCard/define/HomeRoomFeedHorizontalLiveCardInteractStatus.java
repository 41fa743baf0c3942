package com.zentezo.heiye.home.room.feed.liveCard.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横版直播卡片交互状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomFeedHorizontalLiveCardInteractStatus {
}
