package com.zentezo.hy.live.service.lanmeBex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能描述：pk状态定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveTeamWarWinType {

}
