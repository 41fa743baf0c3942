package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 守护引导配置
 */
public class GuardGuideConfig {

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
