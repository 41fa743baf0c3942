package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端下发的 ABTestConfig 配置，Gson 解析
 */
public class ABTestConfigEntity {

    /**
     * 直播结束引导
     */
    @SerializedName("liveEndGuide")
    public LiveEndGuideEntity liveEndGuide;
}
