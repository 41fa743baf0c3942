package com.zentezo.heiye.home.room.main.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 赛事卡片样式类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeRoomMainHeaderMatchCardStyleType {
}
