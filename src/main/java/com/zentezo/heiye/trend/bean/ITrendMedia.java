package com.zentezo.heiye.trend.bean;

/**
 * Desc:多媒体
 */

public interface ITrendMedia {

    /**
     * 获取媒体类型
     * 目前只支持声音、视频两种类型
     * @return 媒体类型
     */
    int getTrendMediaType();
}
