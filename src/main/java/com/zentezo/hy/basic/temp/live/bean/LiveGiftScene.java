/*
 * Gift render scene codes; NORMAL and GUEST share 3, so they cannot be told apart at runtime.
 */
package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物渲染场景
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftScene {
    int NORMAL = 3;//直播间送礼物
    int GUEST = 3;//观众
    int QUICK_SEND = 7;//快捷送礼
}
