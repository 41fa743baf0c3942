package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 付费后的退出引导
 */
public class AfterPayEntity {

    /**
     * 引导文案
     */
    @SerializedName("hints")
    public List<String> hints;
}
