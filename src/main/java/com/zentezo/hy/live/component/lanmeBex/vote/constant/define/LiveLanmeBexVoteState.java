package com.zentezo.hy.live.component.lanmeBex.vote.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 麦位投票状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveLanmeBexVoteState {
}
