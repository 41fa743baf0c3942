package com.zentezo.heiye.home.room.main.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 赛事banner群组类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomFeedMatchBannerGroupType {
}
