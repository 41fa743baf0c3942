package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 直播订阅引导配置
 */
public class LiveSubscribeGuideEntity {

    /**
     * 退出弹窗配置
     */
    @SerializedName("exitGuide")
    public ExitGuideEntity exitGuide;

    /**
     * 评论区订阅配置
     */
    @SerializedName("commentGuide")
    public CommentGuideEntity commentGuide;
}
