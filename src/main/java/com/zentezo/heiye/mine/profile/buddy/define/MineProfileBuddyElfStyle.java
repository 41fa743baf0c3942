package com.zentezo.heiye.mine.profile.buddy.define;

/**
 * 区分样式
 */
public @interface MineProfileBuddyElfStyle {
}
