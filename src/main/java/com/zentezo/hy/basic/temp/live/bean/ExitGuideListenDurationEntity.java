package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收听时长达到后的退出引导
 */
public class ExitGuideListenDurationEntity {

    /**
     * 最短收听时长，单位分钟
     */
    @SerializedName("minTime")
    public int minTime;

    /**
     * 引导文案
     */
    @SerializedName("hints")
    public List<String> hints;
}
