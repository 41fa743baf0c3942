package com.zentezo.hy.live.service.roomMember.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：
 *     设置管理员
 *     取消管理员
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveUserSettingManagerOperation {

}
