package com.zentezo.heiye.mine.profile.buddy.define;

/**
 * 亲密值变化展示类型
 */
public @interface MineProfileBuddyOperateCloseFriendType {
}
