package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：
 *     踢出房间
 *     取消踢出
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveKickUserOperation {

}
