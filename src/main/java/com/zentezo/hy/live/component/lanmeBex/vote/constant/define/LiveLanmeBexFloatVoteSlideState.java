package com.zentezo.hy.live.component.lanmeBex.vote.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播间麦位投票悬浮窗滑动状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveLanmeBexFloatVoteSlideState {
}
