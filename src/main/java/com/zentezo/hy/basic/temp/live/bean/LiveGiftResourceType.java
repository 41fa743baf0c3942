package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物展示资源链接类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftResourceType {
    /**
     * SOURCE retention: this only guides int-typedef checks, and at runtime the values are plain
     * ints.
     */
    int IMAGE = 1;//图片礼物gif 与 png
    int WEB = 2;//web包
    int SVGA = 3;//svga
    int VAP = 4;//vap
    int FLOAT_SVGA = 5;//悬浮 svga
    int PAG = 6;//PAG资源包
    int TREASURE_UNPACK = 7;//财宝拆盒
}
