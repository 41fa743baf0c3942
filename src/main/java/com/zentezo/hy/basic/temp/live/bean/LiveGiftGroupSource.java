/*
 * Int constants for gift group sources, numbered 0, 1 and 12; the annotation is kept only in
 * source.
 */
package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftGroupSource {
    /**
     * 正常
     */
    int NORMAL = 0;
    /**
     * 趣味玩法
     */
    int FUN_MODE = 1;
    /**
     * 宝盒
     */
    @Deprecated
    int TREASURE_BOX = 12;
}
