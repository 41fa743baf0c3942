package com.zentezo.hy.live.component.lanmeBex.vote.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 直播间麦位投票取消投票类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveLanmeBexVoteCloseVotePermissionType {
}
