package com.zentezo.heiye.mine.profile.buddy.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 精灵销毁的时机
 * <p>
 * 移除精灵数据源
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MineProfileBuddyElfSource {
}
