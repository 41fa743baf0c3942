/*
 * Gson model of the comment-area guide config, holding only the listen-duration guide.
 * getListenDuration returns that field, which is null when the JSON omits it.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 评论区订阅引导配置
 */
public class CommentGuideEntity {

    /**
     * 收听时长引导
     */
    @SerializedName("listenDuration")
    public CommentGuideListenDurationEntity listenDuration;

    public CommentGuideListenDurationEntity getListenDuration() {
        return listenDuration;
    }
}
