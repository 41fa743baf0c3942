/*
 * Int constants for where the gift panel was opened from, numbered 0 to 3; the annotation is kept
 * only in source.
 */
package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftPanelOpenSource {
    /**
     * 礼物按钮
     */
    int GIFT_BUTTON = 0;
    /**
     * 麦位
     */
    int MIC = 1;
    /**
     * 陪伴卡召唤列表
     */
    int SERVICE_ORDER_LIST = 2;
    /**
     * 其他
     */
    int OTHER = 3;
}
