package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 退出弹窗订阅引导配置
 */
public class ExitGuideEntity {

    /**
     * 付费后引导
     */
    @SerializedName("afterPay")
    public AfterPayEntity afterPay;

    /**
     * 收听时长引导
     */
    @SerializedName("listenDuration")
    public ExitGuideListenDurationEntity listenDuration;
}
