package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论区按收听时长触发的订阅引导
 */
public class CommentGuideListenDurationEntity {

    /**
     * 触发时机
     */
    @SerializedName("triggerTime")
    public List<Integer> triggerTime;

    /**
     * 引导文案
     */
    @SerializedName("hints")
    public List<String> hints;
}
